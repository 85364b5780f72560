/*
 * Receives the app bar's scroll offset as a float ratio.
 */
package com.renmeza.youdu.commom.interfaces;

public interface MainAppBarLayoutListener {
    void onOffsetChanged(float ratio);
}
