/*
 * Connects DynamicRangeActivity's views by id: it finds backLay and selectRecy under a root view,
 * assigns them to the activity's fields, and sends backLay clicks to onClick through a debouncing
 * listener wrapped in instrumentation hooks. The one-argument constructor uses the window's decor
 * view as the root, and unbind reverses every assignment.
 */
package com.renmeza.youdu.publish.DynamicRange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DynamicRangeActivity_ViewBinding implements Unbinder {
  private DynamicRangeActivity target;

  private View backLayView;

  public DynamicRangeActivity_ViewBinding(DynamicRangeActivity target) {
    // The required lookups throw if an id is missing, so the layout must already be set on the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicRangeActivity_ViewBinding(final DynamicRangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    // Kept so unbind can still detach the click listener after the activity's field has been
    // cleared.
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.selectRecy = Utils.findRequiredViewAsType(source, R.id.selectRecy, "field 'selectRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicRangeActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.selectRecy = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }

}
