/*
 * Runs a camera QR scanner that writes off an order from the scanned text. onStart opens the
 * camera and starts recognition, onStop and onDestroy release it, and the ZXingView reports back
 * through the Delegate callbacks here. A successful scan goes to updateDealUserOrder, which sends
 * either an order number read from JSON or the raw text to one of two HttpUtil write-off calls.
 * Every reply to those calls closes the screen. Brightness reports add or remove a flashlight hint
 * on the scan box.
 */
package com.renmeza.youdu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.publish.MySellListActivity;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.json.JSONObject;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate{

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.zxingview)
    ZXingView zxingview;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_sacn;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // Registering the delegate here, before onStart opens the camera, ensures scan results and
        // brightness changes reach the callbacks below.
        zxingview.setDelegate(this);



    }


    @OnClick(R.id.backLay)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        // Camera work is done after super.onStart and undone in onStop, so coming back from the
        // background reopens the camera and restarts recognition.
        super.onStart();
        // 打开后置摄像头开始预览，但是并未开始识别
        zxingview.startCamera();

        zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        zxingview.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        // An empty result closes the screen without any network call.
        if (result == null||TextUtils.isEmpty(result)) {
            ToastUtils.show("未扫描到任何信息");
            finish();
            return;
        }else {
            Log.e("zhl", "扫描二维码获取信息:" + result);
            updateDealUserOrder(result);
        }

    }

    /**
     * 更新核销订单状态
     */
    private void updateDealUserOrder(String code) {
        try {
            Log.e("zhl", "aaaaaaaaaaaaa");
            // The text is first tried as JSON shaped like {"data":{"source":...,"ordernum":...}}.
            // org.json throws JSONException if the text is not JSON or if data, source or ordernum
            // is missing, and that sends the flow to the catch block below.
            JSONObject object = new JSONObject(code);
           if (object.getJSONObject("data")!=null){
               JSONObject object1 = object.getJSONObject("data");
               if (object1.getString("source")!=null&&object1.getString("ordernum")!=null){
                   // Only the ordernum value is sent; source must be present, but its value is not
                   // used.
                   HttpUtil.writeOffOrderH5(this, object1.getString("ordernum"), new HttpCallback() {
                       @Override
                       public void onSuccess(int code, String msg, String data) {
                           // Code 200 opens MySellListActivity and finishes this screen. Any other
                           // code shows the server message and also finishes, so a failed
                           // write-off needs a new scan.
                           if (code == 200) {
                               startActivity(new Intent(ScanActivity.this, MySellListActivity.class));
                               ToastUtils.show("核销成功");
                               finish();
                           } else {
                               ToastUtils.show(msg);
                               finish();
                           }
                       }
                   });
               }

            }else {
                Log.e("zhl", "bbbbbbbbbbbbbbb");
               ToastUtils.show("二维码无效");
               finish();
           }

        } catch (Exception e) {
            Log.e("zhl", "ccccccccccccc");
            //Object转换异常
            HttpUtil.writeOffOrder(this, code, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String data) {
                    if (code == 200) {
                        startActivity(new Intent(ScanActivity.this, MySellListActivity.class));
                        ToastUtils.show("核销成功");
                        finish();
                    } else {
                        ToastUtils.show(msg);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // The hint is appended only once and stripped from its first occurrence onward. Example: a
        // tip of "Scan" becomes "Scan" plus the newline-led hint when dark, and a later bright
        // report cuts at the hint's index, restoring "Scan".
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Same tracing wrap as the other lifecycle overrides: start before super.onCreate, end
        // after it.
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
}
