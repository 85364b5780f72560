/*
 * Connects PrivacySettingActivity's annotated fields to views found under a root view. Clicks on
 * the back row go to the activity's onClick, wrapped in NetworkBench click hooks.
 * ButterKnife.bind(this) in the activity creates this binding. unbind() may run only once, and
 * afterwards the fields are null again.
 */
package com.renmeza.youdu.main.Privacy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View backLayView;

  @UiThread
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    // The one-argument form uses the window's decor view as the root, so each id is searched
    // across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and its message names both the field and the
    // method. The raw View is kept so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.noSw1 = Utils.findRequiredViewAsType(source, R.id.noSw1, "field 'noSw1'", Switch.class);
    target.noSw2 = Utils.findRequiredViewAsType(source, R.id.noSw2, "field 'noSw2'", Switch.class);
    target.revyVIEW = Utils.findRequiredViewAsType(source, R.id.revyVIEW, "field 'revyVIEW'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.titletv = null;
    target.noSw1 = null;
    target.noSw2 = null;
    target.revyVIEW = null;

    // The anonymous listener captures target, so it is detached here after the fields are cleared.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
