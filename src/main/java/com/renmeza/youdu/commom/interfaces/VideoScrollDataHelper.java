/*
 * Loads data for an int p and reports the result through an HttpCallback.
 */
package com.renmeza.youdu.commom.interfaces;

import com.renmeza.youdu.commom.http.HttpCallback;

public interface VideoScrollDataHelper  {
    void loadData(int p, HttpCallback callback);
}
