/*
 * Binds ScanActivity's zxingview field and routes clicks on backLay to onViewClicked through a
 * debouncing listener wrapped in tracing calls. The lookups throw if either id is missing under
 * the source root, which defaults to the decor view. unbind clears the field and the listener
 * once; a second call throws IllegalStateException.
 */
package com.renmeza.youdu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  /**
   * backLay has no activity field, so this reference exists only to remove its listener in unbind.
   */
  private View backLayView;

  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
