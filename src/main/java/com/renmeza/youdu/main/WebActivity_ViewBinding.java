/*
 * Wires WebActivity's views: it looks up webview and titletv in the source view and sends backLay
 * clicks to onViewClicked, wrapped in NBS click hooks. unbind() clears those fields and the click
 * listener, and it may run only once.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View backLayView;

  public WebActivity_ViewBinding(WebActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
    // A DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onViewClicked(clicked);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind() call throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.titletv = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
