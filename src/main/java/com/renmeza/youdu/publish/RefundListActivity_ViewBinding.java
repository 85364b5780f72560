/*
 * Connects RefundListActivity's layout views to its fields and routes clicks on the back and
 * submit views to its onClick, through debouncing listeners with click tracing. The one-argument
 * constructor binds against the window's decor view. unbind may be called only once and releases
 * both the fields and the listeners.
 */
package com.renmeza.youdu.publish;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RefundListActivity_ViewBinding implements Unbinder {
    private RefundListActivity target;

    /**
     * The clicked views are kept so unbind can detach their listeners.
     */
    private View backLayView;

    private View submitTvView;

    public RefundListActivity_ViewBinding(RefundListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RefundListActivity_ViewBinding(final RefundListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout or has a different type; the text names the
        // field in that error.
        target.mineRecyview = Utils.findRequiredViewAsType(source, R.id.mineRecyview, "field 'mineRecyview'", RecyclerView.class);
        target.yy_et = Utils.findRequiredViewAsType(source, R.id.yy_et, "field 'yy_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
        backLayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                // target.onClick also calls the enter and exit hooks itself, so each click is
                // traced twice, nested.
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
        submitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onClick(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        RefundListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binder as spent for any later call.
        this.target = null;

        target.mineRecyview = null;
        target.yy_et = null;

        backLayView.setOnClickListener(null);
        backLayView = null;
        submitTvView.setOnClickListener(null);
        submitTvView = null;
    }
}
