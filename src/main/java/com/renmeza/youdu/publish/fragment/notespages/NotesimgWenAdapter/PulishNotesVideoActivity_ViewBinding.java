/*
 * Connects a PulishNotesVideoActivity to the views of its layout. The constructor looks up each
 * required view id under a source view, stores the typed views in the activity's fields, and
 * routes clicks on six views to the activity's single onClick(View). Three of those clickable
 * views (yhLay, cunTv, fabuTv) are also activity fields. The other three (huatiLay, adressLay,
 * backLay) are kept only in this object so their listeners can later be removed. unbind() may be
 * called once: it nulls the activity's fields and detaches every listener, and a second call
 * throws.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PulishNotesVideoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind() sets this to null, and that null is how a second
   * unbind() is detected.
   */
  private PulishNotesVideoActivity target;

  /**
   * Each clickable view has its own field here so unbind() can detach its listener, including the
   * views the activity holds no field for.
   */
  private View yhLayView;

  private View cunTvView;

  private View fabuTvView;

  private View huatiLayView;

  private View adressLayView;

  private View backLayView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below throw.
   */
  public PulishNotesVideoActivity_ViewBinding(PulishNotesVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any view tree that contains these ids. Each lookup throws if its id is absent,
   * and each typed lookup also throws if the view is of another class, so a layout change that
   * drops or retypes one of these views fails here at construction.
   */
  public PulishNotesVideoActivity_ViewBinding(final PulishNotesVideoActivity target, View source) {
    this.target = target;

    View view;
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.videoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'videoImg'", RoundedImageView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.inputTitle, "field 'inputTitle'", EditText.class);
    target.titlenumTv = Utils.findRequiredViewAsType(source, R.id.titlenumTv, "field 'titlenumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.TexShowwTv = Utils.findRequiredViewAsType(source, R.id.TexShowwTv, "field 'TexShowwTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    // A view that is both a field and a click target is looked up once untyped. The same instance
    // is then cast for the field and given the listener. The description string names both uses so
    // the error message is complete.
    view = Utils.findRequiredView(source, R.id.yhLay, "field 'yhLay' and method 'onClick'");
    target.yhLay = Utils.castView(view, R.id.yhLay, "field 'yhLay'", RelativeLayout.class);
    yhLayView = view;
    // ButterKnife's debouncing listener ignores a repeat tap that comes before the previous click
    // is released. The instrumentation enter/exit calls bracket the activity's handler, and the
    // clicked view is passed on as v because one onClick serves all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.yhTv = Utils.findRequiredViewAsType(source, R.id.yhTv, "field 'yhTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cunTv, "field 'cunTv' and method 'onClick'");
    target.cunTv = Utils.castView(view, R.id.cunTv, "field 'cunTv'", TextView.class);
    cunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.videoImg_lable = Utils.findRequiredViewAsType(source, R.id.videoImg_lable, "field 'videoImg_lable'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    fabuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // huatiLay, adressLay and backLay are click targets only. No activity field is set for them,
    // so the reference kept here is unbind()'s only handle on them.
    view = Utils.findRequiredView(source, R.id.huatiLay, "method 'onClick'");
    huatiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.adressLay, "method 'onClick'");
    adressLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onClick'");
    backLayView = view;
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
    // The field is copied to a local and this.target is cleared first, so a repeat call hits the
    // exception instead of touching the activity again.
    PulishNotesVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree once bindings are
    // cleared.
    target.contentNUmTv = null;
    target.videoImg = null;
    target.inputTitle = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.TexShowwTv = null;
    target.adressTv = null;
    target.top_rl = null;
    target.yhLay = null;
    target.yhTv = null;
    target.cunTv = null;
    target.videoImg_lable = null;
    target.fabuTv = null;

    // Each listener captured the constructor's target parameter, not this.target. Unless a
    // listener is removed here, it would keep calling onClick on the activity after unbinding.
    yhLayView.setOnClickListener(null);
    yhLayView = null;
    cunTvView.setOnClickListener(null);
    cunTvView = null;
    fabuTvView.setOnClickListener(null);
    fabuTvView = null;
    huatiLayView.setOnClickListener(null);
    huatiLayView = null;
    adressLayView.setOnClickListener(null);
    adressLayView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
