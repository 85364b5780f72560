/*
 * Binds the views of TradeNotesPicActivity's layout to the activity's fields and sends clicks on
 * twenty-one views to the activity's single onClick method, using ButterKnife's Utils lookups and
 * DebouncingOnClickListener. The constructor looks up each view under a root view and casts it to
 * the field's declared type. It also keeps a raw reference to every clickable view and wraps each
 * click in NBSActionInstrumentation enter and exit calls. unbind undoes this work: it nulls the
 * activity's fields, detaches each listener and drops the stored references, and it may run only
 * once per binding.
 */
package com.renmeza.youdu.main.Noteshomepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds the view bindings for one TradeNotesPicActivity instance from construction until unbind;
 * the Unbinder interface lets the caller release them without knowing the field list.
 */
public class TradeNotesPicActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads it as its already-cleared guard and then
   * sets it to null.
   */
  private TradeNotesPicActivity target;

  /**
   * Raw View references for every view given a click listener, kept so unbind can clear those
   * listeners; the four views bound only to onClick (iv_input, rl_right, shareImg, input_tv) are
   * reachable only through these fields.
   */
  private View backLayView;
  private View headTopImgView;
  private View guanzuTvView;
  private View tsbjIvView;
  private View startIvView;
  private View bsTvView;
  private View inputETView;
  private View shoucangImgView;
  private View editLinearView;
  private View suoLinearView;
  private View deleLinearView;
  private View dianTvView;
  private View phoneTvView;
  private View phoneLogoIvView;
  private View addressTvView;
  private View addressLogoIvView;
  private View moneryTvView;
  private View ivInputView;
  private View rlRightView;
  private View shareImgView;
  private View inputTvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public TradeNotesPicActivity_ViewBinding(TradeNotesPicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns target first, then binds fields and listeners in layout order; a missing or wrongly
   * typed view throws partway through, leaving earlier fields set and later ones unbound.
   */
  public TradeNotesPicActivity_ViewBinding(final TradeNotesPicActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and cast in one step; the quoted description only
    // appears in the exception message if the id is absent or the view has another type.
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
    target.dialog_bottomsheet_rv_lists = Utils.findRequiredViewAsType(source, R.id.dialog_bottomsheet_rv_lists, "field 'dialog_bottomsheet_rv_lists'", RecyclerView.class);
    // One local is reused for every view that needs both a field and a listener, because the
    // listener must be attached to the uncast View.
    View view;
    // The description names both the field and the method so a lookup failure reports both uses of
    // this id.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    // Stored before the listener is attached so unbind can later reach this exact view even after
    // target.backLay is nulled.
    backLayView = view;
    // DebouncingOnClickListener lets through only one of several clicks that arrive before the
    // first has been handled, so a rapid double tap triggers the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The instrumentation enter and exit calls bracket the activity's handler, so the measured
        // span covers exactly the target.onClick call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every listener in this class calls the same onClick with the clicked view, so the
        // activity must tell the sources apart by v.getId().
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Same find, cast, store and listen sequence as backLay; the avatar image is cast to
    // RoundedImageView rather than a plain ImageView.
    view = Utils.findRequiredView(source, R.id.headTopImg, "field 'headTopImg' and method 'onClick'");
    target.headTopImg = Utils.castView(view, R.id.headTopImg, "field 'headTopImg'", RoundedImageView.class);
    headTopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nickmeTv = Utils.findRequiredViewAsType(source, R.id.nickmeTv, "field 'nickmeTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", TextView.class);
    // guanzuTv is both a TextView field and a click source, so it is looked up once and shared by
    // both.
    view = Utils.findRequiredView(source, R.id.guanzuTv, "field 'guanzuTv' and method 'onClick'");
    target.guanzuTv = Utils.castView(view, R.id.guanzuTv, "field 'guanzuTv'", TextView.class);
    guanzuTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Plain field bindings without listeners need no stored View reference, since unbind has only
    // to null the target field.
    target.xbanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xbanner'", XBanner.class);
    target.itemaudioLay = Utils.findRequiredViewAsType(source, R.id.itemaudioLay, "field 'itemaudioLay'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", TextView.class);
    target.itemLableRecyView = Utils.findRequiredViewAsType(source, R.id.itemLableRecyView, "field 'itemLableRecyView'", RecyclerView.class);
    // The id, field and description all use the underscore name tsbj_iv, while the stored
    // reference is tsbjIvView.
    view = Utils.findRequiredView(source, R.id.tsbj_iv, "field 'tsbj_iv' and method 'onClick'");
    target.tsbj_iv = Utils.castView(view, R.id.tsbj_iv, "field 'tsbj_iv'", ImageView.class);
    tsbjIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.yhitemLableRecyView = Utils.findRequiredViewAsType(source, R.id.yhitemLableRecyView, "field 'yhitemLableRecyView'", RecyclerView.class);
    target.itemLatbleLay = Utils.findRequiredViewAsType(source, R.id.itemLatbleLay, "field 'itemLatbleLay'", LinearLayout.class);
    target.yhitemLatbleLay = Utils.findRequiredViewAsType(source, R.id.yhitemLatbleLay, "field 'yhitemLatbleLay'", LinearLayout.class);
    // The NestedScrollView is bound only as a field; any scroll handling is left to the activity.
    target.allNesr = Utils.findRequiredViewAsType(source, R.id.allNesr, "field 'allNesr'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.start_iv, "field 'start_iv' and method 'onClick'");
    target.start_iv = Utils.castView(view, R.id.start_iv, "field 'start_iv'", ImageView.class);
    startIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // bs_tv follows the same pattern; its click also goes to onClick and is identified by
    // R.id.bs_tv.
    view = Utils.findRequiredView(source, R.id.bs_tv, "field 'bs_tv' and method 'onClick'");
    target.bs_tv = Utils.castView(view, R.id.bs_tv, "field 'bs_tv'", TextView.class);
    bsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // inputET is bound as a TextView, not an EditText, so the activity may call only TextView
    // methods on it through this field.
    view = Utils.findRequiredView(source, R.id.inputET, "field 'inputET' and method 'onClick'");
    target.inputET = Utils.castView(view, R.id.inputET, "field 'inputET'", TextView.class);
    inputETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // shoucangImg takes clicks, while shoucangTv just below is bound as a display-only field.
    view = Utils.findRequiredView(source, R.id.shoucangImg, "field 'shoucangImg' and method 'onClick'");
    target.shoucangImg = Utils.castView(view, R.id.shoucangImg, "field 'shoucangImg'", ImageView.class);
    shoucangImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.shoucangTv = Utils.findRequiredViewAsType(source, R.id.shoucangTv, "field 'shoucangTv'", TextView.class);
    // edit_linear, suo_linear and dele_linear are three LinearLayout click sources bound one after
    // another, each with its own stored reference for unbind.
    view = Utils.findRequiredView(source, R.id.edit_linear, "field 'edit_linear' and method 'onClick'");
    target.edit_linear = Utils.castView(view, R.id.edit_linear, "field 'edit_linear'", LinearLayout.class);
    editLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.suo_linear, "field 'suo_linear' and method 'onClick'");
    target.suo_linear = Utils.castView(view, R.id.suo_linear, "field 'suo_linear'", LinearLayout.class);
    suoLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.dele_linear, "field 'dele_linear' and method 'onClick'");
    target.dele_linear = Utils.castView(view, R.id.dele_linear, "field 'dele_linear'", LinearLayout.class);
    deleLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These four views are bound without listeners; itemHead is a RoundedImageView like headTopImg
    // but receives no clicks.
    target.suoImg = Utils.findRequiredViewAsType(source, R.id.suoImg, "field 'suoImg'", ImageView.class);
    target.time_address_tv = Utils.findRequiredViewAsType(source, R.id.time_address_tv, "field 'time_address_tv'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.itemHead, "field 'itemHead'", RoundedImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    // The id here is rl_dian while the field and message say dian_tv, so onClick sees R.id.rl_dian
    // for this view and the field holds a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_dian, "field 'dian_tv' and method 'onClick'");
    target.dian_tv = Utils.castView(view, R.id.rl_dian, "field 'dian_tv'", RelativeLayout.class);
    dianTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.bottom_linear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottom_linear'", LinearLayout.class);
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    // The phone text and phone icon are separate click sources; onClick receives two different ids
    // for them.
    view = Utils.findRequiredView(source, R.id.phone_tv, "field 'phone_tv' and method 'onClick'");
    target.phone_tv = Utils.castView(view, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    phoneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_logo_iv, "field 'phone_logo_iv' and method 'onClick'");
    target.phone_logo_iv = Utils.castView(view, R.id.phone_logo_iv, "field 'phone_logo_iv'", ImageView.class);
    phoneLogoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The address text and address icon form a second such pair, each stored separately for
    // unbind.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = Utils.castView(view, R.id.address_tv, "field 'address_tv'", TextView.class);
    addressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.address_logo_iv, "field 'address_logo_iv' and method 'onClick'");
    target.address_logo_iv = Utils.castView(view, R.id.address_logo_iv, "field 'address_logo_iv'", ImageView.class);
    addressLogoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // validityTime_tv and purchaseInstructions_tv are bound as display-only TextView fields.
    target.validityTime_tv = Utils.findRequiredViewAsType(source, R.id.validityTime_tv, "field 'validityTime_tv'", TextView.class);
    target.purchaseInstructions_tv = Utils.findRequiredViewAsType(source, R.id.purchaseInstructions_tv, "field 'purchaseInstructions_tv'", TextView.class);
    // monery_tv is a TextView field that also takes clicks, following the same sequence as the
    // other clickable text views.
    view = Utils.findRequiredView(source, R.id.monery_tv, "field 'monery_tv' and method 'onClick'");
    target.monery_tv = Utils.castView(view, R.id.monery_tv, "field 'monery_tv'", TextView.class);
    moneryTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.pl_num_tv = Utils.findRequiredViewAsType(source, R.id.pl_num_tv, "field 'pl_num_tv'", TextView.class);
    // The description names only the method because the activity has no field for iv_input; the
    // view is kept only in ivInputView.
    view = Utils.findRequiredView(source, R.id.iv_input, "method 'onClick'");
    ivInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // rl_right, shareImg and input_tv follow the same listener-only pattern, so the activity can
    // react to them but cannot reach them through a field.
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    rlRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImg, "method 'onClick'");
    shareImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Last binding; after the constructor returns, all twenty-one stored references are non-null,
    // which unbind relies on when it calls setOnClickListener on each without checks.
    view = Utils.findRequiredView(source, R.id.input_tv, "method 'onClick'");
    inputTvView = view;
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
    TradeNotesPicActivity target = this.target;
    // A second unbind throws here because the first one nulled this.target, so callers must make
    // sure they unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity reachable for the rest of this method while the binding
    // itself drops its reference at once.
    this.target = null;

    // Nulling each field releases the activity's references to the views; only fields assigned in
    // the constructor are cleared, so the four listener-only views need no entry here.
    target.shareTv = null;
    target.dialog_bottomsheet_rv_lists = null;
    target.backLay = null;
    target.headTopImg = null;
    target.nickmeTv = null;
    target.timeTv = null;
    target.adress = null;
    target.guanzuTv = null;
    target.xbanner = null;
    target.itemaudioLay = null;
    target.titleTv = null;
    target.contentTv = null;
    target.itemLableRecyView = null;
    target.tsbj_iv = null;
    target.yhitemLableRecyView = null;
    target.itemLatbleLay = null;
    target.yhitemLatbleLay = null;
    target.allNesr = null;
    target.start_iv = null;
    target.bs_tv = null;
    target.inputET = null;
    target.shoucangImg = null;
    target.shoucangTv = null;
    target.edit_linear = null;
    target.suo_linear = null;
    target.dele_linear = null;
    target.suoImg = null;
    target.time_address_tv = null;
    target.itemHead = null;
    target.iv_pic = null;
    target.dian_tv = null;
    target.bottom_linear = null;
    target.labels = null;
    target.phone_tv = null;
    target.phone_logo_iv = null;
    target.address_tv = null;
    target.address_logo_iv = null;
    target.validityTime_tv = null;
    target.purchaseInstructions_tv = null;
    target.monery_tv = null;
    target.pl_num_tv = null;

    // Removing the listener matters because each anonymous listener captures target and this
    // binding; while attached, the view would keep both of them reachable.
    backLayView.setOnClickListener(null);
    backLayView = null;
    headTopImgView.setOnClickListener(null);
    headTopImgView = null;
    guanzuTvView.setOnClickListener(null);
    guanzuTvView = null;
    tsbjIvView.setOnClickListener(null);
    tsbjIvView = null;
    startIvView.setOnClickListener(null);
    startIvView = null;
    bsTvView.setOnClickListener(null);
    bsTvView = null;
    inputETView.setOnClickListener(null);
    inputETView = null;
    shoucangImgView.setOnClickListener(null);
    shoucangImgView = null;
    editLinearView.setOnClickListener(null);
    editLinearView = null;
    suoLinearView.setOnClickListener(null);
    suoLinearView = null;
    deleLinearView.setOnClickListener(null);
    deleLinearView = null;
    dianTvView.setOnClickListener(null);
    dianTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
    phoneLogoIvView.setOnClickListener(null);
    phoneLogoIvView = null;
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    addressLogoIvView.setOnClickListener(null);
    addressLogoIvView = null;
    moneryTvView.setOnClickListener(null);
    moneryTvView = null;
    // The four listener-only views are cleared the same way even though the activity never held
    // fields for them.
    ivInputView.setOnClickListener(null);
    ivInputView = null;
    rlRightView.setOnClickListener(null);
    rlRightView = null;
    shareImgView.setOnClickListener(null);
    shareImgView = null;
    // Last reference released; this binding now keeps no link to the activity or to any of its
    // views.
    inputTvView.setOnClickListener(null);
    inputTvView = null;
  }
}
