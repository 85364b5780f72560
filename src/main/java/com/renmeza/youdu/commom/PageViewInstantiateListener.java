/*
 * Contract for building the view of the page at a container position.
 */
package com.renmeza.youdu.commom;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T info);
}
