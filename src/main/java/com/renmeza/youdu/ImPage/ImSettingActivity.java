/*
 * A chat settings screen. After binding, main() sets the title text. onClick closes the screen,
 * opens ImHistoryActivity, or shows a dialog whose callback sets heimingSw to on or off from the
 * number it returns. The lifecycle overrides call tracing-agent hooks around the base calls in the
 * same order as in ImHistoryActivity.
 */
package com.renmeza.youdu.ImPage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.xutils.DialogUitl;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class ImSettingActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.lookagainLay)
    RelativeLayout lookagainLay;
    @BindView(R.id.zhidingSw)
    Switch zhidingSw;
    @BindView(R.id.pinglunSw)
    Switch pinglunSw;
    @BindView(R.id.heimingSw)
    Switch heimingSw;
    @BindView(R.id.toushuLay)
    RelativeLayout toushuLay;
    @BindView(R.id.heiLay)
    RelativeLayout heiLay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_setting;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // titletv is null until the bind call, so the title can only be set after it.
        titletv.setText("聊天设置");

    }

    @OnClick({R.id.backLay, R.id.lookagainLay, R.id.toushuLay, R.id.heiLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.lookagainLay:
                // This starts the history screen on top of this one; this activity stays on the
                // back stack, so going back returns here.
                startActivity(new Intent(this, ImHistoryActivity.class));
                break;
            case R.id.heiLay:
                // The dialog gets this activity as its context, a fixed label string and a
                // callback that receives one number.
                DialogUitl.showLaheiDialog(this, "扁鹊医生", new DialogUitl.ImagesShow() {

                    @Override
                    public void onItemClick(int num) {
                        // Every callback is logged at error level under a fixed tag.
                        Log.e("拉黑社测试", "num====》" + num);
                        // Only a positive number turns the switch on; for example 1 sets it
                        // checked, while 0 or -1 clears it.
                        if (num > 0) {
                            heimingSw.setChecked(true);
                        } else {
                            heimingSw.setChecked(false);

                        }
                    }
                });

                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's create work, including
        // main(), falls inside the trace.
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
        // The agent's monitor is told about the start before the base call and about the stop
        // before the base stop call.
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
