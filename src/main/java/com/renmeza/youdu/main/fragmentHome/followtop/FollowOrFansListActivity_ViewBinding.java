/*
 * Binds FollowOrFansListActivity's annotated fields to views found under its decor view or under a
 * given root, and routes taps on backLay to the activity's onClick; unbind undoes both. The
 * constructor must run before the activity touches any bound field, and unbind may run only once.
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

public class FollowOrFansListActivity_ViewBinding implements Unbinder {
  private FollowOrFansListActivity target;

  private View backLayView;

  public FollowOrFansListActivity_ViewBinding(FollowOrFansListActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FollowOrFansListActivity_ViewBinding(final FollowOrFansListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, with the field named in the message, if the layout lacks the id
    // or the view has another type.
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // The debouncing listener drops extra taps that arrive in quick succession, so a fast double
    // tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick(clicked);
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
    FollowOrFansListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.backLay = null;
    target.titleTv = null;
    target.searchEdit = null;
    target.serarImg = null;
    target.moreRecyView = null;
    target.smartLay = null;

    // backLayView is kept only so its listener can be removed here.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
