/*
 * Binds the views of one activity's layout to that activity's fields and routes their clicks to
 * it. The constructor looks up every view by resource id, casts it to the field's declared type
 * and assigns it. Thirteen views also get a debouncing click listener, and each listener forwards
 * to the activity's single onClick method between a pair of instrumentation calls. Each clickable
 * view is also kept in a field of this binder so that unbind can later detach its listener. unbind
 * must be called at most once: it clears the activity's view fields, drops the listeners and then
 * releases those held views.
 */
package com.renmeza.youdu.main.allpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PeopleMainPageOtherActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which treats a null value as proof
   * that the bindings were already cleared.
   */
  private PeopleMainPageOtherActivity target;

  /**
   * This field and the twelve like it below hold each view given a listener, so unbind can reach
   * the same instance even after the activity's own field has been nulled.
   */
  private View mineImgBgClickView;

  private View guanzhuImgTvClickView;

  private View guanzhuImgTvSClickView;

  private View ImMessageImgClickView;

  private View ImMessageImgSClickView;

  private View zanLlayClickView;

  private View guanzhuLayClickView;

  private View fanseLayClickView;

  private View mineImgClickView;

  private View imgBigBgClickView;

  private View settingTvClickView;

  private View settingIvClickView;

  private View backLinearClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below fail.
   */
  public PeopleMainPageOtherActivity_ViewBinding(PeopleMainPageOtherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is a required lookup, so a layout missing any of these ids, or holding one of a
   * different type, makes construction throw rather than leave a field null.
   */
  public PeopleMainPageOtherActivity_ViewBinding(final PeopleMainPageOtherActivity target,
      View source) {
    this.target = target;

    // The quoted description only feeds the exception message that names the field when the id is
    // not found.
    target.title_img = Utils.findRequiredViewAsType(source, R.id.title_img, "field 'title_img'", RoundedImageView.class);
    View view;
    // For views with listeners, the view is found as a plain View first so the same reference can
    // be cast for the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.mineImg_bg, "field 'mineImgBg' and method 'onClick'");
    // castView checks the found view against the requested class, so a layout change to this
    // element's type fails here with the field named in the message.
    target.mineImgBg = Utils.castView(view, R.id.mineImg_bg, "field 'mineImgBg'", RoundedImageView.class);
    // Keeping this reference lets unbind remove the listener even though it nulls the target's
    // mineImgBg field first.
    mineImgBgClickView = view;
    // The anonymous listener captures the final target parameter, so it keeps the activity
    // reachable until unbind sets the listener to null. The DebouncingOnClickListener base
    // suppresses rapid repeated clicks across bound views before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The enter and exit instrumentation calls bracket the real handler; if target.onClick
        // throws, the exit call on the next line but one is skipped.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        // Every bound view calls the same onClick, so the activity must tell clicks apart by the
        // clicked view, most likely by its id.
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The guanzhuImgTv and guanzhuImgTvS views are bound separately, each with its own listener,
    // and both reach the same onClick.
    view = Utils.findRequiredView(source, R.id.guanzhuImgTv, "field 'guanzhuImgTv' and method 'onClick'");
    target.guanzhuImgTv = Utils.castView(view, R.id.guanzhuImgTv, "field 'guanzhuImgTv'", ImageView.class);
    guanzhuImgTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.guanzhuImgTvS, "field 'guanzhuImgTvS' and method 'onClick'");
    target.guanzhuImgTvS = Utils.castView(view, R.id.guanzhuImgTvS, "field 'guanzhuImgTvS'", ImageView.class);
    guanzhuImgTvSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // From here on, views bound with findRequiredViewAsType only fill a field and get no listener,
    // so clicks on them are not handled by this binder.
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.nickmeTv = Utils.findRequiredViewAsType(source, R.id.nickmeTv, "field 'nickmeTv'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    // ImMessageImg and ImMessageImgS follow the same find, cast, store and listen sequence as the
    // views above.
    view = Utils.findRequiredView(source, R.id.ImMessageImg, "field 'ImMessageImg' and method 'onClick'");
    target.ImMessageImg = Utils.castView(view, R.id.ImMessageImg, "field 'ImMessageImg'", ImageView.class);
    ImMessageImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImMessageImgS, "field 'ImMessageImgS' and method 'onClick'");
    target.ImMessageImgS = Utils.castView(view, R.id.ImMessageImgS, "field 'ImMessageImgS'", ImageView.class);
    ImMessageImgSClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNumTv, "field 'zanNumTv'", TextView.class);
    // zanLlay is a LinearLayout, so the whole row, not just the count text in zanNumTv, takes the
    // click.
    view = Utils.findRequiredView(source, R.id.zanLlay, "field 'zanLlay' and method 'onClick'");
    target.zanLlay = Utils.castView(view, R.id.zanLlay, "field 'zanLlay'", LinearLayout.class);
    zanLlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhuTv, "field 'guanzhuTv'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guanzhuLay, "field 'guanzhuLay' and method 'onClick'");
    target.guanzhuLay = Utils.castView(view, R.id.guanzhuLay, "field 'guanzhuLay'", LinearLayout.class);
    guanzhuLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensiTv, "field 'fensiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanseLay, "field 'fanseLay' and method 'onClick'");
    target.fanseLay = Utils.castView(view, R.id.fanseLay, "field 'fanseLay'", LinearLayout.class);
    fanseLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // inputEt and searchIimg get fields only; any input or search handling must be set up by the
    // activity itself.
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    target.searchIimg = Utils.findRequiredViewAsType(source, R.id.searchIimg, "field 'searchIimg'", ImageView.class);
    target.bottonLay = Utils.findRequiredViewAsType(source, R.id.bottonLay, "field 'bottonLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mineImg, "field 'mineImg' and method 'onClick'");
    target.mineImg = Utils.castView(view, R.id.mineImg, "field 'mineImg'", RoundedImageView.class);
    mineImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The tab layout and view pager are only bound here; linking the tabs to the pager's pages is
    // left to the activity.
    target.tabLayoutFind = Utils.findRequiredViewAsType(source, R.id.tab_layout_find, "field 'tabLayoutFind'", XTabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.peopVp = Utils.findRequiredViewAsType(source, R.id.peopVp, "field 'peopVp'", ViewPager.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    // imgBigBg is cast as a RelativeLayout, so the element with this id in the layout must be one
    // or a subclass.
    view = Utils.findRequiredView(source, R.id.imgBigBg, "field 'imgBigBg' and method 'onClick'");
    target.imgBigBg = Utils.castView(view, R.id.imgBigBg, "field 'imgBigBg'", RelativeLayout.class);
    imgBigBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // setting_tv and setting_iv each carry their own listener, so a tap on either reaches onClick
    // with a different view.
    view = Utils.findRequiredView(source, R.id.setting_tv, "field 'setting_tv' and method 'onClick'");
    target.setting_tv = Utils.castView(view, R.id.setting_tv, "field 'setting_tv'", TextView.class);
    settingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "field 'setting_iv' and method 'onClick'");
    target.setting_iv = Utils.castView(view, R.id.setting_iv, "field 'setting_iv'", ImageView.class);
    settingIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.dp_iv = Utils.findRequiredViewAsType(source, R.id.dp_iv, "field 'dp_iv'", ImageView.class);
    target.rzbz_tv = Utils.findRequiredViewAsType(source, R.id.rzbz_tv, "field 'rzbz_tv'", TextView.class);
    // back_linear is looked up only for its click handler; no activity field receives it, so the
    // only reference to it is backLinearClickView.
    view = Utils.findRequiredView(source, R.id.back_linear, "method 'onClick'");
    backLinearClickView = view;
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
    // Reads the target into a local before clearing this.target, so the nulling below still
    // reaches the activity.
    PeopleMainPageOtherActivity target = this.target;
    // A second unbind throws instead of silently doing nothing again, which exposes double
    // teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields removes its references to the view tree; any activity code
    // that touches these fields after unbind will meet null.
    target.title_img = null;
    target.mineImgBg = null;
    target.guanzhuImgTv = null;
    target.guanzhuImgTvS = null;
    target.backImg = null;
    target.nickmeTv = null;
    target.sexImg = null;
    target.adressTv = null;
    target.ImMessageImg = null;
    target.ImMessageImgS = null;
    target.zanNumTv = null;
    target.zanLlay = null;
    target.guanzhuTv = null;
    target.linear = null;
    target.guanzhuLay = null;
    target.fensiTv = null;
    target.fanseLay = null;
    target.inputEt = null;
    target.searchIimg = null;
    target.bottonLay = null;
    target.mineImg = null;
    target.tabLayoutFind = null;
    target.mAppBarLayout = null;
    target.peopVp = null;
    target.remark_tv = null;
    target.imgBigBg = null;
    target.setting_tv = null;
    target.setting_iv = null;
    target.rl = null;
    target.dp_iv = null;
    target.rzbz_tv = null;

    // Removing each listener breaks the view-to-listener-to-activity chain made by the captured
    // target; the held view field is then cleared so this binder lets go of the view too.
    mineImgBgClickView.setOnClickListener(null);
    mineImgBgClickView = null;
    guanzhuImgTvClickView.setOnClickListener(null);
    guanzhuImgTvClickView = null;
    guanzhuImgTvSClickView.setOnClickListener(null);
    guanzhuImgTvSClickView = null;
    ImMessageImgClickView.setOnClickListener(null);
    ImMessageImgClickView = null;
    ImMessageImgSClickView.setOnClickListener(null);
    ImMessageImgSClickView = null;
    zanLlayClickView.setOnClickListener(null);
    zanLlayClickView = null;
    guanzhuLayClickView.setOnClickListener(null);
    guanzhuLayClickView = null;
    fanseLayClickView.setOnClickListener(null);
    fanseLayClickView = null;
    mineImgClickView.setOnClickListener(null);
    mineImgClickView = null;
    imgBigBgClickView.setOnClickListener(null);
    imgBigBgClickView = null;
    settingTvClickView.setOnClickListener(null);
    settingTvClickView = null;
    settingIvClickView.setOnClickListener(null);
    settingIvClickView = null;
    // back_linear is cleared only through its held view, since it has no matching field on the
    // activity.
    backLinearClickView.setOnClickListener(null);
    backLinearClickView = null;
  }
}
