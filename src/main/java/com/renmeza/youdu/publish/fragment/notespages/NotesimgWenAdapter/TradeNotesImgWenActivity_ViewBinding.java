/*
 * Binds a TradeNotesImgWenActivity to its layout in two steps. First it looks up each required
 * view id under a source view and stores the typed views in the activity's seventeen fields. Then
 * it routes clicks on six further views to the activity's single onClick(View). No field view is
 * also a click target here: img_voide and choose_iv are plain fields, and the six clickable views
 * are referenced only by this object. unbind() may run once; it nulls the activity's fields and
 * then detaches the six listeners.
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

public class TradeNotesImgWenActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind() to mark the bindings as released; a second unbind() fails on this null.
   */
  private TradeNotesImgWenActivity target;

  /**
   * Held only so unbind() can take the listeners off the six click targets.
   */
  private View lxfsLayView;

  private View gthTvView;

  private View voiceImgView;

  private View adressLayView;

  private View fabuTvView;

  private View backLayView;

  /**
   * Uses the decor view as the lookup root, so it must run after the activity's content view is in
   * place.
   */
  public TradeNotesImgWenActivity_ViewBinding(TradeNotesImgWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any missing id, or a typed view of the wrong class, throws here, so the layout must supply all
   * twenty-three ids.
   */
  public TradeNotesImgWenActivity_ViewBinding(final TradeNotesImgWenActivity target, View source) {
    this.target = target;

    View view;
    target.voide_rl = Utils.findRequiredViewAsType(source, R.id.voide_rl, "field 'voide_rl'", RelativeLayout.class);
    // img_voide and choose_iv are typed field lookups only; this binding attaches no listener to
    // either.
    target.img_voide = Utils.findRequiredViewAsType(source, R.id.img_voide, "field 'img_voide'", RoundedImageView.class);
    target.choose_iv = Utils.findRequiredViewAsType(source, R.id.choose_iv, "field 'choose_iv'", RoundedImageView.class);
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
    // For click-only views the untyped lookup is enough, because the view is only given a listener
    // and never stored in the activity.
    view = Utils.findRequiredView(source, R.id.lxfsLay, "method 'onClick'");
    lxfsLayView = view;
    // ButterKnife debounces the listener against rapid repeat taps. The instrumentation calls
    // bracket the shared handler, which gets the clicked view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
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
  }

  @Override
  public void unbind() {
    // The local copy lets this.target be cleared first, so any later call throws instead of
    // running the clearing again.
    TradeNotesImgWenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local target, which keeps the activity reachable for these
    // assignments after this.target is cleared.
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

    // Each listener still holds the constructor's target, so leaving it attached would let later
    // clicks call onClick on an unbound activity.
    lxfsLayView.setOnClickListener(null);
    lxfsLayView = null;
    gthTvView.setOnClickListener(null);
    gthTvView = null;
    voiceImgView.setOnClickListener(null);
    voiceImgView = null;
    adressLayView.setOnClickListener(null);
    adressLayView = null;
    fabuTvView.setOnClickListener(null);
    fabuTvView = null;
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
