/*
 * Binds PurchaseOrdersActivity's view fields and its click handler. The constructor looks up each
 * view under the given root, casts it and stores it on the activity. It wires ljgm_tv and backLay
 * to onViewClicked through debouncing listeners, with each call wrapped in tracing-agent enter and
 * exit calls. unbind reverses this: it nulls the fields and detaches both listeners, and it may
 * run only once.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PurchaseOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields. Setting it to null marks the binding as
   * used up.
   */
  private PurchaseOrdersActivity target;

  private View viewLjgmTv;

  private View viewBackLay;

  public PurchaseOrdersActivity_ViewBinding(PurchaseOrdersActivity target) {
    // The activity form uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrdersActivity_ViewBinding(final PurchaseOrdersActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing from the layout or its view has a different type,
    // so the layout and these fields must stay in step.
    target.agrementTv = Utils.findRequiredViewAsType(source, R.id.agrementTv, "field 'agrementTv'", TextView.class);
    target.heard_iv = Utils.findRequiredViewAsType(source, R.id.heard_iv, "field 'heard_iv'", RoundedImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ljgm_tv, "field 'ljgm_tv' and method 'onViewClicked'");
    target.ljgm_tv = Utils.castView(view, R.id.ljgm_tv, "field 'ljgm_tv'", TextView.class);
    viewLjgmTv = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, which
    // keeps a quick double tap from posting two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    viewBackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrdersActivity target = this.target;
    // A second unbind fails here instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agrementTv = null;
    target.heard_iv = null;
    target.title_tv = null;
    target.labels = null;
    target.money_tv = null;
    target.ljgm_tv = null;

    // Listeners are removed from the views kept in the constructor, because the activity's own
    // fields are already null at this point and backLay never had a field.
    viewLjgmTv.setOnClickListener(null);
    viewLjgmTv = null;
    viewBackLay.setOnClickListener(null);
    viewBackLay = null;
  }
}
