/*
 * Binds the views of SeleteTopicActivity with ButterKnife, storing each required view in the
 * activity's matching field. Three of them, backLay, okLay and searchImg, also get a debounced
 * listener that forwards to the activity's onClick(View). They are kept here so unbind() can
 * detach those listeners after clearing the fields.
 */
package com.renmeza.youdu.publish.pageSelete;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SeleteTopicActivity_ViewBinding implements Unbinder {
  private SeleteTopicActivity target;

  private View backLayView;
  private View okLayView;
  private View searchImgView;

  /**
   * Uses the window decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public SeleteTopicActivity_ViewBinding(SeleteTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeleteTopicActivity_ViewBinding(final SeleteTopicActivity target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, it is found once with findRequiredView
    // and then cast with castView, which throws if it is not a LinearLayout; the same object gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // Each listener forwards to the single onClick, which tells the views apart by id; debouncing
    // keeps a fast double tap from running that handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
    target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
    okLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.seleteEt = Utils.findRequiredViewAsType(source, R.id.seleteEt, "field 'seleteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchImg, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.searchImg, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.showTitletv = Utils.findRequiredViewAsType(source, R.id.showTitletv, "field 'showTitletv'", TextView.class);
    target.topicRecyler = Utils.findRequiredViewAsType(source, R.id.topicRecyler, "field 'topicRecyler'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SeleteTopicActivity target = this.target;
    // Target is nulled on the first call, so a second unbind() fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titleTv = null;
    target.okLay = null;
    target.seleteEt = null;
    target.searchImg = null;
    target.showTitletv = null;
    target.topicRecyler = null;
    target.smartLay = null;

    // The listeners are cleared because they capture target; a view kept alive elsewhere would
    // otherwise keep the activity reachable.
    backLayView.setOnClickListener(null);
    backLayView = null;
    okLayView.setOnClickListener(null);
    okLayView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
