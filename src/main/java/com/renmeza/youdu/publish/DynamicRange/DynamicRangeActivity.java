/*
 * Shows a vertical list of four option titles and returns the tapped row's index to the calling
 * screen. The rows live in one shared list that both the adapter and the click handler read, with
 * only the first row checked at the start. A tap unchecks every row, checks the tapped one,
 * redraws the list, puts the index in the result and closes the screen. Tapping the back layout
 * closes it without setting a result. The lifecycle overrides only wrap the base calls with
 * tracing hooks.
 */
package com.renmeza.youdu.publish.DynamicRange;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.publish.DynamicRange.adapter.RangeAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class DynamicRangeActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * The adapter gets this same list instance, so the click handler's in-place changes show up
     * after notifyDataSetChanged without building a new list.
     */
    List<RangeTestBean> datas;
    RangeAdapter rangeAdapter;
    /**
     * Index of the chosen row, 0 to 3 for the four rows added in main; it starts at 0 to match the
     * pre-checked first row.
     */
    int selectnum = 0;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.selectRecy)
    RecyclerView selectRecy;
        @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_range;
    }


    @Override
    protected void main() {
        super.main();
        // Binding fills the @BindView fields, so selectRecy is null until this runs and must come
        // before the adapter setup below.
        ButterKnife.bind(this);

        datas = new ArrayList<>();
        // Only this row starts checked, so the list opens with position 0 shown as selected.
        datas.add(new RangeTestBean("全部人可见",true));
        datas.add(new RangeTestBean("互相关注可见",false));
        datas.add(new RangeTestBean("粉丝可见",false));
        datas.add(new RangeTestBean("尽自己可见",false));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        selectRecy.setLayoutManager(linearLayoutManager);

        rangeAdapter = new RangeAdapter(R.layout.range_item,datas);
        selectRecy.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every row first keeps exactly one row checked: tapping position 2
                // unchecks row 0 and leaves only row 2 checked.
                for(int i=0; i<datas.size(); i++){
                    datas.get(i).setCheck(false);
                }
                datas.get(position).setCheck(true);
                selectnum = position;
                rangeAdapter.notifyDataSetChanged();

                Intent intent = new Intent();
                intent.putExtra("selectnum",selectnum);
                // The caller gets result code 200 with the extra selectnum, for example 2 for the
                // third row; finish follows at once, so the screen closes right after the redraw.
                setResult(200,intent);
                finish();
            }
        });
    }

    @OnClick(R.id.backLay)
    public void onClick() {
        // Closes without setResult, so the caller receives no selectnum extra.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the measured span includes the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
