/*
 * Contract for repositories: bindService names the service interface, and the getters return
 * proxies from the plain, login or upload client, either for that interface or for any class
 * passed in.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

public interface IRepository<SERVICE> {
    /**
     * Implementations return the Retrofit interface class that the no-argument getters build
     * proxies for.
     */
    Class<SERVICE> bindService();
    SERVICE getService();
    SERVICE getLoginService();
    <T> T getUploadService();
    <T> T getService(Class<T> tClass);
    <T> T getLoginService(Class<T> tClass);
    <T> T getUploadService(Class<T> tClass);
}
