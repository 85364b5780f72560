/*
 * Drives a post composer screen made of a horizontal image strip, a text box with a character
 * counter, a region picker and a visibility choice, all sent to the server through insertNote.
 * Images flow from the picker result in onActivityResult to uplodePic, which uploads the files and
 * puts the returned URLs into datas, the list the strip adapter shows. datas keeps a trailing
 * "addimgshow" entry as the add tile while it holds fewer than nine items, so size 1 means no
 * images; setSubmit, backSubmit and submitBJ rely on that. Clicks and results set issueStatus,
 * address and dynamicVisible before insertNote sends them.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.http.OkhttpImageUtils;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.publish.DynamicRange.DynamicRangeActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.ImgWenAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发表动态模块
 */
public class PublishDynamicFragment extends BaseFragment {
    private static int TOPICREQUESTCODE = 17;
    private static int USERREQUESTCODE = 16;
    /**
     * Request code for the visibility-range screen; onActivityResult matches it only when the
     * result code is 200.
     */
    private static int QUNXIANRANGE = 56;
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
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    /**
     * Region picked in showCity, stored without separators; it stays empty until a pick, and the
     * save and back checks count it as content.
     */
    private String address = "";
    /**
     * Set to "1" by the publish button and to "2" by the save paths just before insertNote, which
     * sends it.
     */
    private String issueStatus = "";
    /**
     * Visibility value sent with the post; "0" is what the picker's first option sets, so an
     * untouched choice posts as everyone-visible.
     */
    private String dynamicVisible = "0";

    public static PublishDynamicFragment newInstance(String param1, String param2) {
        PublishDynamicFragment fragment = new PublishDynamicFragment();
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

    ImgWenAdapter imgWenAdapter;
    /**
     * Image entries for the strip: uploaded URLs plus the "addimgshow" add tile, shared with
     * imgWenAdapter, which renders this same list.
     */
    List<String> datas;

    @Override
    protected void onInitData() {
        title_rl.setVisibility(View.GONE);
        datas = new ArrayList<>();

        if (datas.size() > 0) {
            datas.clear();
        }
        // Seeds the strip with only the add tile, the state that the size-1 checks elsewhere treat
        // as no images.
        if (datas.size() == 0)
            datas.add(0, "addimgshow");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(layoutManager);
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);
        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                int id = view.getId();
                if (id == R.id.deleteshowImg) {
                    // A nine-item list holds either eight images plus the add tile or nine images
                    // and no tile; in the second case the tile is put back after removal, e.g.
                    // nine images minus one gives eight images and the tile.
                    if (datas.size() == 9) {
                        if (datas.get(8).equals("addimgshow")) {
                            datas.remove(position);
                        } else {
                            datas.remove(position);
                            datas.add("addimgshow");
                        }
                    } else {
                        datas.remove(position);
                    }
                    imgWenAdapter.notifyDataSetChanged();
                } else if (id == R.id.itemImg1) {//添加
                    // Only the add tile starts picking; taps on image items do nothing here.
                    if ("addimgshow".equals(datas.get(position))) {
                        PicturSelectImg.getInstance();
                        // The add tile sits last, so position equals the image count and 9 -
                        // position is how many more can be chosen, e.g. 3 images leaves 6; 10 is
                        // the request code onActivityResult checks.
                        PicturSelectImg.phoneHeadImgFragments(PublishDynamicFragment.this, 9 - position, 10);
                    }
                }
            }
        });
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 800, e.g. 12 characters gives "12/800"; this
                // watcher only updates the label.
                if (s.length() > 0) {
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }

            }
        });
    }

    //点击保存
    public void setSubmit() {
        // Size 1 means only the add tile, so with blank text after trimming and no region there is
        // nothing to save and no request is made.
        if (datas.size() == 1 && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            ToastUtils.show("不需要保存");
        } else {
            issueStatus = "2";
            insertNote();
        }
    }

    //点击返回
    public boolean backSubmit() {
        // Returns true when any image, non-blank text or region has been entered, and false when
        // the form is empty.
        if (datas.size() == 1 && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
        } else {
            return true;
        }
        return false;
    }

    @OnClick({R.id.cunTv, R.id.fabuTv, R.id.qunaxianTv, R.id.adressLay})
    public void onClick(View view) {
        // The instrumentation enter and exit calls bracket the dispatch so each click is recorded.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.cunTv:
                setSubmit();
                break;
            case R.id.fabuTv:
                // Publishing needs at least one image and non-blank text; submitBJ shows the
                // reason and blocks otherwise.
                if (submitBJ()) {
                    issueStatus = "1";
//                    通过返回的数据来控制跳转
                    insertNote();
                }
                break;
            case R.id.qunaxianTv:
                startActivityForResult(new Intent(getContext(), DynamicRangeActivity.class),QUNXIANRANGE);
                break;
            case R.id.adressLay:
                showCity();
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    //确认保存
    public void subSubmit() {
        // Saves with status "2" without the emptiness check that setSubmit makes.
        issueStatus = "2";
        insertNote();
    }

    private void insertNote() {
        // Joins image URLs with a trailing comma and skips the add tile, e.g. [a, b, addimgshow]
        // gives "a,b,"; with no images the string is empty.
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.get(i).equals("addimgshow")){
                sb.append(datas.get(i) + ",");
            }
        }
        HttpUtil.insertNoteDT(getActivity(), "2", "1", "", contentEt.getText().toString().trim(), sb.toString(), address, dynamicVisible, issueStatus
                , new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        // Only code 200 shows the server message and closes the host activity;
                        // with other codes the screen stays open and this callback shows nothing.
                        if (code == 200) {
                            ToastUtils.show(msg);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                }
        );
    }

    public boolean submitBJ() {
        // Size 1 means only the add tile is present, so no image has been uploaded yet.
        if (datas.size() == 1) {
            ToastUtils.show("请添加图片");
            return false;
        } else if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.show("分享您的动态~");
            return false;
        }
        return true;
    }

    private void showCity() {
        CityPickerView mPicker = new CityPickerView();
        mPicker.init(getActivity());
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
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label joins the three parts with dashes, while address concatenates them
                // with no separator, so the sent value differs from the shown one.
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {

                super.onCancel();
            }
        });

        mPicker.showCityPicker();
    }


    public void uplodePic(List<String> strings) {
        // OkHttp runs these callbacks on a background thread, so UI work is posted with
        // runOnUiThread. getActivity is checked because the fragment may have detached while the
        // upload was running.
        OkhttpImageUtils.UploadFileMore(getActivity(), strings, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("zhl", e.toString());
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("图片上传失败");
                        }
                    });
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // The body is read once into result, which is used both for logging and for
                // parsing.
                String result = response.body().string();
                Log.e("zhl", result);
                final List<String> urls = new ArrayList<>();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // "data" is read as a string and parsed again as its own JSON object; if it is
                    // missing or unparseable, the JSONException is caught and urls stays empty.
                    JSONObject data = new JSONObject(jsonObject.getString("data"));
                    // On any code other than 200, no URLs are added; the add tile is kept.
                    if (jsonObject.getInt("code")==200){
                        JSONArray url = data.getJSONArray("url");
                        if (url!=null){
                            for (int i=0;i<url.length();i++){
                                urls.add(url.getString(i));
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Takes the add tile out before appending so it stays last, then adds it
                        // back only while there are fewer than nine items, e.g. one image plus two
                        // new URLs gives three images and the tile.
                        for (int i=0;i<datas.size();i++){
                            if (datas.get(i).equals("addimgshow")){
                                datas.remove(i);
                            }
                        }
                        datas.addAll(urls);
                        if (datas.size()<9){
                            datas.add("addimgshow");
                        }
                        imgWenAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10) {
                // Each picked item contributes one path: the cropped file if cropped but not
                // compressed, the compressed file if compressed, otherwise the original path.
                List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                List<String> paths = new ArrayList<>();
                if (obtainMultipleResult.size() > 0) {
                    for (int i = 0; i < obtainMultipleResult.size(); i++) {
                        LocalMedia localMedia = obtainMultipleResult.get(i);
                        String path;
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            path = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            path = localMedia.getCompressPath();
                        } else {
                            path = localMedia.getPath();
                        }
                        paths.add(path);
                    }
                }
                // The upload call is made even when nothing came back, in which case it receives
                // an empty list.
                uplodePic(paths);
            }
        }else if (resultCode==200){
            if (requestCode==USERREQUESTCODE){//查找用户
            }else if (requestCode==QUNXIANRANGE){
                // A missing extra reads as 0, which selects the everyone-visible option.
                int selectnum = data.getIntExtra("selectnum",0);
                // The option index does not equal the value sent: index 1 posts "2" and index 2
                // posts "1", while 0 and 3 map to themselves; unknown indexes leave the label and
                // value unchanged.
                switch (selectnum) {
                    case 0:
                        qunaxianTv.setText("全部人可见");
                        dynamicVisible = "0";
                        break;
                    case 1:
                        qunaxianTv.setText("互相关注可见");
                        dynamicVisible = "2";
                        break;
                    case 2:
                        qunaxianTv.setText("粉丝可见");
                        dynamicVisible = "1";
                        break;
                    case 3:
                        qunaxianTv.setText("尽自己可见");
                        dynamicVisible = "3";
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
