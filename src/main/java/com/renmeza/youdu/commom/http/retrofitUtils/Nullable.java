/*
 * Lets a response object report itself empty, so NullUtils treats it like null.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

public interface Nullable {
    boolean isNull();
}
