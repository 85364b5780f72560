/*
 * Receives countdown ticks as an int time and supplies its red pack id.
 */
package com.renmeza.youdu.commom.interfaces;

public interface RedPackCountDownListener {

    void onCountDown(int time);

    int getRedPackId();
}
