/*
 * Reports whether a payment ended in success or failure.
 */
package com.renmeza.youdu.commom.interfaces;

public interface PayCallback {
    void onSuccess();

    void onFailed();
}
