/*
 * Binds ImAllActivity's lvChat list and ekBar keyboard fields to the lv_chat and ek_bar views
 * under a source root, which is the activity's decor view by default. Neither view gets a
 * listener, so unbind only nulls the two fields; a second unbind throws IllegalStateException.
 */
package com.renmeza.youdu.ImPage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.DropDownListView;
import com.renmeza.youdu.commom.XhsEmoticonsKeyBoard;

public class ImAllActivity_ViewBinding implements Unbinder {
  private ImAllActivity target;

  public ImAllActivity_ViewBinding(ImAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImAllActivity_ViewBinding(ImAllActivity target, View source) {
    this.target = target;

    target.lvChat = Utils.findRequiredViewAsType(source, R.id.lv_chat, "field 'lvChat'", DropDownListView.class);
    target.ekBar = Utils.findRequiredViewAsType(source, R.id.ek_bar, "field 'ekBar'", XhsEmoticonsKeyBoard.class);
  }

  @Override
  public void unbind() {
    ImAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvChat = null;
    target.ekBar = null;
  }
}
