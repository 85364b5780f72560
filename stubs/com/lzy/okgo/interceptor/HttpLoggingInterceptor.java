// Stand-in for OkGo 3.x: logs each request and response at the level set.
package com.lzy.okgo.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {
    /**
     * Only NONE and HEADERS exist here; OkGo's Level also has BASIC and BODY.
     */
    public enum Level {
        NONE, HEADERS
    }

    private final String tag;
    private Level level = Level.NONE;

    public HttpLoggingInterceptor(String tag) {
        this.tag = tag;
    }

    public void setPrintLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        okhttp3.Request request = chain.request();
        if (level != Level.NONE) {
            Log.d(tag, "--> " + request.method() + " " + request.url()
                    + (level == Level.HEADERS ? "\n" + request.headers() : ""));
        }
        Response response = chain.proceed(request);
        if (level != Level.NONE) {
            Log.d(tag, "<-- " + response.code() + " " + response.request().url()
                    + (level == Level.HEADERS ? "\n" + response.headers() : ""));
        }
        return response;
    }
}
