/*
 * A page item holding a root view. It implements PageViewInstantiateListener itself, so
 * instantiateItem either hands off to a delegate listener set by setIPageViewInstantiateItem or,
 * without one, returns the stored root view.
 */
package com.renmeza.youdu.commom;

import android.view.View;
import android.view.ViewGroup;

public class PageEntity<T extends PageEntity> implements PageViewInstantiateListener<T> {

    protected View mRootView = null;
    protected PageViewInstantiateListener mPageViewInstantiateListener;

    public void setIPageViewInstantiateItem(PageViewInstantiateListener l) {
        mPageViewInstantiateListener = l;
    }

    public View getRootView() {
        return mRootView;
    }
    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public PageEntity() {
    }

    public PageEntity(View rootView) {
        mRootView = rootView;
    }

    @Override
    public View instantiateItem(ViewGroup views, int position, T info) {
        // The delegate receives this entity as its info; the info argument passed in is not used.
        if (mPageViewInstantiateListener != null)
            return mPageViewInstantiateListener.instantiateItem(views, position, this);
        return getRootView();
    }
}
