/*
 * Holds one WX API handle in a static field; each initApi call creates a new handle, registers it
 * under appId and replaces the previous one.
 */
package com.renmeza.youdu.commom.payUtils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信api封装类
 */

public class WXHelper {

    public static IWXAPI wxApi;

    public static void initApi(Context context, String appId) {
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.registerApp(appId);
    }

}
