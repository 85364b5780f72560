/*
 * Generic one-method abstract callback that hands back a single result of type T.
 */
package com.renmeza.youdu.commom.interfaces;

public abstract class CommonCallback<T> {
    public abstract void callback(T data);
}
