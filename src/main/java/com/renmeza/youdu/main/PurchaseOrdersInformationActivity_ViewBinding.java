/*
 * Binds PurchaseOrdersInformationActivity's seven display views and its refund button under the
 * given root, casting each one to its declared type. It wires sqtk_tv and backLay to onViewClicked
 * through debouncing listeners, with each call wrapped in tracing-agent enter and exit calls.
 * unbind nulls every field, detaches both listeners, and refuses to run a second time.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PurchaseOrdersInformationActivity_ViewBinding implements Unbinder {
  /**
   * Reference to the bound activity, cleared by unbind. A null value means the binding is already
   * used up.
   */
  private PurchaseOrdersInformationActivity target;

  private View viewSqtkTv;

  private View viewBackLay;

  public PurchaseOrdersInformationActivity_ViewBinding(PurchaseOrdersInformationActivity target) {
    // The activity form looks up every view under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrdersInformationActivity_ViewBinding(final PurchaseOrdersInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing or bound to a different view type, so this
    // class and the layout have to change together.
    target.heard_iv = Utils.findRequiredViewAsType(source, R.id.heard_iv, "field 'heard_iv'", RoundedImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.money_tv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'money_tv'", TextView.class);
    target.number_tv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'number_tv'", TextView.class);
    target.sysm_tv = Utils.findRequiredViewAsType(source, R.id.sysm_tv, "field 'sysm_tv'", TextView.class);
    target.hxm_iv = Utils.findRequiredViewAsType(source, R.id.hxm_iv, "field 'hxm_iv'", ImageView.class);
    // sqtk_tv is both a field and a click source, so the view is found once, cast for the field,
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.sqtk_tv, "field 'sqtk_tv' and method 'onViewClicked'");
    target.sqtk_tv = Utils.castView(view, R.id.sqtk_tv, "field 'sqtk_tv'", TextView.class);
    viewSqtkTv = view;
    // Debouncing drops extra taps until the current one is handled, which keeps the refund screen
    // from opening twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // backLay has no field and is found only to carry its click listener.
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
    PurchaseOrdersInformationActivity target = this.target;
    // A second unbind fails here rather than touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.heard_iv = null;
    target.title_tv = null;
    target.labels = null;
    target.money_tv = null;
    target.number_tv = null;
    target.sysm_tv = null;
    target.hxm_iv = null;
    target.sqtk_tv = null;

    // Listeners are detached through the views kept in the constructor, because the activity's
    // fields were already nulled above.
    viewSqtkTv.setOnClickListener(null);
    viewSqtkTv = null;
    viewBackLay.setOnClickListener(null);
    viewBackLay = null;
  }
}
