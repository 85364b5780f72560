/*
 * Checkout screen that lets the user pay an order with WeChat or Alipay. main fills the amount and
 * title from intent extras and registers a receiver that closes the page on a "pay" broadcast.
 * Taps pick a method through isFlag; the pay button checks that the chosen app is installed, shows
 * a blocking progress dialog and asks the server for a unified order using the "orderNumber"
 * extra. The reply drives either WXPlay, which hands a signed request to WeChat, or ZFBPlay, whose
 * result comes back through mHandler and, on success, broadcasts "pay" and opens
 * PurchaseOrdersInformationActivity. The back key and the back button both go through a confirm
 * dialog.
 */
package com.renmeza.youdu.main;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.PayResult;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.login.ProgressAnimAlert;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PlayActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.monery_tv)
    TextView monery_tv;
    @BindView(R.id.wx_iv)
    ImageView wx_iv;
    @BindView(R.id.zfb_iv)
    ImageView zfb_iv;
    /**
     * Recreated on each pay tap and dismissed by whichever server callback returns; it stays null
     * until the first tap.
     */
    ProgressAnimAlert progressAnimAlert;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Chosen payment method: true means WeChat, false Alipay; it starts true, so WeChat is used
     * until the Alipay icon is tapped.
     */
    boolean isFlag = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        // The amount extra is shown as-is behind a yuan sign, e.g. "12.50" displays as "￥12.50"; a
        // missing extra displays as "￥null".
        monery_tv.setText("￥" + getIntent().getStringExtra("monery"));
        title_tv.setText(getIntent().getStringExtra("title"));
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("pay");
        // Registered here and unregistered in onDestroy; it catches the "pay" broadcast sent after
        // a successful Alipay result, so this page closes.
        registerReceiver(myBroadcastReceiver, intentFilter);

    }

    /**
     * Finishes this activity on any broadcast carrying the "pay" action, whichever component sends
     * it.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("pay")) {//如果接收到的动态广播Action为"pay",关闭当前页面
                PlayActivity.this.finish();
            }
        }
    }

    /**
     * The two icon cases only switch isFlag and swap the selected and unselected backgrounds; no
     * payment starts until play_tv is tapped.
     */
    @OnClick({R.id.backLay, R.id.wx_iv, R.id.zfb_iv, R.id.play_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backLay:
                isFlagPlayDialog(PlayActivity.this);
                break;
            case R.id.wx_iv:
                isFlag = true;
                wx_iv.setBackgroundResource(R.mipmap.play_yes);
                zfb_iv.setBackgroundResource(R.mipmap.play_no);
                break;
            case R.id.zfb_iv:
                isFlag = false;
                wx_iv.setBackgroundResource(R.mipmap.play_no);
                zfb_iv.setBackgroundResource(R.mipmap.play_yes);
                break;
            case R.id.play_tv:
                // A new non-cancelable progress dialog per tap keeps the user from backing out
                // while the order request is in flight; it is shown only after the install check
                // passes.
                progressAnimAlert = new ProgressAnimAlert(PlayActivity.this);
                progressAnimAlert.setCancelable(false);
                progressAnimAlert.setCanceledOnTouchOutside(false);
                if (isFlag == true) {
                    if (isWeixinAvilible(PlayActivity.this)) {
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        weChatDoUnifiedOrder();
                    } else {
                        ToastUtils.show("请先安装微信!");
                    }
                } else {
                    if (isAliPayInstalled(PlayActivity.this)) {
                        progressAnimAlert.show();
                        progressAnimAlert.onStart();
                        alidoUnifiedOrder();
                    } else {
                        ToastUtils.show("请先安装支付宝!");
                    }
                }
                break;
        }
    }

    /**
     * 微信支付请求
     */
    private void weChatDoUnifiedOrder() {
        // Sends the order number to the server; on code 200 the reply's data object must hold
        // prepayid, sign, timestamp and noncestr, which go straight into WXPlay.
        HttpUtil.weChatDoUnifiedOrder(PlayActivity.this, getIntent().getStringExtra("orderNumber"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String str) {
                // The spinner is closed before the code check, so a non-200 reply only closes it
                // and does nothing else here.
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        JSONObject object = jsonObject.getJSONObject("data");
                        // Any JSON error, such as a bad body or an absent key, ends in the catch
                        // block, so WXPlay is not called and the page stays as it is.
                        WXPlay(object.getString("prepayid"), object.getString("sign"), object.getString("timestamp"), object.getString("noncestr"));
                    } catch (Exception e) {

                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                // Closes the spinner on request failure as well, after the base callback's own
                // handling.
                super.onError(response);
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();

            }
        });
    }

    /**
     * 支付宝请求
     */
    private void alidoUnifiedOrder() {
        // Same request flow as the WeChat one, but here the reply's data field is a single string,
        // the order info passed unchanged to the Alipay SDK.
        HttpUtil.alidoUnifiedOrder(PlayActivity.this, getIntent().getStringExtra("orderNumber"), new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String str) {
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        ZFBPlay(jsonObject.getString("data"));
                    } catch (Exception e) {

                    }
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
            }
        });
    }


    //调起支付宝
    public void ZFBPlay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread and hands
        // its result map to mHandler as a message with what set to 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PlayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //在子线程中调起支付宝，所以需要Handler来调用主线程更新界面
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1: {
                    // msg.obj is the map returned by payV2; PayResult pulls the status, result and
                    // memo out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e("PlayActivity", resultStatus + "/////" + payResult.getMemo() + "///" + resultInfo);
                    // Any other status, such as a cancel, only logs the result and leaves the user
                    // on this page to try again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //发送一个无序广播，用于关闭当前页面
                        Intent broadCastIntent = new Intent("pay");
                        // This broadcast also reaches this activity's own receiver, so the page
                        // closes by that path as well as through the finish call below.
                        sendBroadcast(broadCastIntent);
                        Intent intent = new Intent(PlayActivity.this, PurchaseOrdersInformationActivity.class);
                        intent.putExtra("orderNumber", getIntent().getStringExtra("orderNumber"));
                        // The Alipay path always sends payWay "2" to the order screen together
                        // with the same order number.
                        intent.putExtra("payWay", "2");
                        startActivity(intent);
                        PlayActivity.this.finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back key-up opens the cancel-payment dialog and returns false without calling super, so
        // the superclass's key-up handling of back is skipped and the page stays open unless the
        // user confirms.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: // 监控/拦截/屏蔽返回键
                isFlagPlayDialog(PlayActivity.this);
                return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Builds a full-width dialog anchored to the bottom of the screen from finish_fb: text1 ("是")
     * finishes the activity, while text2 and text3 only dismiss the dialog. It is cancelable, so
     * the back key just closes it.
     */
    public void isFlagPlayDialog(Context context) {
        //获取LayoutInflater实例
        LayoutInflater inflater = LayoutInflater.from(context);
        //调用inflate方法加载布局,得到View对象
        View myView = inflater.inflate(R.layout.finish_fb, null);
        TextView re = (TextView) myView.findViewById(R.id.re);
        TextView text1 = (TextView) myView.findViewById(R.id.text1);
        TextView text2 = (TextView) myView.findViewById(R.id.text2);
        TextView text3 = (TextView) myView.findViewById(R.id.text3);
        re.setText("是否取消支付?");
        text1.setText("是");
        text2.setText("否");
        text3.setText("取消");
        //获取Dialog实例
        final Dialog dialog = new Dialog(context, R.style.mydialog);
        //为Dialog设置布局View
        dialog.setContentView(myView);
        //设置能否取消Dialog
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // The width is set from the screen width so the dialog spans the whole bottom edge
        // whatever the style's default width is.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        //宽度
        layoutParams.width = ScreenUtil.getScreenWidth(context);
        //设置弹出位置
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        dialog.show();

        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                // Confirming closes the payment page without any server call.
                PlayActivity.this.finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds the WeChat SDK pay request from the server's prepay fields plus fixed app and partner
     * ids; sign has to match exactly these values, including the fixed packageValue.
     */
    public void WXPlay(String prepayId, String sign, String timeStamp, String nonceStr) {
        final IWXAPI api = WXAPIFactory.createWXAPI(PlayActivity.this, "YOUR_WECHAT_APP_ID", false);
        // Each call registers another receiver that re-registers the app id with WeChat whenever
        // WeChat broadcasts its refresh action.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                api.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = prepayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        request.packageValue = "Sign=WXPay";
        request.sign = sign;
        // sendReq only hands the request to the WeChat app; this activity has no handler for the
        // payment outcome.
        api.sendReq(request);
        // Stores the order number in AppConfig, making it readable outside this activity once the
        // request has gone to WeChat.
        AppConfig.setOrderNumber(getIntent().getStringExtra("orderNumber"));
    }


    //判断该应用是否安装支付宝
    public static boolean isAliPayInstalled(Context context) {
        // Detects Alipay by asking the package manager whether any activity resolves a VIEW intent
        // for the alipays scheme, rather than by looking up a package name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * 判断微信是否安装
     */
    public static boolean isWeixinAvilible(Context context) {
        // Scans every installed package for the exact name com.tencent.mm; the first match returns
        // true, and a null list or no match returns false.
        final PackageManager packageManager = context.getPackageManager();// 获取包管理器
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing wraps super.onCreate, so the time spent in the superclass's creation is recorded
        // under this class name.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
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

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in main and relies on main having run and set
        // myBroadcastReceiver.
        unregisterReceiver(myBroadcastReceiver);
        super.onDestroy();
    }
}
