/*
 * Binds a PulishNotesVideoFragment to the views under a given root view. The constructor looks up
 * each required view by resource id, casts it to the expected widget type and stores it in a field
 * of the fragment. Six of those views also get a debounced click listener that forwards the click
 * to the fragment's onClick. Those six are kept in this object's own fields so unbind can later
 * detach their listeners. unbind clears every fragment field set here plus those listeners, and a
 * second call throws.
 */
package com.renmeza.youdu.publish.fragment.notespages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PulishNotesVideoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks these bindings as already
   * cleared.
   */
  private PulishNotesVideoFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment's own field for this view is
   * cleared separately.
   */
  private View view7f0804c4;

  private View view7f0801a3;

  private View view7f080066;

  private View view7f080158;

  private View view7f0804fa;

  private View view7f080100;

  /**
   * source must contain every id looked up below; a missing or wrongly typed view makes the lookup
   * fail with an error built from the quoted description string.
   */
  public PulishNotesVideoFragment_ViewBinding(final PulishNotesVideoFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, since the listener is set
    // on the untyped View.
    View view;
    view = Utils.findRequiredView(source, R.id.two_iv, "field 'videoImg' and method 'onClick'");
    target.videoImg = Utils.castView(view, R.id.two_iv, "field 'videoImg'", RoundedImageView.class);
    view7f0804c4 = view;
    // Every listener here calls the same target.onClick, so the fragment tells them apart by the
    // clicked view it receives; the debouncing base class ignores a click that follows another too
    // quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The instrumentation enter and exit calls bracket the fragment's handler so the click is
        // recorded around it.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler use the combined find-and-cast call, and no reference is kept
    // here because unbind has no listener to remove.
    target.inputTitle = Utils.findRequiredViewAsType(source, R.id.img_voide, "field 'inputTitle'", EditText.class);
    target.titlenumTv = Utils.findRequiredViewAsType(source, R.id.titeeTv, "field 'titlenumTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.conntImg, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.container, "field 'contentNUmTv'", TextView.class);
    target.seleteUserImg = Utils.findRequiredViewAsType(source, R.id.search_src_text, "field 'seleteUserImg'", ImageView.class);
    target.TexShowwTv = Utils.findRequiredViewAsType(source, R.id.TOP_END, "field 'TexShowwTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint, "field 'huatiLay' and method 'onClick'");
    target.huatiLay = Utils.castView(view, R.id.hint, "field 'huatiLay'", RelativeLayout.class);
    view7f0801a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.addMainShowLay, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.add, "field 'adressLay'", RelativeLayout.class);
    view7f080066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_shutter, "field 'fabuTv' and method 'onClick'");
    target.fabuTv = Utils.castView(view, R.id.exo_shutter, "field 'fabuTv'", TextView.class);
    view7f080158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.jiantou_iv = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'jiantou_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wrapper_states, "field 'yhLay' and method 'onClick'");
    target.yhLay = Utils.castView(view, R.id.wrapper_states, "field 'yhLay'", RelativeLayout.class);
    view7f0804fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.yhTv = Utils.findRequiredViewAsType(source, R.id.wvPopwin, "field 'yhTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cp_overlay, "field 'cunTv' and method 'onClick'");
    target.cunTv = Utils.castView(view, R.id.cp_overlay, "field 'cunTv'", TextView.class);
    view7f080100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The last binding; all sixteen fragment fields are assigned by the time the constructor
    // returns.
    target.videoImg_lable = Utils.findRequiredViewAsType(source, R.id.twoitemHead, "field 'videoImg_lable'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared, which makes
    // any later unbind call hit the guard.
    PulishNotesVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor assigned, so the fragment no longer refers to these views.
    target.videoImg = null;
    target.inputTitle = null;
    target.titlenumTv = null;
    target.contentEt = null;
    target.contentNUmTv = null;
    target.seleteUserImg = null;
    target.TexShowwTv = null;
    target.huatiLay = null;
    target.adressTv = null;
    target.adressLay = null;
    target.fabuTv = null;
    target.jiantou_iv = null;
    target.yhLay = null;
    target.yhTv = null;
    target.cunTv = null;
    target.videoImg_lable = null;

    // Each listener's anonymous class captures target, so removing it stops the view from keeping
    // the fragment reachable; the stored view reference is then dropped too.
    view7f0804c4.setOnClickListener(null);
    view7f0804c4 = null;
    view7f0801a3.setOnClickListener(null);
    view7f0801a3 = null;
    view7f080066.setOnClickListener(null);
    view7f080066 = null;
    view7f080158.setOnClickListener(null);
    view7f080158 = null;
    view7f0804fa.setOnClickListener(null);
    view7f0804fa = null;
    view7f080100.setOnClickListener(null);
    view7f080100 = null;
  }
}
