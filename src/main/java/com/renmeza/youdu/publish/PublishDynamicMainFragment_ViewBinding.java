/*
 * Connects PublishDynamicMainFragment's tab layout, counter text and pager to views in the
 * fragment's layout. It routes clicks on cp_overlay and async to the fragment's onClick through
 * debouncing listeners. The clickable views are kept in fields so that unbind can detach their
 * listeners.
 */
package com.renmeza.youdu.publish;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 发布动态
 */

public class PublishDynamicMainFragment_ViewBinding implements Unbinder {
  private PublishDynamicMainFragment target;

  private View cpOverlayView;

  private View asyncView;

  @UiThread
  public PublishDynamicMainFragment_ViewBinding(final PublishDynamicMainFragment target,
      View source) {
    this.target = target;

    View view;
    target.xTabLay = Utils.findRequiredViewAsType(source, R.id.vpmain, "field 'xTabLay'", XTabLayout.class);
    // cp_overlay is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.cp_overlay, "field 'cunTv' and method 'onClick'");
    target.cunTv = Utils.castView(view, R.id.cp_overlay, "field 'cunTv'", TextView.class);
    cpOverlayView = view;
    // ButterKnife's debouncing listener drops a second click that arrives while the first is still
    // being handled. The NBS calls bracket the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.video_item, "field 'viewpage'", ViewPager.class);
    // async only has a click handler and no field, so it is found without a type cast.
    view = Utils.findRequiredView(source, R.id.async, "method 'onClick'");
    asyncView = view;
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
  @CallSuper
  public void unbind() {
    PublishDynamicMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTabLay = null;
    target.cunTv = null;
    target.viewpage = null;

    // Removing the listeners stops these views from keeping a reference to the fragment after
    // unbind.
    cpOverlayView.setOnClickListener(null);
    cpOverlayView = null;
    asyncView.setOnClickListener(null);
    asyncView = null;
  }
}
