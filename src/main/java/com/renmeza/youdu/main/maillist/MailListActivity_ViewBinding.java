/*
 * Wires MailListActivity's fields to views found under a root view and attaches click listeners to
 * backLay and goLay that forward to the activity's onClick. The constructor keeps each clickable
 * view in a field so unbind can later detach its listener. unbind also clears the activity's bound
 * fields, and it may run only once per binding.
 */
package com.renmeza.youdu.main.maillist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MailListActivity_ViewBinding implements Unbinder {
  private MailListActivity target;

  private View view7f080081;

  private View view7f08019a;

  public MailListActivity_ViewBinding(MailListActivity target) {
    // With no root view given, lookups run under the activity window's decor view. The layout must
    // therefore already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MailListActivity_ViewBinding(final MailListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent, so
    // the field is never left null.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    view7f080081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // These enter and exit calls bracket target.onClick, which makes its own enter and exit
        // pair, so each tap produces two nested pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goLay, "field 'goLay' and method 'onClick'");
    target.goLay = Utils.castView(view, R.id.goLay, "field 'goLay'", RelativeLayout.class);
    view7f08019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.lianxiRecycleView = Utils.findRequiredViewAsType(source, R.id.lianxiRecycleView, "field 'lianxiRecycleView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MailListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.goLay = null;
    target.lianxiRecycleView = null;
    target.smartLay = null;

    view7f080081.setOnClickListener(null);
    view7f080081 = null;
    view7f08019a.setOnClickListener(null);
    view7f08019a = null;
  }
}
