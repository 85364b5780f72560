/*
 * Connects a MainSerchActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also routes clicks on four views to the
 * activity's single onClick method, which must tell them apart by the clicked view's id. The View
 * fields keep the clickable views so that unbind can detach their listeners, and unbind then
 * clears the activity's nine view fields.
 */
package com.renmeza.youdu.main.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MainSerchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check at the top of unbind relies on this to reject a second
   * call.
   */
  private MainSerchActivity target;

  private View delIvView;

  private View delHistoryView;

  private View closeTvView;

  private View flushedIvView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups fail.
   */
  public MainSerchActivity_ViewBinding(MainSerchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainSerchActivity_ViewBinding(final MainSerchActivity target, View source) {
    this.target = target;

    View view;
    target.history_linear = Utils.findRequiredViewAsType(source, R.id.history_linear, "field 'history_linear'", LinearLayout.class);
    target.recommend_linaer = Utils.findRequiredViewAsType(source, R.id.recommend_linaer, "field 'recommend_linaer'", LinearLayout.class);
    target.list_linear = Utils.findRequiredViewAsType(source, R.id.list_linear, "field 'list_linear'", LinearLayout.class);
    target.mainTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.main_top_search_Edit, "field 'mainTopSearchEdit'", EditText.class);
    // Looked up once as a plain View so that the same object both fills del_iv and receives the
    // click listener; the description text appears only in the failure message when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.del_iv, "field 'del_iv' and method 'onClick'");
    target.del_iv = Utils.castView(view, R.id.del_iv, "field 'del_iv'", ImageView.class);
    delIvView = view;
    // The debouncing listener ignores clicks fired in quick succession. Each handler wraps
    // target.onClick in instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.labels = Utils.findRequiredViewAsType(source, R.id.labels, "field 'labels'", LabelsView.class);
    target.recommend_lables = Utils.findRequiredViewAsType(source, R.id.recommend_lables, "field 'recommend_lables'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.del_history, "field 'del_history' and method 'onClick'");
    target.del_history = Utils.castView(view, R.id.del_history, "field 'del_history'", ImageView.class);
    delHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.search_recyView = Utils.findRequiredViewAsType(source, R.id.search_recyView, "field 'search_recyView'", RecyclerView.class);
    // close_tv and flushed_iv have no activity field. They are kept only in closeTvView and
    // flushedIvView so that their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.close_tv, "method 'onClick'");
    closeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.flushed_iv, "method 'onClick'");
    flushedIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MainSerchActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.history_linear = null;
    target.recommend_linaer = null;
    target.list_linear = null;
    target.mainTopSearchEdit = null;
    target.del_iv = null;
    target.labels = null;
    target.recommend_lables = null;
    target.del_history = null;
    target.search_recyView = null;

    // Removing the listeners means the views no longer hold the anonymous handlers, which capture
    // target.
    delIvView.setOnClickListener(null);
    delIvView = null;
    delHistoryView.setOnClickListener(null);
    delHistoryView = null;
    closeTvView.setOnClickListener(null);
    closeTvView = null;
    flushedIvView.setOnClickListener(null);
    flushedIvView = null;
  }
}
