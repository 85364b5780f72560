/*
 * Finds the publish screen's views by ID in a root view and stores them in
 * PublishDynamicActivity's fields. It also gives five of those views click listeners that all call
 * the activity's single onClick, with NBS click enter/exit calls around each call. The
 * one-argument constructor uses the activity window's decor view as that root. Each clickable view
 * is also kept in a field of its own, so unbind() can remove its listener later. unbind() clears
 * the target's fields and the listeners, and it works only once: a second call throws
 * IllegalStateException.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PublishDynamicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here means the bindings have already been cleared.
   */
  private PublishDynamicActivity target;

  /**
   * Kept only so unbind() can remove the adressLay listener; the other four view fields do the
   * same for qunaxianTv, fabuTv, cunTv and backLay.
   */
  private View view7f08006d;

  private View view7f080395;

  private View view7f080169;

  private View view7f08010d;

  private View view7f080081;

  public PublishDynamicActivity_ViewBinding(PublishDynamicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishDynamicActivity_ViewBinding(final PublishDynamicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    // The view is looked up once, then cast for the field and also given a listener; the
    // description names both uses, so an error message can say which one needed the view.
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    view7f08006d = view;
    // DebouncingOnClickListener ignores a click that comes before it has reset after the previous
    // one, so quick repeated taps reach target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qunaxianTv, "field 'qunaxianTv' and method 'onClick'");
    target.qunaxianTv = Utils.castView(view, R.id.qunaxianTv, "field 'qunaxianTv'", TextView.class);
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    view7f080169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    // cunTv and backLay only get a listener; the activity has no field for either of them.
    view = Utils.findRequiredView(source, R.id.cunTv, "method 'onClick'");
    view7f08010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    view7f080081 = view;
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
    PublishDynamicActivity target = this.target;
    // A second unbind() reaches this throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRcyView = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.adressTv = null;
    target.adressLay = null;
    target.qunaxianTv = null;
    target.fabuTv = null;
    target.title_rl = null;
    target.top_rl = null;

    // Removing each listener drops the listener's reference to target, so these views no longer
    // keep the activity reachable.
    view7f08006d.setOnClickListener(null);
    view7f08006d = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f080169.setOnClickListener(null);
    view7f080169 = null;
    view7f08010d.setOnClickListener(null);
    view7f08010d = null;
    view7f080081.setOnClickListener(null);
    view7f080081 = null;
  }
}
