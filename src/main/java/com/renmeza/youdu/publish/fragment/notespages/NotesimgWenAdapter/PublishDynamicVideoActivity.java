/*
 * Edits an existing video note: values() reads a FollowBean.RowsBean from the "key" extra as JSON
 * and fills the cover, visibility label, text and address from it. The user can pick a new video,
 * which is uploaded and whose returned URL replaces video_url, choose a visibility in
 * DynamicRangeActivity, and pick an address in a city wheel. Publishing needs a video and text and
 * sets issueStatus to "1"; saving a draft sets it to "2". Both go through insertNote(), which
 * closes the screen when the server answers code 200. Leaving with unsaved input first shows a
 * save-or-quit dialog.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.http.OkhttpImageUtils;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.publish.DynamicRange.DynamicRangeActivity;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishDynamicVideoActivity extends BaseActivity {

    /**
     * Trace unit field for the NBS instrumentation; no method in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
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
    @BindView(R.id.videoImg)
    RoundedImageView videoImg;

    /**
     * Adapter over datas for the horizontal image list; uplodePic() adds the uploaded URLs to
     * datas and refreshes this adapter.
     */
    ImgWenAdapter imgWenAdapter;
    /**
     * Image URLs shown by imgWenAdapter; the entry "addimgshow" is a marker that uplodePic() keeps
     * last while the list has fewer than 9 entries.
     */
    List<String> datas;
    /**
     * Request codes checked in onActivityResult under the custom result code 200, not RESULT_OK.
     */
    private static int USERREQUESTCODE = 16;
    private static int TOPICREQUESTCODE = 17;
    private static int QUNXIANRANGE = 56;

    /**
     * Sent by insertNote(); set from the note or the city picker, and an empty value counts as no
     * address in backSubmit() and setSubmit().
     */
    private String address = "";
    /**
     * Set just before each insertNote() call: "1" from the publish button, "2" from either
     * draft-save path.
     */
    private String issueStatus = "";
    /**
     * Value sent to the server for visibility; it stays "0" when the loaded note's value matches
     * no case in values().
     */
    private String dynamicVisible = "0";
    /**
     * Video URL sent by insertNote(); set from the note's image field and replaced after each
     * successful upload; both submit checks read it.
     */
    private String video_url = "";
    /**
     * ID of the note being edited, passed to editNote so the save applies to this note.
     */
    private String note_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_dynamic;
    }


    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        values();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (backSubmit()) {
                    ShowDialog(this);
                } else {
                    finish();
                }
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return false;
    }

    public void ShowDialog(Context context) {
        // Full-screen dialog anchored at the bottom; setCancelable(true) lets the back key close
        // it, but a touch outside does not.
        final Dialog warninDialog = new Dialog(context, R.style.dialog2);
        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);  //添加动画
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        TextView title = warninDialog.findViewById(R.id.title_tv);
        title.setText("是否确定退出?");
        TextView saveTv = warninDialog.findViewById(R.id.yesTv);
        saveTv.setText("保存草稿");
        TextView noTv = warninDialog.findViewById(R.id.noTv);
        noTv.setText("直接退出");

        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                warninDialog.dismiss();
                // The dialog is already closed here; the screen itself closes only if
                // insertNote()'s callback gets code 200.
                subSubmit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                warninDialog.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }

    /**
     * Shows the video cover instead of the image list and pre-fills every field from the note
     * passed in the "key" extra.
     */
    public void values() {
        titletv.setText("动态视频");
        title_rl.setVisibility(View.GONE);
        imgRcyView.setVisibility(View.GONE);
        videoImg.setVisibility(View.VISIBLE);
        datas = new ArrayList<>();
        top_rl.setVisibility(View.VISIBLE);

        String json = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        // Both branches parse json into a RowsBean; the NBS helper wraps the same Gson call for
        // tracing.
        FollowBean.RowsBean rowsBean = (FollowBean.RowsBean) (!(gson instanceof Gson)
                ? gson.fromJson(json, FollowBean.RowsBean.class)
                : NBSGsonInstrumentation.fromJson(gson, json, FollowBean.RowsBean.class));
        note_id = "" + rowsBean.getNoteId();
        if (rowsBean.getNoteImg() != null && !TextUtils.isEmpty(rowsBean.getNoteImg())) {
            // frame(0L) makes Glide show the frame at time 0 when the URL is a video. Storing the
            // same URL in video_url lets an existing video pass submitBJ() without a new upload.
            RequestOptions requestOptions = new RequestOptions().frame(0L).centerCrop();
            Glide.with(this).setDefaultRequestOptions(requestOptions).load(rowsBean.getNoteImg()).into(videoImg);
            video_url = rowsBean.getNoteImg();
        }
        // The stored value is kept with its label ("1" followers, "2" mutual follows, as the
        // range picker below sends them). Any other value keeps the default "0" and leaves the
        // label unchanged.
        switch (rowsBean.getDynamicVisible()) {
            case "0": {
                qunaxianTv.setText("全部人可见");
                dynamicVisible = "0";
            }
            break;
            case "2": {
                qunaxianTv.setText("互相关注可见");
                dynamicVisible = "2";
            }
            break;
            case "1": {
                qunaxianTv.setText("粉丝可见");
                dynamicVisible = "1";
            }
            break;
            case "3": {
                qunaxianTv.setText("尽自己可见");
                dynamicVisible = "3";
            }
            break;
        }
        if (!TextUtils.isEmpty(rowsBean.getContent())) {
            contentEt.setText(rowsBean.getContent());
            // The counter starts at the loaded content's length: 12 characters show "12/800".
            contentNUmTv.setText(rowsBean.getContent().length() + "/800");
        }
        if (!TextUtils.isEmpty(rowsBean.getAddress())) {
            adressTv.setText(rowsBean.getAddress());
            address = rowsBean.getAddress();
        }
        // The image list gets a horizontal layout and its adapter even though values() keeps it
        // hidden.
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        imgRcyView.setLayoutManager(manager);
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gives "0/800" either way; the count is only displayed, and
                // nothing here stops typing past 800.
                if (s.length() > 0) {
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }

            }
        });

    }

    public void setSubmit() {
        // Nothing counts as worth saving only when no video is set, the trimmed
        // content is blank and no address is set. backSubmit() uses the same test, so keep the two
        // identical.
        if (TextUtils.isEmpty(video_url) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            ToastUtils.show("不需要保存");
        } else {
            issueStatus = "2";
            insertNote();
        }
    }

    /**
     * True when leaving would lose something: a video, non-blank text or an address.
     */
    public boolean backSubmit() {
        if (TextUtils.isEmpty(video_url) && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.backLay, R.id.qunaxianTv, R.id.fabuTv,
             R.id.adressLay, R.id.cunTv, R.id.videoImg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                if (backSubmit()) {
                    ShowDialog(this);
                } else {
                    finish();
                }
                break;
            case R.id.qunaxianTv: {
                Intent intent1 = new Intent(this, DynamicRangeActivity.class);
                startActivityForResult(intent1, QUNXIANRANGE);
            }
            break;
            case R.id.cunTv: {
                setSubmit();
            }
            break;
            case R.id.fabuTv: {
                // Publishing needs a video and non-blank text, while saving a draft with cunTv
                // needs only one of video, text or address.
                if (submitBJ()) {
                    issueStatus = "1";
                    insertNote();
                }
            }
            break;
            case R.id.videoImg: {
                PicturSelectImg.getInstance().phoneVideo(this);
            }
            break;
            case R.id.adressLay:
                showCity();
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Saves a draft without setSubmit()'s emptiness check; it is called only from the dialog,
     * which appears only when backSubmit() is true.
     */
    public void subSubmit() {
        issueStatus = "2";
        insertNote();
    }

    /**
     * The video is checked first, so when both video and text are missing only the video toast is
     * shown.
     */
    public boolean submitBJ() {
        // An empty video_url is treated as no video added.
        if (TextUtils.isEmpty(video_url)) {
            ToastUtils.show("请添加视频");
            return false;
        } else if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.show("分享您的动态~");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens a three-level province/city/district wheel that starts at the configured place;
     * cancelling keeps the previous address.
     */
    private void showCity() {

        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)//title文字大小
                .title("地址选择")//标题文字
                .titleBackgroundColor("#FFFFFF")//标题背景颜色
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
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                adressTv.setText(province + "-" + city + "-" + district);
                // The label joins the parts with "-", but address joins them with no separator:
                // parts A, B and C show "A-B-C" but send "ABC".
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();

    }

    /**
     * Uploads image files; on code 200 it adds the returned URLs to datas and refreshes the image
     * list.
     */
    public void uplodePic(List<String> filePath) {
        OkhttpImageUtils.UploadFileMore(this, filePath, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("PublishLog", e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // The marker is removed first, so the new URLs go in before it and it is added
                // back once at the end.
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).equals("addimgshow")) {
                        datas.remove(i);
                    }
                }
                String resp = response.body().string();
                Log.e("PublishLog", resp);
                try {
                    JSONObject jsonObject = new JSONObject(resp);
                    // The "data" field is read as a string and parsed again as an object; a
                    // JSONException from either parse is only printed.
                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray jsonArray = jsonObject1.getJSONArray("url");

                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                datas.add(jsonArray.getString(i));
                            }
                        }
                        // A marker is added only while there are fewer than 9 entries: 8 URLs plus
                        // the marker make 9, while 9 URLs get no marker.
                        if (datas.size() < 9) {
                            datas.add("addimgshow");
                        }
                        // onResponse runs on OkHttp's background thread, so the adapter refresh is
                        // posted to the UI thread.
                        PublishDynamicVideoActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                imgWenAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 88: video picked from the picture selector
            if (requestCode == 88) {
                List<LocalMedia> video = PictureSelector.obtainMultipleResult(data);
                // Each picked file is uploaded on its own, and each successful upload overwrites
                // video_url and the cover, so the last response to arrive wins.
                if (video.size() > 0) {
                    for (int i = 0; i < video.size(); i++) {
                        LocalMedia media = video.get(i);
                        String absolutePath;
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            absolutePath = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            absolutePath = media.getCompressPath();
                        } else {
                            absolutePath = media.getPath();// 原图
                        }
                        OkhttpImageUtils.upVideoloading(absolutePath, this, new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Log.e("PublishLog", e.toString());
                                // A failed upload leaves the previous video_url in place, so the
                                // loaded or an earlier video is still the one submitted.
                                ToastUtils.show("视频上传失败");
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                String resp = response.body().string();
                                Log.e("PublishLog", resp);
                                try {
                                    JSONObject jsonObject = new JSONObject(resp);
                                    JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                                    if (jsonObject.getInt("code") == 200) {
                                        final String url = jsonObject1.getString("url");
                                        // video_url changes on the callback thread before the
                                        // cover update is posted, so a submit made in between
                                        // already sends the new URL.
                                        video_url = url;
                                        PublishDynamicVideoActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                RequestOptions requestOptions = new RequestOptions().frame(0L).centerCrop();
                                                Glide.with(PublishDynamicVideoActivity.this).setDefaultRequestOptions(requestOptions).load(url).into(videoImg);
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
            }

        } else if (resultCode == 200) {
            if (requestCode == USERREQUESTCODE) {
            } else if (requestCode == QUNXIANRANGE) {
                // selectnum defaults to 0, so a result without it falls into case 0.
                int range = data.getIntExtra("selectnum", 0);
                // The choice index and the stored value differ: choice 1 gives "2" and 2 gives "1".
                switch (range) {
                    case 0: {
                        qunaxianTv.setText("全部人可见");
                        dynamicVisible = "0";
                    }
                    break;
                    case 1: {
                        qunaxianTv.setText("互相关注可见");
                        dynamicVisible = "2";
                    }
                    break;
                    case 2: {
                        qunaxianTv.setText("粉丝可见");
                        dynamicVisible = "1";
                    }
                    break;
                    case 3: {
                        qunaxianTv.setText("尽自己可见");
                        dynamicVisible = "3";
                    }
                    break;
                }
            }
        }
    }


    /**
     * Saves the video into the reopened draft (note_id), published or still a draft by issueStatus.
     */
    private void insertNote() {
        // Sends the trimmed text, video_url, address, issueStatus, note_id and dynamicVisible,
        // with the other arguments fixed. Any code other than 200 shows no toast and leaves the
        // screen open.
        HttpUtil.editNote(this, "2", "2", "", contentEt.getText().toString().trim(), video_url, "", address, "", "",
                issueStatus, note_id, "", dynamicVisible, "0", "0", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        if (code == 200) {
                            ToastUtils.show(msg);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker comes after it, so the two calls
        // bracket the whole creation step.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press for NBS, then keeps the default handling; the back-key behavior is
        // decided in onKeyUp.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // This and the following lifecycle overrides only place NBS begin and end calls around the
        // super call; onStop records the stop before super and has no end call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
