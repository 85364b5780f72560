/*
 * A pass-through launch screen: it checks whether a task rooted at another activity of this app is
 * already running. If none is found it starts SplashActivity, and in either case it finishes
 * itself at once. The check walks recent running tasks and skips any whose base activity is this
 * class. The lifecycle overrides only add tracing around the superclass calls.
 */
package com.renmeza.youdu.main;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.ButterKnife;

import com.renmeza.youdu.R;
import com.renmeza.youdu.SplashActivity;
import com.renmeza.youdu.commom.BaseActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class ThirdLaunchActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // finish runs on both paths, so the layout is never used for interaction; when other app
        // UI exists, the launch simply returns to it.
        if (!isOtherUIExisting(getApplicationContext())) {
            Intent intent = new Intent(this, SplashActivity.class);
            this.startActivity(intent);
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    /**
     * Returns true as soon as a running task's base activity belongs to this package but is not
     * this class, and false otherwise.
     */
    private boolean isOtherUIExisting(Context context) {
        boolean isexisting = false;
        try {
            String currentClassName = getClass().getName();
            String currentPackageName = getPackageName();
            ActivityManager activityManager = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            // At most 10 tasks are examined; a matching task beyond them is not seen and the
            // result is false.
            List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(10);
            runningTasks.size();
            for (ActivityManager.RunningTaskInfo taskInfo : runningTasks) {
                // Tasks rooted at this launch activity are skipped so that the task holding this
                // launch is not counted as existing UI.
                if (taskInfo.baseActivity.getClassName().equals(currentClassName)) {
                    continue;
                } else {
                    if (taskInfo.baseActivity.getPackageName().equals(
                            currentPackageName)) {
                        isexisting = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure leaves isexisting false, so main goes on to start SplashActivity.
            e.printStackTrace();
        }
        return isexisting;
    }

    @Override
    public void onCreate(Bundle bundle) {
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
    public void onPointerCaptureChanged(boolean hasCapture) {}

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
