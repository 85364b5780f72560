/*
 * Looks up the fragment's three views by id when constructed and assigns them to its fields;
 * unbind sets those fields back to null. The fields must not be used after unbind.
 */
package com.renmeza.youdu.main.zanheshoucang.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WonPraiseFragment_ViewBinding implements Unbinder {
  private WonPraiseFragment target;

  @UiThread
  public WonPraiseFragment_ViewBinding(WonPraiseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the requested type.
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.rezanRecyview = Utils.findRequiredViewAsType(source, R.id.rezanRecyview, "field 'rezanRecyview'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WonPraiseFragment target = this.target;
    // Nulling target before the fields means a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.rezanRecyview = null;
    target.smartLay = null;
  }
}
