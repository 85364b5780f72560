/*
 * ButterKnife routes taps on the back row, clear icon and next button to one switch. A valid
 * number starts a 60-second countdown on the next button and requests the code. The lifecycle
 * overrides only add NBS tracing calls around the base behaviour.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.TimerLess;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 更换手机号: the first step of changing the bound phone. "下一步" takes an 11-digit number and
 * sends the SMS code to it (code/register, as the login screen does), then counts down before it
 * can send again. The server has no call that binds a new phone to the account and this screen has
 * no code field, so nothing follows the code and no result is returned.
 */
public class ChangePhoneActivity extends BaseActivity {
    /**
     * Tracing handle for the NBS instrumentation; nothing in this class assigns or reads it.
     */
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.inputPhoneEt)
    EditText inputPhoneEt;
    @BindView(R.id.closeImg)
    ImageView closeImg;
    @BindView(R.id.nextTv)
    TextView nextTv;
    /**
     * Null until the first valid tap; each valid tap replaces it with a new timer.
     */
    TimerLess timerLess;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backLay, R.id.closeImg, R.id.nextTv})
    public void onClick(View v) {
        // The enter call before the switch and the exit call after it bracket every click,
        // whichever branch runs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.closeImg://清空输入
                inputPhoneEt.setText("");
                break;
            case R.id.nextTv:
                sendCode();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void sendCode() {
        String phone = inputPhoneEt.getText().toString().trim();
        // The whole trimmed text must be exactly eleven digits, so "138 0013 8000" with inner
        // spaces or a "+86" prefix fails.
        if (phone.matches("\\d{11}")) {
            // The countdown starts before the request answers; startoK makes nextTv unclickable,
            // so no second send is possible until the 60 seconds pass.
            timerLess = new TimerLess(nextTv, this, 60);
            timerLess.startoK();
            HttpUtil.getCoden(this, phone, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String str) {
                    // Only code 200 shows the server's message; any other code shows nothing here.
                    if (code == 200) {
                        ToastUtils.show(msg);
                    }
                }
            });
        } else {
            // Invalid input creates no timer and only shows a toast.
            ToastUtils.show("请输入正确的手机号！");
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep writing to nextTv after the screen is gone.
        if (timerLess != null) {
            timerLess.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's create work falls inside the
        // trace; the end mark follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key and then defers to the default handling, so back-key behaviour is
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end marks bracket the super call, as in onResume below.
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
        // The started event is reported before super.onStart, and the stopped event before
        // super.onStop.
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
