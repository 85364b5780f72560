/*
 * Binds ImMyFriendsFragment's recyView, smartLay and null_conversation fields to the views with
 * matching ids in the given root view, and sets all three back to null on unbind.
 */
package com.renmeza.youdu.main.Immesspagefragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImMyFriendsFragment_ViewBinding implements Unbinder {
  private ImMyFriendsFragment target;

  @UiThread
  public ImMyFriendsFragment_ViewBinding(ImMyFriendsFragment target, View source) {
    this.target = target;

    target.recyView = Utils.findRequiredViewAsType(source, R.id.recyView, "field 'recyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    // findRequiredViewAsType throws if the layout lacks this id or the view is not a TextView; the
    // quoted field name appears in that error.
    target.null_conversation = Utils.findRequiredViewAsType(source, R.id.null_conversation, "field 'null_conversation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImMyFriendsFragment target = this.target;
    // unbind may run only once; after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyView = null;
    target.smartLay = null;
    target.null_conversation = null;
  }
}
