/*
 * Extends the link-mic holder with push control: a listener, start from a URL, pause, resume and
 * release, plus camera, flash, voice and background-music controls.
 */
package com.renmeza.youdu.commom.interfaces;

public interface ILivePushViewHolder extends ILiveLinkMicViewHolder {

    void setLivePushListener(LivePushListener livePushListener);

    void startPush(String pushUrl);

    void release();

    void pause();

    void resume();

    void setOpenCamera(boolean open);

    void toggleCamera();

    void toggleFlash();

    void openVoice();

    void closeVoice();

    void resumeBgm();

    void pauseBgm();

    void stopBgm();

    void startBgm(String path);
}
