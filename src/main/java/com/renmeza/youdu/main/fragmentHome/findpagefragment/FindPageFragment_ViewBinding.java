/*
 * Binds and unbinds the three view fields of FindPageFragment: the constructor looks each id up in
 * the inflated source view and assigns it, typed, to the fragment, and unbind sets those fields
 * back to null.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindPageFragment_ViewBinding implements Unbinder {
  private FindPageFragment target;

  @UiThread
  public FindPageFragment_ViewBinding(FindPageFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or has another
    // view type.
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FindPageFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.recyView = null;
    target.smartLay = null;
  }
}
