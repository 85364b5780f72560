/*
 * Connects an EmailActivity to its layout: the constructor finds the back and OK layouts and the
 * email input in the given view tree and stores them on the activity's fields. Clicks on both
 * layouts go to the activity's single onClick, wrapped in the NBS click instrumentation. unbind
 * undoes all of this and may only be called once.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class EmailActivity_ViewBinding implements Unbinder {
  private EmailActivity target;

  private View backLayView;

  private View okLayView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    // The layout views are also kept in this object, so unbind can still detach their listeners
    // after the activity's fields are nulled.
    backLayView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards the view to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
    target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
    okLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
  }

  @Override
  public void unbind() {
    EmailActivity target = this.target;
    // The first call clears target, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.okLay = null;
    target.emailEt = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
    okLayView.setOnClickListener(null);
    okLayView = null;
  }
}
