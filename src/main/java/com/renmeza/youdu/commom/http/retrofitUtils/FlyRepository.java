/*
 * Singleton repository for FlyService. Its one request sends the parameter map through the
 * login-client proxy and wraps the call with checkNet, so results arrive on the main thread.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import io.reactivex.Observable;

import java.util.Map;

public class FlyRepository extends BaseRepository<FlyService>{
    /**
     * volatile makes the double-checked locking in getIns publish a fully constructed instance to
     * other threads.
     */
    private static volatile FlyRepository sInstance;
    @Override
    public Class<FlyService> bindService() {
        return FlyService.class;
    }

    public static FlyRepository getIns() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two racing threads from both creating one.
        if (sInstance == null) {
            synchronized (FlyRepository.class) {
                if (sInstance == null) {
                    sInstance = new FlyRepository();
                }
            }
        }
        return sInstance;
    }

    public Observable<BaseEntity> getTrueData(Map<String, Object> param) {
        // The request is built on the login client, so it passes through LoginInterceptor before
        // it is sent.
        return checkNet(getLoginService().getTrueData(param));
    }
}
