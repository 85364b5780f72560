/*
 * Assigns IssueFragment's three view fields from an inflated layout and clears them again on
 * unbind.
 */
package com.renmeza.youdu.main.comment.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IssueFragment_ViewBinding implements Unbinder {
  private IssueFragment target;

  @UiThread
  public IssueFragment_ViewBinding(IssueFragment target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.issueRecyview = Utils.findRequiredViewAsType(source, R.id.issueRecyview, "field 'issueRecyview'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.issueRecyview = null;
    target.smartLay = null;
  }
}
