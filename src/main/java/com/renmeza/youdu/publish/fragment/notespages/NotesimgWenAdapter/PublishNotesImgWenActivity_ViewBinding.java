/*
 * Binds PublishNotesImgWenActivity's layout: fifteen views go into activity fields and eight
 * clickable views forward clicks to the activity's single onClick(View). The constructor resolves
 * every id immediately and throws IllegalStateException at the first missing or mistyped required
 * view. unbind() then nulls the fields, detaches all eight listeners, and refuses a second call.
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

public class PublishNotesImgWenActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() nulls it, and the null check there turns a double unbind into an
   * exception.
   */
  private PublishNotesImgWenActivity target;

  /**
   * The views that received listeners. adressLay, huatiLay and backLay have no activity field, so
   * unbind() reaches them only through these fields.
   */
  private View fabuTvClickView;
  private View voiceImgClickView;
  private View deleteVoiceImgClickView;
  private View yhLayClickView;
  private View cunTvClickView;
  private View adressLayClickView;
  private View huatiLayClickView;
  private View backLayClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must have run first or the first
   * lookup (fabuTv) throws.
   */
  public PublishNotesImgWenActivity_ViewBinding(PublishNotesImgWenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in source order. If one throws, the fields and listeners bound before it remain,
   * and the binding object is never returned.
   */
  public PublishNotesImgWenActivity_ViewBinding(final PublishNotesImgWenActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fabuTv, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.fabuTv, "field 'fabuTv'", TextView.class);
    fabuTvClickView = view;
    // All listeners call target.onClick(v), so the activity distinguishes the eight views by the
    // view passed in. The debouncing base discards a click arriving before the main thread
    // re-enables clicks, and the NBSActionInstrumentation enter/exit calls surround each forwarded
    // click.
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
    // The layout id voice_Img is bound to the field voiceImg. The names differ, so both must be
    // kept in step when changing either.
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
    // dele_voice_Img is both a field and clickable here. Its listener is kept in
    // deleteVoiceImgClickView so unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.dele_voice_Img, "field 'dele_voice_Img' and method 'onClick'");
    target.dele_voice_Img = Utils.castView(view, R.id.dele_voice_Img, "field 'dele_voice_Img'", ImageView.class);
    deleteVoiceImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.TexShowwTv = Utils.findRequiredViewAsType(source, R.id.TexShowwTv, "field 'TexShowwTv'", TextView.class);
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
    // adressLay, huatiLay and backLay get listeners only. Their views are held solely by the
    // ClickView fields below.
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
    view = Utils.findRequiredView(source, R.id.huatiLay, "method 'onClick'");
    huatiLayClickView = view;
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
    // Clears the target before anything else, so a second unbind() throws instead of running
    // against a cleared binding.
    PublishNotesImgWenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fifteen fields set in the constructor. Afterwards the activity's code must not
    // rely on them.
    target.fabuTv = null;
    target.imgRcyView = null;
    target.inputTitle = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.voiceImg = null;
    target.dele_voice_Img = null;
    target.TexShowwTv = null;
    target.adressTv = null;
    target.voice_title = null;
    target.top_rl = null;
    target.yhLay = null;
    target.yhTv = null;
    target.cunTv = null;

    // Listeners are removed because each captures target. Left attached, they would keep the
    // activity reachable from views that outlive the binding.
    fabuTvClickView.setOnClickListener(null);
    fabuTvClickView = null;
    voiceImgClickView.setOnClickListener(null);
    voiceImgClickView = null;
    deleteVoiceImgClickView.setOnClickListener(null);
    deleteVoiceImgClickView = null;
    yhLayClickView.setOnClickListener(null);
    yhLayClickView = null;
    cunTvClickView.setOnClickListener(null);
    cunTvClickView = null;
    adressLayClickView.setOnClickListener(null);
    adressLayClickView = null;
    huatiLayClickView.setOnClickListener(null);
    huatiLayClickView = null;
    backLayClickView.setOnClickListener(null);
    backLayClickView = null;
  }
}
