/*
 * Connects the activity's fields and click handling to the inflated layout for ButterKnife.bind.
 * The constructor looks up each id in the source view and fails at once if a view is missing or of
 * the wrong type. It assigns each view to the activity's field. For the seven clickable rows it
 * also keeps the view and installs a debouncing listener that forwards to the activity's onClick.
 * unbind reverses all of this and may run only once.
 */
package com.renmeza.youdu.main.Editdata;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class EditPersionDataActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private EditPersionDataActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove the listener
   * installed on it.
   */
  private View backLayClickView;

  private View headImgClickView;

  private View naickNameLayClickView;

  private View briefLayClickView;

  private View sexLayClickView;

  private View birderLayClickView;

  private View adressLayClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * runs.
   */
  public EditPersionDataActivity_ViewBinding(EditPersionDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditPersionDataActivity_ViewBinding(final EditPersionDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent. castView then
    // checks the type, and the untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayClickView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. doClick brackets the forward
    // with the tracing agent's enter and exit calls, and the activity's onClick does the same
    // around its own body.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views get no listener, so they are found and type-checked in a single call and
    // not kept here.
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onClick'");
    target.headImg = Utils.castView(view, R.id.headImg, "field 'headImg'", RoundedImageView.class);
    headImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nickNameTv = Utils.findRequiredViewAsType(source, R.id.nickNameTv, "field 'nickNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.naickNameLay, "field 'naickNameLay' and method 'onClick'");
    target.naickNameLay = Utils.castView(view, R.id.naickNameLay, "field 'naickNameLay'", RelativeLayout.class);
    naickNameLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.briefTv = Utils.findRequiredViewAsType(source, R.id.briefTv, "field 'briefTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.briefLay, "field 'briefLay' and method 'onClick'");
    target.briefLay = Utils.castView(view, R.id.briefLay, "field 'briefLay'", RelativeLayout.class);
    briefLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sexTv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLay, "field 'sexLay' and method 'onClick'");
    target.sexLay = Utils.castView(view, R.id.sexLay, "field 'sexLay'", RelativeLayout.class);
    sexLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // birterTv and xingzuoTv are both filled from the birthday in the activity; only the birderLay
    // row receives clicks.
    target.birterTv = Utils.findRequiredViewAsType(source, R.id.birterTv, "field 'birterTv'", TextView.class);
    target.xingzuoTv = Utils.findRequiredViewAsType(source, R.id.xingzuoTv, "field 'xingzuoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.birderLay, "field 'birderLay' and method 'onClick'");
    target.birderLay = Utils.castView(view, R.id.birderLay, "field 'birderLay'", RelativeLayout.class);
    birderLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.adressTv = Utils.findRequiredViewAsType(source, R.id.adressTv, "field 'adressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adressLay, "field 'adressLay' and method 'onClick'");
    target.adressLay = Utils.castView(view, R.id.adressLay, "field 'adressLay'", RelativeLayout.class);
    adressLayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it clears every activity field set above and
   * detaches each listener, since each listener holds the activity.
   */
  @Override
  public void unbind() {
    EditPersionDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.headImg = null;
    target.nickNameTv = null;
    target.naickNameLay = null;
    target.briefTv = null;
    target.briefLay = null;
    target.sexTv = null;
    target.sexLay = null;
    target.birterTv = null;
    target.xingzuoTv = null;
    target.birderLay = null;
    target.adressTv = null;
    target.adressLay = null;

    // Listeners are removed before the stored views are dropped, because the views can outlive
    // this binding.
    backLayClickView.setOnClickListener(null);
    backLayClickView = null;
    headImgClickView.setOnClickListener(null);
    headImgClickView = null;
    naickNameLayClickView.setOnClickListener(null);
    naickNameLayClickView = null;
    briefLayClickView.setOnClickListener(null);
    briefLayClickView = null;
    sexLayClickView.setOnClickListener(null);
    sexLayClickView = null;
    birderLayClickView.setOnClickListener(null);
    birderLayClickView = null;
    adressLayClickView.setOnClickListener(null);
    adressLayClickView = null;
  }
}
