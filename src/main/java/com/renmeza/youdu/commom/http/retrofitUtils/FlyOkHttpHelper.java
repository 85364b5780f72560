/*
 * Builds OkHttp clients that share one base setup: a freshly initialised SSL socket factory and
 * 15-second connect, write and read timeouts. createLogin adds a LoginInterceptor, which rewrites
 * the request and logs it. createUpload adds a LoggerInterceptor instead. Both hand the finished
 * builder to NBSOkHttp3Instrumentation.builderInit, which returns the actual client.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;

public class FlyOkHttpHelper {

    /**
     * Log tag used only by the upload client's LoggerInterceptor.
     */
    private static final String TAG = "FeiShu";

    /**
     * Seconds, applied to the connect, write and read timeouts.
     */
    private static final int TIME_OUT = 15;

    /**
     * Returns the builder rather than a client so each factory method can add its own interceptor
     * before building.
     */
    public static OkHttpClient.Builder creator() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // If the SSL context cannot be created or initialised, the stack trace is printed and the
        // builder keeps OkHttp's default socket factory.
        try {
            addSSLContext(builder);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);

        return builder;
    }

    private static void addSSLContext(OkHttpClient.Builder builder) throws NoSuchAlgorithmException, KeyManagementException {
        SSLContext sslContext = null;
        sslContext = SSLContext.getInstance("SSL");
        assert sslContext != null;
        // null trust managers: use the platform's default certificate validation
        sslContext.init(null, null, new SecureRandom());

        builder.sslSocketFactory(sslContext.getSocketFactory());
    }

    public static OkHttpClient createLogin(boolean isLogin) {
        OkHttpClient.Builder builder = creator();
        // 以"feishu——"开头的log, 方便测试
        LoginInterceptor loginInterceptor = new LoginInterceptor(isLogin, true, "feishu——");
        builder = builder.addInterceptor(loginInterceptor);
        return NBSOkHttp3Instrumentation.builderInit(builder);
    }

    public static OkHttpClient createUpload() {
        OkHttpClient.Builder builder = creator();
        LoggerInterceptor interceptor = new LoggerInterceptor(TAG, true);
        builder = builder.addInterceptor(interceptor);
        // Sets the same 15-second values creator() already applied, so the effective timeouts are
        // unchanged.
        builder = builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS);
        return NBSOkHttp3Instrumentation.builderInit(builder);
    }
}
