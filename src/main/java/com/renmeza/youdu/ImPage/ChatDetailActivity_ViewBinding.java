/*
 * Connects ChatDetailActivity's annotated fields and its onClick method to views found in the
 * layout, and releases them later. Construction looks up each id under a source view, the window's
 * decor view by default, and stores the typed view in the activity field. For the four clickable
 * ids it also keeps its own reference and installs a debouncing listener that forwards to onClick
 * between tracing calls. unbind reverses this once, clearing the activity fields and detaching
 * every listener; a second call throws.
 */
package com.renmeza.youdu.ImPage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ChatDetailActivity_ViewBinding implements Unbinder {
  private ChatDetailActivity target;

  private View backLayView;

  private View pinglunTixingView;

  private View messageTixingView;

  /**
   * ts_rl has a listener but no activity field, so this reference is the only handle used to
   * detach it in unbind.
   */
  private View tsRlView;

  public ChatDetailActivity_ViewBinding(ChatDetailActivity target) {
    // Uses the decor view as the root, so every id must already be in the activity's content view
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChatDetailActivity_ViewBinding(final ChatDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the description string if the id is absent, so a layout without
    // backLay cannot be bound.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched,
    // which keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pinglunTixing, "field 'pinglunTixing' and method 'onClick'");
    target.pinglunTixing = Utils.castView(view, R.id.pinglunTixing, "field 'pinglunTixing'", ImageView.class);
    pinglunTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.messageTixing, "field 'messageTixing' and method 'onClick'");
    target.messageTixing = Utils.castView(view, R.id.messageTixing, "field 'messageTixing'", ImageView.class);
    messageTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ts_rl, "method 'onClick'");
    tsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ChatDetailActivity target = this.target;
    // target is nulled on the next line, so any later call to unbind lands on this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.pinglunTixing = null;
    target.messageTixing = null;
    target.linear = null;

    // Removing the listeners drops the inner classes that hold a reference to the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
    pinglunTixingView.setOnClickListener(null);
    pinglunTixingView = null;
    messageTixingView.setOnClickListener(null);
    messageTixingView = null;
    tsRlView.setOnClickListener(null);
    tsRlView = null;
  }
}
