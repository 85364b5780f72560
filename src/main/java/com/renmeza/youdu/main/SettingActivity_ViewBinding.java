/*
 * Connects SettingActivity's two RecyclerView fields and six clickable rows to views found under a
 * root view, and undoes that in unbind. Each row gets a DebouncingOnClickListener that forwards to
 * target.onViewClicked between tracing enter and exit calls. The row views are kept in fields so
 * that unbind can detach their listeners. unbind may run only once per instance; a second call
 * throws.
 */
package com.renmeza.youdu.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View backLayView;
  private View aboutMeLayView;
  private View anquanLayView;
  private View yinsiLayView;
  private View settingLayView;
  private View yonghuLayView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups fail.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field, rather
    // than causing a null field later.
    target.mineRecyview = Utils.findRequiredViewAsType(source, R.id.mineRecyview, "field 'mineRecyview'", RecyclerView.class);
    target.recyview = Utils.findRequiredViewAsType(source, R.id.recyview, "field 'recyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on a row opens its
    // screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The enter and exit calls bracket the handler so that the tracing covers the click's
        // whole handling.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutMeLay, "method 'onViewClicked'");
    aboutMeLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.anquanLay, "method 'onViewClicked'");
    anquanLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsiLay, "method 'onViewClicked'");
    yinsiLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLay, "method 'onViewClicked'");
    settingLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.yonghuLay, "method 'onViewClicked'");
    yonghuLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onViewClicked(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target is the marker for a live binding; once it is null, any further unbind call is
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that the guard above trips on the next call even if the teardown below
    // fails.
    this.target = null;

    target.mineRecyview = null;
    target.recyview = null;

    // Listeners are removed before the references are dropped so the rows no longer hold callbacks
    // into the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
    aboutMeLayView.setOnClickListener(null);
    aboutMeLayView = null;
    anquanLayView.setOnClickListener(null);
    anquanLayView = null;
    yinsiLayView.setOnClickListener(null);
    yinsiLayView = null;
    settingLayView.setOnClickListener(null);
    settingLayView = null;
    yonghuLayView.setOnClickListener(null);
    yonghuLayView = null;
  }
}
