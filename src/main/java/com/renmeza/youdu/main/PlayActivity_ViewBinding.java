/*
 * Wires PlayActivity's views and click handling. The constructor looks up the required views in
 * the window's decor view, or in a given root, assigns the four view fields and routes clicks on
 * the two icons, backLay and play_tv to onViewClicked. unbind undoes this exactly once, clearing
 * the fields and listeners and dropping the activity reference.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  /**
   * Views kept only so unbind can remove their click listeners.
   */
  private View viewPlayTv;

  private View viewWxIv;

  private View viewZfbIv;

  private View viewBackLay;

  public PlayActivity_ViewBinding(PlayActivity target) {
    // Uses the whole window content as the search root, which needs the layout to be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string goes into that error message.
    target.monery_tv = Utils.findRequiredViewAsType(source, R.id.monery_tv, "field 'monery_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_iv, "field 'wx_iv' and method 'onViewClicked'");
    target.wx_iv = Utils.castView(view, R.id.wx_iv, "field 'wx_iv'", ImageView.class);
    viewWxIv = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been posted back,
    // so a rapid double tap calls onViewClicked only once; the call is wrapped in tracing enter
    // and exit hooks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.zfb_iv, "field 'zfb_iv' and method 'onViewClicked'");
    target.zfb_iv = Utils.castView(view, R.id.zfb_iv, "field 'zfb_iv'", ImageView.class);
    viewZfbIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // backLay and play_tv are bound for clicks only, so no field on the activity is set for them.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    viewBackLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.play_tv, "method 'onViewClicked'");
    viewPlayTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PlayActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monery_tv = null;
    target.title_tv = null;
    target.wx_iv = null;
    target.zfb_iv = null;

    // Removing the listeners stops the anonymous classes, which capture target, from keeping the
    // activity alive through the views.
    viewWxIv.setOnClickListener(null);
    viewWxIv = null;
    viewZfbIv.setOnClickListener(null);
    viewZfbIv = null;
    viewBackLay.setOnClickListener(null);
    viewBackLay = null;
    viewPlayTv.setOnClickListener(null);
    viewPlayTv = null;
  }
}
