/*
 * Lets the user compose and publish a priced trade note that carries either a list of images or a
 * single video, plus a title, text, validity date, contact details and usage notes. main() binds
 * the views, wires the image list and the character counters, then picValue() seeds the media from
 * the launching intent. Later picks come back through onActivityResult. Publishing goes through
 * submitBJ(), then either upLoadPic → insertNote(List) → subMit for images or UploadVideo →
 * submitPic → submit → insertNote() for video. Both paths share chooseType, pic_width/pic_height,
 * the contact fields and progressAnimAlert, which fabuTv creates before any upload starts so the
 * callbacks can dismiss it.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.bean.AddressListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.renmeza.youdu.commom.xutils.NetworkInfoUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.publish.AddressListActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity's publish state lives in plain fields, not in saved instance state, so a recreated
 * activity starts again from the launching intent.
 */
public class TradeNotesActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.titlenumTv)
    TextView titlenumTv;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.contentNUmTvs)
    TextView contentNUmTvs;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.agrementTv)
    TextView agrementTv;

    @BindView(R.id.moneryEt)
    EditText moneryEt;
    @BindView(R.id.smEt)
    EditText smEt;
    @BindView(R.id.inputTitle)
    EditText inputTitle;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.lxfsTv)
    TextView lxfsTv;

    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.phone_tv)
    TextView phone_tv;




    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    @BindView(R.id.choose_iv)
    RoundedImageView choose_iv;
    @BindView(R.id.img_voide)
    RoundedImageView img_voide;
    @BindView(R.id.voide_rl)
    RelativeLayout voide_rl;


    /**
     * Picked image paths, plus the "addimgshow" tile that makes the adapter draw an add button.
     * When fewer than nine real images are present, the tile sits at the end; with nine real
     * images it is absent. With three images, for example, the list is [a, b, c, "addimgshow"] and
     * the tile's position is 3.
     */
    List<String> datas = new ArrayList<>();
    ImgWenAdapter imgWenAdapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // OssManager is the same singleton instance that every upload in this class goes through,
        // so cancle is invoked on it as the screen goes away.
        OssManager.getInstance().cancle();
    }

    private void agrementThis() {
        // Characters 5 to 11 of this string are "《免责声明》" including both brackets, which is the
        // range both spans below cover.
        SpannableString spannableString = new SpannableString("阅读并同意《免责声明》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The clickable span keeps the link colour but drops the underline. The
                // ForegroundColorSpan added next sets the visible colour over the same range.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                ToastUtils.show("免责声明");
                NBSActionInstrumentation.onClickEventExit();
            }
        },5,11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#7e6eeb")),5, 11,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // tapping the disclaimer would do nothing.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before anything touches the @BindView fields, including agrementThis()
        // and picValue() below.
        ButterKnife.bind(this);
        NumShowKW.setPricePointValue(moneryEt, 8, 8.0);
        agrementThis();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        imgRcyView.setLayoutManager(linearLayoutManager);
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg,datas);
        imgRcyView.setAdapter(imgWenAdapter);

        // Item child clicks on the image list either open the picker, preview the images or delete
        // one, keeping the "addimgshow" tile at the end of datas.
        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.itemImg1:
                        // The add tile's position equals the number of real images, so 9 -
                        // position is how many more may be picked. With three images the tile is
                        // at 3 and the picker allows six. Request code 10 is the one
                        // onActivityResult treats as an image pick.
                        if ("addimgshow".equals(datas.get(position))){
                            PicturSelectImg.getInstance();
                            PicturSelectImg.phoneHeadImgFragments(TradeNotesActivity.this,9-position,10);

                        }else{
                            // The preview gets only real image paths. Because the add tile is
                            // always last, the clicked position indexes the same image in this
                            // filtered list.
                            List<String> strings = new ArrayList<>();
                            for (int i=0;i<datas.size();i++){
                                if (!"addimgshow".equals(datas.get(i))){
                                    strings.add(datas.get(i));
                                }
                            }
                            Intent intent = new Intent(TradeNotesActivity.this, BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList<String>) strings);
                            intent.putExtra("clickPosition", position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.deleteshowImg:
                        // A full list of nine entries is either eight images plus the tile or nine
                        // images with no tile. In the second case a tile is appended after the
                        // removal, so there is room to add again.
                        if (datas.size() == 9){
                            if (datas.get(8).equals("addimgshow")){
                                datas.remove(position);
                            }else{
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        }else{
                            // With fewer than nine entries the tile is already present. Once only
                            // the tile is left (size 1), the screen returns to the empty chooser
                            // and chooseType goes back to "0", so submitBJ() will again demand
                            // media.
                            datas.remove(position);
                            if (datas.size()==1){
                                imgRcyView.setVisibility(View.GONE);
                                choose_iv.setVisibility(View.VISIBLE);
                                voide_rl.setVisibility(View.GONE);//隐藏视频
                                chooseType = "0";
                            }
                        }
                        imgWenAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each counter shows the current length against a fixed cap: 15 for the title, 800
                // for the body and 100 for the usage notes. A title of 4 characters, for example,
                // shows "4/15".
                if (s.length()>0){
                    titlenumTv.setText(s.length()+"/15");
                }else{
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
                if (s.length()>0){
                    contentNUmTv.setText(s.length()+"/800");
                }else{
                    contentNUmTv.setText("0/800");
                }
            }

        });
        smEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length()>0){
                    contentNUmTvs.setText(s.length()+"/100");
                }else{
                    contentNUmTvs.setText("0/100");
                }
            }

        });
        picValue();//选择图片默认
        // The dialog from AlertDialogBase.showFBBJDialog opens automatically only while the
        // "shuoming" entry in the "first" preferences is empty. The same dialog is reachable later
        // from gth_tv.
        String shuoming = getSharedPreferences("first",MODE_PRIVATE).getString("shuoming","");
        if (TextUtils.isEmpty(shuoming)){
            AlertDialogBase.showFBBJDialog(this);
        }
    }

    /**
     * A view reaches this handler only if its id appears in this annotation list. The switch then
     * matches it against R.id constants.
     */
    @OnClick({2131231136, 2131230924, 2131231013, 2131231210, 2131232052, 2131231081, 2131230849, 2131230829,
            2131231398})
    public void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.backLay:
                ShowDialogBack(TradeNotesActivity.this,chooseType);
                break;
            case R.id.fabuTv:
                // Without a stored authorization the user is sent to login, and nothing is
                // validated or uploaded.
                if (TextUtils.isEmpty(AppConfig.getAurhorization())){
                    startActivity(new Intent(this, CodeLoginActivity.class));
                    break;
                }
                if (submitBJ()){
                    // If there is no network, the click ends silently: no dialog and no message.
                    if (NetworkInfoUtil.isNetwork(this)){
                        // The progress dialog is created here, before any upload, because every
                        // upload and submit callback dismisses this field. It cannot be cancelled,
                        // so the user waits for one of those callbacks.
                        progressAnimAlert = new ProgressAnimAlert(this);
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        issueStatus ="1";
                        if (chooseType.equals("1")){//图片
                            // The copy lets upLoadPic strip the add tile without changing what the
                            // adapter displays.
                            upLoadPic(new ArrayList<>(datas));
                        }else if (chooseType.equals("2")){//视频
                            //先上传视频
                            UploadVideo(video_path);
                        }
                    }
                }
                break;
            case R.id.deleteshowImg:
                // Drops whatever media was shown and returns to the chooser, which makes
                // submitBJ() reject the note until new media is picked.
                imgRcyView.setVisibility(View.GONE);
                choose_iv.setVisibility(View.VISIBLE);
                voide_rl.setVisibility(View.GONE);//隐藏视频
                chooseType = "0";
                break;
            case R.id.adressLay:
                // The picked string goes into adressTv. submitBJ() requires it, and
                // insertNote/subMit send it as the second field of the request.
                DialogUitl.showDatePickerDialog(true, this, new DialogUitl.DataPickerCallback() {
                    @Override
                    public void onConfirmClick(String str) {  //时间类型
                        adressTv.setText(str);
                    }

                    @Override
                    public void onShowYear_moth_Day(String str1, String str2, String str3) {

                    }
                });
                break;
            case R.id.gth_tv:
                AlertDialogBase.showFBBJDialog(this);
                break;
            case R.id.choose_iv:
                AlertDialogBase.showChooseDialog(this);
                break;
            case R.id.img_voide:
                PicturSelectImg.getInstance();
                PicturSelectImg.phoneVideo(this);
                break;
            case R.id.lxfsLay:
                Intent intent = new Intent(this, AddressListActivity.class);
                // The address list answers with result code 1, which onActivityResult handles
                // whatever the request code is.
                startActivityForResult(intent, 0);
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*
        监听返回键
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up without calling super, so the default back handling does not
        // finish the activity. Only the dialog's "直接退出" choice does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ShowDialogBack(TradeNotesActivity.this,chooseType);
            return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    //监测标题与后续
    public boolean submitBJ() {
        // Checks run in a fixed order and stop at the first failure, showing one toast. Media
        // comes first, then title, price, validity date, contact, usage notes and finally the
        // disclaimer checkbox.
        if (chooseType.equals("0")){
            ToastUtils.show("请上传图片或者视频");
            return false;
        }
        if (TextUtils.isEmpty(inputTitle.getText().toString().trim())){
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        }
        if (TextUtils.isEmpty(moneryEt.getText().toString().trim())){
            ToastUtils.show("请输入价格");
            return false;
        }
        // The trimmed text is parsed as a double, and anything below 0.1 is rejected. For example,
        // "0.05" fails here while "0.1" passes.
        if (Double.valueOf(moneryEt.getText().toString().trim())<0.1){
            ToastUtils.show("产品价格最低为0.1");
            return false;
        }
        if (TextUtils.isEmpty(adressTv.getText().toString().trim())){
            ToastUtils.show("请选择产品有效期");
            return false;
        }
        if (TextUtils.isEmpty(lxfsTv.getText().toString().trim())){
            ToastUtils.show("请选择联系方式");
            return false;
        }
        if (TextUtils.isEmpty(smEt.getText().toString().trim())){
            ToastUtils.show("请填写购买须知/使用说明");
            return false;
        }
        if (!cbCheck.isChecked()){
            ToastUtils.show("请先阅读并同意免责声明");
            return false;
        }
        return true;
    }

    /*
        选择图片后刷新图片列表
     */
    public void uplodePics(List<String> paths) {
        // Removes the existing add tile so new paths are appended after the real images. The tile
        // only ever sits at the end, so a single match is expected.
        for (int i=0;i<datas.size();i++){
            if (datas.get(i).equals("addimgshow")){
                datas.remove(i);
            }
        }
        for (int i=0;i<paths.size();i++){
            // Empty paths are skipped, so a picker result without a usable path adds nothing.
            if (!TextUtils.isEmpty(paths.get(i))){
                datas.add(paths.get(i));
            }
        }
        // The tile is re-added only while there is room. With eight images the list becomes nine
        // entries including the tile; with nine images the tile stays out.
        if(datas.size()<9){
            datas.add("addimgshow");
        }
        imgWenAdapter.notifyDataSetChanged();
    }

    //上传图片
    public List<String> upLoadPic(List<String> list_path) {
        // list_path is a copy of datas passed in from onClick, so removing the add tile here
        // leaves the list the adapter shows untouched.
        for (int i=0;i<list_path.size();i++){
            // The add tile is only ever last, so removing it while walking forward skips no real
            // path.
            if (list_path.get(i).equals("addimgshow")){
                list_path.remove(i);
            }
        }
            // 获取当前的  日期
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Every per-image callback, success or failure, appends one entry here, with an empty
            // string for a failure. When the count reaches list_path.size(), all uploads have
            // reported. The list is returned at once and filled later by the callbacks.
            List<String> get_path = new ArrayList<>();
            for (int i=0;i<list_path.size();i++){
                // Each image is uploaded under a folder named after today's date, with index i
                // passed along. The callbacks do not use that index to place results.
                OssManager.getInstance().upload(TradeNotesActivity.this, i, list_path.get(i), "tradeupload/"+simpleDateFormat.format(new Date())+"/", ".png", new OssManager.OnUploadListener() {
                    @Override
                    public void onProgress(int i, long bytesWrite, long totalSize) {

                    }
                    @Override
                    public void onSuccess(int i, String path) {
                        get_path.add(path);
                        // Only the callback that completes the set continues. For example, with
                        // three images the third callback to arrive, whichever image it belongs
                        // to, moves on to measuring and submitting.
                        if (get_path.size() == list_path.size()) {
                            TradeNotesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean bp = false;
                                    for(int i=0;i<get_path.size();i++){
                                        // Only the first non-empty URL is loaded, so its size
                                        // becomes pic_width/pic_height for the whole note. The bp
                                        // flag stops a second load, which would call insertNote
                                        // twice.
                                        if (!TextUtils.isEmpty(get_path.get(i))&&bp==false){
                                            //获取网络图片的高度
                                            Glide.with(TradeNotesActivity.this).asBitmap().load(get_path.get(i)).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    pic_height = resource.getHeight();
                                                    pic_width = resource.getWidth();
                                                    Log.e("TradeNotes", " 获取宽高 = "+pic_width+"///"+pic_height);
                                                    insertNote(get_path);
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    // If the image cannot be loaded, the note is still
                                                    // submitted, with whatever width and height the
                                                    // fields already hold.
                                                    insertNote(get_path);
                                                }
                                            });
                                            bp=true;
                                        }
                                    }

                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(int i) {
                        // The empty string stands for this failed upload in the count, and
                        // insertNote(List) later drops it.
                        get_path.add("");
                        if (get_path.size() == list_path.size()) {
                            TradeNotesActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean bp1 = false;
                                    for(int i=0;i<get_path.size();i++){
                                        if (!TextUtils.isEmpty(get_path.get(i))&&bp1==false){
                                            //获取网络图片的高度
                                            Glide.with(TradeNotesActivity.this).asBitmap().load(get_path.get(i)).into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                    pic_height = resource.getHeight();
                                                    pic_width = resource.getWidth();
                                                    Log.e("TradeNotes", " 获取宽高 = "+pic_width+"///"+pic_height);
                                                    insertNote(get_path);
                                                }

                                                @Override
                                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                                    insertNote(get_path);
                                                }
                                            });
                                            bp1=true;
                                        }
                                    }
                                    // No upload succeeded, so nothing is submitted and the
                                    // progress dialog is closed here rather than in insertNote.
                                    if (bp1==false){
                                        //无图片

                                        progressAnimAlert.dismiss();
                                        progressAnimAlert.onStop();
                                        ToastUtils.show("上传图片失败,请重新选择需要上传的图片");
                                    }
                                }
                            });
                        }
                    }
                });
            }
            return  get_path;
    }

    /**
     * 拼接上传成功的图片地址并提交
     */
    public void insertNote(List<String> pictures){
        StringBuilder sb = new StringBuilder();
        // Walking backwards keeps indices valid while empty entries are removed.
        for (int j=pictures.size()-1;j>=0;j--){
            if(TextUtils.isEmpty(pictures.get(j))){
                pictures.remove(j);
            }
        }
        // Joins the remaining URLs with commas and no trailing comma. For example, ["a", "b"]
        // becomes "a,b".
        for (int i=0;i<pictures.size();i++){
            if (i==pictures.size()-1){
                sb.append(pictures.get(i));
            }else{
                sb.append(pictures.get(i)+",");
            }
        }
        // An empty result means every URL was blank, so the request is skipped and the dialog
        // closed.
        if (!TextUtils.isEmpty(sb.toString())){
            subMit(sb.toString());
        }else{
            progressAnimAlert.dismiss();
            progressAnimAlert.onStop();
            ToastUtils.show("请重新选择需要上传的图片");
        }
    }
    public void subMit(String allImg) {
        // The argument positions matter: the comma-joined images take the media slot that
        // insertNote() fills with video_url, and the cover slot after it stays empty for images.
        HttpUtil.insertUserHairclothDealDetail(this, moneryEt.getText().toString().trim(), adressTv.getText().toString().trim(), smEt.getText().toString().trim(), contactsPhone, contactsAddress, "1", chooseType, inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(), allImg, "", "", "", "", issueStatus, pic_width + "", pic_height + "", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
                // Any response reaches onSuccess, but only code 200 shows the server message and
                // closes the screen. Other codes just dismiss the dialog, so the user stays on the
                // form.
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

    /**
     *获取选择的图片或者视频默认显示
     */
    public void picValue(){
        // The launching intent must carry "type" and "path". "1" fills the image list from all
        // paths; "2" uses only the first path as the video. Any other type leaves chooseType "0",
        // and the screen shows the chooser.
        if (getIntent().getStringExtra("type").equals("1")){
            chooseType = "1";
            imgRcyView.setVisibility(View.VISIBLE);
            choose_iv.setVisibility(View.GONE);
            voide_rl.setVisibility(View.GONE);//隐藏视频
            uplodePics(getIntent().getStringArrayListExtra("path"));
        }else if (getIntent().getStringExtra("type").equals("2")){
            chooseType = "2";
            imgRcyView.setVisibility(View.GONE);
            choose_iv.setVisibility(View.GONE);
            voide_rl.setVisibility(View.VISIBLE);//显示视频

            // frame(0) makes Glide draw the video's first frame as the thumbnail.
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                    .load(Uri.fromFile(new File(getIntent().getStringArrayListExtra("path").get(0))))
                    .into(img_voide);
            video_path = getIntent().getStringArrayListExtra("path").get(0);

            // Reads the video's size and first frame now, so the cover bytes in getVideo_pic are
            // ready before UploadVideo needs them.
            getNetVideoBitmap(video_path);
        }
    }


    //回调处理
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so request codes 10 and 88 are handled only after a confirmed
        // pick.
        if (resultCode == -1) {

            if (requestCode == 10) {
                chooseType = "1";
                imgRcyView.setVisibility(View.VISIBLE);
                choose_iv.setVisibility(View.GONE);
                voide_rl.setVisibility(View.GONE);//隐藏视频

                // Each picked item contributes one path, and uplodePics merges them with those
                // already shown.
                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                List<String> strings = new ArrayList<>();

                if (resultList.size() > 0) {
                    for (int i = 0; i < resultList.size(); i++) {
                        LocalMedia localMedia = resultList.get(i);
                        String path;
                        // A compressed path takes priority whenever compression happened, cropped
                        // or not. A crop path is used only when the item was cropped and not
                        // compressed; otherwise the original path is used.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 裁剪过
                            path = localMedia.getCutPath();
                            Log.e("TradeNotes", "裁剪过:" + path);
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = localMedia.getCompressPath();
                            Log.e("TradeNotes", "压缩过:" + path);
                        } else {
                            // 原图
                            path = localMedia.getPath();
                            Log.e("TradeNotes", "原图:" + path);
                        }
                        strings.add(path);
                    }

                }
                uplodePics(strings);
            } else if (requestCode == 88) {
                chooseType = "2";
                imgRcyView.setVisibility(View.GONE);
                choose_iv.setVisibility(View.GONE);
                voide_rl.setVisibility(View.VISIBLE);//显示视频

                List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                if (resultList.size() > 0) {
                    // Each item overwrites video_path and the thumbnail, so after the loop only
                    // the last item counts as the video.
                    for (int i=0;i<resultList.size();i++) {
                        LocalMedia localMedia = resultList.get(i);
                        String path;
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            // 裁剪过
                            path = localMedia.getCutPath();
                        } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = localMedia.getCompressPath();
                        } else {
                            // 原图
                            path = localMedia.getPath();
                        }
                        Log.e("TradeNotes", "视频路径" + path);
                        //视频路径转换
                        if(path.contains("content://")){
                             Cursor cursor = managedQuery(Uri.parse(path), new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                              int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                              cursor.moveToFirst();
                              path = cursor.getString(column_index);
                            Log.e("TradeNotes", "上传视频路径" + path);
                        }
                        Glide.with(this).setDefaultRequestOptions(new RequestOptions().frame(0).centerCrop())
                                .load(Uri.fromFile(new File(path)))
                                .into(img_voide);
                        video_path = path;
                        // Also overwrites pic_width and pic_height with the video's displayed
                        // size.
                        getNetVideoBitmap(path);
                    }
                }
            }

        }else if(resultCode==1){
            // The address pick supplies both the phone shown in lxfsTv, which submitBJ() requires,
            // and the joined province, city, district and street text. Both are sent as
            // contactsPhone and contactsAddress.
            AddressListBean.RowsBean bean = (AddressListBean.RowsBean) data.getSerializableExtra("address");
            lxfsTv.setText("电话:"+bean.getPhone());
            contactsPhone = bean.getPhone();
            address_tv.setText("地址:"+bean.getProvince()+bean.getCity()+bean.getDistrict()+bean.getAddress());
            UserAddressId = bean.getUserAddressId();
            contactsAddress = bean.getProvince()+bean.getCity()+bean.getDistrict()+bean.getAddress();
        }
    }
    /**
     * "0" means no media, "1" means images and "2" means video. fabuTv picks the upload path from
     * it, and the submit calls send it to the server.
     */
    String chooseType = "0";
    /**
     * Set to "1" again right before every publish and passed in both submit calls.
     */
    String issueStatus = "1";
    ProgressAnimAlert progressAnimAlert;
    /**
     * Local file path of the picked video, read by fabuTv when starting the video upload.
     */
    String video_path = "";
    /**
     * URL of the uploaded cover frame. It stays empty if the cover upload fails or there were no
     * cover bytes.
     */
    String video_pic_path = "";
    /**
     * URL returned by the video upload, sent as the media field of insertNote().
     */
    String video_url = "";
    String UserAddressId = "";
    String contactsName = "";
    /**
     * Both filled only by the address result. They stay empty until the user picks a contact.
     */
    String contactsPhone = "";
    String contactsAddress = "";

    /**
     * 获取网络视频的第一帧及高度宽度
     */
    int pic_height = 0;
    /**
     * Shared by both flows: the first loaded image sets them for images, and the video metadata
     * sets them for video. submitPic resets them to 0 when the cover upload fails.
     */
    int pic_width = 0;
    public void getNetVideoBitmap(String videoUrl) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // The argument is a local path from picValue or onActivityResult, despite the method's
        // name.
        media.setDataSource(videoUrl);
        //获取第一帧图片
        Bitmap bmp = media.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        //获取视频方向
        String video_valus = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        // The rotation is read as text because the check below compares the raw strings.
        int videoRotation = Integer.parseInt(video_valus);
        //获取视频宽高
        String width_b = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String hight_b = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        // The values "90" and "270" swap the stored dimensions, so pic_width and pic_height
        // describe the picture as displayed. A 1920x1080 stream with rotation 90 gives width 1080
        // and height 1920. Every other rotation keeps them as stored.
        if ("90".equals(video_valus) || "270".equals(video_valus)){
             pic_height = Integer.valueOf(width_b);
             pic_width = Integer.valueOf(hight_b);
        }else{
             pic_height = Integer.valueOf(hight_b);
             pic_width = Integer.valueOf(width_b);
        }
        // release() sits in a try block, so an exception there is only printed and the dimensions
        // already read are kept.
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JPEG encoding is posted to the UI thread, so getVideo_pic is filled only after this
        // method returns.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBitmapByte(bmp);
            }
        });
        Log.e("TradeNotes", "视频方向:" + videoRotation + "视频宽度:" + pic_width + "视频高度:" + pic_height);
    }
    /**
     * JPEG bytes of the first video frame. UploadVideo uploads them as the cover if they are
     * non-null, and skips the cover otherwise.
     */
    byte[] getVideo_pic;

    public void getBitmapByte(Bitmap bmp) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        //把位图输出到指定的流
        bmp.compress(Bitmap.CompressFormat.JPEG, /* 输出为JPEG格式 */
                50, /* 压缩品质,100表示不压缩 */
                outStream);
        try {
            outStream.flush();
            outStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        getVideo_pic = outStream.toByteArray(); /* 转换为字节数组 */
    }

    /**
     * 退出选择等编辑
     */
    public void ShowDialogBack(Context context,String type) {
        // A bottom sheet with three choices: text1 keeps editing, text2 closes the screen, and
        // text3 dismisses.
        View convertView = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        TextView text1 = convertView.findViewById(R.id.text1);
        TextView text2 = convertView.findViewById(R.id.text2);
        TextView text3 = convertView.findViewById(R.id.text3);

        text1.setText("继续编辑");
        text2.setText("直接退出");
        text3.setText("取消");
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(convertView);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        //设置弹出动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width with bottom gravity makes the dialog span the bottom edge; the
        // animation slides it upward.
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();
        //继续编辑
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                // This is the only exit path once back is pressed, because onKeyUp does not let
                // the default back handling run.
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    //上传视频
    public void UploadVideo(String localpath){
        Log.e("TradeNotes", "开始上传视频" );
        // 获取当前的  日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Index 0 is used since only one file is uploaded.
        OssManager.getInstance().upload(TradeNotesActivity.this, 0, localpath, "tradeupload/"+simpleDateFormat.format(new Date())+"/", ".mp4", new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int i, long bytesWrite, long totalSize) {

            }
            @Override
            public void onSuccess(int i, String path) {
                TradeNotesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("TradeNotes", " 上传成功 = "+path);
                        // The video URL must be stored before the cover step, because insertNote()
                        // sends it whichever branch runs next.
                        video_url = path;
                        if (getVideo_pic!=null){
                            submitPic(getVideo_pic);
                        }else{
                            // Without cover bytes the dialog is closed before submitting, and the
                            // note goes out with an empty cover and the video's own dimensions.
                            progressAnimAlert.dismiss();
                            progressAnimAlert.onStop();
                            submit();
                        }
                    }
                });

            }

            @Override
            public void onFailure(int i) {
                // A failed video upload closes the progress dialog and asks the user to try again.
                TradeNotesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        video_url = "";
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        ToastUtils.show("上传视频失败,请重试");
                    }
                });

            }
        });

    }
    public void submitPic(byte[] picPath) {
        // 获取当前的  日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Uploads the first-frame bytes rather than a file path, into the same dated folder as the
        // video.
        OssManager.getInstance().upload(TradeNotesActivity.this, 0, picPath, "tradeupload/"+simpleDateFormat.format(new Date())+"/", ".png", new OssManager.OnUploadListener() {
            @Override
            public void onProgress(int i, long bytesWrite, long totalSize) {

            }
            @Override
            public void onSuccess(int i, String path) {


                Log.e("TradeNotes", " 上传成功 = "+path);
                TradeNotesActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Stored on the UI thread before submit(), so insertNote() sends the cover
                        // URL.
                        video_pic_path = path;
                        submit();
                    }
                });

            }

            @Override
            public void onFailure(int i) {
                // A failed cover upload still submits the note, but with an empty cover and zero
                // width and height.
                video_pic_path = "";
                pic_height = 0;
                pic_width = 0;
                submit();
            }
        });
    }
    public void submit(){
        // Authorization is checked again because time passes between the publish click and the end
        // of the uploads.
        if (TextUtils.isEmpty(AppConfig.getAurhorization())){
            startActivity(new Intent(this, CodeLoginActivity.class));
            return;
        }
        insertNote();
    }
    public void insertNote(){
        // The video URL goes in the media slot and the cover URL in the next slot. The reported
        // size comes from getNetVideoBitmap unless submitPic zeroed it.
        HttpUtil.insertUserHairclothDealDetail(this, moneryEt.getText().toString().trim(), adressTv.getText().toString().trim(), smEt.getText().toString().trim(),contactsPhone,contactsAddress,"1", chooseType, inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(),video_url, video_pic_path, "", "", "", issueStatus, pic_width+"", pic_height+"", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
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
    protected int getLayoutId() {
        // The base activity inflates this layout before the @BindView lookups in main() can
        // succeed.
        return R.layout.trade_note;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base activity's creation work falls inside
        // the trace. activityCreateEndIns marks its end.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key down is only recorded and then passed on, so back handling is decided in onKeyUp.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end calls bracket super.onRestart, so the instrumentation times only the
        // framework's restart work.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The begin and end calls bracket super.onResume, the same way as the restart and start
        // hooks.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor hears about start and stop before the framework handles them. Together
        // the two calls mark the screen moving into and out of the foreground.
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
