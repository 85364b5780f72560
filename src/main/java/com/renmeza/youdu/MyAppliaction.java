package com.renmeza.youdu;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.danikula.videocache.HttpProxyCacheServer;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.commom.NotificationClickEventReceiver;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.MyFileNameGenerator;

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
    private static HttpProxyCacheServer proxy;
    private NotificationClickEventReceiver notificationClickEventReceiver;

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

    /** The one video cache proxy, made on first use; cache files are named by MyFileNameGenerator. */
    public static synchronized HttpProxyCacheServer getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheServer.Builder(context)
                    .fileNameGenerator(new MyFileNameGenerator())
                    .build();
        }
        return proxy;
    }

    /** Starts JPush and JMessage, and opens the chat of an IM notification the user clicks. */
    public void loginJpushIM() {
        JPushInterface.init(this);
        JMessageClient.init(this);
        if (notificationClickEventReceiver == null) {
            notificationClickEventReceiver = new NotificationClickEventReceiver(getApplicationContext());
        }
    }
}
