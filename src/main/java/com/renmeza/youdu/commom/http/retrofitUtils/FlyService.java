/*
 * Retrofit interface whose methods return RxJava Observables of BaseEntity. POST methods put the
 * server operation in a query string on the path and send the map as form-encoded fields. The GET
 * method sends the whole map as query parameters.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface FlyService {

    /**
     * The return type is parameterised with ArrayList<Object>, so the payload is deserialised as
     * an untyped list.
     */
    @POST("public/?service=Task.getReward")
    @FormUrlEncoded
    Observable<BaseEntity<ArrayList<Object>>> sevenSign(@FieldMap Map<String, String> param);

    @GET("public/")
    Observable<BaseEntity> geteditUserAddress(@QueryMap Map<String, String> map);

    /**
     * getData and getTrueData hit the identical path with identical encoding and differ only in
     * method name.
     */
    @POST("public/?service=User.getAllBlack")
    @FormUrlEncoded
    Observable<BaseEntity> getData(@FieldMap Map<String, Object> param);

    /**
     * A form-encoded POST produces a FormBody, which LoginInterceptor rebuilds field by field.
     */
    @POST("public/?service=User.getAllBlack")
    @FormUrlEncoded
    Observable<BaseEntity> getTrueData(@FieldMap Map<String, Object> param);
}
