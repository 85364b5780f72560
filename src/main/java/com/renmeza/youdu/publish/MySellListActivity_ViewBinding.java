/*
 * Fills a MySellListActivity's view fields from its layout by id. Taps on the back layout go
 * through a debounced listener and instrumentation calls to the activity's onClick. Unbind nulls
 * those fields and removes the single listener, so the activity keeps no references to views from
 * this binding.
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

public class MySellListActivity_ViewBinding implements Unbinder {
  private MySellListActivity target;

  private View backLayView;

  public MySellListActivity_ViewBinding(MySellListActivity target) {
    // Convenience form rooted at the window's decor view; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MySellListActivity_ViewBinding(final MySellListActivity target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    // cytl_tv is bound as a field only and gets no listener here.
    target.cytl_tv = Utils.findRequiredViewAsType(source, R.id.cytl_tv, "field 'cytl_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayView = view;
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
    MySellListActivity target = this.target;
    // A null target means unbind already ran; clearing it next makes repeated calls fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.titletv = null;
    target.recyView = null;
    target.smartLay = null;
    target.cytl_tv = null;

    // Detaching the listener drops the anonymous class's hold on the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
