/*
 * Connects EventsActivity's annotated fields to views found by id under a root view, and routes
 * taps on the two action labels and the back area to onViewClicked. unbind reverses this once,
 * nulling the fields and detaching the three listeners; a second call throws.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class EventsActivity_ViewBinding implements Unbinder {
    private EventsActivity target;

    private View viewTwoImgIv;
    private View viewFourImgIv;
    private View viewBackLay;

    /**
     * Uses the activity window's decor view as the root, so every id must exist in the activity's
     * inflated layout.
     */
    public EventsActivity_ViewBinding(EventsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public EventsActivity_ViewBinding(final EventsActivity target, View source) {
        this.target = target;

        View view;
        // Butter Knife's findRequired helpers throw if an id is absent or the view has another
        // type; the quoted strings only feed that error message.
        target.one_img_iv = Utils.findRequiredViewAsType(source, R.id.one_img_iv, "field 'one_img_iv'", ImageView.class);
        target.two_img_rl = Utils.findRequiredViewAsType(source, R.id.two_img_rl, "field 'two_img_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.two_img_iv, "field 'two_img_iv' and method 'onViewClicked'");
        target.two_img_iv = Utils.castView(view, R.id.two_img_iv, "field 'two_img_iv'", TextView.class);
        // Clickable views are also kept in private fields because unbind needs them to remove
        // their listeners after the target's fields are nulled.
        viewTwoImgIv = view;
        // DebouncingOnClickListener drops taps that follow the first one before the main thread
        // runs again, so a quick double tap sends a single selectPartakeInfo request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClicked(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.three_img_iv = Utils.findRequiredViewAsType(source, R.id.three_img_iv, "field 'three_img_iv'", ImageView.class);
        target.three_img_rl = Utils.findRequiredViewAsType(source, R.id.three_img_rl, "field 'three_img_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.four_img_iv, "field 'four_img_iv' and method 'onViewClicked'");
        target.four_img_iv = Utils.castView(view, R.id.four_img_iv, "field 'four_img_iv'", TextView.class);
        viewFourImgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClicked(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.five_img_iv = Utils.findRequiredViewAsType(source, R.id.five_img_iv, "field 'five_img_iv'", ImageView.class);
        // backLay has no field in the activity; only its click is bound.
        view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
        viewBackLay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                NBSActionInstrumentation.onClickEventEnter(clicked, this);
                target.onViewClicked(clicked);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void unbind() {
        EventsActivity target = this.target;
        // Clearing target first makes a repeat unbind fail at once instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.one_img_iv = null;
        target.two_img_rl = null;
        target.two_img_iv = null;
        target.three_img_iv = null;
        target.three_img_rl = null;
        target.four_img_iv = null;
        target.five_img_iv = null;
        viewTwoImgIv.setOnClickListener(null);
        viewTwoImgIv = null;
        viewFourImgIv.setOnClickListener(null);
        viewFourImgIv = null;
        viewBackLay.setOnClickListener(null);
        viewBackLay = null;
    }
}
