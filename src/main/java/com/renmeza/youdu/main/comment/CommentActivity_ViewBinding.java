/*
 * Connects CommentActivity's views and clicks. The constructor looks up the pager and both labels
 * by id and stores them on the activity. It then attaches debounced listeners to the two tab
 * layouts and the back layout, and each listener forwards to target.onClick. The one-argument
 * constructor searches the window's decor view. unbind reverses all of this and may run only once.
 */
package com.renmeza.youdu.main.comment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View leftLayView;
  private View rightLayView;
  private View backLaysView;

  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has another type; the quoted text names
    // the field in that error.
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftLay, "method 'onClick'");
    // The view is kept so that unbind can later detach its listener.
    leftLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        // Each listener wraps the forwarded call in click tracing hooks. The activity's onClick
        // does the same, so one tap passes through both pairs.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();      }
    });
    view = Utils.findRequiredView(source, R.id.rightLay, "method 'onClick'");
    rightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();      }
    });
    view = Utils.findRequiredView(source, R.id.backLays, "method 'onClick'");
    backLaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {

        NBSActionInstrumentation.onClickEventEnter(v, this);
        
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();      }
    });
  }

  @Override
  public void unbind() {
    CommentActivity target = this.target;
    // target is nulled on the first call, so a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
    target.leftTv = null;
    target.rightTv = null;

    leftLayView.setOnClickListener(null);
    leftLayView = null;
    rightLayView.setOnClickListener(null);
    rightLayView = null;
    backLaysView.setOnClickListener(null);
    backLaysView = null;
  }
}
