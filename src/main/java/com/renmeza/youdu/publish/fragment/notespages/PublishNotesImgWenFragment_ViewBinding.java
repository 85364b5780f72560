/*
 * Binds the eighteen view fields of PublishNotesImgWenFragment from its root view. Seven of them
 * are also click targets, and all seven call the fragment's single onClick, which must tell them
 * apart by view id. Each lookup throws if its id is missing, and castView fails with a message
 * naming the field if the view has another type. Each clickable view is stored in its own field so
 * unbind can later remove its listener. unbind nulls the fragment fields, detaches the listeners,
 * and throws if it is called again.
 */
package com.renmeza.youdu.publish.fragment.notespages;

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

public class PublishNotesImgWenFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private PublishNotesImgWenFragment target;

  /**
   * These seven fields hold the clickable views only, so that unbind can reach them after the
   * fragment fields are nulled.
   */
  private View view7f0804da;

  private View view7f080111;

  private View view7f080158;

  private View view7f0801a3;

  private View view7f080066;

  private View view7f080100;

  private View view7f0804fa;

  public PublishNotesImgWenFragment_ViewBinding(final PublishNotesImgWenFragment target,
      View source) {
    this.target = target;

    View view;
    // Plain lookups: these views get no listener and only fill the fragment fields.
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.image_view_state_rotate, "field 'imgRcyView'", RecyclerView.class);
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.img_voide, "field 'inputTitle'", EditText.class);
    target.titlenumTv = Utils.findRequiredViewAsType(source, R.id.titeeTv, "field 'titlenumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.conntImg, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.container, "field 'contentNUmTv'", TextView.class);
    target.seleteUserImg = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'seleteUserImg'", ImageView.class);
    // Clickable view pattern: findRequiredView fetches the view, castView assigns it to the field,
    // the view is kept for unbind, and a listener is attached.
    view = Utils.findRequiredView(source, R.id.video_quality_wrapper_area, "field 'voiceImg' and method 'onClick'");
    target.voiceImg = Utils.castView(view, R.id.video_quality_wrapper_area, "field 'voiceImg'", RoundedImageView.class);
    view7f0804da = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, then calls onClick between the instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.default_activity_button, "field 'dele_voice_Img' and method 'onClick'");
    target.dele_voice_Img = Utils.castView(view, R.id.default_activity_button, "field 'dele_voice_Img'", ImageView.class);
    view7f080111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only text views, bound with a type check like the others.
    target.TexShowwTv = Utils.findRequiredViewAsType(source, R.id.TOP_END, "field 'TexShowwTv'", TextView.class);
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.addMainShowLay, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exo_shutter, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.exo_shutter, "field 'fabuTv'", TextView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The two RelativeLayout rows are clickable as whole rows, not through their inner text views.
    view = Utils.findRequiredView(source, R.id.hint, "field 'huatiLay' and method 'onClick'");
    target.huatiLay = Utils.castView(view, R.id.hint, "field 'huatiLay'", RelativeLayout.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.add, "field 'adressLay'", RelativeLayout.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.voice_title = Utils.findRequiredViewAsType(source, R.id.viewBorder, "field 'voice_title'", TextView.class);
    // This fragment binds its own view with this id from its own root, separate from the view of
    // the same id bound in PublishNotesFragment.
    view = Utils.findRequiredView(source, R.id.cp_overlay, "field 'cunTv' and method 'onClick'");
    target.cunTv = Utils.castView(view, R.id.cp_overlay, "field 'cunTv'", TextView.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound without a listener, so taps on this image reach onClick only through the clickable row
    // that contains it, if any.
    target.jiantou_iv = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'jiantou_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wrapper_states, "field 'yhLay' and method 'onClick'");
    target.yhLay = Utils.castView(view, R.id.wrapper_states, "field 'yhLay'", RelativeLayout.class);
    view7f0804fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Last lookup; if any earlier lookup threw, the fragment is left partly bound and no Unbinder
    // is returned to release it.
    target.yhTv = Utils.findRequiredViewAsType(source, R.id.wvPopwin, "field 'yhTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishNotesImgWenFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means that a repeat call fails at the check above before it touches
    // any field.
    this.target = null;

    // Nulls all eighteen fragment fields, so any use of a view after unbind fails fast with a
    // NullPointerException.
    target.imgRcyView = null;
    target.inputTitle = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.seleteUserImg = null;
    target.voiceImg = null;
    target.dele_voice_Img = null;
    target.TexShowwTv = null;
    target.adressTv = null;
    target.fabuTv = null;
    target.huatiLay = null;
    target.adressLay = null;
    target.voice_title = null;
    target.cunTv = null;
    target.jiantou_iv = null;
    target.yhLay = null;
    target.yhTv = null;

    // Each listener is removed before its field is nulled; the reverse order would leave no
    // reference for removing it.
    view7f0804da.setOnClickListener(null);
    view7f0804da = null;
    view7f080111.setOnClickListener(null);
    view7f080111 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
    view7f0804fa.setOnClickListener(null);
    view7f0804fa = null;
  }
}
