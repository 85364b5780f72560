/*
 * Connects PublishActivity's annotated fields to views in its layout. The constructor looks up
 * each view by id, checks its type and assigns it to the activity's field. unbind later nulls
 * those fields.
 */
package com.renmeza.youdu.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // With no root view given, lookups run against the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing from the layout or the view has
    // the wrong class, so a layout change fails here rather than later.
    target.showLay = Utils.findRequiredViewAsType(source, R.id.sharTv, "field 'showLay'", LinearLayout.class);
    target.rbTab1 = Utils.findRequiredViewAsType(source, R.id.pyq_pic_iv, "field 'rbTab1'", RadioButton.class);
    target.rbTab5 = Utils.findRequiredViewAsType(source, R.id.pyq_tv, "field 'rbTab5'", RadioButton.class);
    target.mainRg = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mainRg'", RadioGroup.class);
    target.mainTabOneTv = Utils.findRequiredViewAsType(source, R.id.mProgressbar, "field 'mainTabOneTv'", TextView.class);
    target.mainTabTwoTv = Utils.findRequiredViewAsType(source, R.id.mTvContent, "field 'mainTabTwoTv'", TextView.class);
    target.mainTabThreeTv = Utils.findRequiredViewAsType(source, R.id.mTextureView, "field 'mainTabThreeTv'", TextView.class);
    target.mainTabFourTv = Utils.findRequiredViewAsType(source, R.id.mCameraView, "field 'mainTabFourTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before the fields, so the object is marked unbound even while the fields are
    // still being reset.
    this.target = null;

    target.showLay = null;
    target.rbTab1 = null;
    target.rbTab5 = null;
    target.mainRg = null;
    target.mainTabOneTv = null;
    target.mainTabTwoTv = null;
    target.mainTabThreeTv = null;
    target.mainTabFourTv = null;
  }
}
