/*
 * Binds the views of PublishDynamicVideoActivity's layout by resource id, stores eleven of them in
 * the activity's fields, and sends clicks on six views to the activity's one onClick(View). The
 * constructor does every lookup at once and stops with IllegalStateException at the first required
 * id that is missing or of the wrong class. unbind() reverses it by nulling the fields and
 * detaching the listeners. It may run only once, and the bound fields read null afterwards.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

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

public class PublishDynamicVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private PublishDynamicVideoActivity target;

  /**
   * Each clickable view is kept here, even one with no field on the activity, so that unbind() can
   * remove the listener it installed.
   */
  private View adressLayClickView;
  private View qunaxianTvClickView;
  private View fabuTvClickView;
  private View videoImgClickView;
  private View cunTvClickView;
  private View backLayClickView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup throws.
   */
  public PublishDynamicVideoActivity_ViewBinding(PublishDynamicVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for each id. The description string appears in the exception
   * message when a lookup fails. If a later lookup throws, the fields and listeners set before it
   * stay in place.
   */
  public PublishDynamicVideoActivity_ViewBinding(final PublishDynamicVideoActivity target,
      View source) {
    this.target = target;

    View view;
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    adressLayClickView = view;
    // Every listener calls the same target.onClick(v), so the activity must tell views apart, for
    // example by v.getId(). The debouncing base drops a click that comes before the main thread
    // re-enables clicks, so a fast double tap gives one call. The NBSActionInstrumentation
    // enter/exit pair brackets that call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.qunaxianTv, "field 'qunaxianTv' and method 'onClick'");
    target.qunaxianTv = Utils.castView(view, R.id.qunaxianTv, "field 'qunaxianTv'", TextView.class);
    qunaxianTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    fabuTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoImg, "field 'videoImg' and method 'onClick'");
    target.videoImg = Utils.castView(view, R.id.videoImg, "field 'videoImg'", RoundedImageView.class);
    videoImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // cunTv and backLay only get a listener. The activity has no field for them, so the view lives
    // only in its ClickView field, for unbind().
    view = Utils.findRequiredView(source, R.id.cunTv, "method 'onClick'");
    cunTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied and cleared before any other work, so a repeated call meets null and
    // throws instead of detaching twice.
    PublishDynamicVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding references to views of a layout it no
    // longer uses.
    target.imgRcyView = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.adressTv = null;
    target.adressLay = null;
    target.qunaxianTv = null;
    target.fabuTv = null;
    target.title_rl = null;
    target.top_rl = null;
    target.titletv = null;
    target.videoImg = null;

    // Each anonymous listener captures target. Removing the listeners keeps the views from holding
    // the activity after unbinding.
    adressLayClickView.setOnClickListener(null);
    adressLayClickView = null;
    qunaxianTvClickView.setOnClickListener(null);
    qunaxianTvClickView = null;
    fabuTvClickView.setOnClickListener(null);
    fabuTvClickView = null;
    videoImgClickView.setOnClickListener(null);
    videoImgClickView = null;
    cunTvClickView.setOnClickListener(null);
    cunTvClickView = null;
    backLayClickView.setOnClickListener(null);
    backLayClickView = null;
  }
}
