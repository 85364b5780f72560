/*
 * Binds JYFragment's three view fields from the inflated layout by id and clears them again in
 * unbind. A missing view or a view of the wrong type makes the constructor fail.
 */
package com.renmeza.youdu.main.search;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class JYFragment_ViewBinding implements Unbinder {
  private JYFragment target;

  public JYFragment_ViewBinding(JYFragment target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JYFragment target = this.target;
    // unbind works once: the target is cleared first, so a second call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.recyView = null;
    target.smartLay = null;
  }
}
