/*
 * Shows and toggles four message-permission switches for the user. main binds the views and sends
 * HttpUtil.userAuthority. A 200 reply is parsed into userAuthorityBean, the linear container is
 * made visible, and setValue paints each switch from its status. A tap on a switch sends
 * modifyUserAuthority with the flipped value for that one status and empty strings for the other
 * three. Only a 200 reply writes the new value into the bean through getValue and repaints.
 * userAuthorityBean is the state shared by every step, and it stays null until the first
 * successful load.
 */
package com.renmeza.youdu.main.maillist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.publish.UserAuthorityBean;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MessagePermissionsActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Null until the first 200 reply to userAuthority. setValue, getValue, modifyUserAuthority and
     * the switch branches of onClick all dereference it.
     */
    UserAuthorityBean userAuthorityBean;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.pinglunTixing)
    ImageView pinglunTixing;
    @BindView(R.id.messageTixing)
    ImageView messageTixing;
    @BindView(R.id.zanTixing)
    ImageView zanTixing;
    @BindView(R.id.antMineTixing)
    ImageView antMineTixing;
    @BindView(R.id.linear)
    LinearLayout linear;

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        titletv.setText("消息权限");

        // The request is sent only after ButterKnife.bind, so the views that the callback updates
        // are already bound.
        userAuthority();
    }

    private void userAuthority() {
        HttpUtil.userAuthority(this, new HttpCallback() {
            @Override
            public void onSuccess(int i, String msg, String data) {
                // Any code other than 200 changes nothing: the bean stays as it was and linear is
                // not made visible.
                if (i == 200) {
                    Gson gson = new Gson();
                    // gson is a fresh non-null Gson, so the instanceof test is always true and
                    // parsing always goes through NBSGsonInstrumentation.fromJson.
                    userAuthorityBean = (UserAuthorityBean) (!(gson instanceof Gson)
                            ? gson.fromJson(data, UserAuthorityBean.class)
                            : NBSGsonInstrumentation.fromJson((Gson) gson, data, UserAuthorityBean.class));
                    // The container is shown only after the bean is set, so the switches appear
                    // only once their state is known.
                    linear.setVisibility(View.VISIBLE);
                    setValue();
                }
            }
        });
    }

    /**
     * Maps each status to a switch image. Exactly "1" gives track_pressed and any other value
     * gives track_normal, so "2" shows track_normal. The pairings are messageTixing to the
     * comment-notice status, antMineTixing to ItelAuthorityStatus, pinglunTixing to the
     * notification status and zanTixing to the praise-collect status, the same pairings onClick
     * uses. A null status throws at equals.
     */
    public void setValue() {
        if (userAuthorityBean.getData().getCommentNoticeAuthorityStatus().equals("1")) {
            messageTixing.setBackgroundResource(R.mipmap.track_pressed);
        } else {
            messageTixing.setBackgroundResource(R.mipmap.track_normal);
        }
        if (userAuthorityBean.getData().getItelAuthorityStatus().equals("1")) {
            antMineTixing.setBackgroundResource(R.mipmap.track_pressed);
        } else {
            antMineTixing.setBackgroundResource(R.mipmap.track_normal);
        }
        if (userAuthorityBean.getData().getNotificationAuthorityStatus().equals("1")) {
            pinglunTixing.setBackgroundResource(R.mipmap.track_pressed);
        } else {
            pinglunTixing.setBackgroundResource(R.mipmap.track_normal);
        }
        if (userAuthorityBean.getData().getPraiseCollectAuthorityStatus().equals("1")) {
            zanTixing.setBackgroundResource(R.mipmap.track_pressed);
        } else {
            zanTixing.setBackgroundResource(R.mipmap.track_normal);
        }
    }

    /**
     * Despite the name, this changes the local bean. For each argument that is non-empty, it sets
     * the matching local status to "2" when the argument is "2", and to "1" otherwise. Example:
     * argument "2" gives "2". Any other non-empty argument gives "1".
     */
    public void getValue(String notificationAuthorityStatus, String commentNoticeAuthorityStatus, String praiseCollectAuthorityStatus, String itelAuthorityStatus) {
        // Callers pass empty strings for the three statuses they did not change. TextUtils.isEmpty
        // also treats null as empty, so a null argument also leaves its field alone.
        if (!TextUtils.isEmpty(commentNoticeAuthorityStatus)) {
            if (commentNoticeAuthorityStatus.equals("2")) {
                userAuthorityBean.getData().setCommentNoticeAuthorityStatus("2");
            } else {
                userAuthorityBean.getData().setCommentNoticeAuthorityStatus("1");
            }
        }
        if (!TextUtils.isEmpty(itelAuthorityStatus)) {
            if (itelAuthorityStatus.equals("2")) {
                userAuthorityBean.getData().setItelAuthorityStatus("2");
            } else {
                userAuthorityBean.getData().setItelAuthorityStatus("1");
            }
        }
        if (!TextUtils.isEmpty(notificationAuthorityStatus)) {
            if (notificationAuthorityStatus.equals("2")) {
                userAuthorityBean.getData().setNotificationAuthorityStatus("2");
            } else {
                userAuthorityBean.getData().setNotificationAuthorityStatus("1");
            }
        }
        if (!TextUtils.isEmpty(praiseCollectAuthorityStatus)) {
            if (praiseCollectAuthorityStatus.equals("2")) {
                userAuthorityBean.getData().setPraiseCollectAuthorityStatus("2");
            } else {
                userAuthorityBean.getData().setPraiseCollectAuthorityStatus("1");
            }
        }
    }


    @OnClick({R.id.backLay, R.id.pinglunTixing, R.id.messageTixing, R.id.zanTixing, R.id.antMineTixing})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.pinglunTixing:
                if (userAuthorityBean.getData().getNotificationAuthorityStatus().equals("1")) {
                    modifyUserAuthority("2", "", "", "");
                } else {
                    modifyUserAuthority("1", "", "", "");
                }
                break;
            case R.id.messageTixing:
                if (userAuthorityBean.getData().getCommentNoticeAuthorityStatus().equals("1")) {
                    modifyUserAuthority("", "2", "", "");
                } else {
                    modifyUserAuthority("", "1", "", "");
                }
                break;
            case R.id.zanTixing:
                if (userAuthorityBean.getData().getPraiseCollectAuthorityStatus().equals("1")) {
                    modifyUserAuthority("", "", "2", "");
                } else {
                    modifyUserAuthority("", "", "1", "");
                }
                break;
            case R.id.antMineTixing:
                if (userAuthorityBean.getData().getItelAuthorityStatus().equals("1")) {
                    modifyUserAuthority("", "", "", "2");
                } else {
                    modifyUserAuthority("", "", "", "1");
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The local state changes only after the server answers 200, and then the views are redrawn.
     * getValue stores the value that was sent, so repeated replies for the same value give the
     * same state. Example: "1" sends "2", and on success the local status becomes "2".
     */
    private void modifyUserAuthority(String notificationAuthorityStatus, String commentNoticeAuthorityStatus, String praiseCollectAuthorityStatus, String itelAuthorityStatus) {
        // The callback captures the four arguments and hands them unchanged to getValue, so the
        // local update matches what was sent, not anything parsed from data.
        HttpUtil.modifyUserAuthority(this, userAuthorityBean.getData().getUserMessageAuthorityId(), notificationAuthorityStatus, commentNoticeAuthorityStatus, praiseCollectAuthorityStatus, itelAuthorityStatus, new HttpCallback() {
            @Override
            public void onSuccess(int i, String msg, String data) {
                // A non-200 reply leaves the bean and the images as they were, so the switch keeps
                // its old look.
                if (i == 200) {
                    getValue(notificationAuthorityStatus, commentNoticeAuthorityStatus, praiseCollectAuthorityStatus, itelAuthorityStatus);
                    setValue();
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_permissions;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing begins before super.onCreate so the base class's creation work falls between the
        // start and end hooks.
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
