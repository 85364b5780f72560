/*
 * Receives preview start, push start and push failure events from a pusher.
 */
package com.renmeza.youdu.commom.interfaces;

public interface LivePushListener {

    void onPreviewStart();

    void onPushStart();

    void onPushFailed();
}
