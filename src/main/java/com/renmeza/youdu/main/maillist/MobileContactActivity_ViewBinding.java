/*
 * Connects MobileContactActivity's @BindView fields and its onClick method to views. Each view is
 * looked up by id in the source view, cast to the field's declared type and stored on the
 * activity; backLay and searchImg also get click listeners that forward to target.onClick.
 * unbind() undoes this exactly once, nulling the fields and detaching the listeners, and a second
 * call throws.
 */
package com.renmeza.youdu.main.maillist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.xutils.SideBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MobileContactActivity_ViewBinding implements Unbinder {
  private MobileContactActivity target;

  /**
   * Kept so unbind() can detach the listener from the same view it was set on.
   */
  private View backLayView;

  private View searchImgView;

  public MobileContactActivity_ViewBinding(MobileContactActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MobileContactActivity_ViewBinding(final MobileContactActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming both the field and the method if the layout has no view with
    // this id.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Here `this` is the anonymous listener, not the activity, so the trace records the
        // listener as the click's owner.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.seleteEt = Utils.findRequiredViewAsType(source, R.id.seleteEt, "field 'seleteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchImg, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.searchImg, "field 'searchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.seleteUserRecyceleVIEW = Utils.findRequiredViewAsType(source, R.id.seleteUserRecyceleVIEW, "field 'seleteUserRecyceleVIEW'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.leftsmartLay = Utils.findRequiredViewAsType(source, R.id.leftsmartLay, "field 'leftsmartLay'", SmartRefreshLayout.class);
    target.leftLay = Utils.findRequiredViewAsType(source, R.id.leftLay, "field 'leftLay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MobileContactActivity target = this.target;
    // Clearing target first makes a second unbind() fail instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titleTv = null;
    target.seleteEt = null;
    target.searchImg = null;
    target.seleteUserRecyceleVIEW = null;
    target.sidebar = null;
    target.leftsmartLay = null;
    target.leftLay = null;

    // Detaching the listeners means the views no longer hold a listener that refers to the
    // activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
    searchImgView.setOnClickListener(null);
    searchImgView = null;
  }
}
