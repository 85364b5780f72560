/*
 * Assigns SystemMessageActivity's four bound fields from views under a root view. Debounced clicks
 * on the back row go to the activity's onClick, wrapped in NetworkBench click hooks. Each lookup
 * throws if its id is absent or the view has another type. unbind() clears the fields and the back
 * row's listener, and it may be called only once.
 */
package com.renmeza.youdu.main.allmessagepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMessageActivity_ViewBinding implements Unbinder {
  private SystemMessageActivity target;

  private View backLayView;

  @UiThread
  public SystemMessageActivity_ViewBinding(SystemMessageActivity target) {
    // The one-argument form searches the window's decor view, so the ids can sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMessageActivity_ViewBinding(final SystemMessageActivity target, View source) {
    this.target = target;

    View view;
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    // The back row's View is kept separately because unbind still needs it after target.backLay
    // has been set to null.
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.sysRecyView = Utils.findRequiredViewAsType(source, R.id.sysRecyView, "field 'sysRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageActivity target = this.target;
    // Calling unbind twice throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.backLay = null;
    target.sysRecyView = null;
    target.smartLay = null;

    // The anonymous listener holds the final target, so detaching it releases the activity from
    // the back row's click handler.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
