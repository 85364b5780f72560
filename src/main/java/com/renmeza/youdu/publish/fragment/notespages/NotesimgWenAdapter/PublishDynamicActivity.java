/*
 * Edits an existing note as a post of images, text, an optional address and a visibility level,
 * then saves it as published or as a draft. values() fills the screen from a note passed as JSON
 * and builds the image strip from datas, which ends with the "addimgshow" marker while fewer than
 * nine images are held. Picked images come back through onActivityResult, uplodePic uploads them,
 * and the returned URLs are appended to datas. The publish button, the draft button and the exit
 * dialog's save choice all end in insertNote, which sends the whole form and closes the screen on
 * a 200 answer.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class PublishDynamicActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    @BindView(R.id.fabuTv)
    TextView fabuTv;
    @BindView(R.id.qunaxianTv)
    TextView qunaxianTv;
    @BindView(R.id.title_rl)
    RelativeLayout title_rl;
    @BindView(R.id.adressLay)
    RelativeLayout adressLay;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;

    private static int USERREQUESTCODE = 16;
    private static int TOPICREQUESTCODE = 17;
    /**
     * Request code for the visibility range screen; its answer is read in onActivityResult under
     * result code 200.
     */
    private static int QUNXIANRANGE = 56;
    ImgWenAdapter imgWenAdapter;
    /**
     * Image entries followed by the "addimgshow" marker whenever fewer than nine images are held,
     * so a size of 1 means no real image, as setSubmit, backSubmit and submitBJ assume.
     */
    List<String> datas;
    /**
     * Stays empty until a loaded note carries an address or a city is picked; emptiness here
     * counts toward "nothing to save".
     */
    private String address = "";//地址信息
    /**
     * Set to "1" for publish or "2" for draft just before each insertNote call, which sends it.
     */
    private String issueStatus = "";
    private String dynamicVisible = "0";//0全部可见 1粉丝可见  2互相关注可见 3尽自己可见
    /**
     * Sent with every save, so the request names the note that was loaded in values().
     */
    private String note_id = "";//笔记主键ID

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_dynamic;
    }

    @Override
    protected void main() {
        super.main();
        // Views must be bound before values(), which reads and writes the bound fields at once.
        ButterKnife.bind(this);
        values();
    }

    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Back is handled on key release. The exit dialog appears only when backSubmit finds
        // images, text or an address; otherwise the screen closes at once.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            boolean issubmit = backSubmit();
            if (issubmit) {
                ShowDialog(this);
            }else{
                finish();
            }
            // super.onKeyUp is skipped for back, so the default back action that Activity runs
            // from it does not also close the screen.
            return false;
        }else{
            return super.onKeyUp(keyCode,event);

        }
    }

    /**
     * Bottom-anchored exit prompt filling the window. "Save draft" saves through subSubmit, and
     * "exit directly" finishes with nothing saved. The back key can cancel it, but a touch outside
     * cannot.
     */
    public  void ShowDialog(Context context) {
        final Dialog warninDialog = new Dialog(context, R.style.dialog2);
        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置显示的宽高
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //设置显示的起始地址为底部中间
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        TextView title_tv = warninDialog.findViewById(R.id.title_tv);
        title_tv.setText("是否确定退出?");
        TextView yesTv = warninDialog.findViewById(R.id.yesTv);
        yesTv.setText("保存草稿");
        TextView noTv = warninDialog.findViewById(R.id.noTv);
        noTv.setText("直接退出");
        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissed before saving. If the save answer is not 200, nothing closes the
                // activity, and the user is left on the editor with the dialog gone.
                warninDialog.dismiss();
                subSubmit();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        warninDialog.show();
    }

    /**
     *编辑与新建笔记
     */
    public void values() {
        title_rl.setVisibility(View.GONE);
        datas = new ArrayList<>();
        top_rl.setVisibility(View.VISIBLE);
        // The note arrives as JSON under the "key" extra and is parsed into FollowBean.RowsBean.
        String key = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        // gson is a Gson, so the negated instanceof test is false and
        // NBSGsonInstrumentation.fromJson does the parsing.
        FollowBean.RowsBean rowsBean = (FollowBean.RowsBean) (!(gson instanceof Gson)
                ? gson.fromJson(key, FollowBean.RowsBean.class)
                : NBSGsonInstrumentation.fromJson((Gson) gson, key, FollowBean.RowsBean.class));
        note_id = rowsBean.getNoteId() + "";
        // Images are stored comma-separated. "a,b,c" gives [a, b, c, marker], nine images give no
        // marker, and a null or empty value gives just [marker]. A trailing comma as written by
        // insertNote ("a,b,") still yields [a, b], since split drops trailing empty strings.
        if (rowsBean.getNoteImg() != null) {
            if (!TextUtils.isEmpty(rowsBean.getNoteImg())) {
                String[] split = rowsBean.getNoteImg().split(",");
                for (int i = 0; i < split.length; i++) {
                    datas.add(split[i]);
                }
                if (split.length < 9) {
                    datas.add("addimgshow");
                }
            } else {
                datas.add("addimgshow");
            }
        } else {
            datas.add("addimgshow");
        }
        // This local shadows the field, so each case writes the field through this. A value
        // outside "0" to "3" leaves the label unchanged and the field at its default "0".
        String dynamicVisible = rowsBean.getDynamicVisible();
        switch (dynamicVisible) {
            case "0":
                qunaxianTv.setText("全部人可见");
                this.dynamicVisible = "0";
                break;
            case "2":
                qunaxianTv.setText("互相关注可见");
                this.dynamicVisible = "2";
                break;
            case "1":
                qunaxianTv.setText("粉丝可见");
                this.dynamicVisible = "1";
                break;
            case "3":
                qunaxianTv.setText("尽自己可见");
                this.dynamicVisible = "3";
                break;
        }
        if (!TextUtils.isEmpty(rowsBean.getContent())) {
            contentEt.setText(rowsBean.getContent());
            // Presets the counter to the loaded text, e.g. 120 characters shows "120/800".
            contentNUmTv.setText(rowsBean.getContent().length() + "/800");
        }
        if (!TextUtils.isEmpty(rowsBean.getAddress())) {
            adressTv.setText(rowsBean.getAddress());
            // Copied into the field so the save checks and insertNote see the loaded address.
            address = rowsBean.getAddress();
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(linearLayoutManager);
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);
        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemImg1:
                        // Only the marker opens the picker, and tapping a real image does nothing.
                        // The marker sits right after the images, so its position equals the image
                        // count: with 3 images it is at 3, and up to 9 - 3 = 6 more may be picked.
                        // Request code 10 is matched in onActivityResult.
                        if ("addimgshow".equals(datas.get(position))) {
                            PicturSelectImg.getInstance();
                            PicturSelectImg.phoneHeadImgFragments(PublishDynamicActivity.this, 9 - position, 10);
                        }
                        break;
                    case R.id.deleteshowImg:
                        // Size 9 with the marker last means 8 images, and removing one leaves 7
                        // plus the marker. Size 9 without it means 9 images, so after removal the
                        // marker is added back (8 plus marker). Smaller lists already end with the
                        // marker.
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
                        // A full redraw, because removal shifts the positions of every later tile.
                        imgWenAdapter.notifyDataSetChanged();
                        break;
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
                // Both branches show the current length; an empty field gives "0/800".
                if (s.length() > 0) {
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }
            }
        });
    }

    /**
     * 存草稿提交
     */
    public void setSubmit() {
        // Nothing is saved when datas holds only the marker, the trimmed text is empty and there
        // is no address. A changed visibility alone does not count.
        if (datas.size() == 1 && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            ToastUtils.show("不需要保存");
        } else {
            issueStatus = "2";
            insertNote();
        }
    }

    /**
     * 返回提交
     */
    public boolean backSubmit() {
        // Same test as setSubmit. Text of only spaces with no image and no address gives false, so
        // back closes the screen without asking.
        if (datas.size() == 1 && TextUtils.isEmpty(contentEt.getText().toString().trim()) && TextUtils.isEmpty(address)) {
            return false;
        } else {
            return true;
        }
    }

    @OnClick({R.id.cunTv, R.id.fabuTv, R.id.qunaxianTv, R.id.adressLay, R.id.backLay})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.cunTv:
                //存草稿
                setSubmit();
                break;
            case R.id.fabuTv:
                //发布
                if (submitBJ()) {
                    issueStatus = "1";
                    insertNote();
                }
                break;
            case R.id.qunaxianTv:
                //跳群线
                startActivityForResult(new Intent(PublishDynamicActivity.this, DynamicRangeActivity.class), QUNXIANRANGE);
                break;
            case R.id.adressLay:
                //地址
                showCity();
                break;
            case R.id.backLay:
                //点击返回
                boolean issubmit = backSubmit();
                if (issubmit) {
                    ShowDialog(PublishDynamicActivity.this);
                }else{
                    finish();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交
     */
    public void subSubmit() {
        // Always saves as a draft with no emptiness check. It is reached only from the exit
        // dialog, which is shown only after backSubmit returned true.
        issueStatus = "2";
        insertNote();
    }

    /**
     * Joins the real images, skipping the add tile, each followed by a comma, e.g. "a,b,", and
     * saves them into the reopened draft (note_id), published or still a draft by issueStatus.
     */
    private void insertNote() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < datas.size(); i++) {
            if (!datas.get(i).equals("addimgshow")) {
                sb.append(datas.get(i) + ",");
            }
        }
        // The form values sent are the trimmed text, the joined images, address, issueStatus,
        // note_id and dynamicVisible; the other arguments are fixed strings.
        HttpUtil.editNote(this, "2", "1", "", contentEt.getText().toString().trim(), sb.toString(), "", address, "", "",
                issueStatus, note_id, "", dynamicVisible, "0", "0", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        // Only code 200 shows the message and closes the screen. Any other code
                        // leaves the editor open with its content.
                        if (code == 200) {
                            ToastUtils.show(msg);
                            finish();
                        }
                    }
                });
    }

    /**
     * 发表笔记
     *
     * @return 是否提交
     */
    public boolean submitBJ() {
        // Images are checked before text, so with neither the image prompt shows first. Address
        // and visibility are optional.
        if (datas.size() == 1) {
            ToastUtils.show("请添加图片");
            return false;
        } else if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.show("分享您的动态~");
            return false;
        } else {
            return true;
        }
    }

    private void showCity() {
        // A new picker is built on each tap, starting at a preset region and showing seven rows
        // per wheel.
        CityPickerView mPicker = new CityPickerView();
        mPicker.init(PublishDynamicActivity.this);
        //配置数据
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("河南省")
                .city("郑州市")
                .district("金水区")
                .showBackground(false)//是否显示半透明背景
                .provinceCyclic(true)//省份滚轮是否可以循环滚动
                .cityCyclic(false)//城市滚轮是否可以循环滚动
                .districtCyclic(false)//区县滚轮是否循环滚动
                .visibleItemsCount(7)//显示可见Item条目数量
                .setShowGAT(true)
                .build();
        mPicker.setConfig(cityConfig);
        //监听选择点击事件及返回结果
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                //省份province，城市city，地区district
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {
                // Cancelling leaves the label and address as they were.
                super.onCancel();
            }
        });
        //显示
        mPicker.showCityPicker();
    }

    /**
     * Uploads all given paths in one request. On a 200 answer, the strings in data.url are
     * appended to datas.
     */
    public void uplodePic(List<String> list) {
        OkhttpImageUtils.UploadFileMore(PublishDynamicActivity.this, list, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed upload is logged and told to the user; datas keeps its earlier entries.
                Log.e("PublishLog", e.toString());
                ToastUtils.show("图片上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp runs this callback off the main thread, so the list is changed on the UI
                // thread. After a 200 answer the add tile is taken out so returned URLs follow the
                // existing images. It is added back if fewer than 9 remain.
                final String string = response.body().string();
                Log.e("PublishLog", string);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(string);
                            // "data" is parsed before the code is checked. If it is missing or not
                            // a JSON object, a JSONException is caught below, and datas is left
                            // unchanged.
                            JSONObject jsonObject1 = new JSONObject(jsonObject.getString("data"));
                            if (jsonObject.getInt("code") == 200) {
                                for (int i = 0; i < datas.size(); i++) {
                                    if (datas.get(i).equals("addimgshow")) {
                                        datas.remove(i);
                                    }
                                }
                                JSONArray jsonArray = jsonObject1.getJSONArray("url");
                                if (jsonArray != null) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        datas.add(jsonArray.getString(i));
                                    }
                                }
                                // With 2 images plus the marker and 3 returned URLs, the marker is
                                // removed, 3 URLs are added for 5 images, and the marker is
                                // re-added for 6 entries. With 6 images and 3 URLs, nine entries
                                // remain and no marker is added.
                                if (datas.size() < 9) {
                                    datas.add("addimgshow");
                                }
                                imgWenAdapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Code 10 is the one passed to the picker from the marker tap.
        if (resultCode == -1) {
            if (requestCode == 10) {//多图选择
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> imgPaths = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path = "";
                        // A crop without compression uses the cropped file, and any compressed
                        // image uses the compressed file (the second test reduces to
                        // isCompressed()). Otherwise the original path is used.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        imgPaths.add(path);
                    }
                }
                // uplodePic is called with whatever paths were gathered.
                uplodePic(imgPaths);
            }
        } else if (resultCode == 200) {
            // Result code 200 is the code under which the range screen's answer is handled here.
            if (requestCode == USERREQUESTCODE) {

            } else if (requestCode == QUNXIANRANGE) {
                //群线选择回调
                int selectnum = data.getIntExtra("selectnum", 0);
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
                }
            }
        }
    }




















    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so creation of the screen falls inside the traced
        // span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded for tracing and then handled normally; back is acted on in onKeyUp.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        // This and the following lifecycle overrides wrap their super call in tracing hooks and
        // add no behavior of their own.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }


}
