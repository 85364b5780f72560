/*
 * Binds the four view fields of PublishNotesFragment from its root view and routes the two
 * clickable ones to its onClick. Each click passes through a DebouncingOnClickListener and is
 * wrapped in instrumentation enter and exit calls. The clickable views are kept in fields so that
 * unbind can detach their listeners before it clears every reference.
 */
package com.renmeza.youdu.publish.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PublishNotesFragment_ViewBinding implements Unbinder {
  private PublishNotesFragment target;

  private View view7f080079;

  private View view7f080100;

  public PublishNotesFragment_ViewBinding(final PublishNotesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, when the id is absent from the layout,
    // so a layout change fails here and never leaves a null field.
    view = Utils.findRequiredView(source, R.id.async, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.async, "field 'backLay'", LinearLayout.class);
    view7f080079 = view;
    // The back area and the second clickable view share the fragment's onClick, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.xTabLay = Utils.findRequiredViewAsType(source, R.id.vpmain, "field 'xTabLay'", XTabLayout.class);
    view = Utils.findRequiredView(source, R.id.cp_overlay, "field 'cunTv' and method 'onClick'");
    target.cunTv = Utils.castView(view, R.id.cp_overlay, "field 'cunTv'", TextView.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.video_item, "field 'viewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PublishNotesFragment target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.xTabLay = null;
    target.cunTv = null;
    target.viewpage = null;

    // Removing the listeners releases the anonymous classes that hold the fragment as target.
    view7f080079.setOnClickListener(null);
    view7f080079 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
