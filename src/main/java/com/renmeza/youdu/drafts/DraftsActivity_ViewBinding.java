/*
 * Connects DraftsActivity's fields to views found under a root view, and routes clicks on backLay,
 * deleteallTv and okLay to its onClick. Each click passes through a debouncing listener and is
 * wrapped between NBSActionInstrumentation enter and exit calls. unbind reverses this work: it
 * clears the fields, detaches the three listeners and makes any second unbind throw.
 */
package com.renmeza.youdu.drafts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DraftsActivity_ViewBinding implements Unbinder {
    private DraftsActivity target;

    private View backLayView;
    private View deleteallTvView;
    private View okLayView;

    /**
     * Uses the activity window's decor view as the root, so the content view must already be set.
     */
    public DraftsActivity_ViewBinding(DraftsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DraftsActivity_ViewBinding(final DraftsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type, naming the field
        // in its message.
        target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
        target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
        // The clickable views are kept so unbind can remove their listeners after the target's
        // fields are nulled.
        backLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Enter and exit bracket every forwarded click, in the same way for all three
                // views.
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.deleteallTv, "field 'deleteallTv' and method 'onClick'");
        target.deleteallTv = Utils.castView(view, R.id.deleteallTv, "field 'deleteallTv'", TextView.class);
        deleteallTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
        target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
        okLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.draftRecyView = Utils.findRequiredViewAsType(source, R.id.draftRecyView, "field 'draftRecyView'", RecyclerView.class);
        target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DraftsActivity target = this.target;
        // Clearing target first makes a second unbind fail with IllegalStateException instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zwsj_iv = null;
        target.backLay = null;
        target.titleTv = null;
        target.deleteallTv = null;
        target.okLay = null;
        target.draftRecyView = null;
        target.smartLay = null;

        // The listeners are removed so the views no longer reach the activity through their click
        // handlers.
        backLayView.setOnClickListener(null);
        backLayView = null;
        deleteallTvView.setOnClickListener(null);
        deleteallTvView = null;
        okLayView.setOnClickListener(null);
        okLayView = null;
    }
}
