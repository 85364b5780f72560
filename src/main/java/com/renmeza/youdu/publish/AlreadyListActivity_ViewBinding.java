/*
 * Binds an AlreadyListActivity's image, title, list, refresh layout and cytl_tv views into its
 * fields by id, and routes taps on the back layout to its onClick between instrumentation calls.
 * Lookups fail fast if a view is missing or of the wrong type. Only backLay gets a listener, so it
 * is the one view unbind must detach.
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

public class AlreadyListActivity_ViewBinding implements Unbinder {
  private AlreadyListActivity target;

  private View backLayView;

  public AlreadyListActivity_ViewBinding(AlreadyListActivity target) {
    // The decor view serves as root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AlreadyListActivity_ViewBinding(final AlreadyListActivity target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    // Looked up by the id cityRecyView, not by the field's name recyView.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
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
    AlreadyListActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.titletv = null;
    target.recyView = null;
    target.smartLay = null;
    target.cytl_tv = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
