/*
 * Runs once, when the activity binds. Each lookup fills a field, registers a click forwarder, or
 * does both. Every lookup is required, so a missing id or a wrong view type stops construction
 * with an exception that names the field. Views that receive clicks are also kept in private
 * fields, so unbind can detach their listeners after the activity's own fields are cleared. unbind
 * may be called at most once; afterwards every bound field on the activity is null.
 */
package com.renmeza.youdu.main.Noteshomepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.xutils.NumberProgressBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binds NoteshomepageActivity's views from its content view into its fields and sends the clicks of
 * every id in its @OnClick list to target.onClick (the numeric ids there are dele_linear,
 * edit_linear and suo_linear). unbind reverses all of it.
 */
public class NoteshomepageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, and the null value is what marks the bindings as
   * already cleared.
   */
  private NoteshomepageActivity target;

  /**
   * One reference per clickable view, fifteen in all. unbind needs these because it nulls the
   * activity's fields first, and shareImg and input_tv have no activity field at all.
   */
  private View headTopImgView;
  private View tsbjIvView;
  private View startIvView;
  private View guanzuTvView;
  private View zanImGView;
  private View shoucangImgView;
  private View inputETView;
  private View backLayView;
  private View dianTvView;
  private View bsTvView;
  private View deleLinearView;
  private View suoLinearView;
  private View editLinearView;
  private View shareImgView;
  private View inputTvView;

  /**
   * Searches from the window's decor view, so it only works after the activity's content view is
   * set; called earlier, the first required lookup throws.
   */
  public NoteshomepageActivity_ViewBinding(NoteshomepageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every anonymous click listener below captures it.
   */
  public NoteshomepageActivity_ViewBinding(final NoteshomepageActivity target, View source) {
    this.target = target;

    // Scratch slot reused for each view that needs both a field and a listener.
    View view;
    // Finds the view by id and casts it in one step. A missing view or a view of another type
    // throws IllegalStateException, and the quoted description goes into the message.
    target.allNesr = Utils.findRequiredViewAsType(source, R.id.allNesr, "field 'allNesr'", NestedScrollView.class);
    // Finds the view without casting it, so the same instance can be cast for the field and also
    // receive a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.headTopImg, "field 'headTopImg' and method 'onClick'");
    // Checks the type of the view just found, so findRequiredView covers a missing id and this
    // call covers a wrong type.
    target.headTopImg = Utils.castView(view, R.id.headTopImg, "field 'headTopImg'", RoundedImageView.class);
    // Kept so unbind can remove this listener after target.headTopImg has been nulled.
    headTopImgView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // the re-enable posted after the previous click. The check spans all debounced views, so two
    // fast taps on different buttons give one callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Wraps the call in the click-tracing hooks; each enter is paired with the exit after
        // onClick returns.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The clicked view is passed on unchanged. One handler serves all fifteen views and has
        // only v to tell them apart.
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.suoImg = Utils.findRequiredViewAsType(source, R.id.suoImg, "field 'suoImg'", ImageView.class);
    // Only looked up and stored; this binding sets no listener or content on the banner.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tsbj_iv, "field 'tsbj_iv' and method 'onClick'");
    target.tsbj_iv = Utils.castView(view, R.id.tsbj_iv, "field 'tsbj_iv'", ImageView.class);
    tsbjIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.time_address_tv = Utils.findRequiredViewAsType(source, R.id.time_address_tv, "field 'time_address_tv'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.itemHead, "field 'itemHead'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.start_iv, "field 'start_iv' and method 'onClick'");
    target.start_iv = Utils.castView(view, R.id.start_iv, "field 'start_iv'", ImageView.class);
    startIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nickmeTv = Utils.findRequiredViewAsType(source, R.id.nickmeTv, "field 'nickmeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzuTv, "field 'guanzuTv' and method 'onClick'");
    target.guanzuTv = Utils.castView(view, R.id.guanzuTv, "field 'guanzuTv'", TextView.class);
    guanzuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.itemLableRecyView = Utils.findRequiredViewAsType(source, R.id.itemLableRecyView, "field 'itemLableRecyView'", RecyclerView.class);
    target.itemLatbleLay = Utils.findRequiredViewAsType(source, R.id.itemLatbleLay, "field 'itemLatbleLay'", LinearLayout.class);
    target.itemaudioLay = Utils.findRequiredViewAsType(source, R.id.itemaudioLay, "field 'itemaudioLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zanImG, "field 'zanImG' and method 'onClick'");
    target.zanImG = Utils.castView(view, R.id.zanImG, "field 'zanImG'", ImageView.class);
    zanImGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.zanTv = Utils.findRequiredViewAsType(source, R.id.zanTv, "field 'zanTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shoucangImg, "field 'shoucangImg' and method 'onClick'");
    target.shoucangImg = Utils.castView(view, R.id.shoucangImg, "field 'shoucangImg'", ImageView.class);
    shoucangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.inputET, "field 'inputET' and method 'onClick'");
    // The field is typed TextView, so the activity gets whatever view inputET is, cast to
    // TextView, with no editing API from this binding.
    target.inputET = Utils.castView(view, R.id.inputET, "field 'inputET'", TextView.class);
    inputETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.yhitemLableRecyView = Utils.findRequiredViewAsType(source, R.id.yhitemLableRecyView, "field 'yhitemLableRecyView'", RecyclerView.class);
    target.yhitemLatbleLay = Utils.findRequiredViewAsType(source, R.id.yhitemLatbleLay, "field 'yhitemLatbleLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field dian_tv is bound to the view rl_dian and holds a RelativeLayout, so code that
    // reads dian_tv gets that layout.
    view = Utils.findRequiredView(source, R.id.rl_dian, "field 'dian_tv' and method 'onClick'");
    target.dian_tv = Utils.castView(view, R.id.rl_dian, "field 'dian_tv'", RelativeLayout.class);
    dianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.bottom_linear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottom_linear'", LinearLayout.class);
    target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucangTv, "field 'shoucangTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bs_tv, "field 'bs_tv' and method 'onClick'");
    target.bs_tv = Utils.castView(view, R.id.bs_tv, "field 'bs_tv'", TextView.class);
    bsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Typed as the app's own NumberProgressBar, so the view with this id must be that class or the
    // cast throws.
    target.pb_update_progress = Utils.findRequiredViewAsType(source, R.id.pb_update_progress, "field 'pb_update_progress'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.dele_linear, "field 'dele_linear' and method 'onClick'");
    target.dele_linear = Utils.castView(view, R.id.dele_linear, "field 'dele_linear'", LinearLayout.class);
    deleLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // A list view inside the activity's layout that is bound like the others, with no adapter set
    // here.
    target.dialog_bottomsheet_rv_lists = Utils.findRequiredViewAsType(source, R.id.dialog_bottomsheet_rv_lists, "field 'dialog_bottomsheet_rv_lists'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.suo_linear, "field 'suo_linear' and method 'onClick'");
    target.suo_linear = Utils.castView(view, R.id.suo_linear, "field 'suo_linear'", LinearLayout.class);
    suoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_linear, "field 'edit_linear' and method 'onClick'");
    target.edit_linear = Utils.castView(view, R.id.edit_linear, "field 'edit_linear'", LinearLayout.class);
    editLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Click-only binding with no activity field, so the activity can reach this view only through
    // the v passed to onClick.
    view = Utils.findRequiredView(source, R.id.shareImg, "method 'onClick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Click-only like shareImg; the description names only the method because no field is filled.
    view = Utils.findRequiredView(source, R.id.input_tv, "method 'onClick'");
    inputTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears every activity field bound above and removes all fifteen click listeners.
   */
  @Override
  public void unbind() {
    NoteshomepageActivity target = this.target;
    // A second call finds target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a call that fails partway leaves the binding
    // marked as cleared.
    this.target = null;

    // Each of the 35 fields bound in the constructor is nulled, so the activity no longer holds
    // its views after unbind.
    target.allNesr = null;
    target.headTopImg = null;
    target.suoImg = null;
    target.xbanner = null;
    target.iv_pic = null;
    target.tsbj_iv = null;
    target.adress = null;
    target.shareTv = null;
    target.time_address_tv = null;
    target.itemHead = null;
    target.start_iv = null;
    target.nickmeTv = null;
    target.timeTv = null;
    target.guanzuTv = null;
    target.titleTv = null;
    target.contentTv = null;
    target.itemLableRecyView = null;
    target.itemLatbleLay = null;
    target.itemaudioLay = null;
    target.zanImG = null;
    target.zanTv = null;
    target.shoucangImg = null;
    target.inputET = null;
    target.yhitemLableRecyView = null;
    target.yhitemLatbleLay = null;
    target.backLay = null;
    target.dian_tv = null;
    target.bottom_linear = null;
    target.shoucangTv = null;
    target.bs_tv = null;
    target.pb_update_progress = null;
    target.dele_linear = null;
    target.dialog_bottomsheet_rv_lists = null;
    target.suo_linear = null;
    target.edit_linear = null;

    // Removing each listener drops the anonymous listener that captures the activity. A view that
    // outlives the activity then no longer keeps it reachable.
    headTopImgView.setOnClickListener(null);
    headTopImgView = null;
    tsbjIvView.setOnClickListener(null);
    tsbjIvView = null;
    startIvView.setOnClickListener(null);
    startIvView = null;
    guanzuTvView.setOnClickListener(null);
    guanzuTvView = null;
    zanImGView.setOnClickListener(null);
    zanImGView = null;
    shoucangImgView.setOnClickListener(null);
    shoucangImgView = null;
    inputETView.setOnClickListener(null);
    inputETView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    dianTvView.setOnClickListener(null);
    dianTvView = null;
    bsTvView.setOnClickListener(null);
    bsTvView = null;
    deleLinearView.setOnClickListener(null);
    deleLinearView = null;
    suoLinearView.setOnClickListener(null);
    suoLinearView = null;
    editLinearView.setOnClickListener(null);
    editLinearView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    inputTvView.setOnClickListener(null);
    inputTvView = null;
  }
}
