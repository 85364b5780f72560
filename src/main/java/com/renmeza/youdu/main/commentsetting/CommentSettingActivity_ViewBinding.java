/*
 * Connects CommentSettingActivity's three annotated fields to views in its layout and routes
 * clicks on the back row to the activity's onClick method. The one-argument constructor uses the
 * window's decor view as the search root. unbind nulls the fields, detaches the click listener and
 * refuses a second call.
 */
package com.renmeza.youdu.main.commentsetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CommentSettingActivity_ViewBinding implements Unbinder {
  private CommentSettingActivity target;

  /**
   * Kept so unbind can still remove the click listener from this view after the activity's own
   * backLay field has been nulled.
   */
  private View backLayView;

  public CommentSettingActivity_ViewBinding(CommentSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentSettingActivity_ViewBinding(final CommentSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // Each click runs the activity's handler between an instrumentation enter call and an exit
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.recyViewView = Utils.findRequiredViewAsType(source, R.id.recyViewView, "field 'recyViewView'", RecyclerView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.recyViewView = null;
    target.titletv = null;

    // Removing the listener drops the reference to the activity that the anonymous listener
    // captured as target.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
