/*
 * Shows per-contact chat settings for one JMessage single conversation. It reads the target id and
 * app key from the launching Intent, loads that conversation's UserInfo, and renders two toggles:
 * the contact's no-disturb flag and blacklist membership. Each toggle tap shows a loading dialog
 * and sends the opposite state to the server through a BasicCallback. Only on response code 0 does
 * it flip the local state field and the track image. The other controls close the screen or open
 * ComplaintActivity, and the lifecycle overrides only wrap the base calls with tracing hooks.
 */
package com.renmeza.youdu.ImPage;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.DialogCreator;
import com.renmeza.youdu.main.ComplaintActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class ChatDetailActivity extends BaseActivity{

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.pinglunTixing)
    ImageView pinglunTixing;
    @BindView(R.id.messageTixing)
    ImageView messageTixing;
    @BindView(R.id.linear)
    LinearLayout linear;
    /**
     * Target contact of the conversation; both toggles read its flags and call through it, so main
     * must have run before any click is handled.
     */
    private UserInfo mUserInfo;
    private String mTargetId;
    private String mTargetAppKey;
    //状态量
    private int checked = 0;
    /**
     * Blacklist state: 0 means the contact is not blacklisted and a tap adds it, 1 means it is and
     * a tap removes it. Unlike checked, this holds the current state.
     */
    private int checkState = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_permissions_person;
    }

    @Override
    protected void main() {
        super.main();
        // Binding has to come before titletv, linear and the toggle images are used below, since
        // those fields are still null until then.
        ButterKnife.bind(this);
        titletv.setText("设置");
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetAppKey = getIntent().getStringExtra("targetAppKey");
        // The cast relies on the conversation being one-to-one, whose target info is a UserInfo.
        mUserInfo = (UserInfo) JMessageClient.getSingleConversation(mTargetId, mTargetAppKey).getTargetInfo();
        linear.setVisibility(View.VISIBLE);
        // checked stores the no-disturb value the next tap will send, which is the opposite of the
        // current flag: a contact already on no-disturb (1) gets checked 0, so the next tap turns
        // it off.
        if (mUserInfo.getNoDisturb() == 1) {
            pinglunTixing.setBackgroundResource(R.mipmap.track_pressed);
            checked = 0;
        } else {
            pinglunTixing.setBackgroundResource(R.mipmap.track_normal);
            checked = 1;
        }

        //黑名单设置
        if (mUserInfo.getBlacklist() == 0) {
            // Blacklist 0 shows the normal track image; any other value is treated as blacklisted
            // and shows the pressed one.
            messageTixing.setBackgroundResource(R.mipmap.track_normal);
            checkState = 0;
        } else {
            messageTixing.setBackgroundResource(R.mipmap.track_pressed);
            checkState = 1;
        }
    }

    /**
     * Routes the four bound ids. Both toggles follow the same pattern: show a modal loading
     * dialog, call the server, then dismiss the dialog first thing in the callback whatever the
     * result.
     */
    @OnClick({R.id.backLay, R.id.pinglunTixing, R.id.messageTixing, R.id.ts_rl})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.pinglunTixing:
            final Dialog dialog = DialogCreator.createLoadingDialog(this, getString(R.string.processing));
                    dialog.show();
                    //设置会话对方的免打扰状态
                    mUserInfo.setNoDisturb(checked, new BasicCallback() {
                            @Override
                            public void gotResult ( int responseCode, String responseMessage){
                                dialog.dismiss();
                                if (responseCode == 0) {
                                    if (checked == 1) {
                                        checked = 0;
                                        ToastUtils.show("成功加入免打扰");
                                        pinglunTixing.setBackgroundResource(R.mipmap.track_pressed);
                                    } else {
                                        checked = 1;
                                        ToastUtils.show("已移除免打扰");
                                        pinglunTixing.setBackgroundResource(R.mipmap.track_normal);
                                    }
                                } else {
                                    // On failure neither checked nor the image changes, so the
                                    // next tap retries the same value; the server message is
                                    // logged and shown.
                                    Log.e("zhl", responseMessage);
                                    ToastUtils.show(responseMessage);
                                }

                            }
                        });
                break;

            case R.id.messageTixing:
                final Dialog dialogs = DialogCreator.createLoadingDialog(this, getString(R.string.processing));
                dialogs.show();
                // The blacklist calls take a list of usernames; this one holds only the
                // conversation's target id.
                final List<String> list = new ArrayList<String>();
                list.add(mTargetId);
                // On a non-zero response code in either branch, the dialog closes and neither
                // checkState nor the image changes, with no message shown.
                if (checkState == 0) {
                    JMessageClient.addUsersToBlacklist(list, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            dialogs.dismiss();
                            if (responseCode == 0) {
                                ToastUtils.show("拉黑成功");
                                checkState = 1;
                                messageTixing.setBackgroundResource(R.mipmap.track_pressed);
                            }
                        }
                    });
                } else {
                    JMessageClient.delUsersFromBlacklist(list, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            dialogs.dismiss();
                            if (responseCode == 0) {
                                checkState = 0;
                                ToastUtils.show("移除成功");
                                messageTixing.setBackgroundResource(R.mipmap.track_normal);
                            }
                        }
                    });

                }
                break;
            case R.id.ts_rl:

                startActivity(new Intent(this, ComplaintActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole base setup falls inside the trace,
        // which is closed once it returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These overrides add nothing beyond begin and end tracing calls around the base behaviour.
     */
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
