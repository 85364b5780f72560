package com.renmeza.youdu;

import android.app.Application;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.commom.http.HttpUtil;

/**
 * The application: sets up toasts, the HTTP client and the crash handler. The push and IM SDKs
 * start only once the user has agreed to the terms at login (loginJpushIM), or at once when a
 * session is already stored.
 */
public class MyAppliaction extends Application {
    public static MyAppliaction myAppliaction;
    /** WeChat app id (placeholder). */
    public static String APP_ID = "WECHAT_APP_ID";
    /** JMessage app key (placeholder). */
    public static String JG_key = "JMESSAGE_APP_KEY";

    public static MyAppliaction getInstance() {
        return myAppliaction;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myAppliaction = this;
        ToastUtils.init(this);
        HttpUtil.init();
        Thread.setDefaultUncaughtExceptionHandler(new UnCeHandler(this));
        if (!TextUtils.isEmpty(AppConfig.getAurhorization())) {
            loginJpushIM();
        }
    }

    /** Starts JPush and JMessage. */
    public void loginJpushIM() {
        JPushInterface.init(this);
        JMessageClient.init(this);
    }
}
