/*
 * Connects a MainTopSerchActivity to its layout. The constructor finds seven required views by id,
 * assigns them to the activity's fields and routes backLay clicks to the activity's onClick.
 * backLayView keeps that view so that unbind can remove its listener after clearing the fields.
 * unbind works once and throws if called again.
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

import com.renmeza.youdu.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainTopSerchActivity_ViewBinding implements Unbinder {
  private MainTopSerchActivity target;

  private View backLayView;

  public MainTopSerchActivity_ViewBinding(MainTopSerchActivity target) {
    // Looks views up from the decor view, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MainTopSerchActivity_ViewBinding(final MainTopSerchActivity target, View source) {
    this.target = target;

    View view;
    // Fills the image that topicList shows when the first page comes back empty.
    target.zwsj_iv = Utils.findRequiredViewAsType(source, R.id.zwsj_iv, "field 'zwsj_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.backLay, "field 'backLay' and method 'onClick'");
    target.backLay = Utils.castView(view, R.id.backLay, "field 'backLay'", LinearLayout.class);
    backLayView = view;
    // Clicks arrive through the debouncing listener, which ignores rapid repeats, with
    // instrumentation enter and exit calls around the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mainTopSearchImg = Utils.findRequiredViewAsType(source, R.id.main_top_searchImg, "field 'mainTopSearchImg'", ImageView.class);
    target.mainTopSearchEdit = Utils.findRequiredViewAsType(source, R.id.main_top_search_Edit, "field 'mainTopSearchEdit'", EditText.class);
    target.mainTopSearchVoiceImg = Utils.findRequiredViewAsType(source, R.id.main_top_search_voiceImg, "field 'mainTopSearchVoiceImg'", ImageView.class);
    target.searchRecyView = Utils.findRequiredViewAsType(source, R.id.searchRecyView, "field 'searchRecyView'", RecyclerView.class);
    target.SmarFLay = Utils.findRequiredViewAsType(source, R.id.SmarFLay, "field 'SmarFLay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MainTopSerchActivity target = this.target;
    // Rejects a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zwsj_iv = null;
    target.backLay = null;
    target.mainTopSearchImg = null;
    target.mainTopSearchEdit = null;
    target.mainTopSearchVoiceImg = null;
    target.searchRecyView = null;
    target.SmarFLay = null;

    // Detaching the listener drops the anonymous handler, which captures the activity.
    backLayView.setOnClickListener(null);
    backLayView = null;
  }
}
