/*
 * Response envelope with a message, a numeric result code and a data wrapper, which counts itself
 * empty when no payload is present.
 */
package com.renmeza.youdu.commom.http.retrofitUtils;

import java.io.Serializable;

public class BaseEntity<T> implements Nullable, Serializable {
    public String msg;
    public int ret;
    public MyData<T> data;
    @Override
    public boolean isNull() {
        if (data == null || data.getInfo() == null) {
            return true;
        }
        // A payload that is itself Nullable decides emptiness, so an empty nested result also
        // counts as null.
        if (data.getInfo() instanceof Nullable) {
            return ((Nullable)data.getInfo()).isNull();
        }
        return false;
    }
}
