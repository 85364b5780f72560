/*
 * Collects a real name and front and back photos of an ID card and submits them. If the activity
 * is opened with a state extra other than "1", it shows an earlier submission read-only instead.
 * In edit mode, tapping an image opens the picker with request code 1 or 2, and onActivityResult
 * stores the chosen local path. The submit button validates through submitBJ, then runs
 * UploadFront, UploadReverse and insertApUserProve in turn, each started only from the previous
 * step's success callback. In read-only mode, main hides the editing controls and
 * selectApUserProve fills in the name and both image URLs, which taps then open full-screen.
 */
package com.renmeza.youdu.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.OssManager;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class IdentityActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.sfz_z_iv)
    RoundedImageView sfz_z_iv;


    @BindView(R.id.sfz_f_iv)
    RoundedImageView sfz_f_iv;

    @BindView(R.id.submit_tv)
    TextView submit_tv;

    @BindView(R.id.name_et)
    EditText name_et;


    @BindView(R.id.scrollview)
    ScrollView scrollview;

    ProgressAnimAlert progressAnimAlert;

    /**
     * Local file paths of the chosen front and back photos; they stay empty until a photo is
     * picked, and submitBJ treats empty as missing.
     */
    String path_one = "";
    String path_two = "";
    /**
     * Remote image URLs: the upload results in edit mode, or the stored values from
     * selectApUserProve in read-only mode, where taps hand them to the full-screen viewer.
     */
    String idImgFront = "";
    String idImgBack = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        ScreenUtil.setViewHeight(sfz_z_iv, this, ScreenUtil.dp2px(this, 30), 2, 966, 630);
        ScreenUtil.setViewHeight(sfz_f_iv, this, ScreenUtil.dp2px(this, 30), 2, 966, 630);

        // Any state other than "1" means read-only mode. The extra is dereferenced directly, so
        // callers must always pass it. The scroll view stays hidden until the stored record
        // arrives.
        if (!getIntent().getStringExtra("state").equals("1")) {
            name_et.setFocusable(false);
            submit_tv.setVisibility(View.GONE);
            scrollview.setVisibility(View.GONE);
            selectApUserProve();
        }
    }


    @OnClick({R.id.backLay, R.id.sfz_z_iv, R.id.sfz_f_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;

            case R.id.sfz_z_iv:
                // Read-only mode opens the stored front URL as a one-item list at position 0; edit
                // mode uses request code 1 so onActivityResult knows the result is the front
                // photo.
                if (!getIntent().getStringExtra("state").equals("1")) {
                    List<String> imgData = new ArrayList<>();
                    imgData.add(idImgFront);
                    Intent intent = new Intent(IdentityActivity.this, BigImgActivity.class);
                    intent.putStringArrayListExtra("imgData", (ArrayList<String>) imgData);
                    intent.putExtra("clickPosition", 0);
                    startActivity(intent);
                } else {
                    PicturSelectImg.sfzImg(this, 1);
                }
                break;

            case R.id.sfz_f_iv:
                // Same as the front image, but with the back URL and request code 2.
                if (!getIntent().getStringExtra("state").equals("1")) {
                    List<String> imgData2 = new ArrayList<>();
                    imgData2.add(idImgBack);
                    Intent intent2 = new Intent(IdentityActivity.this, BigImgActivity.class);
                    intent2.putStringArrayListExtra("imgData", (ArrayList<String>) imgData2);
                    intent2.putExtra("clickPosition", 0);
                    startActivity(intent2);
                } else {
                    PicturSelectImg.sfzImg(this, 2);
                }

                break;

            case R.id.submit_tv:
                // The dialog is created here on every submit and made non-cancelable so the upload
                // chain cannot be interrupted; the upload and insert callbacks dismiss this
                // instance.
                if (submitBJ()) {
                    progressAnimAlert = new ProgressAnimAlert(this);
                    progressAnimAlert.setCancelable(false);
                    progressAnimAlert.setCanceledOnTouchOutside(false);
                    progressAnimAlert.show();
                    progressAnimAlert.onStart();
                    UploadFront(path_one);
                }

                break;


        }
    }


    /**
     * 先上传正面，成功之后再上传反面
     *
     */
    public void UploadFront(String path) {
        // The URL is cleared first, so a failed attempt leaves it empty instead of holding a URL
        // from an earlier attempt.
        idImgFront = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Files go into an "authentication/" folder named by the current year-month-day, with a
        // .png suffix.
        OssManager.getInstance().upload(this, 0, path,
                "authentication/" + sdf.format(new Date())
                        + "/", ".png", new OssManager.OnUploadListener() {
                    @Override
                    public void onSuccess(int size, String fileUrl) {
                        // Results are posted to the UI thread before fields or views are touched.
                        // The back upload starts only after the front succeeds, so the back is
                        // never sent without a front URL.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                idImgFront = fileUrl;
                                UploadReverse(path_two);
                            }
                        });
                    }

                    @Override
                    public void onFailure(int size) {
                        // A front failure ends the chain: the dialog closes, a toast is shown, and
                        // nothing further is uploaded or inserted.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressAnimAlert.dismiss();
                                progressAnimAlert.onStop();
                                ToastUtils.show("提交失败");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int size, long progress, long max) {

                    }
                });

    }

    public void UploadReverse(String path) {
        // Mirrors UploadFront for the back photo; its success is the only caller of
        // insertApUserProve.
        idImgBack = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        OssManager.getInstance().upload(this, 0, path,
                "authentication/" + sdf.format(new Date())
                        + "/", ".png", new OssManager.OnUploadListener() {
                    @Override
                    public void onSuccess(int size, String fileUrl) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both URLs are set at this point, and insertApUserProve reads
                                // them from the fields.
                                idImgBack = fileUrl;
                                insertApUserProve();
                            }
                        });
                    }

                    @Override
                    public void onFailure(int size) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressAnimAlert.dismiss();
                                progressAnimAlert.onStop();
                                ToastUtils.show("提交失败");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int size, long progress, long max) {

                    }
                });

    }

    public void insertApUserProve() {
        // Sends the trimmed name with the two uploaded URLs.
        HttpUtil.insertApUserProve(this, name_et.getText().toString().trim(), idImgFront, idImgBack, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
                // Only code 200 closes the activity, with result code 100 for the caller. Any
                // other code just closes the dialog and keeps the form, so a resubmit repeats both
                // uploads.
                if (code == 200) {
                    ToastUtils.show(msg);
                    setResult(100);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // After the base error handling runs, the dialog is closed so the form becomes
                // usable again.
                super.onError(response);
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
            }
        });
    }


    public void selectApUserProve() {
        HttpUtil.selectApUserProve(this, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                // A non-200 code leaves the scroll view hidden.
                if (code == 200) {
                    try {
                        // The view is shown before parsing, so if a key is missing it stays
                        // visible with whatever was already set, and the exception is swallowed.
                        scrollview.setVisibility(View.VISIBLE);
                        JSONObject jsonObject = new JSONObject(response);
                        JSONObject data = jsonObject.getJSONObject("data");
                        name_et.setText(data.getString("userName"));
                        idImgFront = data.getString("idImgFront");
                        idImgBack = data.getString("idImgBack");
                        ImgLoader.displayHeard(IdentityActivity.this, data.getString("idImgFront"), sfz_z_iv);
                        ImgLoader.displayHeard(IdentityActivity.this, data.getString("idImgBack"), sfz_f_iv);
                    } catch (Exception exception) {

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
     * 提交之前的判断
     */
    public boolean submitBJ() {
        // Checks run in the order name, front, back, and the first failure shows its toast and
        // returns false. A name made only of spaces counts as empty after trim.
        if (TextUtils.isEmpty(name_et.getText().toString().trim())) {
            ToastUtils.show("真实姓名不能为空");
            return false;
        }

        if (TextUtils.isEmpty(path_one)) {
            ToastUtils.show("请上传身份证正面照");
            return false;
        }
        if (TextUtils.isEmpty(path_two)) {
            ToastUtils.show("请上传身份证反面照");
            return false;
        }


        return true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 || requestCode == 2) {
            // Request codes 1 and 2 come from the picker calls in onViewClicked.
            List<LocalMedia> selected = PictureSelector.obtainMultipleResult(data);
            // 取消选择时没有结果
            if (selected.isEmpty()) {
                return;
            }
            LocalMedia localMedia = selected.get(0);
            String cropPath = "";
            // Picks the final file: cropped only gives the crop path; compressed (cropped or not)
            // gives the compressed path; otherwise the original. For example, cropped and
            // compressed returns getCompressPath.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                //裁剪过
                cropPath = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                //压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                cropPath = localMedia.getCompressPath();
            } else {
                //原图
                cropPath = localMedia.getPath();
            }
            // The chosen path is shown at once and stored for upload; picking again replaces the
            // earlier one.
            if (requestCode == 1) {
                ImgLoader.display(this, cropPath, sfz_z_iv);
                path_one = cropPath;
            }
            if (requestCode == 2) {
                ImgLoader.display(this, cropPath, sfz_f_iv);
                path_two = cropPath;
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in the monitoring agent's begin and end
        // hooks, so the trace covers the framework's work.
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
    public void onPointerCaptureChanged(boolean hasCapture) {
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
