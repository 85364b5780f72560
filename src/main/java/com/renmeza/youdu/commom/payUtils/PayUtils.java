/*
 * Starts WX and Alipay payments and reports their outcome. getInstance must be called first: it
 * stores the caller's context in static fields that every other method reads. payWX posts a sticky
 * PayEvent, then builds a PayReq from the server's JSON and sends it through WXHelper's shared
 * API. payAli runs the blocking Alipay PayTask on a new thread and sends the result map to
 * mHandler. mHandler turns the status into a toast and a PayListenerUtils success, cancel or error
 * callback.
 */
package com.renmeza.youdu.commom.payUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.PayResult;
import com.renmeza.youdu.commom.bean.PayEvent;
import com.renmeza.youdu.commom.xutils.logXutis;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付封装类
 */

public class PayUtils {
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    /**
     * Message code that marks the Alipay result, so handleMessage can tell it apart from any other
     * message sent to mHandler.
     */
    static final int SDK_PAY_FLAG = 1001;
    /**
     * Shared by every static method and replaced on each getInstance call, so toasts and listener
     * lookups use the context most recently passed in.
     */
    private static Context mContext;
    private static Activity mActivity;
    private static PayUtils instance;
    private static String TAG = "PayUtils";

    private PayUtils() {
    }

    public static PayUtils getInstance(Context context) {
        if (null == instance) {
            instance = new PayUtils();
        }
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException; PayTask in
        // toAliPay needs the Activity.
        mActivity = (Activity) context;
        return instance;
    }

    /**
     * 微信支付
     *
     * @param goodtitle 商品名称
     * @param jsn       微信所需参数
     */
    public static void payWX(String goodtitle, JSONObject jsn) {
        // Posted as sticky so a subscriber that registers after this call still receives the event
        // carrying the context.
        EventBus.getDefault().postSticky(new PayEvent(mContext));
        logXutis.e("充值vip", "20000===>44444444");
        toWXPay(goodtitle, jsn);
    }

    /**
     * 支付宝支付
     *
     * @param subject   商品名称
     * @param orderInfo 支付宝参数
     */
    public static void payAli(String subject, String orderInfo) {
        toAliPay(subject, orderInfo);
    }

    /**
     * 微信支付
     *
     * @param goodtitle 商品名称
     * @param jsn       微信所需参数
     */
    private static void toWXPay(String goodtitle, JSONObject jsn) {

        // Creates and registers a new API object on every payment and overwrites WXHelper.wxApi
        // before the request is sent through it.
        WXHelper.initApi(mContext, MyAppliaction.APP_ID);
        try {
            PayReq request = new PayReq();
            // getString throws JSONException when a key is absent, which the catch below only
            // prints, so nothing is sent and no toast appears.
            String appid = jsn.getString("appid");
            String partnerid = jsn.getString("partnerid");
            String prepayid = jsn.getString("prepayid");
            String packag = jsn.getString("package");
            String noncestr = jsn.getString("noncestr");
            String timestamp = jsn.getString("timestamp");
            String sign = jsn.getString("sign");

            // All seven fields must be non-empty; one empty value shows a toast and returns before
            // any request is built or sent.
            if (TextUtils.isEmpty(appid) || TextUtils.isEmpty(partnerid) || TextUtils.isEmpty(prepayid)
                    || TextUtils.isEmpty(packag) || TextUtils.isEmpty(noncestr) || TextUtils.isEmpty(timestamp)
                    || TextUtils.isEmpty(sign)) {
                Toast.makeText(mContext, "微信支付未接入", Toast.LENGTH_LONG).show();
                return;
            }

            request.appId = appid;
            request.partnerId = partnerid;
            request.prepayId = prepayid;
            request.packageValue = packag;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;
            // The outcome of this request does not come back through mHandler, so the toasts and
            // listener calls below run only for Alipay.
            WXHelper.wxApi.sendReq(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付
     *
     * @param subject   商品名称
     * @param orderInfo 支付宝参数
     */
    private static void toAliPay(String subject, String orderInfo) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why this runs on the worker
                // thread started below rather than on the caller's thread.
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, so the toasts and listener calls run on the
                // handler's thread instead of this worker thread.
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The no-argument constructor binds this Handler to the Looper of the thread that initialises
     * the class.
     */
    private static Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMessage("支付成功");
                        PayListenerUtils.getInstance(mContext).addSuccess();
                    } else {
                        // 6001 表示取消支付
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showMessage("取消");
                            PayListenerUtils.getInstance(mContext).addCancel();
                        } else {
                            // 其他值判断为支付失败
                            showMessage("支付失败");
                            PayListenerUtils.getInstance(mContext).addError();
                        }
                    }

                    break;
                }
            }
        }
    };


    /**
     * Uses the static mContext, so the toast shows against whatever context getInstance last
     * stored.
     */
    private static void showMessage(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
