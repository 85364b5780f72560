/*
 * Binds the about screen to an AboutActivity: two required text views are assigned to its fields,
 * and the backLay view gets a debouncing click listener that forwards to onViewClicked between
 * instrumentation enter and exit calls. unbind undoes all of this and may run only once.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backLayView;

  /**
   * Uses the window's decor view as the search root, so all three ids must be found in the
   * activity's own view tree or construction throws.
   */
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    // The description string only labels the exception that Utils raises when backLay is missing.
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    backLayView = view;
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
    AboutActivity target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.content_tv = null;

    // Clearing the listener also drops the anonymous listener's captured reference to the
    // activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
