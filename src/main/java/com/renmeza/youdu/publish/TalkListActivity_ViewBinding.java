/*
 * Wires TalkListActivity's views to its fields by id and connects the back and publish views to
 * its onClick. The one-argument constructor uses the window's decor view as the root for every
 * lookup. Each click goes through a debouncing listener that wraps target.onClick between
 * instrumentation enter and exit calls. unbind clears the four fields and both listeners and drops
 * the target, so a second unbind throws IllegalStateException.
 */
package com.renmeza.youdu.publish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TalkListActivity_ViewBinding implements Unbinder {
  private TalkListActivity target;

  private View backLayView;

  private View cytlTvView;

  public TalkListActivity_ViewBinding(TalkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkListActivity_ViewBinding(final TalkListActivity target, View source) {
    this.target = target;

    View view;
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    // The description string names this binding in the error raised when the view is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    // Kept so that unbind can detach the listener later.
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cytl_tv, "method 'onClick'");
    cytlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    TalkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any further unbind call fails the null check above.
    this.target = null;

    target.zwsj_iv = null;
    target.titletv = null;
    target.recyView = null;
    target.smartLay = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
    cytlTvView.setOnClickListener(null);
    cytlTvView = null;
  }
}
