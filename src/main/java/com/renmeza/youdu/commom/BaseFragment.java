/*
 * Base for the app's fragments: onCreateView inflates getLayoutResource, binds the ButterKnife
 * fields to that view, then calls onInitView and then onInitData, so both can use the bound views.
 * Visibility reaches lazyLoad by two routes, setUserVisibleHint for paged fragments and
 * onHiddenChanged for fragments that are shown or hidden. Both go through visible, which also
 * keeps isVisible.
 */
package com.renmeza.youdu.commom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Every fragment's base: inflates getLayoutResource, binds its views, then calls onInitView and
 * onInitData. lazyLoad runs each time the fragment becomes visible to the user.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected boolean isVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept from onAttach, so subclasses have a context before onCreateView runs.
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResource(), container, false);
        ButterKnife.bind(this, view);
        onInitView(savedInstanceState);
        onInitData();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visible(!hidden);
    }

    private void visible(boolean visible) {
        isVisible = visible;
        // Hiding only updates isVisible; lazyLoad runs again on every show, not only once.
        if (visible) {
            lazyLoad();
        }
    }

    protected abstract int getLayoutResource();

    protected abstract void onInitView(Bundle savedInstanceState);

    protected abstract void onInitData();

    protected void lazyLoad() {
    }
}
