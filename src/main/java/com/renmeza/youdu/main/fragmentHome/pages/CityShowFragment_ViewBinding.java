package com.renmeza.youdu.main.fragmentHome.pages;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds CityShowFragment's three views from the fragment's root view. Each lookup throws if its id
 * is missing from the layout.
 */
public class CityShowFragment_ViewBinding implements Unbinder {
  private CityShowFragment target;

  public CityShowFragment_ViewBinding(CityShowFragment target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    // The field recyView is bound to the id cityRecyView of the shared fragment_city_show layout.
    target.recyView = Utils.findRequiredViewAsType(source, R.id.cityRecyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CityShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.recyView = null;
    target.smartLay = null;
  }
}
