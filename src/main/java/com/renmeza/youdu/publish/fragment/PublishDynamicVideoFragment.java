/*
 * Lets the user compose a video post: pick a video, write text, optionally choose an address and a
 * visibility range, then publish it or save it as a draft. The picker result arrives in
 * onActivityResult. Each chosen file is uploaded, and the returned URL is stored in video_url and
 * shown as a thumbnail. The text, video_url, address and dynamicVisible fields are shared state
 * that insertNote sends in one request. issueStatus is set just before each send, to "1" for
 * publish or "2" for draft, and a reply with code 200 closes the host activity.
 */
package com.renmeza.youdu.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.http.OkhttpImageUtils;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.publish.DynamicRange.DynamicRangeActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishDynamicVideoFragment extends BaseFragment {
    private static int TOPICREQUESTCODE = 17;
    private static int USERREQUESTCODE = 16;
    /**
     * Address sent with the post. It stays empty until the city picker reports a selection, then
     * holds province, city and district joined without separators.
     */
    private String address = "";
    /**
     * Read by insertNote, so every caller sets it first: "1" when publishing, "2" when saving a
     * draft.
     */
    private String issueStatus = "";
    /**
     * Visibility code sent with the post. "0" matches the all-visible label, and onActivityResult
     * remaps the range screen's selectnum to this code, which is not the same number for
     * selections 1 and 2.
     */
    private String dynamicVisible = "0";
    /**
     * Request code for the visibility range screen. Its result is only read when that screen
     * returns result code 200, not RESULT_OK.
     */
    private static int QUNXIANRANGE = 56;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.adressLay)
    RelativeLayout adressLay;
    @BindView(R.id.qunaxianTv)
    TextView qunaxianTv;
    @BindView(R.id.fabuTv)
    TextView fabuTv;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.videoImg)
    RoundedImageView videoImg;
    /**
     * Server URL of the uploaded video, not the local path. Empty means no video yet, which blocks
     * publishing and counts as no content in the draft checks.
     */
    private String video_url = "";
    public static PublishDynamicVideoFragment newInstance(String param1, String param2) {
        PublishDynamicVideoFragment fragment = new PublishDynamicVideoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_publish_dynamic;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        // The layout carries a title bar and an image grid that this screen hides, showing the
        // single video thumbnail instead.
        title_rl.setVisibility(View.GONE);
        imgRcyView.setVisibility(View.GONE);
        videoImg.setVisibility(View.VISIBLE);
        //判断内容字数
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length including spaces, so "hi " shows 3/800, whereas
                // the text that is sent is trimmed.
                if (s.length() > 0) {
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Every clickable view is routed here by the binder; cunTv has no field and is reached only
     * through this handler.
     */
    @OnClick({R.id.adressLay, R.id.cunTv, R.id.qunaxianTv, R.id.fabuTv, R.id.videoImg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.adressLay:
                showCity();
                break;
            case R.id.qunaxianTv:
                startActivityForResult(new Intent(getContext(), DynamicRangeActivity.class), QUNXIANRANGE);
                break;
            case R.id.fabuTv:
                // Publishing requires submitBJ to pass, so a missing video or empty text shows a
                // toast and sends nothing.
                if (submitBJ()) {
                    issueStatus = "1";
                    insertNote();
                }
                break;
            case R.id.cunTv:
                setSubmit();
                break;
            case R.id.videoImg:
                PicturSelectImg.getInstance().phoneVideo(this);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //草稿箱设置回调操作
    public void setSubmit() {
        // Nothing is saved when video, trimmed text and address are all empty. This is the
        // negation of backSubmit, so the two tests must change together.
        if (TextUtils.isEmpty(video_url) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            ToastUtils.show("不需要保存");
        } else {
            issueStatus = "2";
            insertNote();
        }

    }

    /**
     * True when at least one of video_url, trimmed text or address is non-empty.
     */
    public boolean backSubmit() {
        return !TextUtils.isEmpty(video_url) || !TextUtils.isEmpty(contentEt.getText().toString().trim()) || !TextUtils.isEmpty(address);
    }

    //数据没修改点击回调保存草稿箱
    public void subSubmit() {
        // Saves a draft with no emptiness check, unlike setSubmit.
        issueStatus = "2";
        insertNote();
    }

    private void insertNote() {
        // The three leading arguments are fixed. The content is trimmed, and issueStatus is read
        // as the caller left it.
        HttpUtil.insertNoteDT(getActivity(),
                "2",
                "2",
                "",
                contentEt.getText().toString().trim(),
                video_url,
                address,
                dynamicVisible,
                issueStatus,
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        // Only code 200 gives feedback and closes the activity; any other code
                        // leaves the screen open with all input kept.
                        if (code == 200) {
                            ToastUtils.show(msg);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    public boolean submitBJ() {
        // Checks run in order, so with neither video nor text only the video prompt appears.
        // Address and visibility are optional.
        if (TextUtils.isEmpty(video_url)) {
            ToastUtils.show("请添加视频");
            return false;
        }
        if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.show("分享您的动态~");
            return false;
        }

        return true;
    }

    //城市
    private void showCity() {
        // A new picker is built on each tap, and a new selection replaces the previous address.
        CityPickerView mPicker = new CityPickerView();
        //预先加载仿iOS滚轮实现的全部数据
        mPicker.init(getActivity());
        //配置PickerView
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("河南省")
                .city("郑州市")
                .district("金水区")
                .showBackground(false)
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label joins the parts with dashes while address concatenates them, so parts
                // A, B and C show as A-B-C but are sent as ABC.
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            //监听取消点击事件
            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        //显示
        mPicker.showCityPicker();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results come in two styles: media selection returns RESULT_OK, while the range screen
        // reports 200.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 88 is read as a media selection, and each chosen item is uploaded
                // on its own.
                case 88:
                    List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                    if (medias.size() > 0) {
                        // Every upload that succeeds overwrites video_url and the thumbnail, so
                        // with several items the last response to arrive wins.
                        for (int i = 0; i < medias.size(); i++) {
                            LocalMedia localMedia = medias.get(i);
                            String videoUrl;
                            // An item that is both cut and compressed fails this first test and
                            // takes the compressed path.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                videoUrl = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                videoUrl = localMedia.getCompressPath();
                            } else {
                                // 原图
                                videoUrl = localMedia.getPath();
                            }
                            OkhttpImageUtils.upVideoloading(videoUrl, getActivity(), new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    ToastUtils.show("视频上传失败");
                                }

                                @Override
                                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                                    // The body is read once as a string and then parsed as JSON.
                                    String s1 = response.body().string();
                                    Log.e("VideoUpload", s1);
                                    JSONObject jsonObject = null;
                                    try {
                                        jsonObject = new JSONObject(s1);
                                        // data is parsed before code is checked, so a reply
                                        // without a parsable data field ends in the JSONException
                                        // branch whatever its code. getString accepts data either
                                        // as a nested object or as a JSON-encoded string.
                                        JSONObject data1 = new JSONObject(jsonObject.getString("data"));
                                        int code = jsonObject.getInt("code");
                                        if (code == 200) {
                                            final String url = data1.getString("url");
                                            // Stored before the activity check, so the URL is kept
                                            // even when no thumbnail can be shown.
                                            video_url = url;
                                            // Nothing is shown once the screen has gone.
                                            Activity activity = getActivity();
                                            if (activity == null) {
                                                return;
                                            }
                                            // OkHttp delivers this callback off the main thread,
                                            // so the Glide load is posted to the UI thread.
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // frame(0) asks Glide for the video's first frame as
                                                    // a still image, center-cropped to fill the rounded
                                                    // view.
                                                    RequestOptions options = new RequestOptions().frame(0).centerCrop();
                                                    Glide.with(getContext()).setDefaultRequestOptions(options)
                                                            .load(url)
                                                            .into(videoImg);
                                                }
                                            });

                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }

                    break;
            }
        } else if (resultCode == 200) {
            // Only the range screen's request code is acted on.
            if (requestCode != USERREQUESTCODE && requestCode == QUNXIANRANGE) {
                // Mapping: 3 gives "3", 2 gives "1", 1 gives "2" and 0 gives "0"; for example,
                // choosing 2 stores "1". A missing extra reads as 0 and resets to all-visible, and
                // other numbers change nothing.
                switch (data.getIntExtra("selectnum", 0)) {
                    case 3:
                        qunaxianTv.setText("尽自己可见");
                        dynamicVisible = "3";
                        break;
                    case 2:
                        qunaxianTv.setText("粉丝可见");
                        dynamicVisible = "1";
                        break;
                    case 1:
                        qunaxianTv.setText("互相关注可见");
                        dynamicVisible = "2";
                        break;
                    case 0:
                        qunaxianTv.setText("全部人可见");
                        dynamicVisible = "0";
                        break;
                }

            }

        }
    }
}
