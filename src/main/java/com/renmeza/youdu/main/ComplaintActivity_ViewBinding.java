/*
 * Binds the complaint screen's four view fields by id and sends clicks on the back and submit
 * views to `onViewClicked`, using debounced listeners wrapped in NBS click enter and exit calls.
 * The one-argument constructor uses the window's decor view as the root for lookups. `unbind`
 * nulls the fields and removes both listeners, and may run only once per binding.
 */
package com.renmeza.youdu.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ComplaintActivity_ViewBinding implements Unbinder {
  private ComplaintActivity target;

  private View backLayView;
  private View submitTvView;

  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // The decor view is used as the root, so the activity's content must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another type, so a layout that
    // lacks any of these views fails at bind time.
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.contentNUmTv = Utils.findRequiredViewAsType(source, R.id.contentNUmTv, "field 'contentNUmTv'", TextView.class);
    target.imgRcyView = Utils.findRequiredViewAsType(source, R.id.imgRcyView, "field 'imgRcyView'", RecyclerView.class);
    target.mineRecyview = Utils.findRequiredViewAsType(source, R.id.mineRecyview, "field 'mineRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "method 'onViewClicked'");
    // The view is kept so `unbind` can remove its listener later.
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the instrumentation can time the click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onViewClicked'");
    submitTvView = view;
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
    ComplaintActivity target = this.target;
    // A null target means unbind already ran, so a second call throws here instead of failing on
    // the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEt = null;
    target.contentNUmTv = null;
    target.imgRcyView = null;
    target.mineRecyview = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
