/*
 * Binds ImHistoryActivity's view fields from a root view and sends clicks on backLay, im1 and
 * dissLay to its onClick. The constructor finds each id under source and casts it to its field
 * type. For each clickable view it keeps a reference so that unbind() can later remove the
 * listener. unbind() clears every field and listener, and it works only once.
 */
package com.renmeza.youdu.ImPage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ImHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null means the bindings are live; unbind() sets it to null.
   */
  private ImHistoryActivity target;

  private View backLayView;

  private View im1View;

  private View dissLayView;

  public ImHistoryActivity_ViewBinding(ImHistoryActivity target) {
    // With no root given, the search covers the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ImHistoryActivity_ViewBinding(final ImHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener ignores a click that arrives before the last one has been handled,
    // so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick also calls the enter and exit hooks, so each click passes through them twice,
        // once nested inside the other.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.im1, "field 'im1' and method 'onClick'");
    target.im1 = Utils.castView(view, R.id.im1, "field 'im1'", ImageView.class);
    im1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.dissLay, "field 'dissLay' and method 'onClick'");
    target.dissLay = Utils.castView(view, R.id.dissLay, "field 'dissLay'", LinearLayout.class);
    dissLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views that have no click handler are found and cast in one call and are not kept for
    // unbind().
    target.horsrecyView = Utils.findRequiredViewAsType(source, R.id.horsrecyView, "field 'horsrecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.inputEt, "field 'inputEt'", EditText.class);
  }

  @Override
  public void unbind() {
    ImHistoryActivity target = this.target;
    // A second call to unbind() throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLay = null;
    target.im1 = null;
    target.dissLay = null;
    target.horsrecyView = null;
    target.smartLay = null;
    target.inputEt = null;

    // The listeners hold target, so they are removed from the views to drop that reference.
    backLayView.setOnClickListener(null);
    backLayView = null;
    im1View.setOnClickListener(null);
    im1View = null;
    dissLayView.setOnClickListener(null);
    dissLayView = null;
  }
}
