/*
 * Connects the activity's eleven view fields to views found under a root view. It sends clicks on
 * leftLay, rightLay and backLays to target.onClick, each wrapped in NBS tracing enter/exit calls.
 * unbind nulls those fields, detaches the three listeners and may run only once.
 */
package com.renmeza.youdu.main.zanheshoucang;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WonPraiseAndCollectionActivity_ViewBinding implements Unbinder {
  private WonPraiseAndCollectionActivity target;

  private View backLaysView;

  private View leftLayView;

  private View rightLayView;

  public WonPraiseAndCollectionActivity_ViewBinding(WonPraiseAndCollectionActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public WonPraiseAndCollectionActivity_ViewBinding(final WonPraiseAndCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // string names the field in that message.
    target.backLay = Utils.findRequiredViewAsType(source, R.id.backLay, "field 'backLay'", LinearLayout.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
    target.leftTv = Utils.findRequiredViewAsType(source, R.id.leftTv, "field 'leftTv'", TextView.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.leftImg, "field 'leftImg'", ImageView.class);
    // leftLay is both a field and a click target, so it is found once and cast. The raw view is
    // kept in leftLayView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.leftLay, "field 'leftLay' and method 'onClick'");
    target.leftLay = Utils.castView(view, R.id.leftLay, "field 'leftLay'", LinearLayout.class);
    leftLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rightTv = Utils.findRequiredViewAsType(source, R.id.rightTv, "field 'rightTv'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.rightImg, "field 'rightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rightLay, "field 'rightLay' and method 'onClick'");
    target.rightLay = Utils.castView(view, R.id.rightLay, "field 'rightLay'", LinearLayout.class);
    rightLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.spinnerLeft = Utils.findRequiredViewAsType(source, R.id.spinnerLeft, "field 'spinnerLeft'", Spinner.class);
    target.spinnerright = Utils.findRequiredViewAsType(source, R.id.spinnerright, "field 'spinnerright'", Spinner.class);
    // backLays has a listener but no field; backLaysView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.backLays, "method 'onClick'");
    backLaysView = view;
    // All three debounced listeners call the same target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WonPraiseAndCollectionActivity target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.viewpage = null;
    target.leftTv = null;
    target.leftImg = null;
    target.leftLay = null;
    target.rightTv = null;
    target.rightImg = null;
    target.rightLay = null;
    target.spinnerLeft = null;
    target.spinnerright = null;

    // Removing the listeners from the kept views means those views no longer reference the
    // activity after unbind.
    leftLayView.setOnClickListener(null);
    leftLayView = null;
    rightLayView.setOnClickListener(null);
    rightLayView = null;
    backLaysView.setOnClickListener(null);
    backLaysView = null;
  }
}
