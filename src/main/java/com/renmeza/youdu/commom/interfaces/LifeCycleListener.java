/*
 * Mirrors the Activity lifecycle callbacks so other objects can follow their host's state.
 */
package com.renmeza.youdu.commom.interfaces;

public interface LifeCycleListener {
    void onStart();

    void onStop();

    void onReStart();

    void onResume();

    void onPause();

    void onCreate();

    void onDestroy();
}
