/*
 * A process-wide singleton holding a list of PayResultListeners. addSuccess, addCancel and
 * addError each call the matching method on every listener registered so far, in the order they
 * were added.
 */
package com.renmeza.youdu.commom.payUtils;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the registered PayResultListeners how a payment ended.
 */
public class PayListenerUtils {
    private static PayListenerUtils sInstance;
    private final List<PayResultListener> listeners = new ArrayList<>();

    /**
     * synchronized stops two concurrent first calls from creating two instances.
     */
    public static synchronized PayListenerUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PayListenerUtils();
        }
        return sInstance;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addListener(PayResultListener listener) {
        listeners.add(listener);
    }

    public void addSuccess() {
        // Looping over a copy lets a callback add listeners without a
        // ConcurrentModificationException. Listeners added this way are not called until the next
        // notification.
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPaySuccess();
        }
    }

    public void addCancel() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayCancel();
        }
    }

    public void addError() {
        for (PayResultListener listener : new ArrayList<>(listeners)) {
            listener.onPayError();
        }
    }
}
