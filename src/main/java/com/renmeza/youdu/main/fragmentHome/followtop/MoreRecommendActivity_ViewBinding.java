/*
 * Binds the views of MoreRecommendActivity's layout onto the activity's fields and routes clicks
 * on the back layout to the activity's onClick, using Butter Knife helpers that throw if a
 * required view is missing or has the wrong type. The constructor finds each view under the given
 * root and keeps the back view so that unbind can detach its listener later. unbind may run only
 * once: it clears every bound field and the listener, and a second call throws
 * IllegalStateException because target is already null.
 */
package com.renmeza.youdu.main.fragmentHome.followtop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MoreRecommendActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings; set to null by unbind, which also marks the bindings as
   * cleared.
   */
  private MoreRecommendActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  private View backLayView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public MoreRecommendActivity_ViewBinding(MoreRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreRecommendActivity_ViewBinding(final MoreRecommendActivity target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener drops rapid repeat clicks; each accepted click calls the activity's
    // handler between instrumentation enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_Edit, "field 'searchEdit'", EditText.class);
    target.serarImg = Utils.findRequiredViewAsType(source, R.id.serarImg, "field 'serarImg'", ImageView.class);
    target.moreRecyView = Utils.findRequiredViewAsType(source, R.id.moreRecyView, "field 'moreRecyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the null check and all the clearing act on the same
    // reference.
    MoreRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.backLay = null;
    target.titleTv = null;
    target.searchEdit = null;
    target.serarImg = null;
    target.moreRecyView = null;
    target.smartLay = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
