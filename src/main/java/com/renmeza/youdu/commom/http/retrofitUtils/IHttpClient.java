package com.renmeza.youdu.commom.http.retrofitUtils;

import retrofit2.Retrofit;

/**
 * Hands out service proxies built from either the login or the non-login Retrofit client.
 */
public interface IHttpClient {
    /**
     * 根据是否登陆获取Retrofit
     * @param isLogin 是否为登录请求
     * @return Retrofit
     */
    Retrofit getClient(boolean isLogin);


    /**
     * 非登陆操作, 使用
     * @param clz service接口
     * @param <T> 接口类型
     * @return 泛型对象
     */
    <T> T getService(Class<T> clz);


    /**
     * 登陆接口使用
     * @param clz service接口
     * @param <T> 接口类型
     * @return 接口实例
     */
    <T> T getLoginService(Class<T> clz);
}
