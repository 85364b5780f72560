/*
 * Connects PublishDynamicFragment to its inflated layout. The constructor looks up each view by
 * id, stores it in the fragment's fields, and routes taps on the region row, visibility label,
 * publish button and save button to the fragment's onClick. It keeps its own references to those
 * four views so unbind can remove their listeners and clear every field it set.
 */
package com.renmeza.youdu.publish.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PublishDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private PublishDynamicFragment target;

  private View adressLayView;

  private View qunaxianTvView;

  private View fabuTvView;

  private View cunTvView;

  /**
   * Each required lookup throws if the id is missing from source or the view has the wrong type,
   * so the layout and the fields must stay in step.
   */
  public PublishDynamicFragment_ViewBinding(final PublishDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    adressLayView = view;
    // Debouncing listeners drop further clicks until the main thread has handled the current one,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qunaxianTv, "field 'qunaxianTv' and method 'onClick'");
    target.qunaxianTv = Utils.castView(view, R.id.qunaxianTv, "field 'qunaxianTv'", TextView.class);
    qunaxianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    fabuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    // The save button has no field in the fragment and only its listener is bound, so cunTvView is
    // the sole reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.cunTv, "method 'onClick'");
    cunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicFragment target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRcyView = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.adressTv = null;
    target.adressLay = null;
    target.qunaxianTv = null;
    target.fabuTv = null;
    target.title_rl = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    adressLayView.setOnClickListener(null);
    adressLayView = null;
    qunaxianTvView.setOnClickListener(null);
    qunaxianTvView = null;
    fabuTvView.setOnClickListener(null);
    fabuTvView = null;
    cunTvView.setOnClickListener(null);
    cunTvView = null;
  }
}
