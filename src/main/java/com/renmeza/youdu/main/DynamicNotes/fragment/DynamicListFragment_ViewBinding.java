/*
 * Binds the four views a DynamicListFragment needs from its inflated root: the list (layout id
 * bijiRecyView), the refresh layout, the counter text and the empty-state image. No click
 * listeners are set, so unbind only nulls those fields. A second unbind throws because the target
 * is cleared on the first call.
 */
package com.renmeza.youdu.main.DynamicNotes.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DynamicListFragment_ViewBinding implements Unbinder {
  private DynamicListFragment target;

  /**
   * There is only this constructor, so the caller must pass the fragment's inflated root view as
   * the source to search.
   */
  public DynamicListFragment_ViewBinding(DynamicListFragment target, View source) {
    this.target = target;

    target.dynReclerView = Utils.findRequiredViewAsType(source, R.id.bijiRecyView, "field 'dynReclerView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.showNumTv = Utils.findRequiredViewAsType(source, R.id.showNumTv, "field 'showNumTv'", TextView.class);
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    DynamicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind hits the check above.
    this.target = null;

    target.dynReclerView = null;
    target.smartLay = null;
    target.showNumTv = null;
    target.zwsj_iv = null;
  }
}
