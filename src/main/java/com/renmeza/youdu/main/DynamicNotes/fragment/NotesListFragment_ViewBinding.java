/*
 * Binds four views from the fragment's inflated layout into its fields and clears them again on
 * unbind. The constructor looks up each view by id through Butter Knife, which throws when a view
 * is missing or of the wrong type.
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

public class NotesListFragment_ViewBinding implements Unbinder {
  private NotesListFragment target;

  public NotesListFragment_ViewBinding(NotesListFragment target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    target.bijiRecyView = Utils.findRequiredViewAsType(source, R.id.bijiRecyView, "field 'bijiRecyView'", RecyclerView.class);
    target.showNumTv = Utils.findRequiredViewAsType(source, R.id.showNumTv, "field 'showNumTv'", TextView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NotesListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.zwsj_iv = null;
    target.bijiRecyView = null;
    target.showNumTv = null;
    target.smartLay = null;
  }
}
