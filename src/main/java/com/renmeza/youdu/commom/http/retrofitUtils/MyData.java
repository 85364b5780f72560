package com.renmeza.youdu.commom.http.retrofitUtils;

import java.io.Serializable;

/**
 * The data part of a BaseEntity reply: its info.
 */
public class MyData<T> implements Serializable {
    private T info;

    public T getInfo() {
        return info;
    }
}
