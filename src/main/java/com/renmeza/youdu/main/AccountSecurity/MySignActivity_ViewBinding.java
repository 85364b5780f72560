/*
 * Connects a MySignActivity to its layout: the constructor finds the back and OK layouts, the
 * title, the sign input and the counter text in the given view tree and assigns them to the
 * activity's fields. Both layouts forward debounced clicks to the activity's onClick, wrapped in
 * NBS click instrumentation. unbind nulls the fields, detaches both listeners and throws if called
 * again.
 */
package com.renmeza.youdu.main.AccountSecurity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MySignActivity_ViewBinding implements Unbinder {
  private MySignActivity target;

  private View backLayView;

  private View okLayView;

  public MySignActivity_ViewBinding(MySignActivity target) {
    // Uses the window's decor view, so the layout must be set before ButterKnife.bind is called
    // from main.
    this(target, target.getWindow().getDecorView());
  }

  public MySignActivity_ViewBinding(final MySignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
    target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
    // Kept so that unbind can remove this listener after the activity's fields are cleared.
    okLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The activity attaches its text listener to this field right after binding, so it must be
    // assigned here first.
    target.inputSignEt = Utils.findRequiredViewAsType(source, R.id.inputSignEt, "field 'inputSignEt'", EditText.class);
    target.showNumTv = Utils.findRequiredViewAsType(source, R.id.showNumTv, "field 'showNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MySignActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titleTv = null;
    target.okLay = null;
    target.inputSignEt = null;
    target.showNumTv = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
    okLayView.setOnClickListener(null);
    okLayView = null;
  }
}
