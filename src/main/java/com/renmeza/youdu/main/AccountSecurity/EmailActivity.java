/*
 * Screen where the user enters an email address and returns it to the caller. After ButterKnife
 * binds the back button, the confirm button and the text field in main(), onClick finishes the
 * screen on back. On confirm it sends the entered text back under the extra emailtv with result
 * code 200, or shows a toast when the field is empty. The other overrides wrap the superclass
 * lifecycle calls with monitoring calls and change no screen state.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

//更换邮箱
public class EmailActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.emailEt)
    EditText emailEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_email;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must happen before any click, because onClick reads emailEt.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.backLay, R.id.okLay})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.okLay:
                //修改邮箱地址
                if (emailEt.getText().length()>0){
                    Intent intent = new Intent();
                    intent.putExtra("emailtv",emailEt.getText().toString());
                    // setResult comes before finish so that the result reaches the activity that
                    // started this one for a result.
                    setResult(200,intent);
                    finish();
                }else {
                    showToast("请输入邮箱地址");
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Starts the trace before super.onCreate, so whatever that call runs falls inside it.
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
