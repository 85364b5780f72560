/*
 * Reports a choice between the live and video options.
 */
package com.renmeza.youdu.commom.interfaces;

public interface MainStartChooseCallback {
    void onLiveClick();

    void onVideoClick();
}
