/*
 * Finds IdentityActivity's views under a root view, assigns them to the activity's fields, and
 * sends clicks on the two ID images, the submit button and the back area to onViewClicked; unbind
 * undoes all of it. Each listener surrounds the call with the monitoring agent's enter and exit
 * hooks. A view missing from the layout makes findRequiredView fail while the binding is being
 * built.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners. backLay gets a listener but no
   * activity field.
   */
  private View sfzZView;

  private View sfzFView;

  private View submitView;

  private View backView;

  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Binding against the window's decor view finds views anywhere in the activity's content, so
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(final IdentityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sfz_z_iv, "field 'sfz_z_iv' and method 'onViewClicked'");
    target.sfz_z_iv = Utils.castView(view, R.id.sfz_z_iv, "field 'sfz_z_iv'", RoundedImageView.class);
    sfzZView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap cannot start the picker
    // or submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.sfz_f_iv, "field 'sfz_f_iv' and method 'onViewClicked'");
    target.sfz_f_iv = Utils.castView(view, R.id.sfz_f_iv, "field 'sfz_f_iv'", RoundedImageView.class);
    sfzFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onViewClicked'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.name_et = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'name_et'", EditText.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backView = view;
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
    IdentityActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sfz_z_iv = null;
    target.sfz_f_iv = null;
    target.submit_tv = null;
    target.name_et = null;
    target.scrollview = null;

    // Listeners are removed and references nulled so the views no longer hold the activity.
    sfzZView.setOnClickListener(null);
    sfzZView = null;
    sfzFView.setOnClickListener(null);
    sfzFView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
