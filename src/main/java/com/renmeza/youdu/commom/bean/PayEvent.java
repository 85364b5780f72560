package com.renmeza.youdu.commom.bean;

import android.content.Context;

/**
 * EventBus event posted (sticky) when a WeChat payment is started, carrying the context that
 * started it.
 */
public class PayEvent {
    private Context context;

    public PayEvent(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
