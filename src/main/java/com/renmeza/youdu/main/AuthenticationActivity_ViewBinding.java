/*
 * Connects AuthenticationActivity's fields and its onViewClicked handler to views found in a root
 * view, and later undoes this. The constructor stores each found view in an activity field and
 * attaches debounced listeners that forward to onViewClicked. The listeners are attached to both
 * status rows and to backLay. unbind nulls the fields, detaches those listeners, and throws if it
 * is called a second time.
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

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  /**
   * These view references exist so that unbind can remove the listeners; backLay is held only
   * here.
   */
  private View sfrzRlView;

  private View zzrzRlView;

  private View backLayView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    // Both status rows are typed fields and also click sources, so each is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.sfrz_rl, "field 'sfrz_rl' and method 'onViewClicked'");
    target.sfrz_rl = Utils.castView(view, R.id.sfrz_rl, "field 'sfrz_rl'", RelativeLayout.class);
    sfrzRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.zzrz_rl, "field 'zzrz_rl' and method 'onViewClicked'");
    target.zzrz_rl = Utils.castView(view, R.id.zzrz_rl, "field 'zzrz_rl'", RelativeLayout.class);
    zzrzRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.sf_state_tv = Utils.findRequiredViewAsType(source, R.id.sf_state_tv, "field 'sf_state_tv'", TextView.class);
    target.zz_state_tv = Utils.findRequiredViewAsType(source, R.id.zz_state_tv, "field 'zz_state_tv'", TextView.class);
    target.jt_iv = Utils.findRequiredViewAsType(source, R.id.jt_iv, "field 'jt_iv'", ImageView.class);
    target.jtiv = Utils.findRequiredViewAsType(source, R.id.jtiv, "field 'jtiv'", ImageView.class);
    // backLay gets a listener only, because the activity declares no field for it.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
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
    AuthenticationActivity target = this.target;
    // The null check makes a repeated unbind throw rather than touch views that are no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfrz_rl = null;
    target.zzrz_rl = null;
    target.sf_state_tv = null;
    target.zz_state_tv = null;
    target.jt_iv = null;
    target.jtiv = null;

    // Removing the listeners drops their captured reference to the activity.
    sfrzRlView.setOnClickListener(null);
    sfrzRlView = null;
    zzrzRlView.setOnClickListener(null);
    zzrzRlView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
