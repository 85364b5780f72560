/*
 * A lazily created singleton hands out Retrofit service proxies. Each getService or
 * getLoginService call builds a fresh Retrofit on the current host, with Gson conversion and
 * RxJava2 call adapters. The two differ only in the flag they pass to FlyOkHttpHelper.createLogin.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import com.renmeza.youdu.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the app's host: plain ones, and login ones whose client goes
 * through LoginInterceptor.
 */
public class RetrofitHelp {
    private static RetrofitHelp sIns;

    public static synchronized RetrofitHelp getIns() {
        if (sIns == null) {
            sIns = new RetrofitHelp();
        }
        return sIns;
    }

    public <T> T getService(Class<T> service) {
        return retrofit(FlyOkHttpHelper.createLogin(false)).create(service);
    }

    public <T> T getLoginService(Class<T> service) {
        return retrofit(FlyOkHttpHelper.createLogin(true)).create(service);
    }

    /**
     * The host is read on every build, so services created after AppConfig's host changes use the
     * new host. Retrofit rejects a base URL that does not end in a slash.
     */
    private Retrofit retrofit(okhttp3.OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(AppConfig.getInstance().getHOST())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
