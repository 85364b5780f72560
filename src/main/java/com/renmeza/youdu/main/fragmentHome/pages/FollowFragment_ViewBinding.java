/*
 * Does the same binding work for FollowFragment: it fills the two RecyclerView fields, moreTv and
 * smartLay from the layout and sends taps on moreTv to the fragment's no-argument onClick. unbind
 * may run only once; it nulls the four fields and removes moreTv's listener.
 */
package com.renmeza.youdu.main.fragmentHome.pages;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    /**
     * Held only so unbind can clear moreTv's click listener.
     */
    private View moreTvClickView;

    public FollowFragment_ViewBinding(final FollowFragment target, View source) {
        this.target = target;

        target.followRecycView = Utils.findRequiredViewAsType(source, R.id.followRecycView, "field 'followRecycView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.moreTv, "field 'moreTv' and method 'onClick'");
        target.moreTv = Utils.castView(view, R.id.moreTv, "field 'moreTv'", TextView.class);
        moreTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The tapped view is not passed on because this onClick takes no argument and
                // moreTv is the only clickable view.
                target.onClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.topRecyView = Utils.findRequiredViewAsType(source, R.id.topRecyView, "field 'topRecyView'", RecyclerView.class);
        target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FollowFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.followRecycView = null;
        target.moreTv = null;
        target.topRecyView = null;
        target.smartLay = null;

        moreTvClickView.setOnClickListener(null);
        moreTvClickView = null;
    }
}
