/*
 * Shows an event page whose two action labels follow the signed-in user's progress in a share task
 * and a note-posting task, both tied to the "activityId" intent extra. Every tap and every return
 * from a launched screen goes through selectPartakeInfo, which fetches the participation status
 * from the server. Depending on its mode, it either only relabels the buttons or also starts the
 * next step: the share dialog, a reward web page or the picture picker. Screens started under
 * request code 2 (login, reward page, note publishing) trigger a full relabel on return, so the
 * labels follow server state.
 */
package com.renmeza.youdu.main;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.EventsBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.PicturSelectImg;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.commom.xutils.WXUtil;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventsActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.one_img_iv)
    ImageView one_img_iv;
    @BindView(R.id.two_img_rl)
    RelativeLayout two_img_rl;
    @BindView(R.id.two_img_iv)
    TextView two_img_iv;
    @BindView(R.id.three_img_iv)
    ImageView three_img_iv;
    @BindView(R.id.three_img_rl)
    RelativeLayout three_img_rl;
    @BindView(R.id.four_img_iv)
    TextView four_img_iv;
    @BindView(R.id.five_img_iv)
    ImageView five_img_iv;


    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);

        // Each banner image and label bar is sized by ScreenUtil from its own constant pair, and
        // every pair uses 742 as the first value.
        ScreenUtil.setViewHeightLinear(one_img_iv, EventsActivity.this, 742, 1824);

        ScreenUtil.setViewHeightLinear(two_img_rl, EventsActivity.this, 742, 93);
        // The label inside the bar gets 331 plus the value getViewHeightLinear computes for the
        // bar from the same 742, 93 pair, so it is sized against the bar it sits in.
        ScreenUtil.setViewHeightLinear(two_img_iv, EventsActivity.this, 331, 93, ScreenUtil.getViewHeightLinear(two_img_rl, EventsActivity.this, 742, 93));

        ScreenUtil.setViewHeightLinear(three_img_iv, EventsActivity.this, 742, 770);

        ScreenUtil.setViewHeightLinear(three_img_rl, EventsActivity.this, 742, 98);
        // Same scheme as the first bar, using the 742, 98 pair of three_img_rl.
        ScreenUtil.setViewHeightLinear(four_img_iv, EventsActivity.this, 331, 98, ScreenUtil.getViewHeightLinear(three_img_rl, EventsActivity.this, 742, 98));


        ScreenUtil.setViewHeightLinear(five_img_iv, EventsActivity.this, 742, 700);

        // Without a stored authorization the status query is skipped and both labels keep the text
        // the layout gives them; tapping either then leads to login instead.
        if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
            selectPartakeInfo(1);
        }
    }

    //1刷新全部状态 2是分享状态 3是note状态
    public void selectPartakeInfo(int type) {
        // Asks the server for this user's participation in the event named by the activityId
        // extra. The mode is only read inside the success callback, so each tap costs one request
        // and the step taken reflects the server's current state, not the label text.
        HttpUtil.selectPartakeInfo(EventsActivity.this, getIntent().getStringExtra("activityId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Any code other than 200, and any transport error, leaves the labels unchanged
                // and starts nothing.
                if (code == 200) {
                    Gson gson = new Gson();
                    // gson is always a Gson here, so the parse goes through NetworkBench's
                    // instrumented fromJson.
                    EventsBean bean = !(gson instanceof Gson) ? gson.fromJson(info, EventsBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, info, EventsBean.class);
                    // Statuses are compared as strings, "1" to "3" for share and "1" to "4" for
                    // note; a value outside these matches no branch and changes nothing.
                    switch (type) {
                        case 2:
                            // Mode 2: share status "1" opens the share dialog; "2" opens
                            // WebActivity with type "4" and id "1" under request code 2, whose
                            // return refreshes all labels; "3" only relabels.
                            if (bean.getData().getShareStatus().equals("1")) {
                                two_img_iv.setText("去分享");
                                showShareDialog(EventsActivity.this, "");
                            } else if (bean.getData().getShareStatus().equals("2")) {

                                two_img_iv.setText("点击领取");
                                startActivityForResult(new Intent(EventsActivity.this, WebActivity.class).putExtra("activity_id", getIntent().getStringExtra("activityId"))
                                        .putExtra("type", "4").putExtra("id", "1"), 2);
                            } else if (bean.getData().getShareStatus().equals("3")) {
                                two_img_iv.setText("已领取");

                            }
                            break;
                        case 3:
                            // Mode 3 is gated on share status "3"; otherwise only a toast is
                            // shown, whatever the note status is.
                            if (bean.getData().getShareStatus().equals("3")) {
                                if (bean.getData().getNoteStatus().equals("1")) {
                                    four_img_iv.setText("去发布");
                                    // Note status "1" starts the picture chooser. onActivityResult
                                    // handles request code 1 as a PictureSelector result and
                                    // forwards the picks to PublishNotesActivity.
                                    PicturSelectImg.getInstance().choosePicture(EventsActivity.this);
                                } else if (bean.getData().getNoteStatus().equals("2")) {
                                    four_img_iv.setText("审核中");

                                } else if (bean.getData().getNoteStatus().equals("3")) {
                                    four_img_iv.setText("点击领取");
                                    // Note status "3" opens the same reward page as the share
                                    // step, but with id "2", again under request code 2.
                                    startActivityForResult(new Intent(EventsActivity.this, WebActivity.class).putExtra("type", "4")
                                            .putExtra("id", "2").putExtra("activity_id", getIntent().getStringExtra("activityId")), 2);
                                } else if (bean.getData().getNoteStatus().equals("4")) {
                                    four_img_iv.setText("已领取");

                                }
                            } else {
                                ToastUtils.show("请先领取推拿福利");
                            }
                            break;
                        case 1:
                            // Mode 1 relabels both buttons from the two statuses and never
                            // launches anything. It is the refresh used on first load, after each
                            // request-code-2 return and after a share is counted.
                            if (bean.getData().getShareStatus().equals("1")) {
                                two_img_iv.setText("去分享");
                            } else if (bean.getData().getShareStatus().equals("2")) {
                                two_img_iv.setText("点击领取");
                            } else if (bean.getData().getShareStatus().equals("3")) {
                                two_img_iv.setText("已领取");
                            }
                            if (bean.getData().getNoteStatus().equals("1")) {
                                four_img_iv.setText("去发布");
                            } else if (bean.getData().getNoteStatus().equals("2")) {
                                four_img_iv.setText("审核中");
                            } else if (bean.getData().getNoteStatus().equals("3")) {
                                four_img_iv.setText("点击领取");
                            } else if (bean.getData().getNoteStatus().equals("4")) {
                                four_img_iv.setText("已领取");
                            }
                            break;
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
     * Reports a share for this event. Only a 200 reply triggers the mode-1 relabel, so a failed
     * report leaves the share label as it was.
     */
    public void editShareCount() {
        HttpUtil.editShareCount(EventsActivity.this, getIntent().getStringExtra("activityId"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    selectPartakeInfo(1);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    public void showShareDialog(Context context, String url) {
        // Builds a cancelable bottom sheet from share_link_pop; its three rows are wired below
        // after show().
        View contentview = LayoutInflater.from(context).inflate(
                R.layout.share_link_pop, null);
        TextView tv_cancle = contentview.findViewById(R.id.tv_cancle);
        LinearLayout wx_circle = contentview.findViewById(R.id.wx_circle);
        LinearLayout wx = contentview.findViewById(R.id.wx);
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        dialog.setContentView(contentview);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim); // 添加动画
        WindowManager.LayoutParams lp = window.getAttributes();
        // Full screen width plus bottom gravity makes the sheet span the lower edge of the screen.
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        dialog.show();
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both share rows call WXUtil.activityShare (1 for wx_circle, 0 for wx) and then
                // editShareCount at once, without waiting for any result from the share itself.
                WXUtil.activityShare(context, 1);
                editShareCount();
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                WXUtil.activityShare(context, 0);
                editShareCount();
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Both action labels need a stored authorization. With one, they run selectPartakeInfo in
     * share (2) or note (3) mode; without one, they open CodeLoginActivity under request code 2,
     * so coming back from login refreshes the labels.
     */
    @OnClick({R.id.backLay, R.id.two_img_iv, R.id.four_img_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.two_img_iv:
                if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    selectPartakeInfo(2);
                } else {
                    startActivityForResult(new Intent(EventsActivity.this, CodeLoginActivity.class), 2);
                }
                break;
            case R.id.four_img_iv:
                if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    selectPartakeInfo(3);
                } else {
                    startActivityForResult(new Intent(EventsActivity.this, CodeLoginActivity.class), 2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_events;
    }

    /**
     * Request code 1 carries picker results. Request code 2 is shared by login, the reward pages
     * and note publishing, and each of those returns only triggers a mode-1 refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            List<String> postfiles = new ArrayList<>();
            // With an empty pick list nothing is launched.
            if (images.size() > 0) {
                // type ends as the value set by the last image that was not crop-only: "1" for
                // compressed, "2" for original; it stays "0" when every image was cropped without
                // compression. Example: picks [compressed, crop-only] give "1", and a single
                // crop-only pick gives "0".
                String type = "0";
                for (int i = 0; i < images.size(); i++) {
                    LocalMedia localMedia = images.get(i);
                    String compressPath = "";
                    // Path precedence: a cropped, uncompressed image uses its crop path. Any
                    // compressed image uses the compressed path, since the second test is true
                    // whenever isCompressed() is. Otherwise the original path is used.
                    if (localMedia.isCut() && !localMedia.isCompressed()) {
                        // 裁剪过
                        compressPath = localMedia.getCutPath();
                    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                        // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                        compressPath = localMedia.getCompressPath();
                        Log.e("zhl", "压缩:" + compressPath);
                        type = "1";
                    } else {
                        // 原图
                        compressPath = localMedia.getPath();
                        Log.e("zhl", "原图:" + compressPath);
                        type = "2";
                    }
                    if (compressPath.contains("content://")) {
                        Uri uri = Uri.parse(compressPath);// 用uri访问这个content提供者,会得到一个cursor
                        String[] proj = {MediaStore.Images.Media.DATA};// 将想要查询的数据放在一个字符串数组中,这个数组中字符串仅仅是字段,并不是值
                        Cursor cursor = managedQuery(uri, proj, null, null, null);// 查询后得到一个cursor
                        if (cursor != null && cursor.moveToFirst()) {// 设置光标到第一行
                            int index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                            compressPath = cursor.getString(index);
                        }
                        Log.e("zhl", "上传视频路径" + compressPath);
                    }
                    postfiles.add(compressPath);
                }

                // The list goes as a Serializable ArrayList, together with the activityId and
                // "sendActivity" set to "true". Request code 2 makes the return refresh both
                // labels.
                startActivityForResult(new Intent(EventsActivity.this, PublishNotesActivity.class).putExtra("sendActivity", "true").putExtra("path", (Serializable) postfiles).putExtra("type", type)
                        .putExtra("activityId", getIntent().getStringExtra("activityId")), 2);
            }
        } else if (requestCode == 2) {
            selectPartakeInfo(1);
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // This and the other lifecycle overrides only add NetworkBench begin/end calls around the
        // framework call; view setup and the first status request live in main().
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
