/*
 * Connects FindFragment's annotated fields to views in the inflated layout and routes taps on
 * top_image and tv to its onClick. The constructor looks up each view by id, casts it to the
 * field's type, and keeps the two clickable views so unbind can detach their listeners. unbind
 * clears every field it set and may run only once; a second call throws IllegalStateException.
 */
package com.renmeza.youdu.main.fragmentHome.pages;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class FindFragment_ViewBinding implements Unbinder {
    private FindFragment target;

    /**
     * Kept only so unbind can remove the click listeners set on these views.
     */
    private View topImageClickView;
    private View tvClickView;

    public FindFragment_ViewBinding(final FindFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType reject an id absent from source and put the
        // description string in their message; the same view object backs both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.top_image, "field 'top_image' and method 'onClick'");
        target.top_image = Utils.castView(view, R.id.top_image, "field 'top_image'", RoundedImageView.class);
        topImageClickView = view;
        // Suppresses rapid repeat taps, then forwards the tapped view to target.onClick, where its
        // id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Views without click handlers are only looked up and cast.
        target.tabLayoutFind = Utils.findRequiredViewAsType(source, R.id.tab_layout_find, "field 'tabLayoutFind'", XTabLayout.class);
        target.top_img_linear = Utils.findRequiredViewAsType(source, R.id.top_img_linear, "field 'top_img_linear'", LinearLayout.class);
        target.communityContainerTabContainer = Utils.findRequiredViewAsType(source, R.id.community_container_tab_container, "field 'communityContainerTabContainer'", LinearLayout.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.findVp = Utils.findRequiredViewAsType(source, R.id.findVp, "field 'findVp'", ViewPager.class);
        target.top_linear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'top_linear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv, "field 'tv' and method 'onClick'");
        target.tv = Utils.castView(view, R.id.tv, "field 'tv'", TextView.class);
        tvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field makes a second unbind throw instead of
        // clearing twice.
        FindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_image = null;
        target.tabLayoutFind = null;
        target.top_img_linear = null;
        target.communityContainerTabContainer = null;
        target.mAppBarLayout = null;
        target.findVp = null;
        target.top_linear = null;
        target.tv = null;

        // Listeners are removed from the views themselves so the views no longer call into the
        // fragment after unbinding.
        topImageClickView.setOnClickListener(null);
        topImageClickView = null;
        tvClickView.setOnClickListener(null);
        tvClickView = null;
    }
}
