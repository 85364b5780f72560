/*
 * Connects the profile activity to its layout: each field's view is looked up in a source view,
 * cast to the declared type and stored on the activity. Seven of these views get click listeners
 * that forward to the activity's onClick. The view references kept on this object exist so unbind
 * can later detach those listeners. unbind clears every field and listener and may be called only
 * once.
 */
package com.renmeza.youdu.main.allpage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class PeopleMainPageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. The null check in unbind relies on this to reject a second call.
   */
  private PeopleMainPageActivity target;

  /**
   * Clicked views are kept only so unbind can remove their listeners. back_linear has no activity
   * field, so backLinearView is its only reference.
   */
  private View mineImgBgView;
  private View imMessageImgView;
  private View zanLlayView;
  private View guanzhuLayView;
  private View fanseLayView;
  private View searchIimgView;
  private View backLinearView;

  /**
   * Uses the window's decor view as the search root, so every id must be present in the activity's
   * content.
   */
  public PeopleMainPageActivity_ViewBinding(PeopleMainPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PeopleMainPageActivity_ViewBinding(final PeopleMainPageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description, naming the field and method that needed
    // the view, when the id is missing. castView throws likewise if the view is of another type.
    view = Utils.findRequiredView(source, R.id.mineImg_bg, "field 'mineImgBg' and method 'onClick'");
    target.mineImgBg = Utils.castView(view, R.id.mineImg_bg, "field 'mineImgBg'", RoundedImageView.class);
    mineImgBgView = view;
    // The debouncing listener suppresses rapid repeat taps. Each accepted click is wrapped in
    // instrumentation enter/exit calls, and then wrapped again inside the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.guanzhuImgTv = Utils.findRequiredViewAsType(source, R.id.guanzhuImgTv, "field 'guanzhuImgTv'", ImageView.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.backImg, "field 'backImg'", ImageView.class);
    target.nickmeTv = Utils.findRequiredViewAsType(source, R.id.nickmeTv, "field 'nickmeTv'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ImMessageImg, "field 'ImMessageImg' and method 'onClick'");
    target.ImMessageImg = Utils.castView(view, R.id.ImMessageImg, "field 'ImMessageImg'", ImageView.class);
    imMessageImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNumTv, "field 'zanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zanLlay, "field 'zanLlay' and method 'onClick'");
    target.zanLlay = Utils.castView(view, R.id.zanLlay, "field 'zanLlay'", LinearLayout.class);
    zanLlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhuTv, "field 'guanzhuTv'", TextView.class);
    target.linear = Utils.findRequiredViewAsType(source, R.id.linear, "field 'linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.guanzhuLay, "field 'guanzhuLay' and method 'onClick'");
    target.guanzhuLay = Utils.castView(view, R.id.guanzhuLay, "field 'guanzhuLay'", LinearLayout.class);
    guanzhuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensiTv, "field 'fensiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanseLay, "field 'fanseLay' and method 'onClick'");
    target.fanseLay = Utils.castView(view, R.id.fanseLay, "field 'fanseLay'", LinearLayout.class);
    fanseLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchIimg, "field 'searchIimg' and method 'onClick'");
    target.searchIimg = Utils.castView(view, R.id.searchIimg, "field 'searchIimg'", ImageView.class);
    searchIimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.bottonLay = Utils.findRequiredViewAsType(source, R.id.bottonLay, "field 'bottonLay'", LinearLayout.class);
    target.mineImg = Utils.findRequiredViewAsType(source, R.id.mineImg, "field 'mineImg'", RoundedImageView.class);
    target.tabLayoutFind = Utils.findRequiredViewAsType(source, R.id.tab_layout_find, "field 'tabLayoutFind'", XTabLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.peopVp = Utils.findRequiredViewAsType(source, R.id.peopVp, "field 'peopVp'", ViewPager.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    // back_linear is bound for its click only, and no field receives it.
    view = Utils.findRequiredView(source, R.id.back_linear, "method 'onClick'");
    backLinearView = view;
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
    PeopleMainPageActivity target = this.target;
    // A second unbind fails here instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity keeps no view references after unbinding.
    target.mineImgBg = null;
    target.guanzhuImgTv = null;
    target.backImg = null;
    target.nickmeTv = null;
    target.sexImg = null;
    target.adressTv = null;
    target.ImMessageImg = null;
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

    // Listeners are removed before each stored view is dropped, so those views no longer call back
    // into the activity.
    mineImgBgView.setOnClickListener(null);
    mineImgBgView = null;
    imMessageImgView.setOnClickListener(null);
    imMessageImgView = null;
    zanLlayView.setOnClickListener(null);
    zanLlayView = null;
    guanzhuLayView.setOnClickListener(null);
    guanzhuLayView = null;
    fanseLayView.setOnClickListener(null);
    fanseLayView = null;
    searchIimgView.setOnClickListener(null);
    searchIimgView = null;
    backLinearView.setOnClickListener(null);
    backLinearView = null;
  }
}
