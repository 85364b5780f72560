/*
 * Edits an existing image-and-text note and then publishes it or saves it as a draft, starting
 * from a JSON note passed in the intent's "key" extra. The images sit in datas, which a horizontal
 * adapter displays. While fewer than nine images exist, datas ends with an "addimgshow" entry that
 * opens the picker, and picker results come back through onActivityResult into uplodePics.
 * Publishing sets issueStatus "1" and a draft save sets "2". Either one runs upLoadPic on a copy
 * of datas: URLs the note already had are reused, other files go to OSS, and once every URL is
 * collected the first image is measured with Glide. insertNote then joins the URLs and subMit
 * sends them through HttpUtil.editNote. The back button and the back key use the same emptiness
 * test, which either finishes the screen or offers to save.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.NoteDetailBean;
import com.renmeza.youdu.publish.pageSelete.SeleteTopicActivity;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PublishNotesImgWenActivity extends BaseActivity {

    /**
     * Entries are server URLs or local file paths, with the "addimgshow" add entry last whenever
     * there are fewer than nine images, so a size of 1 means no images at all. The adapter holds
     * this same list, so every change must be followed by notifyDataSetChanged.
     */
    List<String> datas = new ArrayList<>();

    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    ImgWenAdapter imgWenAdapter;

    @BindView(R.id.inputTitle)
    EditText inputTitle;

    @BindView(R.id.contentEt)
    EditText contentEt;

    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;

    @BindView(R.id.titlenumTv)
    TextView titlenumTv;

    @BindView(R.id.fabuTv)
    TextView fabuTv;

    //添加话题
    @BindView(R.id.TexShowwTv)
    TextView TexShowwTv;
  //存草稿
    @BindView(R.id.cunTv)
    TextView cunTv;
    @BindView(R.id.yhTv)
    TextView yhTv; // 通知知道谁
    @BindView(R.id.yhLay)
    RelativeLayout yhLay;
    @BindView(R.id.top_rl)
    RelativeLayout top_rl;
    @BindView(R.id.adressTv)
    TextView adressTv; //  地址
    /**
     * Comma-separated topic ids taken from the loaded note and sent unchanged by subMit.
     */
    private String topicIds = "";
    /**
     * The value subMit sends and the back and draft emptiness tests check. Only the loaded note or
     * the city picker sets it; the adressTv label is not read back.
     */
    private String address = "";

    @BindView(R.id.dele_voice_Img)
    ImageView dele_voice_Img; // 删除语音
    @BindView(R.id.voice_title)
    TextView voice_title;
    @BindView(R.id.voice_Img)
    RoundedImageView voiceImg;

    StringBuilder stringBuilders;//点选中的好友name字符拼接
    StringBuilder stringBuilderIds;//选中的好友id字符拼接


    /**
     * Set to "1" before a publish and to "2" before a draft save. subMit reads it when it builds
     * the request, so it must be assigned before upLoadPic or subMit is called.
     */
    private String issueStatus = "";
    /**
     * Id of the note being edited, taken from the intent JSON and passed to editNote as the note
     * id.
     */
    private String note_id = "";
    /**
     * URLs the loaded note already had. upLoadPic reuses any entry that equals one of these
     * instead of uploading it again.
     */
    List<String> get_pic_list = new ArrayList<>();
    /**
     * Comma-joined user ids sent by subMit; the whole string is replaced by the user-selection
     * result.
     */
    String itelUserIds = "";//通知谁知道的id
    /**
     * Size of the first collected image, measured by Glide in upLoadPic and sent by subMit as
     * strings. It stays 0 until a load succeeds, and a failed load keeps the previous values.
     */
    int pic_height = 0;
    int pic_width = 0;
    /**
     * Reset at the start of each upLoadPic and set by the first upload failure that goes on to
     * submit, so later failures in the same batch don't start a second submission.
     */
    private boolean failSubmitted = false;
    /**
     * Replaced by a new dialog before each publish or save. subMit, insertNote and the
     * upload-failure path dismiss whichever dialog is current.
     */
    ProgressAnimAlert progressAnimAlert;


    /**
     * The user result is matched in onActivityResult against the custom result code 200 rather
     * than RESULT_OK. The image picker uses the literal request code 10.
     */
    private static int TOPICREQUESTCODE = 17;
    private static int USERREQUESTCODE = 16;
    /**
     * Selected user ids: getValues fills it from the loaded note and the user picker result
     * replaces it. It is passed to the topic picker.
     */
    ArrayList<String> seletctid = new ArrayList<>();

    /**
     * Prefills the form from the "key" JSON, parsed as a FollowBean.RowsBean. Images are split on
     * commas into both datas and get_pic_list. For example "a,b,c" gives datas [a, b, c,
     * addimgshow] and get_pic_list [a, b, c], while nine images leave no add entry. A null or
     * empty image string yields only the add entry. main calls this before it builds the adapter,
     * so the list is complete when first shown.
     */
    public void getValues(){
        top_rl.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        String values = getIntent().getStringExtra("key");
        FollowBean.RowsBean rowsBean = (FollowBean.RowsBean) NBSGsonInstrumentation.fromJson(gson, values, FollowBean.RowsBean.class);
        note_id  = "" + rowsBean.getNoteId();
        if (rowsBean.getNoteImg() != null){
            if (!TextUtils.isEmpty(rowsBean.getNoteImg())){
            String [] datass = rowsBean.getNoteImg().split(",");
            for (int i = 0; i < datass.length; i++) {
                datas.add(datass[i]);
                get_pic_list.add(datass[i]);
            }
                if (datass.length < 9){
                    datas.add("addimgshow");
                }
            }else{
                datas.add("addimgshow");
            }
        }else{
            datas.add("addimgshow");
        }

        if(!TextUtils.isEmpty(rowsBean.getTitle())){
            inputTitle.setText(rowsBean.getTitle());
            titlenumTv.setText(rowsBean.getTitle().length()+"/15");
        }

        if (rowsBean.getItelUserName() != null){
            if (!TextUtils.isEmpty(rowsBean.getItelUserName())){
                yhTv.setText(rowsBean.getItelUserName());
            }
        }

        if (rowsBean.getItelUserId() != null){
            if (!TextUtils.isEmpty(rowsBean.getItelUserId())){
                itelUserIds = rowsBean.getItelUserId();
                // Split into seletctid so the topic picker receives them; the raw string is kept
                // in itelUserIds for submission.
                String [] ids = rowsBean.getItelUserId().split(",");
                for (int i = 0; i < ids.length; i++) {
                    seletctid.add(ids[i]);
                }
            }
        }

        if(rowsBean.getContent() != null){
            if (!TextUtils.isEmpty(rowsBean.getContent())){
                contentEt.setText(rowsBean.getContent());
                contentNUmTv.setText(rowsBean.getContent().length()+"/800");
            }
        }
        if(!TextUtils.isEmpty(rowsBean.getAddress())){
            adressTv.setText(rowsBean.getAddress());
            address = rowsBean.getAddress();
        }

        if(!TextUtils.isEmpty(rowsBean.getTopicName())){
            TexShowwTv.setText(rowsBean.getTopicName());
            // topicIds is copied only when a topic name exists, so ids without a name are not
            // kept.
            topicIds = rowsBean.getTopicIds();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消未完成的oss上传
        OssManager.getInstance().cancle();
    }

    /**
     * Same prefill as getValues, except the JSON is a NoteDetailBean whose fields sit under
     * getData(). It copies itelUserIds whenever it is non-null, even if empty, and leaves
     * seletctid unfilled.
     */
    public void getValuesTwo(){
        top_rl.setVisibility(View.VISIBLE);
        Gson gson = new Gson();
        String values = getIntent().getStringExtra("key");
        NoteDetailBean rowsBean = (NoteDetailBean) NBSGsonInstrumentation.fromJson(gson, values, NoteDetailBean.class);
        note_id  = "" + rowsBean.getData().getNoteId();
        if (rowsBean.getData().getNoteImg() != null){
            if (!TextUtils.isEmpty(rowsBean.getData().getNoteImg())){
                String [] datass = rowsBean.getData().getNoteImg().split(",");
                for (int i = 0; i < datass.length; i++) {
                    datas.add(datass[i]);
                    get_pic_list.add(datass[i]);
                }
                if (datass.length < 9){
                    datas.add("addimgshow");
                }
            }else{
                datas.add("addimgshow");
            }
        }else{
            datas.add("addimgshow");
        }

        if(!TextUtils.isEmpty(rowsBean.getData().getTitle())){
            inputTitle.setText(rowsBean.getData().getTitle());
            titlenumTv.setText(rowsBean.getData().getTitle().length()+"/15");
        }
        if (rowsBean.getData().getItelUserName() != null){
            if (!TextUtils.isEmpty(rowsBean.getData().getItelUserName())){
                yhTv.setText(rowsBean.getData().getItelUserName());
            }
        }
        if (rowsBean.getData().getItelUserId() != null){
            itelUserIds = rowsBean.getData().getItelUserId();
        }
        if(rowsBean.getData().getContent()!= null){
            if (!TextUtils.isEmpty(rowsBean.getData().getContent())){
                contentEt.setText(rowsBean.getData().getContent());
                contentNUmTv.setText(rowsBean.getData().getContent().length()+"/800");
            }
        }
        if(!TextUtils.isEmpty(rowsBean.getData().getAddress())){
            adressTv.setText(rowsBean.getData().getAddress());
            address = rowsBean.getData().getAddress();
        }
        if(!TextUtils.isEmpty(rowsBean.getData().getTopicName())){
            TexShowwTv.setText(rowsBean.getData().getTopicName());
            topicIds = rowsBean.getData().getTopicIds();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_publish_notes_img_wen;
    }

    /**
     * Binds views and prefills according to the "value" extra. "1" reads a FollowBean row; "2"
     * reads a NoteDetailBean and hides the draft button. Any other value leaves datas empty, with
     * no add entry. The image list and the two length counters are then wired up.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        if (getIntent().getStringExtra("value").equals("1")){
            getValues();
        }else if (getIntent().getStringExtra("value").equals("2")){
            cunTv.setVisibility(View.GONE);//存草稿
            getValuesTwo();
        }

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(mLayoutManager2);
        // The adapter receives datas itself rather than a copy, which is why the handlers below
        // and uplodePics mutate datas and then notify.
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);

        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    // Keeps at most one add entry, always at the end. With nine real images there
                    // is no add entry, so removing one re-adds it: deleting from 9 images yields 8
                    // images plus the add entry. In every other case the add entry is already
                    // present and only the tapped entry goes.
                    case R.id.deleteshowImg:
                        if (datas.size() == 9){
                            if (datas.get(8).equals("addimgshow")){
                                datas.remove(position);
                            }else {
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        }else {
                            datas.remove(position);
                        }
                        imgWenAdapter.notifyDataSetChanged();
                        break;
                    case R.id.itemImg1:
                        // The add entry is always last, so its position equals the image count,
                        // and 9 - position is the remaining room: 3 images allow 6 more. Request
                        // code 10 is read in onActivityResult.
                        if ("addimgshow".equals(datas.get(position))){
                            PicturSelectImg.getInstance().phoneHeadImgFragments(PublishNotesImgWenActivity.this, 9 - position,10);
                        }else {
                            // Since the add entry is last, filtering it out leaves every image at
                            // its original index, so clickPosition still points at the tapped
                            // image inside imgData.
                            List<String> imgData = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if(!"addimgshow".equals(datas.get(i))){
                                    Log.e("zhl", datas.get(i));
                                    imgData.add(datas.get(i));
                                }
                            }
                            Intent intent1 = new Intent(PublishNotesImgWenActivity.this, BigImgActivity.class);
                            intent1.putStringArrayListExtra("imgData", (ArrayList<String>) imgData);
                            intent1.putExtra("clickPosition", position);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });

        // Both watchers only refresh the length counters, title against 15 and content against
        // 800; they don't trim or block text.
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    titlenumTv.setText(editable.length()+"/15");
                }else{
                    titlenumTv.setText("0/15");
                }




            }
        });

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0){
                    contentNUmTv.setText(editable.length()+"/800");
                }else{
                    contentNUmTv.setText("0/800");
                }

            }
        });

    }

    /**
     * Treats the device as online when either the mobile or the Wi-Fi NetworkInfo reports
     * connected, and counts a null NetworkInfo as disconnected. The offline path already shows a
     * toast, so callers only need to stop.
     */
    public boolean isNetwork(){
        ConnectivityManager manager=(ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo=manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if((mobNetInfo == null || !mobNetInfo.isConnected()) && (wifiNetInfo == null || !wifiNetInfo.isConnected())){
            Log.e("zhl","网络状态:"+false);
            ToastUtils.show("请检查您的网络,网络连接失败");
            return false;
        }else{
            Log.e("zhl","网络状态:"+true);
            return true;
        }
    }

    @OnClick({2131232091, 2131232052, 2131230829, 2131231081, 2131231161, 2131231009, 2131230989, 2131230849})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Dispatches on the clicked view id; ids without a case fall to default and do nothing.
        // The tracing enter and exit calls bracket every path, so a case must not return early.
        switch (view.getId()) {
            case R.id.backLay:
                // Nothing would be lost when datas holds only the add entry and the title,
                // content, address and notify-user label are all blank, so the screen closes
                // directly. Otherwise the save-or-exit sheet opens. onKeyUp applies the same test.
                if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim())
                        && TextUtils.isEmpty(contentEt.getText().toString().trim())
                        && TextUtils.isEmpty(address)
                        && TextUtils.isEmpty(yhTv.getText().toString().trim())){
                    finish();
                }else{
                        ShowDialogBack(this);
                }
                break;
            case R.id.fabuTv:
                // Publishing needs at least one image and a title, checked by submitBJ, plus a
                // connection. Only then does the progress dialog open; subMit's callbacks or
                // upLoadPic's failure paths later close it.
                if (submitBJ()) {
                    if (isNetwork()) {
                        progressAnimAlert = new ProgressAnimAlert(PublishNotesImgWenActivity.this, "文件上传中");
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        issueStatus = "1";
                        upLoadPic(new ArrayList<>(datas));
                    }
                }
                break;

                case R.id.cunTv:
                // With an empty form the draft button does nothing. Otherwise, when online, a
                // confirmation dialog performs the save.
                if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim())
                        && TextUtils.isEmpty(contentEt.getText().toString().trim())
                        && TextUtils.isEmpty(address)
                        && TextUtils.isEmpty(yhTv.getText().toString().trim())){ }
                else{
                    if (isNetwork()) {
                        //存储草稿
                        ShowDialog(this);
                    }
                }
                break;
                case R.id.adressLay:
                    showCity();
                    break;
                case R.id.yhLay://点击通知谁知道
                    // The selection returns in onActivityResult with result code 200 under
                    // USERREQUESTCODE.
                    startActivityForResult(new Intent(PublishNotesImgWenActivity.this,SeleteUserActivity.class), USERREQUESTCODE);
                    break;
                case R.id.huatiLay://选择话题
                    // Passes the current user ids held in seletctid to the topic picker.
                    startActivityForResult(new Intent(PublishNotesImgWenActivity.this,SeleteTopicActivity.class).putExtra("seletctid",seletctid), TOPICREQUESTCODE);
                    break;
                default:
                    break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Draft confirmation. The button set through setOK only dismisses; the one set through
     * setCancle, labelled as the save action, sets issueStatus "2", opens the progress dialog and
     * starts the save.
     */
    public void ShowDialog(Context context) {
        AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("确认保存笔记至草稿箱吗?");
        alertDialog.setOK("取消");
        alertDialog.setCancle("保存");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                issueStatus = "2";
                progressAnimAlert = new ProgressAnimAlert(PublishNotesImgWenActivity.this, "文件上传中");
                progressAnimAlert.setCancelable(false);
                progressAnimAlert.setCanceledOnTouchOutside(false);
                progressAnimAlert.show();
                progressAnimAlert.onStart();
                //只有添加图片占位项时直接提交，否则先上传图片
                if (datas.size() == 1){
                    subMit("");
                }else{
                    upLoadPic(new ArrayList<>(datas));
                }
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * The back key runs the same emptiness test as the backLay button. Because it returns false
     * without calling super, the superclass's key-up back handling is skipped, so the screen
     * closes only through finish or the sheet.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (datas.size() == 1 && TextUtils.isEmpty(inputTitle.getText().toString().trim())
                        && TextUtils.isEmpty(contentEt.getText().toString().trim())
                        && TextUtils.isEmpty(address)
                        && TextUtils.isEmpty(yhTv.getText().toString().trim())){
                    finish();
                }else{
                    ShowDialogBack(this);
                }
                return false;

            default:
                break;
        }
        return super.onKeyUp(keyCode, event);
    }


    //上传图片
    public List<String> upLoadPic(List<String> path_list) {
        // Turns every entry into a server URL, then submits through insertNote. Each call site
        // passes a copy of datas, so removing the placeholder here leaves the adapter's list
        // untouched. The returned list is still filling asynchronously when this returns, and callers
        // ignore it.
        for (int i = 0; i < path_list.size(); i++) {
            // The add entry can only be the last element, so removing it ends the loop without
            // skipping another entry.
            if (path_list.get(i).equals("addimgshow"))
                path_list.remove(i);
        }
        failSubmitted = false;
        //声明对象上传到oss空间去
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");

        // get_path collects the final URLs: reused ones in loop order, uploaded ones in the order
        // their uploads finish, so its order can differ from the on-screen order. Once its size
        // equals path_list's size, every image is accounted for and the note is submitted.
        List<String> get_path = new ArrayList<>();
        if (path_list.size() > 0) {
            for (int i = 0; i < path_list.size(); i++) {
                // Becomes 1 when this entry matches a URL in get_pic_list and so needs no upload.
                int has = 0;
                for (int j = 0; j < get_pic_list.size(); j++) {
                    if (path_list.get(i).equals(get_pic_list.get(j))) {
                        get_path.add(get_pic_list.get(j));
                        has = 1;
                    }
                }
                // This check runs after each entry, so when every entry is a reused URL it fires
                // on the last one. For example, path_list [urlA, urlB] with both known reaches
                // size 2 at i = 1 and submits without any upload.
                if (get_path.size() == path_list.size()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first non-empty URL is loaded, because of the break below,
                            // so exactly one Glide callback calls insertNote. A successful load
                            // stores that image's size in pic_width and pic_height.
                            for (int k = 0; k < get_path.size(); k++) {
                                if (!TextUtils.isEmpty(get_path.get(k))) {
                                    Glide.with(PublishNotesImgWenActivity.this)
                                            .asBitmap()
                                            .load(get_path.get(k))
                                            .into(new SimpleTarget<Bitmap>() {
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
                                    break;
                                }
                            }
                        }
                    });
                } else {
                    // Files not already on the server go to OSS under an upload/yyyy-MM-dd/ folder
                    // with a .png suffix, using the loop index as the upload index. For example,
                    // [urlA known, /x new] reuses urlA at i = 0, uploads /x at i = 1, and that
                    // upload's onSuccess brings get_path to 2 and submits.
                    if (has == 0) {
                        //OnUploadListener是OssManager.java定义的接口，用来设置上传成功失败等操作
                        OssManager.getInstance().upload(PublishNotesImgWenActivity.this, i, path_list.get(i),
                                "upload/" + simpleDateFormat1.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {
                                    @Override
                                    public void onSuccess(int index, String url) {
                                        // The callback's index is not used. Completion is judged
                                        // only by how many URLs have been collected, so whichever
                                        // upload finishes last triggers the submission.
                                        get_path.add(url);
                                        if (get_path.size() == path_list.size()) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The has flag lets this loop start just one Glide
                                                    // load, for the first non-empty URL, so insertNote
                                                    // runs once.
                                                    boolean has = false;
                                                    for (int i = 0; i < get_path.size(); i++) {
                                                        if (!TextUtils.isEmpty(get_path.get(i)) && !has) {
                                                            Glide.with(PublishNotesImgWenActivity.this)
                                                                    .asBitmap()
                                                                    .load(get_path.get(i))
                                                                    .into(new SimpleTarget<Bitmap>() {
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
                                                            has = true;
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onProgress(int progress, long currentSize, long totalSize) {
                                    }

                                    @Override
                                    public void onFailure(int index) {
                                        // The first failed upload still submits when at least one URL has
                                        // already been collected, measuring the first one. With no
                                        // collected URL, the progress dialog is closed and a toast
                                        // asks for new images.
                                        boolean has = false;
                                        // loaded stops a second load within this call;
                                        // failSubmitted stops another one when a later upload in
                                        // the same batch also fails.
                                        boolean loaded = false;
                                        for (int i = 0; i < get_path.size(); i++) {
                                            if (!TextUtils.isEmpty(get_path.get(i))) {
                                                if (!loaded && !failSubmitted) {
                                                    Glide.with(PublishNotesImgWenActivity.this)
                                                            .asBitmap()
                                                            .load(get_path.get(i))
                                                            .into(new SimpleTarget<Bitmap>() {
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
                                                    has = true;
                                                    loaded = true;
                                                    failSubmitted = true;
                                                } else {
                                                    has = true;
                                                }
                                            } else {
                                                // has ends up reflecting only the last entry of
                                                // get_path. The dismiss-and-toast path below runs
                                                // when that entry is empty or get_path is empty.
                                                has = false;
                                            }
                                        }
                                        if (!has) {
                                            progressAnimAlert.dismiss();
                                            progressAnimAlert.onStop();
                                            ToastUtils.show("上传图片失败,请重新选择需要上传的图片");
                                        }
                                    }
                                });
                    }
                }
            }
        } else {
            // With no images at all, submits at once with an empty image string; pic_width and
            // pic_height keep whatever they held before.
            subMit("");
        }
        return get_path;
    }

    /**
     * Sends the trimmed title and content, the comma-joined image URLs, address, topic and user
     * ids, issueStatus, note_id and the measured size to HttpUtil.editNote. Both callbacks close
     * the progress dialog. Only code 200 shows the server message and finishes, so any other code
     * leaves the form open for another try.
     */
    public void subMit(String imgs) {

        HttpUtil.editNote(PublishNotesImgWenActivity.this,"1","1",
                inputTitle.getText().toString().trim(),
                contentEt.getText().toString().trim(),
                imgs,
                "",
                address,
                 topicIds,
                itelUserIds,
                issueStatus,
                note_id,//笔记id
                "",
                "0",
                pic_width+"",
                pic_height+"",
                new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        if (code == 200){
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


    /**
     * datas holding just the add entry means no image was chosen, and a title that is blank after
     * trimming also fails. Content may be empty. Each failure shows its own toast and returns
     * false before any dialog opens.
     */
    public boolean submitBJ() {
        if (datas.size() == 1 && datas.get(0).equals("addimgshow"))  {
            ToastUtils.show("请添加图片");
            return false;
        }else if(TextUtils.isEmpty(inputTitle.getText().toString().trim()) ){
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }
        return true;
    }

    /**
     * Opens the province, city and district wheel, preset to one default district. The label joins
     * the three picks with hyphens. address, the value that is sent and checked for emptiness,
     * joins their toString() results with no separator.
     */
    private void showCity() {
        CityPickerView cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        CityConfig cityConfig = new CityConfig.Builder()
                .titleTextSize(15)
                //标题
                .title("地址选择")
                //背景颜色
                .titleBackgroundColor("#FFFFFF")
                //确认按钮字体颜色
                .confirTextColor("#696969")
                //取消按钮字体颜色
                .cancelTextColor("#696969")

                //默认省份
                .province("河南省")
                //默认城市
                .city("郑州市")
                //默认区县
                .district("金水区")

                .showBackground(false)
                //省份滚轮是否可循环滚动
                .provinceCyclic(true)
                //城市滚轮是否可循环滚动
                .cityCyclic(false)
                //区县滚轮是否循环滚动
                .districtCyclic(false)
                .visibleItemsCount(7)
                //是否显示港澳台数据
                .setShowGAT(true)
                .build();
        cityPickerView.setConfig(cityConfig);
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                adressTv.setText(province + "-" + city + "-" + district);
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
     * Merges picker results into datas. It drops the add entry, appends each non-empty path, then
     * re-adds the add entry while there are fewer than nine items. For example, 3 images plus 6
     * picked gives 9 images and no add entry. The count main passes to the picker is 9 minus the
     * current images. The refresh is posted to the UI thread.
     */
    public void uplodePics(List<String> data) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals("addimgshow")) {
                datas.remove(i);
            }
        }
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i))) {
                datas.add(data.get(i));
            }
        }
        if (datas.size() < 9) {
            datas.add("addimgshow");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgWenAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Request 10 with RESULT_OK is the image picker. The user picker reports through the custom
     * result code 200 under USERREQUESTCODE. Other combinations are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> listimg = new ArrayList<>();
                    if (selectList.size() > 0) {
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia localMedia = selectList.get(i);
                            // Chosen below: a cut-only result uses the cut path, and any
                            // compressed result uses the compressed path, since the second test
                            // reduces to isCompressed. Anything else uses the original path.
                            String uploadurl;
                            // 1.media.getPath(); 为原图path
                            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                            // 如果裁剪并压缩了，以取压缩路径为准
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                uploadurl = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || localMedia.isCut() && localMedia.isCompressed()) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                uploadurl = localMedia.getCompressPath();
                            } else {
                                // 原图
                                uploadurl = localMedia.getPath();
                            }
                            // Paths are gathered first and merged in one uplodePics call, so the
                            // list is refreshed once per selection.
                            listimg.add(uploadurl);
                        }
                    }
                    uplodePics(listimg);
                    break;
            }
        }else if(resultCode == 200){//点击@好友
            //选择通知谁知道的回调
            if(requestCode == USERREQUESTCODE){
                // Names and ids arrive as parallel lists in the "showbundle" extra. The ids
                // replace seletctid, so the next topic picker call receives them.
                Bundle bundle = data.getBundleExtra("showbundle");
                ArrayList<String> selecname = bundle.getStringArrayList("selectname");//选中的好友name
                seletctid = bundle.getStringArrayList("selectid");//选中的好友ID
                 stringBuilders = new StringBuilder();//点选中的好友name字符拼接
                stringBuilders = new StringBuilder();//点选中的好友name字符拼接
                 stringBuilderIds = new StringBuilder();//选中的好友id字符拼接

                // Both are joined with commas and no trailing comma, reading the id at the same
                // index as each name: names [A, B] with ids [1, 2] give "A,B" and "1,2". An empty
                // selection sets both the label and itelUserIds to empty strings.
                if (selecname.size() > 0){
                    for (int i = 0; i < selecname.size(); i++) {
                        if (i == (selecname.size() - 1)){
                            stringBuilders.append(selecname.get(i));
                            stringBuilderIds.append(seletctid.get(i));
                        }else{
                            stringBuilders.append(selecname.get(i) + ",");
                            stringBuilderIds.append(seletctid.get(i) + ",");
                        }
                    }
                }

                itelUserIds = stringBuilderIds.toString();
                // 通知知道谁------手动at
                yhTv.setText(stringBuilders.toString());//设置通知谁知道
            }
        }
    }

    /**
     * Final step before subMit. It removes empty entries from the given list in place, walking
     * backward so a removal doesn't shift entries still to be checked, then joins the rest with
     * commas: [u1, "", u2] becomes "u1,u2". If nothing remains, the progress dialog closes and a
     * toast asks for new images instead of submitting.
     */
    public void insertNote(List<String> pic_size_get) {

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = pic_size_get.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(pic_size_get.get(i))) {
                pic_size_get.remove(i);
            }
        }
        for (int j = 0; j < pic_size_get.size(); j++) {
            if (j == (pic_size_get.size() - 1)) {
                stringBuilder.append(pic_size_get.get(j));
            } else {
                stringBuilder.append(pic_size_get.get(j) + ",");
            }
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {

            subMit(stringBuilder.toString());
        } else {
            progressAnimAlert.dismiss();
            progressAnimAlert.onStop();
            ToastUtils.show("请重新选择需要上传的图片");
        }
    }
    /**
     * Bottom sheet for leaving with unsaved input, spread across the full screen width at the
     * bottom. The first option saves a draft with issueStatus "2" after network and login checks,
     * the second finishes without saving, and the third only dismisses.
     */
    public void ShowDialogBack(Context context) {
        View dialogview = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        TextView useless_text1 = (TextView) dialogview.findViewById(R.id.text1);
        TextView useless_text2 = (TextView) dialogview.findViewById(R.id.text2);
        TextView useless_text3 = (TextView) dialogview.findViewById(R.id.text3);
        useless_text1.setText("保存编辑");
        useless_text2.setText("直接退出");
        useless_text3.setText("取消");
        final Dialog mydialog = new Dialog(context, R.style.mydialog);
        mydialog.setContentView(dialogview);
        mydialog.setCancelable(true);
        Window window = mydialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);  //添加动画
        WindowManager.LayoutParams wl = window.getAttributes();
        int width = ScreenUtil.getScreenWidth(context);
        wl.width = width; //设置宽度
        wl.gravity = Gravity.BOTTOM;//设置对话框出现的位置，
        window.setAttributes(wl);
        mydialog.show();
        useless_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mydialog.dismiss();
                if (isNetwork()) {
                    // An empty authorization value means the user is not logged in, so the login
                    // screen opens instead of saving and this form stays open.
                    if(TextUtils.isEmpty(AppConfig.getAurhorization())){
                        //未登录
                        startActivity(new Intent(PublishNotesImgWenActivity.this, CodeLoginActivity.class));
                    }else{
                        issueStatus = "2";
                        progressAnimAlert = new ProgressAnimAlert(PublishNotesImgWenActivity.this, "文件上传中");
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        //只有添加图片占位项时直接提交，否则先上传图片
                        if (datas.size() == 1){
                            subMit("");
                        }else{
                            upLoadPic(new ArrayList<>(datas));
                        }
                    }
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        useless_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mydialog.dismiss();
              finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        useless_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mydialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    /**
     * This field and the lifecycle overrides below only add tracing calls around the superclass
     * methods; the form logic does not depend on them.
     */
    public NBSTraceUnit _nbs_trace;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the superclass's create work, including the
        // layout and main() hook, falls inside the traced span.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public void onRestart() {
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
