/*
 * Binds ImSettingActivity's eight view fields from a root view and sends clicks on backLay,
 * lookagainLay, toushuLay and heiLay to its onClick. The constructor works through the ids in
 * layout order. Each id is found under source and cast to its field's type. Each clickable view is
 * also kept in a field so that unbind() can remove its listener. unbind() nulls the fields and
 * removes the listeners, and a second call throws.
 */
package com.renmeza.youdu.ImPage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ImSettingActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null while the bindings are live, and unbind() checks it to refuse a
   * second clear.
   */
  private ImSettingActivity target;

  /**
   * These four views are kept only so that unbind() can detach their click listeners.
   */
  private View backLayView;

  private View lookagainLayView;

  private View toushuLayView;

  private View heiLayView;

  public ImSettingActivity_ViewBinding(ImSettingActivity target) {
    // The one-argument form searches the window's decor view, so any id in the window's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public ImSettingActivity_ViewBinding(final ImSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; castView throws if the view is
    // not a LinearLayout, and the description string names the field in both errors.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // Each clickable view gets its own debouncing listener that forwards to the one shared
    // onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The title and the three switches are looked up and cast in one call and are not kept,
    // because they have no listener to remove later.
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookagainLay, "field 'lookagainLay' and method 'onClick'");
    target.lookagainLay = Utils.castView(view, R.id.lookagainLay, "field 'lookagainLay'", RelativeLayout.class);
    lookagainLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Switches bound here are read or set only by the activity's own code, such as the dialog
    // callback that changes heimingSw.
    target.zhidingSw = Utils.findRequiredViewAsType(source, R.id.zhidingSw, "field 'zhidingSw'", Switch.class);
    target.pinglunSw = Utils.findRequiredViewAsType(source, R.id.pinglunSw, "field 'pinglunSw'", Switch.class);
    target.heimingSw = Utils.findRequiredViewAsType(source, R.id.heimingSw, "field 'heimingSw'", Switch.class);
    view = Utils.findRequiredView(source, R.id.toushuLay, "field 'toushuLay' and method 'onClick'");
    target.toushuLay = Utils.castView(view, R.id.toushuLay, "field 'toushuLay'", RelativeLayout.class);
    toushuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.heiLay, "field 'heiLay' and method 'onClick'");
    target.heiLay = Utils.castView(view, R.id.heiLay, "field 'heiLay'", RelativeLayout.class);
    heiLayView = view;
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
    ImSettingActivity target = this.target;
    // target is checked before anything is cleared, so a repeated call fails without touching the
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so even if a later line throws, the bindings count as cleared.
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.lookagainLay = null;
    target.zhidingSw = null;
    target.pinglunSw = null;
    target.heimingSw = null;
    target.toushuLay = null;
    target.heiLay = null;

    // The listeners capture target, so they are removed to stop the views from holding the
    // activity after unbinding.
    backLayView.setOnClickListener(null);
    backLayView = null;
    lookagainLayView.setOnClickListener(null);
    lookagainLayView = null;
    toushuLayView.setOnClickListener(null);
    toushuLayView = null;
    heiLayView.setOnClickListener(null);
    heiLayView = null;
  }
}
