/*
 * Singleton repository for FlyService2 using the same double-checked locking as FlyRepository.
 * Each public method forwards its String parameter map to the matching FlyService2 call on the
 * login-client proxy. It then wraps the result with checkNet, so the call runs on the io scheduler
 * and emits on the main thread. Callers must fill the map with whatever the server needs to pick
 * the operation, because every FlyService2 call uses the same path.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import io.reactivex.Observable;

import java.util.Map;

public class FlyRepository2 extends BaseRepository<FlyService2> {

    /**
     * volatile is required for the double-checked locking in getIns to publish a fully built
     * instance.
     */
    private static volatile FlyRepository2 sInstance;
    @Override
    public Class<FlyService2> bindService() {
        return FlyService2.class;
    }

    public static FlyRepository2 getIns() {
        // Locks only while the instance is still null, then checks again under the lock so
        // concurrent first calls create just one repository.
        if (sInstance == null) {
            synchronized (FlyRepository2.class) {
                if (sInstance == null) {
                    sInstance = new FlyRepository2();
                }
            }
        }
        return sInstance;
    }

    public Observable<BaseEntity> RankNoticeacceptChallenge(Map<String, String> param) {
        // Each method here is a one-line pass-through, and a new endpoint follows the same shape:
        // add it to FlyService2, then wrap it with checkNet here.
        return checkNet(getLoginService().RankNoticeacceptChallenge(param));
    }

    public Observable<BaseEntity> RankChallengerefuseChallenge(Map<String, String> param) {
        return checkNet(getLoginService().RankChallengerefuseChallenge(param));
    }

    public Observable<BaseEntity> dontUseRefuseChallengePrivilege(Map<String, String> param) {
        return checkNet(getLoginService().dontUseRefuseChallengePrivilege(param));
    }
    public Observable<BaseEntity> useRefuseChallengePrivilege(Map<String, String> param) {
        return checkNet(getLoginService().useRefuseChallengePrivilege(param));
    }

    public Observable<BaseEntity> RankbindMobileCode(Map<String, String> param) {
        return checkNet(getLoginService().RankbindMobileCode(param));
    }

    public Observable<BaseEntity> RankbindMobile(Map<String, String> param) {
        return checkNet(getLoginService().RankbindMobile(param));
    }

    public Observable<BaseEntity> UsersetTeenagersModel(Map<String, String> param) {
        return checkNet(getLoginService().UsersetTeenagersModel(param));
    }

    public Observable<BaseEntity> UsercancelTeenagersModel(Map<String, String> param) {
        return checkNet(getLoginService().UsercancelTeenagersModel(param));
    }
    public Observable<BaseEntity> UsercheckTeenagersModel(Map<String, String> param) {
        return checkNet(getLoginService().UsercheckTeenagersModel(param));
    }
    public Observable<BaseEntity> GiftConvertchainfuseFragment(Map<String, String> param) {
        return checkNet(getLoginService().GiftConvertchainfuseFragment(param));
    }
}
