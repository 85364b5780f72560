/*
 * Connects ExperienceFragment's annotated view fields and its onClick method to views of the
 * inflated layout. The constructor looks up each id with Utils and fails if a view is missing or
 * has the wrong type. For each of the seven clickable views it keeps the view and attaches a
 * DebouncingOnClickListener that forwards to target.onClick between instrumentation enter and exit
 * calls. unbind undoes all of this once: it nulls the fragment's view fields, removes the
 * listeners and drops its own references, and a second call throws.
 */
package com.renmeza.youdu.main.fragmentHome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.renmeza.youdu.publish.NoScrollViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ExperienceFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the binding as already
   * cleared.
   */
  private ExperienceFragment target;

  /**
   * Views that were given click listeners, kept so unbind can remove those listeners after the
   * fragment's own fields are nulled. Views with no click binding are only assigned to the
   * fragment and are not kept here.
   */
  private View mainTopSearchImgView;
  private View mainTopSearchEditView;
  private View top1LayView;
  private View top2LayView;
  private View top3LayView;
  private View sendMyIvView;
  private View sysIvView;

  /**
   * source is the root view searched for every id. Each description string names the field, and
   * the method where there is one, for the error raised when a lookup or cast fails.
   */
  public ExperienceFragment_ViewBinding(final ExperienceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_top_searchImg, "field 'mainTopSearchImg' and method 'onClick'");
    target.mainTopSearchImg = Utils.castView(view, R.id.main_top_searchImg, "field 'mainTopSearchImg'", ImageView.class);
    mainTopSearchImgView = view;
    // The debouncing listener ignores rapid repeat clicks. Each accepted click goes to
    // target.onClick, which makes its own instrumentation enter and exit calls around the switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_top_search_Edit, "field 'mainTopSearchEdit' and method 'onClick'");
    target.mainTopSearchEdit = Utils.castView(view, R.id.main_top_search_Edit, "field 'mainTopSearchEdit'", TextView.class);
    mainTopSearchEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in one step, and no reference to them is kept
    // in this binding.
    target.vpmain = Utils.findRequiredViewAsType(source, R.id.vpmain, "field 'vpmain'", NoScrollViewPager.class);
    target.top1Tv = Utils.findRequiredViewAsType(source, R.id.top1Tv, "field 'top1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top1Lay, "field 'top1Lay' and method 'onClick'");
    target.top1Lay = Utils.castView(view, R.id.top1Lay, "field 'top1Lay'", LinearLayout.class);
    top1LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.top2Tv = Utils.findRequiredViewAsType(source, R.id.top2Tv, "field 'top2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top2Lay, "field 'top2Lay' and method 'onClick'");
    target.top2Lay = Utils.castView(view, R.id.top2Lay, "field 'top2Lay'", LinearLayout.class);
    top2LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.top3Tv = Utils.findRequiredViewAsType(source, R.id.top3Tv, "field 'top3Tv'", TextView.class);
    target.shanjiaoImg = Utils.findRequiredViewAsType(source, R.id.shanjiaoImg, "field 'shanjiaoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top3Lay, "field 'top3Lay' and method 'onClick'");
    target.top3Lay = Utils.castView(view, R.id.top3Lay, "field 'top3Lay'", LinearLayout.class);
    top3LayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_my_iv, "field 'send_my_iv' and method 'onClick'");
    target.send_my_iv = Utils.castView(view, R.id.send_my_iv, "field 'send_my_iv'", RoundedImageView.class);
    sendMyIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.one_iv = Utils.findRequiredViewAsType(source, R.id.one_iv, "field 'one_iv'", ImageView.class);
    target.two_iv = Utils.findRequiredViewAsType(source, R.id.two_iv, "field 'two_iv'", ImageView.class);
    target.three_iv = Utils.findRequiredViewAsType(source, R.id.three_iv, "field 'three_iv'", ImageView.class);
    target.x_one_iv = Utils.findRequiredViewAsType(source, R.id.x_one_iv, "field 'x_one_iv'", ImageView.class);
    target.x_two_iv = Utils.findRequiredViewAsType(source, R.id.x_two_iv, "field 'x_two_iv'", ImageView.class);
    target.x_three_iv = Utils.findRequiredViewAsType(source, R.id.x_three_iv, "field 'x_three_iv'", ImageView.class);
    // sys_iv is the last clickable view bound. Its click reaches the scan branch of onClick, so it
    // ends up in the same handler as the other six.
    view = Utils.findRequiredView(source, R.id.sys_iv, "field 'sys_iv' and method 'onClick'");
    target.sys_iv = Utils.castView(view, R.id.sys_iv, "field 'sys_iv'", ImageView.class);
    sysIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked,this);target.onClick(clicked);NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ExperienceFragment target = this.target;
    // A null target means unbind already ran. The exception makes a second call fail instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields means any later use of a view in the fragment fails fast
    // instead of working on a detached layout.
    target.mainTopSearchImg = null;
    target.mainTopSearchEdit = null;
    target.vpmain = null;
    target.top1Tv = null;
    target.top1Lay = null;
    target.top2Tv = null;
    target.top2Lay = null;
    target.top3Tv = null;
    target.shanjiaoImg = null;
    target.top3Lay = null;
    target.send_my_iv = null;
    target.one_iv = null;
    target.two_iv = null;
    target.three_iv = null;
    target.x_one_iv = null;
    target.x_two_iv = null;
    target.x_three_iv = null;
    target.sys_iv = null;

    // The stored view references still reach the views after the fragment's fields are cleared.
    // Removing each listener and then dropping the reference leaves neither the views nor the
    // fragment held through this binding.
    mainTopSearchImgView.setOnClickListener(null);
    mainTopSearchImgView = null;
    mainTopSearchEditView.setOnClickListener(null);
    mainTopSearchEditView = null;
    top1LayView.setOnClickListener(null);
    top1LayView = null;
    top2LayView.setOnClickListener(null);
    top2LayView = null;
    top3LayView.setOnClickListener(null);
    top3LayView = null;
    sendMyIvView.setOnClickListener(null);
    sendMyIvView = null;
    sysIvView.setOnClickListener(null);
    sysIvView = null;
  }
}
