/*
 * Collects a qualification record made of four text fields, up to six qualification photos and an
 * optional business license photo, uploads any new images to OSS and posts the record. The "state"
 * extra sets the mode. "1" opens an empty, editable form. Any other value hides the submit
 * controls, locks three fields and loads the saved record through selectApUserProve; "3" also
 * shows the edit button. Submitting runs as a chain: submitBJ validates, UploadFront uploads the
 * license only if it changed, upLoadPic uploads photos not yet on the server, insertNote joins the
 * URLs and insertApUserProve posts everything. The photo strip is backed by datas, in which the
 * "addimgshow" entry stands for the add tile.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.ImgWenSAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class AptitudeActivity extends BaseActivity {
    /**
     * Trace handle for the NBS instrumentation that the lifecycle overrides at the end of the
     * class report to.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.rzhy_et)
    EditText rzhy_et;
    @BindView(R.id.rzjb_et)
    EditText rzjb_et;
    @BindView(R.id.rzgs_et)
    EditText rzgs_et;
    @BindView(R.id.ksmc_et)
    EditText ksmc_et;
    @BindView(R.id.imgRcyView)
    RecyclerView imgRcyView;
    /**
     * Paths or URLs shown in the photo strip, in display order. While editing and below the limit,
     * the last entry is the "addimgshow" placeholder, so real images always come before it.
     */
    List<String> datas = new ArrayList<>();
    @BindView(R.id.yyzz_iv)
    RoundedImageView yyzz_iv;
    @BindView(R.id.deleteshowImg)
    ImageView deleteshowImg;
    @BindView(R.id.cbCheck)
    CheckBox cbCheck;
    @BindView(R.id.agrementTv)
    TextView agrementTv;
    @BindView(R.id.submit_tv)
    TextView submit_tv;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.xg_tv)
    TextView xg_tv;
    @BindView(R.id.ty_rl)
    RelativeLayout ty_rl;
    ImgWenSAdapter imgWenAdapter;
    /**
     * Maximum number of tiles in the strip, counting the placeholder slot. It caps both the picker
     * count and the re-adding of the placeholder.
     */
    int number = 6;
    ProgressAnimAlert progressAnimAlert;
    /**
     * URLs of the qualification photos loaded from the server. upLoadPic treats any path found
     * here as already uploaded and reuses it instead of uploading it again.
     */
    List<String> list = new ArrayList<>();
    /**
     * License URL that insertApUserProve sends. It holds the server value or the result of a fresh
     * upload, and is "" when there is no license.
     */
    String yyzz = "";
    /**
     * License path currently shown, either a local file or a server URL. UploadFront compares it
     * with yyzz to decide whether a new upload is needed.
     */
    String yyzz_pic = "";
    /**
     * Passed to the adapter's setFlag. It is false while the loaded record is read-only and true
     * once editing is enabled.
     */
    boolean isFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aptitude;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must happen before any view field below is touched, or those fields are still
        // null.
        ButterKnife.bind(this);
        // The strip starts with only the add tile, so a new form shows one empty slot.
        datas.add("addimgshow");
        // Horizontal layout, so the photos scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(AptitudeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        imgRcyView.setLayoutManager(layoutManager);
        imgWenAdapter = new ImgWenSAdapter(R.layout.img_wen_itemimg, datas);
        imgRcyView.setAdapter(imgWenAdapter);

        imgWenAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemImg1:
                        // The placeholder is always last, so its position equals the number of
                        // real images. For example, with 2 photos the tile is at 2 and 6 - 2 = 4
                        // more may be picked. The result returns as request code 10.
                        if ("addimgshow".equals(datas.get(position))) {
                            int psion = number - position;
                            PicturSelectImg.getInstance().phoneHeadImgFragments(AptitudeActivity.this, psion, 10);
                        } else {
                            // Builds the preview list without the placeholder. Because the
                            // placeholder comes last, the clicked position still indexes the same
                            // image in dda.
                            List<String> dda = new ArrayList<>();
                            for (int i = 0; i < datas.size(); i++) {
                                if ("addimgshow".equals(datas.get(i))) {
                                    continue;
                                } else {
                                    dda.add(datas.get(i));
                                }
                            }
                            Intent intent = new Intent(AptitudeActivity.this, BigImgActivity.class);
                            intent.putStringArrayListExtra("imgData", (ArrayList) dda);
                            intent.putExtra("clickPosition", position);
                            startActivity(intent);
                        }

                        break;
                    case R.id.deleteshowImg:
                        // The strip holds 6 entries when it is either 5 photos plus the
                        // placeholder, or 6 photos with no placeholder. In the second case,
                        // removing a photo frees a slot, so the add tile must come back.
                        if (datas.size() == number) {
                            // The list is at the 6-entry cap, so the placeholder, if present, is
                            // the last entry.
                            if (datas.get(number - 1).equals("addimgshow")) {
                                datas.remove(position);
                            } else {
                                datas.remove(position);
                                datas.add("addimgshow");
                            }
                        } else {
                            // Below the cap the placeholder is already present, so only the photo
                            // is removed.
                            datas.remove(position);
                        }
                        imgWenAdapter.notifyDataSetChanged();
                        break;

                }
            }
        });
        // Expects a "state" extra on the launching intent; it is dereferenced without a null
        // check.
        String ss = getIntent().getStringExtra("state");

        // Read-only mode: the form stays hidden until selectApUserProve shows it. The department
        // field is not locked here.
        if (!ss.equals("1")) {
            submit_tv.setVisibility(View.GONE);
            ty_rl.setVisibility(View.GONE);
            rzhy_et.setFocusable(false);
            rzhy_et.setFocusableInTouchMode(false);
            rzjb_et.setFocusable(false);
            rzjb_et.setFocusableInTouchMode(false);
            rzgs_et.setFocusable(false);
            rzgs_et.setFocusableInTouchMode(false);
            scrollview.setVisibility(View.GONE);
            selectApUserProve();
        }
        // Character offsets in this text: 5 to 11 covers 《认证说明》 and 11 to 17 covers 《入驻协议》.
        // Editing the wording means recomputing both ranges.
        SpannableString spannableString1 = new SpannableString("阅读并同意《认证说明》《入驻协议》");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // The enter and exit calls bracket the click for the NBS instrumentation.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Opens the certification notes page (type "6").
                startActivity(new Intent(AptitudeActivity.this, WebActivity.class).putExtra("type", "6"));
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour but drops the underline. The ForegroundColorSpan set next
                // sets the visible purple.
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#7e6eeb")), 5, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Opens the residency agreement page (type "7").
                startActivity(new Intent(AptitudeActivity.this, WebActivity.class).putExtra("type", "7"));
                NBSActionInstrumentation.onClickEventExit();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ds.linkColor);
                ds.setUnderlineText(false);
            }
        }, 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#7e6eeb")), 11, 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agrementTv.setText(spannableString1);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agrementTv.setMovementMethod(LinkMovementMethod.getInstance());


    }

    /**
     * Loads the saved record and fills the form, keeping the image state consistent so that a
     * later edit submits without re-uploading unchanged files.
     */
    public void selectApUserProve() {
        HttpUtil.selectApUserProve(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Any other code leaves the scroll view hidden, so the page stays blank.
                if (code == 200) {

                    try {
                        scrollview.setVisibility(View.VISIBLE);
                        // Only state "3" may switch the loaded record into edit mode.
                        if (getIntent().getStringExtra("state").equals("3")) {
                            xg_tv.setVisibility(View.VISIBLE);
                        }
                        JSONObject jsonObject = new JSONObject(info);
                        // getString throws when a key is missing. The catch below then ends the
                        // filling, so fields after the missing key stay unset.
                        JSONObject data = jsonObject.getJSONObject("data");
                        rzhy_et.setText(data.getString("industry"));
                        rzjb_et.setText(data.getString("position"));
                        rzgs_et.setText(data.getString("companyName"));
                        ksmc_et.setText(data.getString("deptName"));
                        if (!TextUtils.isEmpty(data.getString("businessLicenseImg"))) {
                            // yyzz_pic and yyzz hold the same server URL, so UploadFront sees the
                            // license as unchanged and skips its upload.
                            yyzz_pic = data.getString("businessLicenseImg");
                            yyzz = data.getString("businessLicenseImg");
                            ImgLoader.displayHeard(AptitudeActivity.this, data.getString("businessLicenseImg"), yyzz_iv);
                        }
                        String qualificaImg = data.getString("qualificaImg");
                        if (!TextUtils.isEmpty(data.getString("qualificaImg"))) {
                            List<String> list_sc = new ArrayList<>();
                            // The photos come as one comma-separated string, for example "u1,u2"
                            // becomes u1 and u2.
                            String[] img = qualificaImg.split(",");
                            for (int i = 0; i < img.length; i++) {
                                list_sc.add(img[i]);
                            }
                            isFlag = false;
                            // Remembering these URLs lets upLoadPic recognise them as already
                            // uploaded.
                            list = list_sc;
                            // flag false adds no placeholder, so a loaded record shows only its
                            // photos.
                            uplodePics(list_sc, false);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * One ButterKnife handler for every clickable view in the activity layout.
     */
    @OnClick({R.id.backLay, R.id.xg_tv, R.id.yyzz_iv, R.id.deleteshowImg, R.id.submit_tv, R.id.cksl_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cksl_tv:
                // Opens the page with type "5".
                startActivity(new Intent(AptitudeActivity.this, WebActivity.class).putExtra("type", "5"));
                break;
            case R.id.backLay:

                finish();
                break;
            // Switches a loaded record into edit mode.
            case R.id.xg_tv:
                //修改
                xg_tv.setVisibility(View.GONE);
                submit_tv.setVisibility(View.VISIBLE);
                rzjb_et.setFocusableInTouchMode(true);//可编辑
                rzjb_et.setFocusable(true);
                rzjb_et.requestFocus();//获取焦点 光标出现

                rzgs_et.setFocusableInTouchMode(true);//可编辑
                rzgs_et.setFocusable(true);
                rzgs_et.requestFocus();//获取焦点 光标出现

                rzhy_et.setFocusableInTouchMode(true);//可编辑
                rzhy_et.setFocusable(true);
                // requestFocus runs three times in a row, so the industry field, focused last, is
                // the one that keeps focus.
                rzhy_et.requestFocus();//获取焦点 光标出现
                if (!TextUtils.isEmpty(yyzz)) {
                    deleteshowImg.setVisibility(View.VISIBLE);
                }
                ty_rl.setVisibility(View.VISIBLE);
                isFlag = true;
                // Restores the add tile if the loaded photos leave room, for example 3 photos
                // becomes 3 plus the placeholder.
                if (datas.size() < number) {
                    datas.add("addimgshow");

                }
                imgWenAdapter.setFlag(isFlag);
                break;
            case R.id.yyzz_iv://营业执照
                // With no license the tap opens a single-image picker, whose result is handled
                // under case 1 of onActivityResult. Otherwise the existing license is previewed.
                if (TextUtils.isEmpty(yyzz_pic)) {
                    PicturSelectImg.sfzImg(AptitudeActivity.this, 1);
                } else {
                    List<String> img = new ArrayList<>();
                    img.add(yyzz_pic);
                    Intent intent = new Intent(AptitudeActivity.this, BigImgActivity.class);
                    intent.putStringArrayListExtra("imgData", (ArrayList) img);
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                }

                break;

            case R.id.deleteshowImg://营业执照
                // Clearing both fields makes the license absent on submit, so UploadFront is
                // skipped and "" is sent.
                deleteshowImg.setVisibility(View.GONE);
                yyzz_iv.setImageBitmap(null);
                yyzz_pic = "";
                yyzz = "";
                break;
            case R.id.submit_tv:
                // If validation fails, submitBJ has already shown the reason and nothing is
                // uploaded.
                if (submitBJ()) {
                    // A non-cancelable progress dialog stays up until the chain ends in success,
                    // an error or an upload failure, and each of those paths dismisses it.
                    progressAnimAlert = new ProgressAnimAlert(this);
                    progressAnimAlert.setCancelable(false);
                    progressAnimAlert.setCanceledOnTouchOutside(false);
                    progressAnimAlert.show();
                    progressAnimAlert.onStart();
                    if (TextUtils.isEmpty(yyzz_pic)) {
                        // A copy is passed because upLoadPic removes the placeholder from its
                        // argument, and datas must keep it for the strip.
                        upLoadPic(new ArrayList<>(datas));
                    } else {
                        UploadFront(yyzz_pic);
                    }
                }
                break;
        }
    }

    /**
     * Uploads the license before the photos, but only when the shown path differs from the URL
     * already known.
     */
    public void UploadFront(String s) {

        // Equal values mean the license came from the server unchanged, so the upload step is
        // skipped.
        if (yyzz_pic.equals(yyzz)) {
            upLoadPic(new ArrayList<>(datas));
        } else {
            // Files go under a per-day folder, for example authentication/yyyy-MM-dd/ with the
            // current date.
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            OssManager.getInstance().upload(this, 0, s, "authentication/" + format.format(new Date()) + "/", ".png"
                    , new OssManager.OnUploadListener() {
                        @Override
                        public void onSuccess(int position, String url) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The uploaded URL replaces yyzz, so insertApUserProve sends
                                    // the server address, not the local path.
                                    yyzz = url;
                                    upLoadPic(new ArrayList<>(datas));
                                }
                            });
                        }

                        @Override
                        public void onFailure(int position) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // On failure the chain stops here, and the photos are neither
                                    // uploaded nor submitted.
                                    progressAnimAlert.dismiss();
                                    progressAnimAlert.onStop();
                                    ToastUtils.show("提交失败,请重新上传营业执照照片");
                                }
                            });

                        }

                        @Override
                        public void onProgress(int position, long currentSize, long totalSize) {

                        }
                    });

        }

    }

    /**
     * Strips the placeholder from the list passed in; on submit that list is a copy of datas. Paths
     * already in list count as uploaded. Every other path is uploaded, and the record is submitted
     * once the collected count equals the path count.
     */
    public void upLoadPic(List<String> path_list) {
        // Removes by index. This is enough for the single placeholder the strip can hold.
        for (int i = 0; i < path_list.size(); i++) {
            if (path_list.get(i).equals("addimgshow")) {
                path_list.remove(i);
            }

        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        List<String> get_path = new ArrayList<>();
        boolean arr = false;
        // Trace with path_list [u1, p2, u3] and list [u1, u3]: u1 and u3 are reused, so get_path
        // reaches size 2 and an upload of p2 starts. Its success brings the size to 3 and
        // insertNote runs. Reused URLs come first, so the submitted order can differ from the
        // display order.
        for (int i = 0; i < path_list.size(); i++) {
            arr = false;
            for (int i4 = 0; i4 < list.size(); i4++) {
                if (path_list.get(i).equals(list.get(i4))) {
                    get_path.add(list.get(i4));
                    arr = true;
                }
            }
            // When every path was already on the server, the count matches during the loop and the
            // record is submitted with no upload at all.
            if (get_path.size() == path_list.size()) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Posted to the UI thread because insertNote may end by touching the
                        // dialog and showing a toast.
                        insertNote(get_path);
                    }
                });
            } else if (!arr) {
                OssManager.getInstance().upload(this, i, path_list.get(i), "authentication/" + format.format(new Date()) + "/", ".png"
                        , new OssManager.OnUploadListener() {
                            @Override
                            public void onSuccess(int position, String url) {
                                // Each success appends one URL, and only the success that
                                // completes the count triggers the submit.
                                get_path.add(url);
                                if (get_path.size() == path_list.size()) {
                                    runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            insertNote(get_path);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(int position) {
                                progressAnimAlert.dismiss();
                                progressAnimAlert.onStop();
                                // Clearing the collected URLs stops later successes from reaching
                                // the full count, so no partial record is submitted.
                                get_path.clear();
                                ToastUtils.show("上传图片失败,请重新选择需要上传的图片");
                            }

                            @Override
                            public void onProgress(int position, long currentSize, long totalSize) {

                            }
                        });


            }

        }


    }

    /**
     * The parameter shadows the list field, so only the collected URLs are touched here.
     */
    public void insertNote(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // Drops blank entries before joining, so no empty item ends up between commas.
            if (TextUtils.isEmpty(list.get(i))) {
                list.remove(i);
            }
        }
        for (int i1 = 0; i1 < list.size(); i1++) {
            // Joins with commas and no trailing comma, for example [a, b, c] becomes "a,b,c".
            if (i1 == list.size() - 1) {
                sb.append(list.get(i1));
            } else {
                sb.append(list.get(i1) + ",");
            }
        }
        if (!TextUtils.isEmpty(sb.toString())) {
            insertApUserProve(sb.toString());
        } else {
            // Nothing to send: the dialog is closed and the user is asked to pick photos again.
            progressAnimAlert.dismiss();
            progressAnimAlert.onStop();
            ToastUtils.show("请重新选择需要上传的图片");
        }

    }

    /**
     * Checks run in form order and stop at the first gap, so only one toast is shown. The license
     * photo is not required.
     */
    public boolean submitBJ() {
        if (TextUtils.isEmpty(rzhy_et.getText().toString().trim())) {
            ToastUtils.show("请填写认证行业");
            return false;
        }
        if (TextUtils.isEmpty(rzjb_et.getText().toString().trim())) {
            ToastUtils.show("请填写岗位认证级别");
            return false;
        }
        if (TextUtils.isEmpty(rzgs_et.getText().toString().trim())) {
            ToastUtils.show("请填写目前就职单位/公司");
            return false;
        }
        if (TextUtils.isEmpty(ksmc_et.getText().toString().trim())) {
            ToastUtils.show("请填写目前就职科室名称");
            return false;
        }

        // A strip holding only the placeholder means no qualification photo was chosen.
        if (datas.size() == 1) {
            if (datas.get(0).equals("addimgshow")) {
                ToastUtils.show("请上传资质照片");
                return false;
            }
        }

        if (!cbCheck.isChecked()) {
            ToastUtils.show("请先阅读并勾选《认证说明 》《入驻协议》");
            return false;
        }
        return true;
    }

    public void insertApUserProve(String imgurl) {
        // Arguments in order: department, license URL (or ""), industry, position, company, then
        // the joined photo URLs.
        HttpUtil.insertApUserProve(this, ksmc_et.getText().toString().trim(), yyzz, rzhy_et.getText().toString().trim(), rzjb_et.getText().toString().trim(), rzgs_et.getText().toString().trim(),
                imgurl, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String info) {
                        progressAnimAlert.dismiss();
                        progressAnimAlert.onStop();
                        // On any other code the dialog closes but the page stays open, so the user
                        // can retry.
                        if (code == 200) {
                            ToastUtils.show(msg);
                            // Result code 200 tells the caller that the record was submitted.
                            AptitudeActivity.this.setResult(200);
                            AptitudeActivity.this.finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            // Result of the qualification photo picker started from the add tile.
            case 10:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                List<String> path_list = new ArrayList<>();
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        String path;
                        // Path priority: a compressed file wins, then a cropped one, then the
                        // original. The second condition reduces to isCompressed().
                        if (media.isCut() && !media.isCompressed()) {
                            // 裁剪过
                            path = media.getCutPath();
                            Log.e("zhl", "裁剪过:" + path);
                        } else if (media.isCompressed() || media.isCut() && media.isCompressed()) {
                            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                            path = media.getCompressPath();
                            Log.e("zhl", "压缩过:" + path);
                        } else {
                            // 原图
                            path = media.getPath();
                            Log.e("zhl", "原图:" + path);
                        }
                        path_list.add(path);
                    }
                }
                // flag true re-adds the placeholder if there is room, keeping the strip editable.
                uplodePics(path_list, true);
                break;
            // Result of the license picker, which yields one image.
            case 1://营业执照
                // A cancelled pick leaves the current license untouched.
                if (resultCode != RESULT_OK) {
                    break;
                }
                List<LocalMedia> selectHead = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectHead.get(0);
                String path = "";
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
                // Only yyzz_pic changes, so it now differs from yyzz and UploadFront will upload
                // the new file on submit.
                yyzz_pic = path;
                deleteshowImg.setVisibility(View.VISIBLE);
                ImgLoader.displayHeard(AptitudeActivity.this, path, yyzz_iv);
                break;

        }

    }

    /**
     * Appends paths to the strip. The placeholder is removed first so the new images land before
     * it, and is re-added afterwards only when flag is set.
     */
    public void uplodePics(List<String> path_list, boolean flag) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).equals("addimgshow")) {
                datas.remove(i);
            }
        }
        // Blank paths are skipped, so an empty picker entry never becomes a tile.
        for (int i = 0; i < path_list.size(); i++) {
            if (!TextUtils.isEmpty(path_list.get(i))) {
                datas.add(path_list.get(i));
            }
        }
        if (flag) {
            // Example: 2 photos plus 4 picked gives 6, so no placeholder; 2 plus 1 gives 3 plus
            // the add tile.
            if (datas.size() < number) {
                datas.add("addimgshow");
            }
        }

        imgWenAdapter.setFlag(flag);

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the NBS agent measures the whole creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation and otherwise keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void onRestart() {
        // Each lifecycle override below brackets the super call with NBS begin and end hooks,
        // without changing behaviour.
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
