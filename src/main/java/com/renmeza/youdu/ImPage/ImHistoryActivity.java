/*
 * A search screen with a box above a list. Each text change clears the shared datas list and,
 * while the box has text, refills it with five fixed rows, then tells the adapter to redraw.
 * main() binds the views first, then attaches the text watcher, then gives the adapter its list
 * and an inflated empty view. Clicking the dissLay view clears the box, so the list empties
 * through afterTextChanged. The lifecycle overrides call tracing-agent hooks before and after each
 * base call.
 */
package com.renmeza.youdu.ImPage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.main.allpage.adapter.ImHistoryAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ImHistoryActivity extends BaseActivity implements TextWatcher {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.im1)
    ImageView im1;
    @BindView(R.id.dissLay)
    LinearLayout dissLay;
    @BindView(R.id.horsrecyView)
    RecyclerView horsrecyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.inputEt)
    EditText inputEt;

    /**
     * datas is handed to the adapter in main(); afterTextChanged only clears and refills this same
     * object before notifying, and never assigns a new list.
     */
    ImHistoryAdapter imHistoryAdapter;
    List<String> datas;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_im_history;
    }

    @Override
    protected void main() {
        super.main();
        // The bound fields are null until this call, so it must come before inputEt and
        // horsrecyView are used below.
        ButterKnife.bind(this);

        // The watcher is added before the list and adapter exist, but no text change can reach it
        // before main() returns.
        inputEt.addTextChangedListener(this);

        datas = new ArrayList<>();
        LinearLayoutManager riLm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        horsrecyView.setLayoutManager(riLm);
        imHistoryAdapter = new ImHistoryAdapter(R.layout.im_history_item, datas);
        horsrecyView.setAdapter(imHistoryAdapter);

        // The view is inflated with a null parent and then passed to the adapter as its empty
        // view.
        View nomessView = getLayoutInflater().inflate(R.layout.nomess_hos, null);
        imHistoryAdapter.setEmptyView(nomessView);

    }

    @OnClick({R.id.backLay, R.id.dissLay, R.id.im1})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.dissLay:
                // Setting empty text fires afterTextChanged with length 0, which clears datas and
                // refreshes the list.
                inputEt.setText("");

                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows sample entries while the search box has text
        if(s.length()>0){
            // The list is cleared before each refill, so typing "a" and then "ab" leaves five
            // rows, not ten.
            datas.clear();
            for(int i = 0;i<5;i++){
                // Each row is a fixed prefix plus the index 0 to 4, whatever the search text is.
                datas.add("测试的聊天记录"+i);
            }
            imHistoryAdapter.notifyDataSetChanged();
        }else{
            // A blank box leaves datas empty.
            datas.clear();
            imHistoryAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's create work runs inside
        // the trace, and the end hook runs after it.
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
        // The start and stop hooks report this class's name to the agent's state monitor so it can
        // track which activity is in the foreground.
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
