/*
 * Builds and configures the shared OkHttp client behind OkGo and hands out request builders for
 * the app's API. init must run once before any request is sent. It sets 30-second timeouts, an
 * in-memory cookie store, header logging, no caching and one retry. Each get, post, posts and
 * postH5 call joins a base host and path with an endpoint name. It adds keep-alive and android
 * platform headers, tags the request with the calling activity and adds the current language
 * parameter. cancel(activity) uses that tag to drop every pending request the activity started.
 * The language set through setLanguage is shared state read by every builder.
 */
package com.renmeza.youdu.commom.http;

import android.app.Activity;

import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.MyAppliaction;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Okgo网络请求包装类
 */

public class HttpClient {

    private static HttpClient sInstance;

    private String mUrl;

    private OkHttpClient mOkHttpClient;
    /**
     * 30000 ms, which is 30 seconds, applied separately to connect, read and write.
     */
    private static final int TIMEOUT = 30000;

    private String mLanguage;
    private HttpClient() {
        mUrl = AppConfig.getInstance().getHOST()+ "app/api/";
    }

    /**
     * Double-checked locking creates the single instance lazily; the constructor only derives a
     * base URL string from AppConfig.
     */
    public static HttpClient getInstance() {
        if (sInstance == null) {
            synchronized (HttpClient.class) {
                if (sInstance == null) {
                    sInstance = new HttpClient();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before any request and before cancel, since it registers the application context
     * with OkGo and creates the client that cancel passes in.
     */
    public void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        //使用内存保存cookie
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));
        //错误重连
        builder.retryOnConnectionFailure(true);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("http");
        // HEADERS level logs request and response lines and headers, not bodies.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.HEADERS);
        builder.addInterceptor(loggingInterceptor);
        // The builder is always an OkHttpClient.Builder, so the client always comes from the
        // instrumentation helper's builderInit rather than builder.build().
        mOkHttpClient = builder instanceof OkHttpClient.Builder?NBSOkHttp3Instrumentation.builderInit((OkHttpClient.Builder)builder):builder.build();
        //初始化
        OkGo.getInstance().init(MyAppliaction.myAppliaction)
                .setOkHttpClient(mOkHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setRetryCount(1);

    }

    /**
     * For example get(HttpConsts.NOTELIST, a) targets getHOST() + "app/api/appUserNote/noteList";
     * the language parameter is null until setLanguage is called.
     */
    public GetRequest<String> get(String apiName, Activity activity) {

        return OkGo.<String>get(AppConfig.getInstance().getHOST() + "app/api/" + apiName)
                .headers("Connection", "keep-alive")
                .headers("platform", "android")
                .tag(activity)
                .params(HttpConsts.LANGUAGE, mLanguage);
    }

    public PostRequest<String> post(String apiName, Activity activity) {

        return OkGo.<String>post(AppConfig.getInstance().getHOST() + "app/api/" + apiName)
                .headers("Connection", "keep-alive")
                .headers("platform", "android")
                .tag(activity)
                .params(HttpConsts.LANGUAGE, mLanguage);
    }

    /**
     * url is placed between host and apiName with no separator added, so url "x/" gives getHOST()
     * + "x/" + apiName; the caller supplies any slashes.
     */
    public PostRequest<String> post(String apiName, Activity activity,String url) {

        return OkGo.<String>post(AppConfig.getInstance().getHOST() +url+ apiName)
                .headers("Connection", "keep-alive")
                .headers("platform", "android")
                .tag(activity)
                .params(HttpConsts.LANGUAGE, mLanguage);
    }

    /**
     * Same as the three-argument post, but the base is the constant AppConfig.HOSTS rather than
     * getHOST().
     */
    public PostRequest<String> posts(String apiName, Activity activity,String url) {

        return OkGo.<String>post(AppConfig.HOSTS +url+ apiName)
                .headers("Connection", "keep-alive")
                .headers("platform", "android")
                .tag(activity)
                .params(HttpConsts.LANGUAGE, mLanguage);
    }

    /**
     * Uses the H5 server's base, AppConfig.H5HOST, instead of getHOST().
     */
    public PostRequest<String> postH5(String apiName, Activity activity,String url) {

        return OkGo.<String>post(AppConfig.H5HOST +url+ apiName)
                .headers("Connection", "keep-alive")
                .headers("platform", "android")
                .tag(activity)
                .params(HttpConsts.LANGUAGE, mLanguage);
    }

    /**
     * Cancels every pending request built here with this activity as its tag; requires init to
     * have run so mOkHttpClient is set.
     */
    public void cancel(Activity activity) {
        OkGo.cancelTag(mOkHttpClient, activity);
    }


    /**
     * Affects only requests built after this call; earlier builders already captured the old
     * value.
     */
    public void setLanguage(String language) {
        mLanguage = language;
    }
}
