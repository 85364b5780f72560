package com.renmeza.youdu.commom.xutils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hjq.toast.ToastUtils;

/**
 * Checks for a network connection before a publish or save, and tells the user when there is
 * none.
 */
public class NetworkInfoUtil {

    /** True when a network is connected; otherwise shows a toast and returns false. */
    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        ToastUtils.show("网络不可用，请检查网络设置");
        return false;
    }
}
