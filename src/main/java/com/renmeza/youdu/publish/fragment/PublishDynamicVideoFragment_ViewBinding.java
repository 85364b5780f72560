/*
 * Wires PublishDynamicVideoFragment to its inflated layout. The constructor finds each required
 * view by id, casts it, stores it in the fragment's field and attaches debouncing click listeners
 * that forward to the fragment's onClick. unbind reverses this by clearing the fragment's view
 * fields and detaching every listener, and it may run only once per binder.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PublishDynamicVideoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private PublishDynamicVideoFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners, even for cunTv, which
   * has no fragment field.
   */
  private View adressLayView;

  private View fabuTvView;

  private View qunaxianTvView;

  private View videoImgView;

  private View cunTvView;

  public PublishDynamicVideoFragment_ViewBinding(final PublishDynamicVideoFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type makes the lookup throw, with the quoted text naming
    // the field in the message.
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    adressLayView = view;
    // The debouncing listener suppresses rapid repeat clicks. All five listeners forward to the
    // same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qunaxianTv, "field 'qunaxianTv' and method 'onClick'");
    target.qunaxianTv = Utils.castView(view, R.id.qunaxianTv, "field 'qunaxianTv'", TextView.class);
    qunaxianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    fabuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.videoImg, "field 'videoImg' and method 'onClick'");
    target.videoImg = Utils.castView(view, R.id.videoImg, "field 'videoImg'", RoundedImageView.class);
    videoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // cunTv is looked up only to attach a click listener; the fragment keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.cunTv, "method 'onClick'");
    cunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PublishDynamicVideoFragment target = this.target;
    // A second unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views once they are released.
    target.imgRcyView = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.adressTv = null;
    target.adressLay = null;
    target.qunaxianTv = null;
    target.fabuTv = null;
    target.title_rl = null;
    target.videoImg = null;

    // Detaching listeners removes the anonymous objects that capture the fragment from the views.
    adressLayView.setOnClickListener(null);
    adressLayView = null;
    qunaxianTvView.setOnClickListener(null);
    qunaxianTvView = null;
    fabuTvView.setOnClickListener(null);
    fabuTvView = null;
    videoImgView.setOnClickListener(null);
    videoImgView = null;
    cunTvView.setOnClickListener(null);
    cunTvView = null;
  }
}
