/*
 * Lets the user compose a note from either a set of up to nine images or one video, plus a title,
 * body text, a picked address and a list of tagged users, then publish it or save it as a draft.
 * It starts either from media handed over in the launching intent or from an existing note passed
 * as JSON for editing. Images are uploaded one by one through OssManager, and their URLs are
 * joined and sent with subMit; a video is uploaded first, then its first-frame thumbnail, and is
 * sent with submit. chooseType (0 none, 1 images, 2 video), issueStatus and note_id are shared
 * fields that steer each step and pick between the insert and edit requests. A blocking progress
 * dialog is shown before uploading starts and is dismissed only in the final callbacks.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NetworkInfoUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.publish.pageSelete.SeleteUserActivity;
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
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishNotesActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.cunTv)
    TextView cunTv;
    @BindView(R.id.fabuTv)
    TextView fabuTv;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    @BindView(R.id.choose_iv)
    RoundedImageView choose_iv;
    @BindView(R.id.inputTitle)
    EditText inputTitle;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.deleteshowImg)
    ImageView deleteshowImg;
    @BindView(R.id.voide_rl)
    RelativeLayout voide_rl;
    @BindView(R.id.img_voide)
    RoundedImageView img_voide;
    @BindView(R.id.dele_voice_Img)
    ImageView dele_voice_Img;
    @BindView(R.id.voice_title)
    TextView voice_title;
    @BindView(R.id.voice_Img)
    RoundedImageView voiceImg;
    @BindView(R.id.gth_tv)
    TextView gth_tv;
    @BindView(R.id.yhLay)
    RelativeLayout yhLay;
    @BindView(R.id.yhTv)
    TextView yhTv;

    ImgWenAdapter imgWenAdapter;
    ProgressAnimAlert progressAnimAlert;

    /**
     * Backing list of the image strip. It holds local image paths followed by at most one
     * "addimgshow" entry, which the adapter shows as an add tile; the tile is present only while
     * fewer than nine images are held, so the list never grows past nine entries.
     */
    List<String> datas = new ArrayList<>();

    /**
     * Media mode: "0" means nothing chosen, "1" means images in datas, "2" means a video in
     * video_path. Back handling, validation and every submit path switch on this value.
     */
    String chooseType = "0";
    /**
     * Plain concatenation of the picked province, city and district, sent as the note address; an
     * empty value counts as no address in the empty-form checks.
     */
    String address = "";
    /**
     * Comma-joined ids of the tagged users, filled from the edited note or from the user picker
     * result and sent with every request.
     */
    String itelUserIds = "";
    /**
     * Set just before uploading starts: "1" when publishing through fabuTv and "2" when saving
     * from either save dialog. It is read later by the request methods.
     */
    String issueStatus = "";
    @BindView(R.id.titlenumTv)
    TextView titlenumTv;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    /**
     * Local file path of the chosen video; when several videos come back from the picker, the last
     * one processed wins.
     */
    String video_path = "";
    String video_pic_path = "";
    String video_url = "";
    /**
     * Empty for a new note; once set by editNoteValue, subMit and submit send an edit request
     * instead of an insert.
     */
    String note_id = "";
    String activityId = "";
    StringBuilder stringBuilders;
    StringBuilder stringBuilderIds;
    /**
     * Ids of the tagged users in picker order. It is handed to SeleteUserActivity so earlier
     * choices stay selected, and is replaced by the picker result.
     */
    ArrayList<String> seletctid = new ArrayList<>();

    /**
     * Media size sent with the note. For images it is measured from the first uploaded URL, for
     * video it comes from the stream metadata with rotation applied; both fields stay 0 when
     * nothing sets them.
     */
    int pic_height = 0;
    int pic_width = 0;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls cancle() on the shared upload manager when the screen goes away, so that manager
        // is asked to stop while upload callbacks may still be pending.
        OssManager.getInstance().cancle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_note;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // activityId is optional and stays empty when the extra is absent; it is only passed to
        // the image-note insert request.
        if (getIntent().getStringExtra("activityId") != null) {
            activityId = getIntent().getStringExtra("activityId");
        }

        // The images scroll horizontally, with the add tile as the last cell.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PublishNotesActivity.this, LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(linearLayoutManager);
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);

        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemImg1:
                        // Tapping the add tile opens the picker with room for the remaining slots:
                        // the tile sits at index n after n images, so 9 - position is the number
                        // still free, for example 6 when three images are shown. Results come back
                        // with request code 10.
                        if ("addimgshow".equals(datas.get(position))) {
                            PicturSelectImg.getInstance();
                            PicturSelectImg.phoneHeadImgFragments(PublishNotesActivity.this, 9 - position, 10);
                        } else {/**进行大图预览*/
                            // The preview gets only real paths. Because the tile is always last, a
                            // tapped image's position in datas is also its index in this filtered
                            // list, so clickPosition points at the right picture.
                            List imgList = new ArrayList();
                            for (int i = 0; i < datas.size(); i++) {
                                if (!"addimgshow".equals(datas.get(i))) {
                                    imgList.add(datas.get(i));
                                }
                            }
                            Intent intent = new Intent(PublishNotesActivity.this, BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList<String>) imgList);
                            intent.putExtra("clickPosition", position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.deleteshowImg:
                        // A full list of nine entries can be eight images plus the tile or nine
                        // images without one. In the first case removing the image is enough; in
                        // the second the tile must come back so more images can be added.
                        if (datas.size() == 9) {
                            if (datas.get(8).equals("addimgshow")) {
                                datas.remove(position);
                            } else {
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        } else {
                            // With fewer than nine entries the tile is already last. If only the
                            // tile is left after removal, for example after deleting the last of
                            // one image ([a, tile] becomes [tile]), the screen returns to the
                            // empty chooser and chooseType goes back to "0".
                            datas.remove(position);
                            if (datas.size() == 1) {
                                imgRcyView.setVisibility(View.GONE);
                                choose_iv.setVisibility(View.VISIBLE);
                                voide_rl.setVisibility(View.GONE);
                                chooseType = "0";
                            }
                        }
                        imgWenAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        // The counters only show the current length against 15 and 800; these watchers do not cut
        // the text.
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    titlenumTv.setText(s.length() + "/15");
                } else {
                    titlenumTv.setText("0/15");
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
                if (s.length() > 0) {
                    contentNUmTv.setText(s.length() + "/800");
                } else {
                    contentNUmTv.setText("0/800");
                }
            }
        });

        // The launching intent must carry a "sendActivity" extra. "true" means fresh media in the
        // "type" and "path" extras; any other value means an existing note in the "key" extra.
        if (getIntent().getStringExtra("sendActivity").equals("true")) {
            picValue();
        } else {
            editNoteValue();
        }

        // The explanation dialog is shown whenever the stored "shuoming" value in the "first"
        // preferences is empty; it is not written here.
        SharedPreferences sp = getSharedPreferences("first", Context.MODE_PRIVATE);
        String shuoming = sp.getString("shuoming", "");
        if (TextUtils.isEmpty(shuoming)) {
            AlertDialogBase.showFBBJDialog(PublishNotesActivity.this);
        }

    }

    /**
     * 编辑笔记
     */
    public void editNoteValue() {
        String key = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        // gson is a fresh, non-null Gson, so the instanceof test always holds and the instrumented
        // fromJson branch is the one taken.
        FollowBean.RowsBean rowsBean = (FollowBean.RowsBean) (!(gson instanceof Gson)
                ? gson.fromJson(key, FollowBean.RowsBean.class)
                : NBSGsonInstrumentation.fromJson((Gson) gson, key, FollowBean.RowsBean.class));
        // Setting note_id here is what later routes every submit to the edit requests.
        note_id = rowsBean.getNoteId() + "";
        if (!TextUtils.isEmpty(rowsBean.getTitle())) {
            inputTitle.setText(rowsBean.getTitle());
            titlenumTv.setText(rowsBean.getTitle().length() + "/15");
        }
        if (rowsBean.getItelUserName() != null && !TextUtils.isEmpty(rowsBean.getItelUserName())) {
            yhTv.setText(rowsBean.getItelUserName());
        }
        // The stored comma-joined ids are kept as-is for sending and also split so the user picker
        // can show them as already selected; for example, "3,7" yields seletctid [3, 7].
        if (rowsBean.getItelUserId() != null && !TextUtils.isEmpty(rowsBean.getItelUserId())) {
            itelUserIds = rowsBean.getItelUserId();

            String[] strings = rowsBean.getItelUserId().split(",");
            for (int i = 0; i < strings.length; i++) {
                seletctid.add(strings[i]);
            }

        }
        if (rowsBean.getContent() != null && !TextUtils.isEmpty(rowsBean.getContent())) {
            contentEt.setText(rowsBean.getContent());
            contentNUmTv.setText(rowsBean.getContent().length() + "/800");
        }
        if (!TextUtils.isEmpty(rowsBean.getAddress())) {
            adressTv.setText(rowsBean.getAddress());
            address = rowsBean.getAddress();
        }
    }

    /**
     * Click handler for the bound views. The switch below matches the ids by their R.id names.
     */
    @OnClick({2131231136, 2131230924, 2131231013, 2131231210, 2131232091, 2131232052, 2131230829, 2131231081,
            2131230989, 2131230849})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                // The form counts as empty only when no media is chosen and the title, content,
                // address and tagged-user text are all blank. Only then does back close at once;
                // otherwise the save, exit or cancel sheet appears.
                if (chooseType.equals("0") && "".equals(inputTitle.getText().toString().trim()) &&
                        "".equals(contentEt.getText().toString().trim()) && "".equals(address) && "".equals(yhTv.getText().toString().trim())) {
                    finish();
                } else {
                    ShowDialogBack(PublishNotesActivity.this, chooseType);
                }
                break;
            case R.id.adressLay:
                showCity();
                break;
            case R.id.choose_iv:
                AlertDialogBase.showChooseDialog(PublishNotesActivity.this);
                break;
            case R.id.img_voide:
                PicturSelectImg.getInstance();
                PicturSelectImg.phoneVideo(PublishNotesActivity.this);
                break;
            // Saving a draft needs a login first. When logged in, nothing happens for an empty
            // form or without a network; otherwise the confirmation dialog takes over.
            case R.id.cunTv:
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(this, CodeLoginActivity.class));
                } else {
                    if (!(chooseType.equals("0") && "".equals(inputTitle.getText().toString().trim()) &&
                            "".equals(contentEt.getText().toString().trim()) && "".equals(address) && "".equals(yhTv.getText().toString().trim()))) {
                        if (NetworkInfoUtil.isNetwork(PublishNotesActivity.this)) {
                            ShowDialogs(PublishNotesActivity.this, chooseType);
                        }
                    }
                }
                break;
            // Only the views and chooseType are reset here, which puts the screen back into the
            // empty chooser state.
            case R.id.deleteshowImg:
                imgRcyView.setVisibility(View.GONE);
                choose_iv.setVisibility(View.VISIBLE);
                voide_rl.setVisibility(View.GONE);
                chooseType = "0";
                break;
            case R.id.fabuTv:
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(this, CodeLoginActivity.class));
                } else {
                    // Validation runs before the network check, so a missing title or media shows
                    // its toast even when offline. chooseType "0" never gets past submitBJ, so
                    // only the image and video branches are needed below.
                    if (submitBJ() && NetworkInfoUtil.isNetwork(PublishNotesActivity.this)) {
                        progressAnimAlert = new ProgressAnimAlert(PublishNotesActivity.this);
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        issueStatus = "1";
                        if (chooseType.equals("1")) {
                            // A copy is uploaded so the placeholder removal in upLoadPic does not
                            // change the list shown by the adapter.
                            upLoadPic(new ArrayList<>(datas));
                        } else if (chooseType.equals("2")) {
                            UploadVideo(video_path);
                        }
                    }
                }
                break;
            case R.id.gth_tv:
                AlertDialogBase.showFBBJDialog(PublishNotesActivity.this);
                break;
            // The picker result arrives in onActivityResult with request code 16 and result code
            // 200.
            case R.id.yhLay:
                //查看改分享的用户用户
                startActivityForResult(new Intent(this, SeleteUserActivity.class).putExtra("seletctid", seletctid), 16);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 保存笔记dialog
     */
    public void ShowDialogs(final Context context, final String chooseType) {
        // The button wired through setOkListner only closes the dialog. The one wired through
        // setCancleListner saves the draft with issueStatus "2", sending text-only notes straight
        // to subMit and uploading media first.
        AlertDialogBase alertDialogBase = new AlertDialogBase(context);
        alertDialogBase.setTitle("确认保存笔记至草稿箱吗?");
        alertDialogBase.setOK("取消");
        alertDialogBase.setCancle("保存");
        alertDialogBase.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialogBase.dismiss();
            }
        });
        alertDialogBase.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialogBase.dismiss();
                issueStatus = "2";
                progressAnimAlert = new ProgressAnimAlert(PublishNotesActivity.this);
                progressAnimAlert.setCancelable(false);
                progressAnimAlert.setCanceledOnTouchOutside(false);
                progressAnimAlert.show();
                progressAnimAlert.onStart();
                if (chooseType.equals("0")) {
                    subMit("");
                } else if (chooseType.equals("1")) {
                    upLoadPic(new ArrayList<>(datas));
                } else if (chooseType.equals("2")) {
                    UploadVideo(video_path);
                }

            }
        });
        alertDialogBase.setCanceledOnTouchOutside(false);
        alertDialogBase.show();
    }

    /**
     * The back key is handled on key-up with the same empty-form rule as the back button. After
     * handling it, returns false without calling super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chooseType.equals("0") && "".equals(inputTitle.getText().toString().trim()) &&
                    "".equals(contentEt.getText().toString().trim()) && "".equals(address) && "".equals(yhTv.getText().toString().trim())) {
                finish();
            } else {
                ShowDialogBack(PublishNotesActivity.this, chooseType);
            }
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 检查:标题是否填写
     **/
    public boolean submitBJ() {
        // Media is checked before the title, so a form lacking both shows the media toast. The
        // content text is not required.
        if (chooseType.equals("0")) {
            ToastUtils.show("请上传图片或者视频");
            return false;
        }
        if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }
        return true;
    }

    /**
     * 城市选择器
     */
    private void showCity() {
        CityPickerView cityPicker = new CityPickerView();
        cityPicker.init(this);
        // The wheel opens preselected on a fixed province, city and district, with the province
        // column wrapping and the other two not.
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
        cityPicker.setConfig(cityConfig);
        cityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // The label joins the three parts with "-" while the stored address has no
                // separators; for parts A, B and C the screen shows "A-B-C" and the request gets
                // "ABC", both made from each bean's toString.
                adressTv.setText(province + "-" + city + "-" + district);
                address = province.toString() + city.toString() + district.toString();
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        //显示
        cityPicker.showCityPicker();
    }

    /**
     * 多张图片显示
     */
    public void uplodePics(List<String> list) {
        // Removes the add tile before appending, so new paths land after the existing images
        // rather than after the tile.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals("addimgshow")) {
                datas.remove(i);
            }
        }
        // Empty paths are skipped so they never become cells.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                datas.add(list.get(i));
            }
        }
        // The tile returns only while there is room. For example, [a, b, tile] plus [c, d] becomes
        // [a, b, c, d, tile], while eight images plus one more gives nine entries and no tile.
        if (datas.size() < 9) {
            datas.add("addimgshow");
        }
        imgWenAdapter.notifyDataSetChanged();
    }

    /**
     * 上传多张图片
     */
    public List<String> upLoadPic(final List<String> path_list) {
        // path_list is a copy of datas, so taking the add tile out here leaves the shown list
        // untouched. At most one placeholder exists, so a single pass without stepping back is
        // enough.
        for (int i = 0; i < path_list.size(); i++) {
            if (path_list.get(i).equals("addimgshow")) {
                path_list.remove(i);
            }
        }
        // Each upload goes under an "upload/<yyyy-MM-dd>/" prefix with a ".png" suffix, using
        // today's date.
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final List<String> get_path = new ArrayList<>();
        // Starts one upload per path with its index as request code. Uploads run in parallel and
        // report back in any order.
        for (int i = 0; i < path_list.size(); i++) {
            OssManager.getInstance().upload(this, i, path_list.get(i), "upload/" + sdf.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {
                @Override
                public void onSuccess(int requestCode, String imageUrl) {
                    // URLs are appended in completion order, not by index, and a failure appends
                    // "". get_path.size() therefore counts finished uploads, and the one that
                    // brings it to path_list.size() runs the final step.
                    get_path.add(imageUrl);
                    if (get_path.size() == path_list.size()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the first non-empty URL in completion order is loaded, to
                                // read a width and height for the note. insertNote runs once, from
                                // that load's success or failure callback.
                                boolean state = false;
                                for (int i = 0; i < get_path.size(); i++) {
                                    if (!TextUtils.isEmpty(get_path.get(i))) {
                                        if (!state) {
                                            Glide.with(PublishNotesActivity.this).asBitmap().load(get_path.get(i)).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    pic_height = resource.getHeight();
                                                    pic_width = resource.getWidth();
                                                    Log.e("zhl", " 获取宽高 = " + pic_width + "///" + pic_height);
                                                    insertNote(get_path);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    // If the measuring load fails, the note is still
                                                    // sent; pic_width and pic_height keep whatever they
                                                    // held before.
                                                    insertNote(get_path);
                                                }
                                            });
                                            state = true;
                                        }
                                    }
                                }
                            }
                        });
                    }
                }

                @Override
                public void onFailure(int requestCode) {
                    // A failed upload still counts toward the total, so the batch can finish. Its
                    // "" entry is later dropped by insertNote.
                    get_path.add("");
                    if (get_path.size() == path_list.size()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // true once any image was uploaded successfully
                                boolean isPicEmpty = false;
                                boolean state = false;
                                for (int i = 0; i < get_path.size(); i++) {
                                    if (!TextUtils.isEmpty(get_path.get(i))) {
                                        if (!state) {
                                            Glide.with(PublishNotesActivity.this).asBitmap().load(get_path.get(i)).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                    pic_height = resource.getHeight();
                                                    pic_width = resource.getWidth();
                                                    Log.e("zhl", " 获取宽高 = " + pic_width + "///" + pic_height);
                                                    insertNote(get_path);
                                                }

                                                @Override
                                                public void onLoadFailed(Drawable errorDrawable) {
                                                    insertNote(get_path);
                                                }
                                            });
                                            state = true;
                                        }
                                        isPicEmpty = true;
                                    }
                                }
                                // Reached only when every upload failed, for example three paths
                                // giving ["", "", ""]. No request is sent, and the progress dialog
                                // is closed here because no other callback will close it.
                                if (!isPicEmpty) {
                                    progressAnimAlert.dismiss();
                                    progressAnimAlert.onStop();
                                    ToastUtils.show("上传图片失败,请重新选择需要上传的图片");
                                }
                            }
                        });
                    }
                }

                @Override
                public void onProgress(int requestCode, long currentSize, long totalSize) {
                }
            });
        }
        // The list is returned before any upload has finished and fills as callbacks arrive; the
        // callers in this class ignore it.
        return get_path;
    }


    /**
     * 笔记信息写入数据库
     */
    public void insertNote(List<String> imgList) {
        // Builds the comma-joined URL string that subMit sends for an image note. It modifies the
        // list it is given.
        StringBuilder stringBuilder = new StringBuilder();
        // Stepping i back after each removal keeps adjacent empty entries from being skipped: ["",
        // "", "u1"] becomes ["u1"].
        for (int i = 0; i < imgList.size(); i++) {
            if (TextUtils.isEmpty(imgList.get(i))) {
                imgList.remove(i);
                i--;
            }
        }

        // Joins with commas and no trailing comma: ["u2", "u1"] gives "u2,u1".
        for (int i = 0; i < imgList.size(); i++) {
            if (i == (imgList.size() - 1)) {
                stringBuilder.append(imgList.get(i));
            } else {
                stringBuilder.append(imgList.get(i) + ",");
            }
        }
        // An empty result means no usable URL, so the progress dialog is closed and no request is
        // made.
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            subMit(stringBuilder.toString());
        } else {
            progressAnimAlert.dismiss();
            progressAnimAlert.onStop();
            ToastUtils.show("请重新选择需要上传的图片");
        }

    }

    /**
     * 笔记信息写入数据库
     */
    public void subMit(String stringBuilder) {
        // Sends image and text-only notes: an insert with activityId when note_id is empty,
        // otherwise an edit of that note. Text-only drafts pass "" as the image string.
        if (TextUtils.isEmpty(note_id)) {
            HttpUtil.insertNoteBJ(PublishNotesActivity.this, activityId, "1", chooseType, inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(), stringBuilder,
                    address, "", itelUserIds, issueStatus, "", pic_width, pic_height, new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String data) {
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                            // The progress dialog closes on any reply, but only code 200 shows the
                            // server message and closes the screen; other codes leave the form as
                            // it was.
                            if (code == 200) {
                                ToastUtils.show(msg);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                        }
                    });
        } else {
            // The edit request sends the size as strings while the insert request takes the ints.
            HttpUtil.editNote(PublishNotesActivity.this, "1", chooseType, inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(), stringBuilder,
                    "", address, "", itelUserIds, issueStatus, note_id, "", "0", pic_width + "", pic_height + "", new HttpCallback() {
                        @Override
                        public void onSuccess(int code, String msg, String data) {
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                            if (code == 200) {
                                ToastUtils.show(msg);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                });

                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                        }
                    });
        }

    }

    /**
     * 正常发布笔记,传递图片的地址
     */
    public void picValue() {
        // Requires a "type" extra of "1" or "2" and a "path" string list; for video only its first
        // element is used.
        if (getIntent().getStringExtra("type").equals("1")) {
            chooseType = "1";
            // Switches the screen to image mode before filling the strip, mirroring the
            // request-code-10 branch of onActivityResult.
            imgRcyView.setVisibility(View.VISIBLE);
            choose_iv.setVisibility(View.GONE);
            voide_rl.setVisibility(View.GONE);
            ArrayList<String> uploadPath_list = getIntent().getStringArrayListExtra("path");
            uplodePics(uploadPath_list);
        } else if (getIntent().getStringExtra("type").equals("2")) {
            chooseType = "2";
            imgRcyView.setVisibility(View.GONE);
            choose_iv.setVisibility(View.GONE);
            voide_rl.setVisibility(View.VISIBLE);
            //显示视频第一帧
            Glide.with(this).setDefaultRequestOptions(RequestOptions.frameOf(0).centerCrop())
                    .load(Uri.fromFile(new File(getIntent().getStringArrayListExtra("path").get(0)))).into(img_voide);
            // The thumbnail view is filled by Glide from frame 0, while getNetVideoBitmap reads
            // the size and grabs a frame for the cover upload.
            video_path = getIntent().getStringArrayListExtra("path").get(0);
            getNetVideoBitmap(video_path);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with RESULT_OK; the user picker instead answers with result code
        // 200.
        if (resultCode == RESULT_OK) {
            // New images are appended to those already shown; uplodePics handles the add tile.
            if (requestCode == 10) {//多张图片
                chooseType = "1";
                imgRcyView.setVisibility(View.VISIBLE);
                choose_iv.setVisibility(View.GONE);
                voide_rl.setVisibility(View.GONE);
                List<LocalMedia> selectList_pic = PictureSelector.obtainMultipleResult(data);
                List<String> url_path = new ArrayList<>();
                if (selectList_pic.size() > 0) {
                    for (int i = 0; i < selectList_pic.size(); i++) {
                        LocalMedia media = selectList_pic.get(i);
                        String path;
                        // A cut-only image uses the cut path, any compressed image uses the
                        // compressed path, and anything else uses the original path.
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                            Log.e("zhl", "裁剪过:" + path);
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                            Log.e("zhl", "压缩过:" + path);
                        } else {
                            // 原图
                            path = media.getPath();
                            Log.e("zhl", "原图:" + path);
                        }
                        url_path.add(path);
                    }
                }
                uplodePics(url_path);
            } else if (requestCode == 88) {//视频
                chooseType = "2";
                imgRcyView.setVisibility(View.GONE);
                choose_iv.setVisibility(View.GONE);
                voide_rl.setVisibility(View.VISIBLE);
                List<LocalMedia> selectList_video = PictureSelector.obtainMultipleResult(data);
                if (selectList_video.size() > 0) {
                    for (int i = 0; i < selectList_video.size(); i++) {
                        LocalMedia media = selectList_video.get(i);
                        //用于上传显示的地址
                        String path;
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                        } else {
                            // 原图
                            path = media.getPath();
                        }
                        //把 content:///开头的视频路径 转成 /storage/xxx的视频路径
                        Log.e("zhl", "视频路径" + path);
                        if (path.contains("content://")) {
                            Uri uri = Uri.parse(path);
                            String[] proj = {MediaStore.Images.Media.DATA};
                            // The query must return at least one row; moveToFirst positions the
                            // cursor on it before the read.
                            Cursor cursor = managedQuery(uri, proj, null, null, null);
                            int actual_image_column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            cursor.moveToFirst();
                            path = cursor.getString(actual_image_column_index);
                            Log.e("zhl", "上传视频路径" + path);
                        }
                        //显示视频第一帧
                        Glide.with(this).setDefaultRequestOptions(RequestOptions.frameOf(0).centerCrop())
                                .load(Uri.fromFile(new File(path))).into(img_voide);
                        // Stored for UploadVideo, which runs only after publish or save is tapped.
                        video_path = path;
                        getNetVideoBitmap(path);
                    }
                }
            }
        } else if (resultCode == 200) {
            if (requestCode == 16) {
                // Names and ids come back in matching order in the "showbundle" bundle, and each
                // name is paired with the id at the same index.
                ArrayList<String> selectname = data.getBundleExtra("showbundle").getStringArrayList("selectname");
                seletctid = data.getBundleExtra("showbundle").getStringArrayList("selectid");
                stringBuilders = new StringBuilder();
                stringBuilders = new StringBuilder();
                stringBuilderIds = new StringBuilder();
                // Both strings are comma-joined without a trailing comma: names [x, y] with ids
                // [4, 9] show "x,y" and send "4,9". An empty selection clears both.
                if (selectname.size() > 0) {
                    for (int i = 0; i < selectname.size(); i++) {
                        if (i == (selectname.size() - 1)) {
                            stringBuilders.append(selectname.get(i));
                            stringBuilderIds.append(seletctid.get(i));
                        } else {
                            stringBuilders.append(selectname.get(i) + ",");
                            stringBuilderIds.append(seletctid.get(i) + ",");
                        }
                    }
                }
                yhTv.setText(stringBuilders.toString());
                itelUserIds = stringBuilderIds.toString();
            }
        }
    }

    /**
     * Reads the video file on the calling thread: the first frame, its rotation and its size. It
     * then stores the size in pic_width and pic_height and queues the frame for JPEG encoding.
     */
    public void getNetVideoBitmap(String path) {
        // The rotation, width and height keys must be present in the file's metadata, since each
        // is parsed straight to an int.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //传入视频地址
        retriever.setDataSource(path);
        //获取第一帧图像的bitmap对象
        final Bitmap bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        // The rotation is compared as a string below; the parsed value is only used for logging.
        String extractMetadata = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        int rotation = Integer.parseInt(extractMetadata);//获得视频的方向
        int videoWidth = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)); //获得视频的宽
        int videoHeight = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//获得视频的高
        // A 90- or 270-degree rotation swaps the stored dimensions. For example, a 1920x1080 stream
        // tagged 90 is sent as width 1080 and height 1920.
        if ("90".equals(extractMetadata) || "270".equals(extractMetadata)) {
            pic_width = videoHeight;
            pic_height = videoWidth;
        } else {
            pic_height = videoHeight;
            pic_width = videoWidth;
        }
        // The frame bitmap is already extracted, so releasing the retriever here does not affect
        // it.
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called from the UI thread, runOnUiThread runs the encoding at once, so getVideo_pic is
        // set before this method returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBitmapByte(bitmap);
            }
        });
        Log.e("zhl", "视频方向:" + rotation + "视频宽度:" + pic_width + "视频高度:" + pic_height);
    }

    /**
     * Encoded first frame of the chosen video. It stays null until a video has been read;
     * UploadVideo checks this to decide whether a cover is uploaded.
     */
    byte[] getVideo_pic;

    public void getBitmapByte(Bitmap mBitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG at quality 50 keeps the cover upload small; the stream is fully written before
        // toByteArray reads it.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        getVideo_pic = output.toByteArray();
    }

    /**
     * Bottom sheet shown on back when the form is not empty. It offers to save as a draft, exit
     * without saving, or stay.
     */
    public void ShowDialogBack(final Context context, final String type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.finish_fb, null);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(R.id.text2);
        TextView text3 = (TextView) view.findViewById(R.id.text3);
        text1.setText("保存编辑");
        text2.setText("直接退出");
        text3.setText("取消");
        // The window spans the screen width and sits at the bottom, opening with the bottom-to-top
        // animation.
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ScreenUtil.getScreenWidth(context); //设置宽度
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        dialog.show();
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Save checks the network before the login, unlike the save button, which checks
                // the login first. It then uses the passed type, including "0", which sends a
                // text-only draft with no upload.
                dialog.dismiss();
                //上传视频以及对应的图片地址
                if (NetworkInfoUtil.isNetwork(PublishNotesActivity.this)) {
                    if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                        startActivity(new Intent(PublishNotesActivity.this, CodeLoginActivity.class));
                    } else {
                        issueStatus = "2";
                        progressAnimAlert = new ProgressAnimAlert(PublishNotesActivity.this, "文件上传中");
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        if (type.equals("0")) {
                            subMit("");
                        } else if (type.equals("1")) {
                            upLoadPic(new ArrayList<>(datas));
                        } else if (type.equals("2")) {
                            UploadVideo(video_path);
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Exit closes the screen without saving anything.
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Cancel only closes the sheet and leaves the form as it is.
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    /**
     * 上传视频
     */
    public void UploadVideo(String video_path) {
        Log.e("zhl", "开始上传视频");
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Uploads the video file under the dated prefix with an ".mp4" suffix. On success, the
        // cover upload and the note request follow on the UI thread.
        OssManager.getInstance().upload(PublishNotesActivity.this, 0, video_path, "upload/" + sdf.format(new Date()) + "/", ".mp4", new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(int requestCode, String imageUrl) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("zhl", " 上传成功 = " + imageUrl);
                        video_url = imageUrl;
                        // With cover bytes, the note is sent only after the cover upload finishes.
                        // Without them the progress dialog is closed here and the note is sent
                        // with whatever video_pic_path holds.
                        if (getVideo_pic != null) {
                            submitPic(getVideo_pic);
                        } else {
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                            submit();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int requestCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        video_url = "";
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        ToastUtils.show("上传视频失败,请重试");
                    }
                });
            }

            @Override
            public void onProgress(int requestCode, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Uploads the encoded cover frame, then sends the note whether or not the cover upload worked.
     */
    public void submitPic(byte[] videoPic) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        OssManager.getInstance().upload(PublishNotesActivity.this, 0, videoPic, "upload/" + sdf.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {
            @Override
            public void onSuccess(int requestCode, String imageUrl) {
                Log.e("zhl", " 上传成功 = " + imageUrl);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        video_pic_path = imageUrl;
                        submit();
                    }
                });

            }

            // On failure the note is still sent, but with no cover and the size reset to 0 x 0.
            @Override
            public void onFailure(int requestCode) {
                video_pic_path = "";
                pic_height = 0;
                pic_width = 0;
                submit();
            }

            @Override
            public void onProgress(int requestCode, long currentSize, long totalSize) {
            }
        });
    }

    /**
     * Final step for video notes. Login is checked again because it may have been lost during the
     * uploads; without it the login screen opens and no request is made.
     */
    public void submit() {
        //上传视频/状态
        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
            startActivity(new Intent(PublishNotesActivity.this, CodeLoginActivity.class));
        } else {
            // As in subMit, an empty note_id means a new note and a set one means an edit.
            if (TextUtils.isEmpty(note_id)) {
                insertNote();
            } else {
                editNote();
            }
        }
    }

    public void insertNote() {
        // Sends a video note with the uploaded video URL, the cover URL and the size as strings.
        // On code 200 it shows the message and closes the screen; any reply closes the progress
        // dialog.
        HttpUtil.insertNote(PublishNotesActivity.this, "1", chooseType, inputTitle.getText().toString().trim(),
                contentEt.getText().toString().trim(), video_url, video_pic_path, address, "",
                itelUserIds, issueStatus, pic_width + "", pic_height + "", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        if (code == 200) {
                            ToastUtils.show(msg);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                    }
                });
    }

    private void editNote() {
        // Same as the video insert but updates the note named by note_id, passing the extra values
        // used by the edit request.
        HttpUtil.editNote(PublishNotesActivity.this, "1", chooseType, inputTitle.getText().toString().trim(),
                contentEt.getText().toString().trim(), video_url, video_pic_path, address, "",
                itelUserIds, issueStatus, note_id, "", "0", pic_width + "", pic_height + "", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String data) {
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        if (code == 200) {
                            ToastUtils.show(msg);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                    }
                });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override wraps its super call with tracing or instrumentation hooks,
        // keeping the begin hook before super and the end hook after.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Key-down is only recorded for instrumentation; back is handled on key-up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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

    /**
     * Stop reports the activity to the state monitor before calling super, with no end hook.
     */
    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
