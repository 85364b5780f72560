/*
 * Returns a picked image File or a failure, with a hook called before camera use.
 */
package com.renmeza.youdu.commom.interfaces;

import java.io.File;

/**
 * Image Picker  Callback
 */
public interface ImageResultCallback {
    void onSuccess(File file);

    void onFailure();

    void beforeCamera();
}
