/*
 * Connects MineActivity's annotated fields and its click method to the views in a layout. The
 * constructor looks up each id under the source view and stores the view in the matching activity
 * field. For the ten clickable ids, it also installs a debounced listener that forwards to
 * target.onClick, wrapped in NBS enter and exit calls. Those views are also kept in private fields
 * so that unbind can later detach every listener and null every activity field. unbind may run
 * once; a second call throws IllegalStateException because target is already null.
 */
package com.renmeza.youdu.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Owns the wiring for one MineActivity; a null target marks a binding that has already been
 * cleared.
 */
public class MineActivity_ViewBinding implements Unbinder {
  private MineActivity target;

  /**
   * Each ...OnClick field holds the exact view that received a listener, so unbind can still reach
   * that view after the activity's own field has been set to null.
   */
  private View backImgOnClick;

  private View imgBigBgOnClick;

  private View zanLlayOnClick;

  private View guanzhuLayOnClick;

  private View fanseLayOnClick;

  private View mineImgOnClick;

  private View aboutMeLayOnClick;

  private View anquanLayOnClick;

  private View yinsiLayOnClick;

  private View settingLayOnClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups find no view and throw.
   */
  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; target is the activity whose package-private fields
   * receive the views.
   */
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    // For clickable ids, the view is first found untyped, so the same reference can be cast into
    // the field and also saved for its listener.
    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error message.
    target.mineImgBg = Utils.findRequiredViewAsType(source, R.id.mineImg_bg, "field 'mineImgBg'", RoundedImageView.class);
    view = Utils.findRequiredView(source, R.id.backImg, "field 'backImg' and method 'onClick'");
    target.backImg = Utils.castView(view, R.id.backImg, "field 'backImg'", ImageView.class);
    backImgOnClick = view;
    // DebouncingOnClickListener ignores further clicks briefly after accepting one, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Here this is the anonymous listener, not the activity, so NBS records the click against
        // the listener; MineActivity.onClick then opens a second record for the same click with
        // itself as owner.
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBigBg, "field 'imgBigBg' and method 'onClick'");
    target.imgBigBg = Utils.castView(view, R.id.imgBigBg, "field 'imgBigBg'", ImageView.class);
    imgBigBgOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Display-only views are bound without a listener, so unbind only nulls their fields and has
    // no listener to remove.
    target.nickmeTv = Utils.findRequiredViewAsType(source, R.id.nickmeTv, "field 'nickmeTv'", TextView.class);
    target.sexImg = Utils.findRequiredViewAsType(source, R.id.sexImg, "field 'sexImg'", ImageView.class);
    target.zanNumTv = Utils.findRequiredViewAsType(source, R.id.zanNumTv, "field 'zanNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zanLlay, "field 'zanLlay' and method 'onClick'");
    target.zanLlay = Utils.castView(view, R.id.zanLlay, "field 'zanLlay'", LinearLayout.class);
    zanLlayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.guanzhuTv = Utils.findRequiredViewAsType(source, R.id.guanzhuTv, "field 'guanzhuTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.guanzhuLay, "field 'guanzhuLay' and method 'onClick'");
    target.guanzhuLay = Utils.castView(view, R.id.guanzhuLay, "field 'guanzhuLay'", LinearLayout.class);
    guanzhuLayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.fensiTv = Utils.findRequiredViewAsType(source, R.id.fensiTv, "field 'fensiTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fanseLay, "field 'fanseLay' and method 'onClick'");
    target.fanseLay = Utils.castView(view, R.id.fanseLay, "field 'fanseLay'", LinearLayout.class);
    fanseLayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.bottonLay = Utils.findRequiredViewAsType(source, R.id.bottonLay, "field 'bottonLay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mineImg, "field 'mineImg' and method 'onClick'");
    target.mineImg = Utils.castView(view, R.id.mineImg, "field 'mineImg'", RoundedImageView.class);
    mineImgOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This lookup must succeed before MineActivity.main reaches setCenterData, which sets the
    // layout manager and adapter on this RecyclerView.
    target.mineRecyview = Utils.findRequiredViewAsType(source, R.id.mineRecyview, "field 'mineRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.aboutMeLay, "field 'aboutMeLay' and method 'onClick'");
    target.aboutMeLay = Utils.castView(view, R.id.aboutMeLay, "field 'aboutMeLay'", RelativeLayout.class);
    aboutMeLayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.anquanLay, "field 'anquanLay' and method 'onClick'");
    target.anquanLay = Utils.castView(view, R.id.anquanLay, "field 'anquanLay'", RelativeLayout.class);
    anquanLayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsiLay, "field 'yinsiLay' and method 'onClick'");
    target.yinsiLay = Utils.castView(view, R.id.yinsiLay, "field 'yinsiLay'", RelativeLayout.class);
    yinsiLayOnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLay, "field 'settingLay' and method 'onClick'");
    target.settingLay = Utils.castView(view, R.id.settingLay, "field 'settingLay'", RelativeLayout.class);
    settingLayOnClick = view;
    // Same forwarding as the other nine listeners; onClick tells them apart only by view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the rest of the method still
    // clears the activity's fields.
    MineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before any clearing means a second unbind throws even if this one stops
    // partway with an exception.
    this.target = null;

    // Clearing these fields drops the activity's references into the view tree; code that reads
    // them after unbind gets null.
    target.mineImgBg = null;
    target.backImg = null;
    target.imgBigBg = null;
    target.nickmeTv = null;
    target.sexImg = null;
    target.zanNumTv = null;
    target.zanLlay = null;
    target.guanzhuTv = null;
    target.guanzhuLay = null;
    target.fensiTv = null;
    target.fanseLay = null;
    target.bottonLay = null;
    target.mineImg = null;
    target.mineRecyview = null;
    target.aboutMeLay = null;
    target.anquanLay = null;
    target.yinsiLay = null;
    target.settingLay = null;

    // Listeners are removed through the saved views, because the activity fields were just set to
    // null; each anonymous listener holds target, so removing it cuts the link from the view back
    // to the activity.
    backImgOnClick.setOnClickListener(null);
    backImgOnClick = null;
    imgBigBgOnClick.setOnClickListener(null);
    imgBigBgOnClick = null;
    zanLlayOnClick.setOnClickListener(null);
    zanLlayOnClick = null;
    guanzhuLayOnClick.setOnClickListener(null);
    guanzhuLayOnClick = null;
    fanseLayOnClick.setOnClickListener(null);
    fanseLayOnClick = null;
    mineImgOnClick.setOnClickListener(null);
    mineImgOnClick = null;
    aboutMeLayOnClick.setOnClickListener(null);
    aboutMeLayOnClick = null;
    anquanLayOnClick.setOnClickListener(null);
    anquanLayOnClick = null;
    yinsiLayOnClick.setOnClickListener(null);
    yinsiLayOnClick = null;
    settingLayOnClick.setOnClickListener(null);
    settingLayOnClick = null;
  }
}
