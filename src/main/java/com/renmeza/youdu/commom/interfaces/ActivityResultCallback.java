/*
 * Subclasses must handle the result Intent; failure is ignored unless overridden.
 */
package com.renmeza.youdu.commom.interfaces;

import android.content.Intent;

/**
 * Activity Result Callback
 */
public abstract class ActivityResultCallback {

    public abstract void onSuccess(Intent intent);
    public void onFailure() {
    }
}
