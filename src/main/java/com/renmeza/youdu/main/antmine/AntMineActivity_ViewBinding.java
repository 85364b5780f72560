/*
 * Connects AntMineActivity's annotated fields to its layout. The constructor finds each required
 * view by id in source, which is the window's decor view by default, casts it and stores it on the
 * target. It also routes clicks on backLay through a debouncing listener to target.onClick, marked
 * by NBS enter and exit calls. unbind clears the fields and the listener.
 */
package com.renmeza.youdu.main.antmine;

import android.view.View;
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

public class AntMineActivity_ViewBinding implements Unbinder {
  private AntMineActivity target;

  private View backLayView;

  public AntMineActivity_ViewBinding(AntMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AntMineActivity_ViewBinding(AntMineActivity target, View source) {
    this.target = target;

    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    View view;
    // backLay is found once as a plain View, so the same instance fills the typed field and
    // carries the listener. It is kept in backLayView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.titletv = Utils.findRequiredViewAsType(source, R.id.titletv, "field 'titletv'", TextView.class);
    target.mneRelcyView = Utils.findRequiredViewAsType(source, R.id.mneRelcyView, "field 'mneRelcyView'", RecyclerView.class);
    target.smartLay = Utils.findRequiredViewAsType(source, R.id.smartLay, "field 'smartLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AntMineActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.backLay = null;
    target.titletv = null;
    target.mneRelcyView = null;
    target.smartLay = null;

    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
