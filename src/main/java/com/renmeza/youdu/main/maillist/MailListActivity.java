/*
 * A screen built from the activity_mail_list layout with two clickable rows: one leads back and
 * the other opens MobileContactActivity. ButterKnife binds the annotated views when main runs.
 * MailListActivity_ViewBinding then routes taps on backLay and goLay into onClick. Each lifecycle
 * override wraps its super call in NBS instrumentation calls, so the framework work runs between
 * the start and end hooks.
 */
package com.renmeza.youdu.main.maillist;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MailListActivity extends BaseActivity  {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.goLay)
    RelativeLayout goLay;
    @BindView(R.id.lianxiRecycleView)
    RecyclerView lianxiRecycleView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.titletv)
    TextView titletv;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_list;
    }


    @Override
    protected void main() {
        super.main();
        // The @BindView fields stay null until ButterKnife.bind returns, so any code that uses
        // them must come after this line.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.backLay, R.id.goLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.goLay:
                startActivity(new Intent(this, MobileContactActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span, and the end hook is called after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press is reported with the activity's class name before normal handling runs.
        // The super result is returned unchanged.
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
