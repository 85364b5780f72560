/*
 * Wires a TradeNotesActivity to its layout. The constructor finds each required view by id under a
 * source view, assigns the typed views to the activity's fields, and sends clicks on nine views to
 * the activity's single onClick(View). Only img_voide and choose_iv are both fields and click
 * targets. The other seven clickable views, fabuTv among them, are referenced only by this object.
 * unbind() undoes all of this once: it nulls the seventeen activity fields and detaches all nine
 * listeners, and a second call throws.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.CheckBox;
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

public class TradeNotesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind() to mark the bindings as released. The constructor's listeners do not
   * read this field; they hold the constructor parameter instead.
   */
  private TradeNotesActivity target;

  /**
   * One field per clickable view, kept so unbind() can remove each listener. Seven of these views
   * are reachable from nowhere else.
   */
  private View imgVoideView;

  private View chooseIvView;

  private View gthTvView;

  private View deleteshowImgView;

  private View voiceImgView;

  private View fabuTvView;

  private View backLayView;

  private View adressLayView;

  private View lxfsLayView;

  /**
   * Searches from the window's decor view, so the activity's content view has to be set first or
   * the required lookups below throw.
   */
  public TradeNotesActivity_ViewBinding(TradeNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. A missing id, or a view of another class for the typed lookups,
   * throws during construction, so the layout must contain all twenty-four ids used here.
   */
  public TradeNotesActivity_ViewBinding(final TradeNotesActivity target, View source) {
    this.target = target;

    View view;
    target.voide_rl = Utils.findRequiredViewAsType(source, R.id.voide_rl, "field 'voide_rl'", RelativeLayout.class);
    // img_voide is looked up once untyped so the same instance can both be cast into the
    // RoundedImageView field and given the listener.
    view = Utils.findRequiredView(source, R.id.img_voide, "field 'img_voide' and method 'onClick'");
    target.img_voide = Utils.castView(view, R.id.img_voide, "field 'img_voide'", RoundedImageView.class);
    imgVoideView = view;
    // Each listener is ButterKnife's debouncing one, which drops a repeat tap until the previous
    // click is released. The instrumentation enter/exit calls wrap the shared onClick, which
    // receives the clicked view as v to tell the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_iv, "field 'choose_iv' and method 'onClick'");
    target.choose_iv = Utils.castView(view, R.id.choose_iv, "field 'choose_iv'", RoundedImageView.class);
    chooseIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These fourteen views, like voide_rl above, are bound as fields only; this binding attaches
    // no listener to them.
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.inputTitle, "field 'inputTitle'", EditText.class);
    target.smEt = Utils.findRequiredViewAsType(source, R.id.smEt, "field 'smEt'", EditText.class);
    target.contentNUmTvs = Utils.findRequiredViewAsType(source, R.id.contentNUmTvs, "field 'contentNUmTvs'", TextView.class);
    target.titlenumTv = Utils.findRequiredViewAsType(source, R.id.titlenumTv, "field 'titlenumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.moneryEt = Utils.findRequiredViewAsType(source, R.id.moneryEt, "field 'moneryEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.agrementTv = Utils.findRequiredViewAsType(source, R.id.agrementTv, "field 'agrementTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.lxfsTv = Utils.findRequiredViewAsType(source, R.id.lxfsTv, "field 'lxfsTv'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    // From here on the views are click targets only. The activity gets no field for any of them,
    // fabuTv included.
    view = Utils.findRequiredView(source, R.id.gth_tv, "method 'onClick'");
    gthTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteshowImg, "method 'onClick'");
    deleteshowImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_Img, "method 'onClick'");
    voiceImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabuTv, "method 'onClick'");
    fabuTvView = view;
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
    view = Utils.findRequiredView(source, R.id.lxfsLay, "method 'onClick'");
    lxfsLayView = view;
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
    // this.target is read into a local and cleared before any other work, so a repeated unbind()
    // throws at the check below.
    TradeNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the seventeen fields releases the activity's hold on the views.
    target.voide_rl = null;
    target.img_voide = null;
    target.choose_iv = null;
    target.imgRcyView = null;
    target.inputTitle = null;
    target.smEt = null;
    target.contentNUmTvs = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.moneryEt = null;
    target.contentNUmTv = null;
    target.cbCheck = null;
    target.agrementTv = null;
    target.adressTv = null;
    target.lxfsTv = null;
    target.phone_tv = null;
    target.address_tv = null;

    // Each listener holds the constructor's target parameter and would otherwise still call
    // onClick on the activity after unbinding, so all nine are removed.
    imgVoideView.setOnClickListener(null);
    imgVoideView = null;
    chooseIvView.setOnClickListener(null);
    chooseIvView = null;
    gthTvView.setOnClickListener(null);
    gthTvView = null;
    deleteshowImgView.setOnClickListener(null);
    deleteshowImgView = null;
    voiceImgView.setOnClickListener(null);
    voiceImgView = null;
    fabuTvView.setOnClickListener(null);
    fabuTvView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
    adressLayView.setOnClickListener(null);
    adressLayView = null;
    lxfsLayView.setOnClickListener(null);
    lxfsLayView = null;
  }
}
