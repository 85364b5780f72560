/*
 * Binds PublishNotesActivity's layout: nineteen views are looked up by id and stored in the
 * activity's fields, and ten views get a click listener that forwards to the activity's single
 * onClick(View). All binding happens in the constructor. A missing or wrongly typed required view
 * throws IllegalStateException there, and any lookups done before it stay applied. unbind() clears
 * the same fields and listeners in one pass and throws if the binding was already cleared.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PublishNotesActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is null only after unbind(), and unbind() checks that null to reject a
   * second call.
   */
  private PublishNotesActivity target;

  /**
   * The ten views that received listeners. adressLay and backLay have no activity field, so these
   * fields are the only handle unbind() has to detach them.
   */
  private View imgVoideClickView;
  private View deleteshowImgClickView;
  private View chooseIvClickView;
  private View fabuTvClickView;
  private View voiceImgClickView;
  private View yhLayClickView;
  private View cunTvClickView;
  private View gthTvClickView;
  private View adressLayClickView;
  private View backLayClickView;

  /**
   * Uses the decor view as the search root, so it needs the content view to be set already. Before
   * that, the first lookup (voide_rl) fails.
   */
  public PublishNotesActivity_ViewBinding(PublishNotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is absent under source
   * or the view is not of the given class. The quoted description then names the field or method
   * in the error.
   */
  public PublishNotesActivity_ViewBinding(final PublishNotesActivity target, View source) {
    this.target = target;

    View view;
    target.voide_rl = Utils.findRequiredViewAsType(source, R.id.voide_rl, "field 'voide_rl'", RelativeLayout.class);
    // For views that are both fields and clickable, the view is found once, then cast to the field
    // type, then given a listener. A cast mismatch therefore throws before any listener is
    // attached to that view.
    view = Utils.findRequiredView(source, R.id.img_voide, "field 'img_voide' and method 'onClick'");
    target.img_voide = Utils.castView(view, R.id.img_voide, "field 'img_voide'", RoundedImageView.class);
    imgVoideClickView = view;
    // Every listener in this class forwards to the same target.onClick(v), so the activity's
    // branch on the view decides the action. The debouncing base ignores a second click until the
    // main thread re-enables clicks, so one quick double tap yields one onClick. The
    // NBSActionInstrumentation calls wrap each forwarded click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteshowImg, "field 'deleteshowImg' and method 'onClick'");
    target.deleteshowImg = Utils.castView(view, R.id.deleteshowImg, "field 'deleteshowImg'", ImageView.class);
    deleteshowImgClickView = view;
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
    chooseIvClickView = view;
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
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.inputTitle, "field 'inputTitle'", EditText.class);
    target.titlenumTv = Utils.findRequiredViewAsType(source, R.id.titlenumTv, "field 'titlenumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    // The layout id is voice_Img while the field is voiceImg. Renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.voice_Img, "field 'voiceImg' and method 'onClick'");
    target.voiceImg = Utils.castView(view, R.id.voice_Img, "field 'voiceImg'", RoundedImageView.class);
    voiceImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // dele_voice_Img is only stored here and gets no listener, so any click on it is left to the
    // activity.
    target.dele_voice_Img = Utils.findRequiredViewAsType(source, R.id.dele_voice_Img, "field 'dele_voice_Img'", ImageView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    target.voice_title = Utils.findRequiredViewAsType(source, R.id.voice_title, "field 'voice_title'", TextView.class);
    target.top_rl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'top_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.yhLay, "field 'yhLay' and method 'onClick'");
    target.yhLay = Utils.castView(view, R.id.yhLay, "field 'yhLay'", RelativeLayout.class);
    yhLayClickView = view;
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
    cunTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.gth_tv, "field 'gth_tv' and method 'onClick'");
    target.gth_tv = Utils.castView(view, R.id.gth_tv, "field 'gth_tv'", TextView.class);
    gthTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // adressLay gets a listener but no field; the activity cannot reach this view through a bound
    // field.
    view = Utils.findRequiredView(source, R.id.adressLay, "method 'onClick'");
    adressLayClickView = view;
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
    // The target is cleared first so that a repeated unbind() finds null and throws
    // IllegalStateException("Bindings already cleared.").
    PublishNotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all nineteen assigned fields so the activity keeps no view references once unbound.
    target.voide_rl = null;
    target.img_voide = null;
    target.deleteshowImg = null;
    target.choose_iv = null;
    target.fabuTv = null;
    target.imgRcyView = null;
    target.inputTitle = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.voiceImg = null;
    target.dele_voice_Img = null;
    target.adressTv = null;
    target.voice_title = null;
    target.top_rl = null;
    target.yhLay = null;
    target.yhTv = null;
    target.cunTv = null;
    target.gth_tv = null;

    // Removes each listener before dropping the view reference. The anonymous listeners hold
    // target, so leaving them attached would keep the activity reachable from its views.
    imgVoideClickView.setOnClickListener(null);
    imgVoideClickView = null;
    deleteshowImgClickView.setOnClickListener(null);
    deleteshowImgClickView = null;
    chooseIvClickView.setOnClickListener(null);
    chooseIvClickView = null;
    fabuTvClickView.setOnClickListener(null);
    fabuTvClickView = null;
    voiceImgClickView.setOnClickListener(null);
    voiceImgClickView = null;
    yhLayClickView.setOnClickListener(null);
    yhLayClickView = null;
    cunTvClickView.setOnClickListener(null);
    cunTvClickView = null;
    gthTvClickView.setOnClickListener(null);
    gthTvClickView = null;
    adressLayClickView.setOnClickListener(null);
    adressLayClickView = null;
    backLayClickView.setOnClickListener(null);
    backLayClickView = null;
  }
}
