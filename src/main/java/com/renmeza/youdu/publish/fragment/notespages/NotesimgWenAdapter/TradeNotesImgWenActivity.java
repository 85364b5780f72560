/*
 * Lets the user edit an existing trade note and publish it again. The note arrives as JSON in the
 * intent extra "key", and its fields fill the form. Its images fill a horizontal strip backed by
 * datas, where an "addimgshow" entry stands for the add tile. New images come back from the picker
 * through onActivityResult and uplodePics, and a contact comes back from AddressListActivity.
 * Publishing runs submitBJ, then isNetwork, then upLoadPic, which reuses URLs already in
 * get_pic_list, uploads other paths through OssManager, reads the first image's size with Glide,
 * and hands the URL list to insertNote, which joins it and calls subMit.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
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
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.bean.AddressListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.BigImgActivity;
import com.renmeza.youdu.main.TradeItemInformationBean;
import com.renmeza.youdu.publish.AddressListActivity;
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

public class TradeNotesImgWenActivity extends BaseActivity {
    private static int TOPICREQUESTCODE = 17;
    private static int USERREQUESTCODE = 16;
    public NBSTraceUnit _nbs_trace;
    ImgWenAdapter imgWenAdapter;
    /**
     * Backs the image strip and is shared by reference with imgWenAdapter: entries are remote URLs
     * or local file paths, and the string "addimgshow" marks the add tile, which getValuesTwo and
     * uplodePics put at the end only while fewer than 9 images are held.
     */
    List<String> datas = new ArrayList<>();
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.contentNUmTv)
    TextView contentNUmTv;
    @BindView(R.id.contentNUmTvs)
    TextView contentNUmTvs;
    @BindView(R.id.lxfsTv)
    TextView lxfsTv;
    @BindView(R.id.img_voide)
    RoundedImageView img_voide;
    @BindView(R.id.choose_iv)
    RoundedImageView choose_iv;
    @BindView(R.id.voide_rl)
    RelativeLayout voide_rl;
    @BindView(R.id.titlenumTv)
    TextView titlenumTv;
    /**
     * Created on each publish tap in onClick and null until then; it is closed in subMit's two
     * callbacks, in insertNote when no URL is left, and in the upload failure path.
     */
    ProgressAnimAlert progressAnimAlert;
    @BindView(R.id.smEt)
    EditText smEt;
    @BindView(R.id.adressTv)
    TextView adressTv;
    @BindView(R.id.agrementTv)
    TextView agrementTv;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.inputTitle)
    EditText inputTitle;
    @BindView(R.id.moneryEt)
    EditText moneryEt;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    /**
     * Set to "1" right before the upload starts and sent unchanged by subMit.
     */
    private String issueStatus = "";
    /**
     * Id of the note being edited, taken from the JSON in getValuesTwo and passed as the first
     * value of the request in subMit.
     */
    String noteId = "";

    /**
     * Calls OssManager's cancle on teardown, since uploads started by upLoadPic report back into
     * callbacks that touch this activity's fields and views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OssManager.getInstance().cancle();
    }

    /**
     * Fills the form from the note JSON in the "key" extra; it expects that extra and its data
     * object to be present, and it runs before the adapter is built in main, so the adapter starts
     * with the filled list. Example: noteImg "a,b,c" gives datas [a, b, c, addimgshow] and
     * get_pic_list [a, b, c]; nine URLs give no add tile; a null or empty noteImg gives just
     * [addimgshow].
     */
    public void getValuesTwo() {
        imgRcyView.setVisibility(View.VISIBLE);
        choose_iv.setVisibility(View.GONE);
        voide_rl.setVisibility(View.GONE);
        String gsonString = getIntent().getStringExtra("key");
        Gson gson = new Gson();
        TradeItemInformationBean noteBean = NBSGsonInstrumentation.fromJson(gson, gsonString, TradeItemInformationBean.class);
        // Appending "" turns the id into a String whatever type getNoteId returns.
        noteId = noteBean.getData().getNoteId() + "";


        if (noteBean.getData().getNoteImg() != null) {

            if (!TextUtils.isEmpty(noteBean.getData().getNoteImg())) {
                String strs[] = noteBean.getData().getNoteImg().split(",");
                for (int a = 0; a < strs.length; a++) {
                    datas.add(strs[a]);
                    // Images already on the server are remembered here so upLoadPic can reuse
                    // their URLs instead of uploading them again.
                    get_pic_list.add(strs[a]);
                    Log.e("zhl", noteBean.getData().getNoteImg());
                }
                // The add tile is offered only while there is room for more, so a note with 9
                // images shows none.
                if (strs.length < 9) {
                    datas.add("addimgshow");
                }
            } else {
                datas.add("addimgshow");
            }


        } else {
            datas.add("addimgshow");
        }

        if (!TextUtils.isEmpty(noteBean.getData().getTitle())) {
            inputTitle.setText(noteBean.getData().getTitle());
            // The counter reads characters over a cap of 15; the title watcher set up in main
            // keeps it current afterwards.
            titlenumTv.setText(noteBean.getData().getTitle().length() + "/15");
        }

        if (noteBean.getData().getContent() != null && !TextUtils.isEmpty(noteBean.getData().getContent())) {
            contentEt.setText(noteBean.getData().getContent());
            contentNUmTv.setText(noteBean.getData().getContent().length() + "/800");
        }
        if (noteBean.getData().getMoney() != null && !TextUtils.isEmpty(noteBean.getData().getMoney())) {
            moneryEt.setText(noteBean.getData().getMoney());
        }
        if (noteBean.getData().getValidityTime() != null && !TextUtils.isEmpty(noteBean.getData().getValidityTime())) {
            // adressTv holds the validity date, the same view the date picker in onClick writes to
            // and submitBJ checks.
            adressTv.setText(noteBean.getData().getValidityTime());
        }

        lxfsTv.setText("电话:" + noteBean.getData().getContactsPhone());
        // contactsPhone and contactsAddress, not the text views, are what submitBJ checks and
        // subMit sends; onActivityResult replaces both when a new contact is chosen.
        contactsPhone = noteBean.getData().getContactsPhone();

        address_tv.setText("地址:" + noteBean.getData().getContactsAddress());
        contactsAddress = noteBean.getData().getContactsAddress();
        smEt.setText(noteBean.getData().getPurchaseInstructions());


    }

    /**
     * Shows the agreement line with only the bracketed title clickable and colored. In
     * "阅读并同意《免责声明》" the brackets sit at indexes 5 and 10 and the string has 11 characters, so the
     * range 5 to 11, end exclusive, covers 《免责声明》 including both brackets.
     */
    private void agrementThis() {
        String agrStr = "阅读并同意《免责声明》";

        SpannableString spannableString = new SpannableString(agrStr);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Uses the theme's link color while the next call drops the underline that default
                // link drawing adds.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);//去掉下划线
            }

            @Override
            public void onClick(View widget) {
                NBSActionInstrumentation.onClickEventEnter(widget, this);
                // The click only shows a toast with the title; no page is opened.
                ToastUtils.show("免责声明");
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        spannableString.setSpan(clickableSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#7e6eeb"));
        spannableString.setSpan(colorSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the title would not react to taps.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Wires the screen in order: views are bound first because every later step touches them, then
     * the form and datas are filled from the intent, then the strip's adapter is built over datas
     * and the item, delete and text listeners are attached.
     */
    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        NumShowKW.setPricePointValue(moneryEt, 8, 8.00);
        agrementThis();
        getValuesTwo();

        LinearLayoutManager layoutManager = new LinearLayoutManager(TradeNotesImgWenActivity.this, LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(layoutManager);
        // The adapter holds datas itself, so every later change to datas must be followed by
        // notifyDataSetChanged, as the delete branch and uplodePics do.
        imgWenAdapter = new ImgWenAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);


        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemImg1:
                        // The add tile sits after the last image, so its position equals the image
                        // count and 9 - position is the number of free slots: with 3 images the
                        // tile is at 3 and 6 is passed. The 10 matches the request code that
                        // onActivityResult checks for picker results.
                        if ("addimgshow".equals(datas.get(position))) {
                            PicturSelectImg.getInstance().phoneHeadImgFragments(TradeNotesImgWenActivity.this, 9 - position, 10);
                        } else {

                            // The viewer gets the images without the add tile; since the tile is
                            // last, the position in datas is also the index of the tapped image in
                            // this list.
                            List<String> list = new ArrayList<>();
                            for (int a = 0; a < datas.size(); a++) {
                                if (!"addimgshow".equals(datas.get(a))) {
                                    list.add(datas.get(a));
                                }
                            }
                            Intent intent = new Intent(TradeNotesImgWenActivity.this, BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList<String>) list);
                            intent.putExtra("clickPosition", position);
                            startActivity(intent);
                        }
                        break;
                    case R.id.deleteshowImg:
                        // Nine entries mean either 8 images plus the tile or 9 images with none.
                        // In the first case removing one leaves 7 plus the tile; in the second the
                        // tile is added back so the freed slot can be filled. With fewer entries
                        // the tile is already present and only the image is removed.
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

                        break;
                    default:
                        break;
                }

            }
        });

        // Only the counter text changes here; this watcher does not limit the title's length.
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

        // Same counting as the title, against 800 characters for the content.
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

        // Counts the instructions field into contentNUmTvs against 100 characters.
        smEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    contentNUmTvs.setText(s.length() + "/100");
                } else {
                    contentNUmTvs.setText("0/100");
                }

            }
        });

    }


    /**
     * Reports whether the mobile or Wi-Fi network is connected; when neither is, it shows its own
     * toast, so callers only need to stop on false.
     */
    public boolean isNetwork() {//判断网络
        //获取当前网络状态
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobile != null && mobile.isConnected()) || (wifi != null && wifi.isConnected())) {
            Log.e("zhl", "网络状态:true");
            return true;
        } else {
            Log.e("zhl", "网络状态:false");
            ToastUtils.show("请检查您的网络,网络连接失败");

        }
        return false;
    }


    /**
     * One handler for all bound buttons, dispatched by view id and wrapped in tracing enter and
     * exit calls.
     */
    @OnClick({2131231398, 2131231136, 2131232052, 2131230829, 2131231081, 2131230849})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                // Back goes through the same bottom dialog as the hardware back key, so leaving
                // needs a second choice.
                ShowDialogBack(TradeNotesImgWenActivity.this);
                break;

            case R.id.adressLay:
                // The picked date string is written into adressTv, which submitBJ requires to be
                // non-empty.
                DialogUitl.showDatePickerDialog(true, TradeNotesImgWenActivity.this, new DialogUitl.DataPickerCallback() {
                    @Override
                    public void onConfirmClick(String dateString) {
                        adressTv.setText(dateString);
                    }

                    @Override
                    public void onShowYear_moth_Day(String datepiter, String datepiter_moth, String datepiter_day) {

                    }
                });

                break;

            case R.id.lxfsLay:
                Intent intent = new Intent(TradeNotesImgWenActivity.this, AddressListActivity.class);
                // The picked contact is read in onActivityResult by its result code 1, not by this
                // request code 0.
                startActivityForResult(intent, 0);
                break;

            case R.id.gth_tv:
                AlertDialogBase.showFBBJDialog(TradeNotesImgWenActivity.this);

                break;
            case R.id.fabuTv:
                // Publishing stops at the first failed check: submitBJ and isNetwork each show
                // their own toast, and only after both pass is the dialog opened and the upload
                // begun.
                if (submitBJ()) {
                    if (isNetwork()) {
                        // The dialog cannot be dismissed by the user, so the screen stays blocked
                        // until a request callback, an empty URL list or a failed upload closes
                        // it.
                        progressAnimAlert = new ProgressAnimAlert(TradeNotesImgWenActivity.this, "文件上传中");
                        progressAnimAlert.setCancelable(false);
                        progressAnimAlert.setCanceledOnTouchOutside(false);
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        issueStatus = "1";
                        upLoadPic(new ArrayList<>(datas));
                    }
                }
                break;

            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * Back is handled on key up without calling super, so the Activity's own key-up back handling
     * is skipped and the screen closes only through the dialog's exit choice.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ShowDialogBack(TradeNotesImgWenActivity.this);
                return false;

            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    /**
     * Remote URLs of the images the note already had, filled in getValuesTwo; upLoadPic matches
     * picked paths against it to skip uploading them.
     */
    List<String> get_pic_list = new ArrayList<>();
    /**
     * Size of the first image in the published list, read by Glide before submitting and sent as
     * strings by subMit; both keep their last values, 0 at first, when that load fails.
     */
    int pic_height = 0;
    int pic_width = 0;
    /**
     * Guards the failure path so one publish starts at most one submission from onFailure; it is
     * reset at the start of each upLoadPic.
     */
    private boolean failSubmitted = false;

    /**
     * Builds the final URL list in get_path and starts submission once it holds one entry per
     * path. Paths found in get_pic_list are copied as they are; others are uploaded, and each
     * onSuccess appends its URL, so entries follow the order of matching and of uploads finishing.
     * The returned list is usually still filling when it comes back, and the publish branch does
     * not use it. Example: paths [old1, /local/new.jpg] with get_pic_list [old1] reuse old1,
     * upload the second, and its onSuccess makes both sizes 2 and triggers the Glide load.
     */
    public List<String> upLoadPic(List<String> path_list) {
        for (int a = 0; a < path_list.size(); a++) {
            // Drops the add tile before uploading. This changes the caller's list in place, so
            // upLoadPic is called with a copy of datas.
            if (path_list.get(a).equals("addimgshow")) {
                path_list.remove(a);
            }
        }
        failSubmitted = false;
        // Uploads go under a folder named by today's date: "tradeupload/" plus the yyyy-MM-dd date
        // plus "/".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        List<String> get_path = new ArrayList<>();

        if(path_list.size() > 0){
            for (int a = 0; a < path_list.size(); a++) {
                boolean is_has_old = false;
                for (int b = 0 ; b < get_pic_list.size() ; b ++){
                    if(path_list.get(a).equals(get_pic_list.get(b))){
                        get_path.add(get_pic_list.get(b));
                        is_has_old = true;
                    }
                }
                // When every path was already remote, no upload runs and no callback would start
                // the submit; this check starts it as soon as the reused URLs account for all
                // paths.
                if(get_path.size() == path_list.size()){
                    TradeNotesImgWenActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first non-empty URL is loaded, and the break keeps
                            // insertNote from running more than once.
                            for (int a = 0; a < get_path.size(); a++) {
                                if (!TextUtils.isEmpty(get_path.get(a))) {
                                    Glide.with(TradeNotesImgWenActivity.this).asBitmap().load(get_path.get(a)).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            pic_height = resource.getHeight();
                                            pic_width = resource.getWidth();
                                            Log.e("zhl", " 获取宽高 = " + pic_width + "///" + pic_height);
                                            // The size is stored before insertNote so subMit sends
                                            // it with the request.
                                            insertNote(get_path);
                                        }

                                        @Override
                                        public void onLoadFailed(Drawable errorDrawable) {
                                            // A failed load still submits, keeping whatever size
                                            // was stored before.
                                            insertNote(get_path);
                                        }
                                    });
                                    break;
                                }
                            }
                        }
                    });
                }else{
                    // Paths that matched a reused URL are not uploaded; the index a travels with
                    // the upload as its position.
                    if(!is_has_old){
                        OssManager.getInstance().upload(TradeNotesImgWenActivity.this, a, path_list.get(a), "tradeupload/" + simpleDateFormat.format(new Date()) + "/", ".png", new OssManager.OnUploadListener() {
                            @Override
                            public void onSuccess(int position, final String url) {
                                get_path.add(url);
                                // The upload whose URL makes the counts equal is the one that
                                // starts the submit.
                                if (get_path.size() == path_list.size()) {
                                    TradeNotesImgWenActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            boolean is_firt = false;
                                            for (int a = 0; a < get_path.size(); a++) {
                                                // is_firt limits the load to the first non-empty URL
                                                // so insertNote runs once for this publish.
                                                if (!TextUtils.isEmpty(get_path.get(a)) && is_firt == false) {
                                                    is_firt = true;
                                                    Glide.with(TradeNotesImgWenActivity.this).asBitmap().load(get_path.get(a)).into(new SimpleTarget<Bitmap>() {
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
                                                }
                                            }
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onFailure(int position) {
                                // After the first failed upload, the URLs gathered so far are
                                // still submitted if any are non-empty. is_succles ends up holding
                                // the result for the last gathered entry. When it is false, or
                                // nothing was gathered, the progress dialog is closed and the user
                                // is asked to pick again.
                                boolean is_firt = false;
                                boolean is_succles = false;
                                for (int a = 0; a < get_path.size(); a++) {
                                    if (!TextUtils.isEmpty(get_path.get(a))) {
                                        is_succles = true;
                                        // failSubmitted stays true until the next upLoadPic, so
                                        // later onFailure calls in the same publish skip this load
                                        // and cannot submit twice.
                                        if (is_firt == false && !failSubmitted) {
                                            is_firt = true;
                                            failSubmitted = true;
                                            Glide.with(TradeNotesImgWenActivity.this).asBitmap().load(get_path.get(a)).into(new SimpleTarget<Bitmap>() {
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
                                        }
                                    } else {
                                        is_succles = false;
                                    }
                                }

                                if (is_succles == false) {
                                    progressAnimAlert.dismiss();
                                    progressAnimAlert.onStop();
                                    ToastUtils.show("上传图片失败,请重新选择需要上传的图片");
                                }
                            }
                            @Override
                            public void onProgress(int position, long currentSize, long totalSize) {

                            }
                        });
                    }
                }
            }
        }else{
            // With no paths there is nothing to upload, so the request goes out with an empty
            // image string and the stored size.
            subMit("");
        }


        return get_path;
    }

    /**
     * Sends the whole form to HttpUtil.insertUserHairclothDealDetail with the comma-joined image
     * URLs and the stored image size. The dialog is closed in both callbacks; only code 200 shows
     * the message and closes the screen, any other code leaves the user on the form.
     */
    public void subMit(String imgs) {
        HttpUtil.insertUserHairclothDealDetail(this, noteId, moneryEt.getText().toString().trim(), adressTv.getText().toString().trim(), smEt.getText().toString().trim(), contactsPhone, contactsAddress, "1", "1", inputTitle.getText().toString().trim(), contentEt.getText().toString().trim(), imgs, "", "", "", "", issueStatus, "" + pic_width, "" + pic_height, new HttpCallback() {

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
    /**
     * Checks the form in a fixed order and stops at the first problem with a toast: images, title,
     * price, price of at least 0.1, validity date, contact phone, instructions, then the agreement
     * box. A strip holding only the add tile counts as having no images. Example: price "0.05"
     * passes the empty check and fails the 0.1 check.
     */
    public boolean submitBJ() {

        if (datas.size() == 1 && datas.get(0).equals("addimgshow")) {
            ToastUtils.show("请添加图片");
            return false;
        } else if (TextUtils.isEmpty(inputTitle.getText().toString().trim())) {
            ToastUtils.show("为您的笔记填写诱人的标题吧~");
            return false;
        } else if (TextUtils.isEmpty(moneryEt.getText().toString().trim())) {
            ToastUtils.show("请输入价格");
            return false;
        } else if (Double.valueOf(moneryEt.getText().toString().trim()) < 0.1) {
            ToastUtils.show("产品价格最低为0.1");
            return false;
        } else if (TextUtils.isEmpty(adressTv.getText().toString().trim())) {
            ToastUtils.show("请选择产品有效期");
            return false;
        } else if (TextUtils.isEmpty(contactsPhone)) {
            ToastUtils.show("请选择联系方式");
            return false;
        } else if (TextUtils.isEmpty(smEt.getText().toString().trim())) {
            ToastUtils.show("请填写购买须知/使用说明");
            return false;
        } else if (!cbCheck.isChecked()) {
            ToastUtils.show("请先阅读并同意免责声明");
            return false;
        }


        return true;
    }

    /**
     * Merges picker results into the strip: the add tile is taken out, every non-empty path is
     * appended, and the tile is put back only while fewer than 9 entries remain. Example: [a, b,
     * c, addimgshow] plus two picks gives [a, b, c, p1, p2, addimgshow]. New local paths are not
     * in get_pic_list, so upLoadPic will upload them. The refresh is posted to the UI thread.
     */
    public void uplodePics(List<String> path_list) {
        for (int a = 0; a < datas.size(); a++) {
            if (datas.get(a).equals("addimgshow")) {
                datas.remove(a);
            }
        }
        for (int b = 0; b < path_list.size(); b++) {
            if (!TextUtils.isEmpty(path_list.get(b))) {
                datas.add(path_list.get(b));
            }
        }
        if (datas.size() < 9) {
            datas.add("addimgshow");
        }
        TradeNotesImgWenActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imgWenAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Id of the address last chosen in AddressListActivity.
     */
    String UserAddressId = "";
    String contactsPhone = "";
    String contactsAddress = "";
    @BindView(R.id.phone_tv)
    TextView phone_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;

    /**
     * Handles two sources: the picker, when the result is OK and the request code is 10, and the
     * contact list, recognised only by result code 1 whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 10) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                List<String> path_list = new ArrayList<>();
                // An empty pick still calls uplodePics, which just takes out and puts back the add
                // tile.
                if (images.size() > 0) {
                    for (int a = 0; a < images.size(); a++) {
                        LocalMedia media = images.get(a);
                        String path = "";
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
                        path_list.add(path);
                    }
                }
                uplodePics(path_list);
            }
        } else if (resultCode == 1) {
            // The contact arrives as a serialized RowsBean under "address"; its phone and its
            // joined address replace contactsPhone and contactsAddress.
            AddressListBean.RowsBean addressBean = (AddressListBean.RowsBean) data.getSerializableExtra("address");
            lxfsTv.setText("电话:" + addressBean.getPhone());

            contactsPhone = addressBean.getPhone();

            address_tv.setText("地址:" + addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress());
            UserAddressId = addressBean.getUserAddressId();

            // The parts are joined without separators, the same text address_tv shows after its
            // prefix.
            contactsAddress = addressBean.getProvince() + addressBean.getCity() + addressBean.getDistrict() + addressBean.getAddress();
        }
    }


    /**
     * Drops empty URLs from the given list in place and joins the rest with commas, so [u1, "",
     * u2] becomes "u1,u2". It walks backwards so a removal does not shift entries not yet checked.
     * When nothing is left, the dialog is closed and the user is asked to pick images again, and
     * no request is sent.
     */
    public void insertNote(List<String> strList) {
        StringBuilder endSb = new StringBuilder();
        for (int a = strList.size() - 1; a >= 0; a--) {
            if (TextUtils.isEmpty(strList.get(a))) {
                strList.remove(a);
            }
        }

        for (int sadf = 0; sadf < strList.size(); sadf++) {
            if (sadf == strList.size() - 1) {
                endSb.append(strList.get(sadf));
            } else {
                endSb.append(strList.get(sadf) + ",");
            }

        }

        if (!TextUtils.isEmpty(endSb.toString())) {
            subMit(endSb.toString());

        } else {
            progressAnimAlert.dismiss();
            progressAnimAlert.onStop();
            ToastUtils.show("请重新选择需要上传的图片");
        }

    }
    @Override
    protected int getLayoutId() { return R.layout.trade_note;}










    /*取消发布*/
    public void ShowDialogBack(Context context) {
        // Shows a full-width bottom sheet with three choices: continue editing and cancel only
        // close it, while exit directly closes it and finishes the screen. Because it is
        // cancelable, the back key also dismisses it.
        View view = LayoutInflater.from(context).inflate(R.layout.finish_fb, null);
        TextView goon_tv = (TextView) view.findViewById(R.id.text1);
        TextView cancel_tv = (TextView) view.findViewById(R.id.text2);
        TextView concel_tv = (TextView) view.findViewById(R.id.text3);
        goon_tv.setText("继续编辑");
        cancel_tv.setText("直接退出");
        concel_tv.setText("取消");
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context); // 宽度
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        goon_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        concel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Tracing starts before super.onCreate so the time spent creating the screen is measured; the
     * other lifecycle overrides below wrap their super calls in the same kind of hooks.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
