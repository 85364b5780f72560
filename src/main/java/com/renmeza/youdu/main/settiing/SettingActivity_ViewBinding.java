/*
 * Connects SettingActivity's fields to views under a root view and sends clicks on the back and
 * look-again views to target.onClick. Each click is wrapped in NBS enter/exit tracing calls.
 * unbind reverses this: it nulls the fields and removes both listeners, and it may run only once.
 */
package com.renmeza.youdu.main.settiing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backLayView;

  private View lookagainLayView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the quoted text names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler so the trace covers the whole onClick call.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // titletv and clearTv are only assigned; they get no listener.
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookagainLay, "field 'lookagainLay' and method 'onClick'");
    target.lookagainLay = Utils.castView(view, R.id.lookagainLay, "field 'lookagainLay'", RelativeLayout.class);
    lookagainLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.clearTv = Utils.findRequiredViewAsType(source, R.id.clearTv, "field 'clearTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.lookagainLay = null;
    target.clearTv = null;

    // The clicked views are kept in these fields so their listeners can be removed here after the
    // target fields are cleared.
    backLayView.setOnClickListener(null);
    backLayView = null;
    lookagainLayView.setOnClickListener(null);
    lookagainLayView = null;
  }
}
