/*
 * Shows the privacy settings screen. In main(), views are bound, the title is set, and a
 * three-option visibility list is shown with exactly one option checked. Tapping a row clears
 * every option, checks the tapped one and redraws the list. The back row finishes the activity.
 * The lifecycle overrides report to the NetworkBench agent around their super calls.
 */
package com.renmeza.youdu.main.Privacy;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.publish.DynamicRange.RangeTestBean;
import com.renmeza.youdu.publish.DynamicRange.adapter.RangeAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class PrivacySettingActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.noSw1)
    Switch noSw1;
    @BindView(R.id.noSw2)
    Switch noSw2;

    @BindView(R.id.revyVIEW)
    RecyclerView revyVIEW;
    /**
     * Option rows handed to rangeAdapter. The click handler changes the check flags on these same
     * objects and then notifies the adapter, which shows them because it was built from this list.
     */
    List<RangeTestBean> datas;
    RangeAdapter rangeAdapter;

    @OnClick(R.id.backLay)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before the uses of titletv and revyVIEW below; both stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this);
        titletv.setText("隐私设置");
        datas=new ArrayList<RangeTestBean>();

        // The first option starts checked, so the list opens with one selection.
        datas.add(new RangeTestBean("全部人",true));
        datas.add(new RangeTestBean("互相关注可见",false));
        datas.add(new RangeTestBean("我的粉丝",false));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrivacySettingActivity.this, LinearLayoutManager.VERTICAL, false);
        revyVIEW.setLayoutManager(linearLayoutManager);
        rangeAdapter = new RangeAdapter(R.layout.range_item, datas);
        revyVIEW.setAdapter(rangeAdapter);
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag first keeps the selection single. Tapping row 2 while row 0
                // is checked leaves only row 2 true.
                for (int i=0;i<datas.size();i++){
                    datas.get(i).setCheck(false);
                }
                datas.get(position).setCheck(true);
                // A full refresh is used because two rows change on each tap: the old selection
                // and the new one.
                rangeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent's timing covers the whole creation,
        // and it is closed after super returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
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
