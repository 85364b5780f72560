/*
 * Fills BJFragment's five view fields from the fragment's view: each is looked up by id, cast to
 * the field's type, and fails with the field's name if the id is missing. unbind() nulls them once
 * and throws if it is called again.
 */
package com.renmeza.youdu.main.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BJFragment_ViewBinding implements Unbinder {
  private BJFragment target;

  public BJFragment_ViewBinding(BJFragment target, View source) {
    this.target = target;

    target.location_iv = Utils.findRequiredViewAsType(source, R.id.location_iv, "field 'location_iv'", ImageView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    // The layout id cityRecyView is bound to the field recyView, so the id and the field name
    // differ.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BJFragment target = this.target;
    // Clearing target first turns a second unbind() into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.location_iv = null;
    target.linear = null;
    target.zwsj_iv = null;
    target.recyView = null;
    target.smartLay = null;
  }
}
