/*
 * Binds the aptitude screen's views and click handlers to an AptitudeActivity, then undoes that
 * binding on request. The constructor looks up each view by id in a root view, stores it in the
 * activity's package-visible fields, and gives six views a click listener. Every listener forwards
 * to the activity's single onViewClicked, so the activity must tell clicks apart by view id.
 * unbind clears those fields and listeners, and it must run at most once per instance.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AptitudeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value here is what tells unbind
   * that the bindings were already cleared.
   */
  private AptitudeActivity target;

  /**
   * These six references exist only so unbind can detach the click listeners; backLay and cksl_tv
   * are kept here alone, with no matching activity field.
   */
  private View yyzzIvView;

  private View deleteshowImgView;

  private View submitTvView;

  private View xgTvView;

  private View backLayView;

  private View ckslTvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  public AptitudeActivity_ViewBinding(AptitudeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is missing or of the wrong type, and the quoted
   * description is what that error names.
   */
  public AptitudeActivity_ViewBinding(final AptitudeActivity target, View source) {
    this.target = target;

    View view;
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    // Found and cast in two steps because the same view is needed both as a typed activity field
    // and as the holder of a listener.
    view = Utils.findRequiredView(source, R.id.yyzz_iv, "field 'yyzz_iv' and method 'onViewClicked'");
    target.yyzz_iv = Utils.castView(view, R.id.yyzz_iv, "field 'yyzz_iv'", RoundedImageView.class);
    yyzzIvView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession; the
    // NBSActionInstrumentation enter and exit calls wrap the activity's handler on every click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rzhy_et = Utils.findRequiredViewAsType(source, R.id.rzhy_et, "field 'rzhy_et'", EditText.class);
    target.rzjb_et = Utils.findRequiredViewAsType(source, R.id.rzjb_et, "field 'rzjb_et'", EditText.class);
    target.rzgs_et = Utils.findRequiredViewAsType(source, R.id.rzgs_et, "field 'rzgs_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.deleteshowImg, "field 'deleteshowImg' and method 'onViewClicked'");
    target.deleteshowImg = Utils.castView(view, R.id.deleteshowImg, "field 'deleteshowImg'", ImageView.class);
    deleteshowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onViewClicked'");
    target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.xg_tv, "field 'xg_tv' and method 'onViewClicked'");
    target.xg_tv = Utils.castView(view, R.id.xg_tv, "field 'xg_tv'", TextView.class);
    xgTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.agrementTv = Utils.findRequiredViewAsType(source, R.id.agrementTv, "field 'agrementTv'", TextView.class);
    target.ty_rl = Utils.findRequiredViewAsType(source, R.id.ty_rl, "field 'ty_rl'", RelativeLayout.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.ksmc_et = Utils.findRequiredViewAsType(source, R.id.ksmc_et, "field 'ksmc_et'", EditText.class);
    // backLay is wired only for clicks; the activity has no field for it, so only the local
    // reference keeps it reachable for unbind.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.cksl_tv, "method 'onViewClicked'");
    ckslTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local first so it can be cleared before the activity's fields are
    // nulled.
    AptitudeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that are no
    // longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgRcyView = null;
    target.yyzz_iv = null;
    target.rzhy_et = null;
    target.rzjb_et = null;
    target.rzgs_et = null;
    target.deleteshowImg = null;
    target.submit_tv = null;
    target.xg_tv = null;
    target.agrementTv = null;
    target.ty_rl = null;
    target.cbCheck = null;
    target.scrollview = null;
    target.ksmc_et = null;

    // Removing the listeners matters because each anonymous listener captures the activity, and a
    // view that outlives it would otherwise keep it reachable.
    yyzzIvView.setOnClickListener(null);
    yyzzIvView = null;
    deleteshowImgView.setOnClickListener(null);
    deleteshowImgView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    xgTvView.setOnClickListener(null);
    xgTvView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    ckslTvView.setOnClickListener(null);
    ckslTvView = null;
  }
}
