package com.renmeza.youdu;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.hjq.toast.ToastUtils;

/**
 * Opens Baidu Maps or AMap (高德) with directions to an address, through the map app's own URI
 * scheme. When the app is not installed the user gets a toast instead.
 */
public final class NavigationUtil {

    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";

    private NavigationUtil() {
    }

    public static void baiduMaps(Activity activity, String address) {
        String uri = "baidumap://map/direction?destination=" + encode(address)
                + "&mode=driving&src=" + activity.getPackageName();
        open(activity, uri, BAIDU_PACKAGE, "您尚未安装百度地图");
    }

    public static void autonaviMaps(Activity activity, String address) {
        String uri = "androidamap://keywordNavi?sourceApplication=" + activity.getPackageName()
                + "&keyword=" + encode(address) + "&style=2";
        open(activity, uri, AMAP_PACKAGE, "您尚未安装高德地图");
    }

    private static String encode(String address) {
        return address == null ? "" : Uri.encode(address);
    }

    /**
     * Starting the intent, rather than asking the package manager first, also works where the
     * app may not see other packages (Android 11 and later).
     */
    private static void open(Activity activity, String uri, String packageName, String notInstalled) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(notInstalled);
        }
    }
}
