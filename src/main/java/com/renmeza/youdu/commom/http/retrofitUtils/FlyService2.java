/*
 * Retrofit interface in which every method is a GET to the same path "public/" with all parameters
 * in a query map. Calls differ only by the map contents, so the caller's map must carry whatever
 * selects the server operation.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface FlyService2 {
    /**
     * GET requests pass through LoginInterceptor without body rewriting; only the host and the
     * Connection header change.
     */
    @GET("public/")
    Observable<BaseEntity> RankNoticeacceptChallenge(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> RankChallengerefuseChallenge(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> dontUseRefuseChallengePrivilege(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> useRefuseChallengePrivilege(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> RankbindMobileCode(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> RankbindMobile(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> UsersetTeenagersModel(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> UsercancelTeenagersModel(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> UsercheckTeenagersModel(@QueryMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> GiftConvertchainfuseFragment(@QueryMap Map<String, String> param);
}
