/*
 * Adapts the OkGo string callback to the app's JSON reply format: convertResponse reads the body
 * as text, then onSuccess parses it and reads the integer "code" and string "msg". Those two
 * values and the whole body go to the subclass's three-argument onSuccess. Code 700 instead clears
 * the stored login state and calls no subclass method. Parse failures, handler exceptions and
 * network failures all end in onError, which may show a toast, closes the loading dialog and then
 * calls the no-argument onError hook. The one loading dialog is created lazily in onStart and
 * dismissed in onFinish or onError, but only when showLoadingDialog returns true.
 */
package com.renmeza.youdu.commom.http;

import android.app.Dialog;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.MyAppliaction;
import com.renmeza.youdu.R;
import com.renmeza.youdu.login.JMessageUtil;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Okgo网络请求回调
 */

public abstract class HttpCallback extends AbsCallback<String> {

    /**
     * Created on the first onStart that wants a dialog, then reused by later requests made with
     * the same callback instance.
     */
    private Dialog mLoadingDialog;

    /**
     * info is the entire response body, not an inner data field; this is called for code 200 and
     * for every other code except 700, so implementations must check code themselves.
     */
    public abstract void onSuccess(int code, String msg, String info) throws IOException;

    /**
     * A subclass that returns true must also override createLoadingDialog to return a dialog,
     * because onStart calls show() on it.
     */
    public boolean showLoadingDialog() {
        return false;
    }

    public Dialog createLoadingDialog() {
        return null;
    }

    @Override
    public String convertResponse(Response response) throws Throwable {
        // Reads the whole body into memory as one string; an OkHttp body can be consumed only
        // once.
        return response.body().string();
    }

    @Override
    public void onSuccess(com.lzy.okgo.model.Response<String> response) {

        // Any exception here is reported through onError(Response). That includes malformed JSON, a
        // missing code or msg key, and an exception thrown by onSuccess(int, String, String).
        try {
            String rootstr = response.body().toString();
            JSONObject root = new JSONObject(rootstr);
            Log.e("zhl","rootstr====>"+rootstr);
            // getInt and getString throw JSONException when the key is missing or cannot be
            // converted, which sends the reply to onError.
            int code = root.getInt("code");
            String msg = root.getString("msg");
            if (200 == code) {
                onSuccess(code, msg, rootstr);
            } else if (700 == code) {
                JPushInterface.deleteAlias(MyAppliaction.getInstance().getApplicationContext(), 1);
                //退出极光登录
                JMessageUtil.logout();
                //登录状态清空
                AppConfig.setAurhorization("");
                AppConfig.setUser("");
                AppConfig.setAvatar("");

            } else {
                // For example {"code":401,"msg":"x"} calls onSuccess(401, "x", body) and then logs
                // the code and message.
                onSuccess(code, msg, rootstr);
                Log.e("服务器返回值异常--->ret: ", "服务器返回值异常--->ret: " + code + " msg: " + msg);

            }

        } catch (Exception e) {
            response.setException(e);
            onError(response);
        }


    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        Throwable exception = response.getException();
        Log.e("网络请求错误---->", "网络请求错误---->" + exception.getClass() + " : " + exception.getMessage());

        // Only these connection-type exceptions show the load-failure toast; a JSONException
        // rerouted from onSuccess skips the toast but still reaches onError().
        if ((exception instanceof SocketTimeoutException)
                || exception instanceof ConnectException
                || exception instanceof UnknownHostException
                || exception instanceof UnknownServiceException
                || exception instanceof SocketException) {

            ToastUtils.show(R.string.load_failure);
        }
        // Also dismissed in onFinish, so the dialog is closed even on paths where only one of the
        // two runs.
        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        onError();
    }

    /**
     * Hook with no error details; the default does nothing.
     */
    public void onError() {
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        onStart();
    }

    public void onStart() {
        if (showLoadingDialog()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = createLoadingDialog();
            }
            mLoadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (showLoadingDialog() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


}
