/*
 * Binds three views of the reply fragment's layout into the fragment's fields and clears them
 * again. The constructor looks each view up by id under the given root and casts it to its
 * declared type. unbind nulls the fields and may run only once per binding.
 */
package com.renmeza.youdu.main.comment.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReplyFragment_ViewBinding implements Unbinder {
  private ReplyFragment target;

  public ReplyFragment_ViewBinding(ReplyFragment target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.replyRecyview = Utils.findRequiredViewAsType(source, R.id.replyRecyview, "field 'replyRecyview'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ReplyFragment target = this.target;
    // A second unbind call fails here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.replyRecyview = null;
    target.smartLay = null;
  }
}
