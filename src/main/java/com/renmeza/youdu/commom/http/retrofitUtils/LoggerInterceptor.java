/*
 * An OkHttp interceptor that logs each request's method and URL at debug level before passing it
 * down the chain. When showResponse is set, it logs a second line with the status code once the
 * reply returns.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request under the tag, and each response too when showResponse is set.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;
    private final boolean showResponse;

    public LoggerInterceptor(String tag, boolean showResponse) {
        this.tag = tag;
        this.showResponse = showResponse;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(tag, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        if (showResponse) {
            // response.request() is the request that was finally answered, so after a redirect
            // this line can show a different URL than the first one.
            Log.d(tag, response.code() + " " + response.request().url());
        }
        return response;
    }
}
