/*
 * Receives the result of a WeChat Pay request. It routes the launching intent through the WeChat
 * SDK, which calls back into onResp. On success it broadcasts a "pay" action and opens the order
 * information screen with the stored order number. Other known codes are only logged, and every
 * pay response closes the activity. The lifecycle overrides wrap their super calls with
 * NetworkBench tracing hooks and add no app logic.
 */
package com.renmeza.youdu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.main.PurchaseOrdersInformationActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    /**
     * Public trace unit field used by the NetworkBench tracing hooks.
     */
    public NBSTraceUnit _nbs_trace;

    private IWXAPI api;
    private String app_id="WECHAT_APP_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, app_id);
        // Handing the intent to the API dispatches the response to this activity's onReq or
        // onResp. The handler is registered as "this", which is why the class implements the event
        // handler interface.
        api.handleIntent(getIntent(), this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are handled. Any other response type leaves the activity open,
        // because finish() sits inside this check.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case 0:
                    Log.d(TAG, "onResp: resp.errCode = 0   支付成功");
                    // Broadcasting a plain "pay" action lets any registered receiver react to a
                    // successful payment before the next screen opens.
                    sendBroadcast(new Intent("pay"));

                    Intent i=new Intent(this, PurchaseOrdersInformationActivity.class);
                    // The order number is read from app-wide config, so it must be stored before
                    // the payment starts. Otherwise the details screen gets whatever value is held
                    // there.
                    i.putExtra("orderNumber", AppConfig.getOrderNumber());
                    // A "payWay" of "1" is passed to the details screen alongside the order
                    // number.
                    i.putExtra("payWay","1");
                    startActivity(i);
                    finish();
                    break;
                // Error (-1) and cancel (-2) are logged only. Any other code matches no case and
                // falls through to the finish below.
                case -1:
                    Log.d(TAG, "onResp: resp.errCode = -1  支付错误");
                    break;
                case -2:
                    Log.d(TAG, "onResp: resp.errCode = -2  用户取消");
                    break;
            }
            // Runs after every pay response, so this transparent entry screen closes whether the
            // payment succeeded, failed or was cancelled.
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded for tracing before normal handling. The return value is the
        // superclass result, so key behaviour is unchanged.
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
        // The start and stop hooks report to the application state monitor, which can tell when
        // the app moves between foreground and background.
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
