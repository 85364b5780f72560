/*
 * Receives voice, camera, image, location and close clicks and popup height changes, and supplies
 * the parent ViewGroup for images.
 */
package com.renmeza.youdu.commom.interfaces;

import android.view.ViewGroup;

public interface ChatRoomActionListener {

    void onVoiceInputClick();

    void onPopupWindowChanged(int height);

    void onCameraClick();

    void onChooseImageClick();

    void onLocationClick();

    void onVoiceClick();

    void onCloseClick();

    ViewGroup getImageParentView();
}
