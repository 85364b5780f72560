/*
 * Exposes the right, small and Pk container views, and switches the view between big and left
 * layouts.
 */
package com.renmeza.youdu.commom.interfaces;

import android.view.ViewGroup;

public interface ILiveLinkMicViewHolder {

    ViewGroup getRightContainer();

    ViewGroup getSmallContainer();

    ViewGroup getPkContainer();

    void changeToBig();

    void changeToLeft();
}
