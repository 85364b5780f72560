/*
 * Binds an AddressListActivity's views into its fields and hooks clicks on two of them to its
 * onClick, then undoes that on unbind. The constructor looks each view up by id under a root view
 * and fails fast if one is missing or of the wrong type. It keeps the clickable views in fields so
 * unbind can detach their listeners later. Each click is wrapped in instrumentation enter and exit
 * calls around the handler, and a second unbind call throws.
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

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  private View cytlTvView;

  private View backLayView;

  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cytl_tv, "field 'cytl_tv' and method 'onClick'");
    target.cytl_tv = Utils.castView(view, R.id.cytl_tv, "field 'cytl_tv'", TextView.class);
    // Held so unbind can remove this listener; cytl_tv is both a bound field and a click source.
    cytlTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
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
    AddressListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.titletv = null;
    target.recyView = null;
    target.smartLay = null;
    target.cytl_tv = null;

    cytlTvView.setOnClickListener(null);
    cytlTvView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
