/*
 * Connects SeleteUserActivity's fields to its layout. The constructor looks up each id in the
 * source view, casts it and assigns it to the matching field on the target. backLay, okLay and
 * searchImg also get a debouncing click listener that forwards to target.onClick inside NBS enter
 * and exit hooks. Those three views are kept so that unbind can remove their listeners; unbind
 * then clears the target and every bound field.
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
import com.renmeza.youdu.commom.xutils.SideBar;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SeleteUserActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private SeleteUserActivity target;

  private View viewBackLay;

  private View viewOkLay;

  private View viewSearchImg;

  public SeleteUserActivity_ViewBinding(SeleteUserActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SeleteUserActivity_ViewBinding(final SeleteUserActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    viewBackLay = view;
    // The anonymous listener captures target, which is why unbind detaches it again.
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Here this is the listener rather than the activity, so the hook records the listener as
        // the click owner. onClick then adds its own enter and exit pair inside this one.
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.okLay, "field 'okLay' and method 'onClick'");
    target.okLay = Utils.castView(view, R.id.okLay, "field 'okLay'", LinearLayout.class);
    viewOkLay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rightLay = Utils.findRequiredViewAsType(source, R.id.rightLay, "field 'rightLay'", LinearLayout.class);
    target.leftLay = Utils.findRequiredViewAsType(source, R.id.leftLay, "field 'leftLay'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.showTitletv = Utils.findRequiredViewAsType(source, R.id.showTitletv, "field 'showTitletv'", TextView.class);
    target.seleteEt = Utils.findRequiredViewAsType(source, R.id.seleteEt, "field 'seleteEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.searchImg, "field 'searchImg' and method 'onClick'");
    target.searchImg = Utils.castView(view, R.id.searchImg, "field 'searchImg'", ImageView.class);
    viewSearchImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.changeIimg = Utils.findRequiredViewAsType(source, R.id.changeIimg, "field 'changeIimg'", ImageView.class);
    target.seleteUserRecyceleVIEW = Utils.findRequiredViewAsType(source, R.id.seleteUserRecyceleVIEW, "field 'seleteUserRecyceleVIEW'", RecyclerView.class);
    target.MechanRecyView = Utils.findRequiredViewAsType(source, R.id.MechanRecyView, "field 'MechanRecyView'", RecyclerView.class);
    target.sidebar = Utils.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", SideBar.class);
    target.sidebarright = Utils.findRequiredViewAsType(source, R.id.sidebarright, "field 'sidebarright'", SideBar.class);
  }

  @Override
  public void unbind() {
    SeleteUserActivity target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.okLay = null;
    target.rightLay = null;
    target.leftLay = null;
    target.titleTv = null;
    target.showTitletv = null;
    target.seleteEt = null;
    target.searchImg = null;
    target.changeIimg = null;
    target.seleteUserRecyceleVIEW = null;
    target.MechanRecyView = null;
    target.sidebar = null;
    target.sidebarright = null;

    // Removing the listeners lets these views stop referring to the captured activity once the
    // bindings are gone.
    viewBackLay.setOnClickListener(null);
    viewBackLay = null;
    viewOkLay.setOnClickListener(null);
    viewOkLay = null;
    viewSearchImg.setOnClickListener(null);
    viewSearchImg = null;
  }
}
