/*
 * Base for repositories that obtain Retrofit service proxies from the RetrofitHelp singleton and
 * wrap their Observables for threading. Subclasses supply the service interface through
 * bindService(), which the no-argument getters pass on to RetrofitHelp. Request methods in
 * subclasses pass a service call through checkNet or sepaCheckNet. These run the call on the io
 * scheduler and deliver results on the Android main thread.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import com.renmeza.youdu.commom.http.retrofitUtils.composer.Check;
import com.renmeza.youdu.commom.http.retrofitUtils.composer.NoSepCheck;
import com.renmeza.youdu.commom.http.retrofitUtils.composer.ThreadTransform;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 网络请求基类
 */
public abstract class BaseRepository<SERVICE> implements IRepository<SERVICE> {
    public static final int DEFAULT_PAGE_SIZE = 10;

    /**
     * Applies the Check transformer, then subscribeOn(io) and observeOn(mainThread), so
     * subscribers receive results on the UI thread.
     */
    protected Observable sepaCheckNet(Observable observable) {
        return observable.compose(new Check.Transform<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Same threading as sepaCheckNet but uses the NoSepCheck transformer instead of Check.
     */
    protected Observable checkNet(Observable observable) {
        return observable.compose(new NoSepCheck.Transform<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    /**
     * Leaves all scheduling to ThreadTransform, with no result check added here.
     */
    protected Observable justThread(Observable observable) {
        return observable.compose(new ThreadTransform<>());
    }

    @Override
    public SERVICE getService() {
        // Builds the proxy for the interface named by bindService(), so a subclass returning the
        // wrong class gets a mismatched service.
        return RetrofitHelp.getIns().getService(bindService());
    }

    @Override
    public <T> T getService(Class<T> tClass) {
        return RetrofitHelp.getIns().getService(tClass);
    }

    @Override
    public SERVICE getLoginService() {
        return RetrofitHelp.getIns().getLoginService(bindService());
    }

    @Override
    public <T> T getLoginService(Class<T> tClass) {
        return RetrofitHelp.getIns().getLoginService(tClass);
    }

    @Override
    public SERVICE getUploadService() {
        return RetrofitHelp.getIns().getLoginService(bindService());
    }

    @Override
    public <T> T getUploadService(Class<T> tClass) {
        return RetrofitHelp.getIns().getLoginService(tClass);
    }
}
