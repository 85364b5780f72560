/*
 * Binds the views of a FollowVideoPageActivity. The constructor writes the recycler view and
 * refresh layout into the activity's fields and routes clicks on back_linear through a debouncing
 * listener to the activity's onClick, wrapped in NBS click instrumentation. unbind reverses this
 * exactly once by clearing both fields and the listener; a second call throws
 * IllegalStateException.
 */
package com.renmeza.youdu.main.fragmentHome.followVideopage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowVideoPageActivity_ViewBinding implements Unbinder {
  private FollowVideoPageActivity target;

  private View backLinearView;

  public FollowVideoPageActivity_ViewBinding(FollowVideoPageActivity target) {
    // With no source view given, the lookups search the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FollowVideoPageActivity_ViewBinding(final FollowVideoPageActivity target, View source) {
    this.target = target;

    View view;
    target.followvideoRecyView = Utils.findRequiredViewAsType(source, R.id.followvideoRecyView, "field 'followvideoRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_linear, "method 'onClick'");
    backLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter and exit calls bracket the activity's handler so the instrumentation records
        // the whole click.
        NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    FollowVideoPageActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followvideoRecyView = null;
    target.smartLay = null;

    backLinearView.setOnClickListener(null);
    backLinearView = null;
  }
}
