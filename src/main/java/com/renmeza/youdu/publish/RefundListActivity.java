/*
 * Lets the user pick a refund reason from a fixed list or type one, then submits a refund request
 * for the order id taken from the launching intent. initValue builds one row per preset reason
 * marked "0", and a tap marks only that row "1", stores its title in refundReason and shows the
 * text box only for the last preset. The submit click chooses between the preset and the typed
 * text and calls updateDealUserOrder, which on code 200 shows a toast, sets result 1 and closes.
 * The lifecycle overrides wrap the superclass calls in NBS tracing hooks.
 */
package com.renmeza.youdu.publish;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.RefundAdapter;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.bean.RefundBean;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

public class RefundListActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.mineRecyview)
    RecyclerView mineRecyview;
    @BindView(R.id.yy_et)
    EditText yy_et;

    RefundAdapter refundAdapter;
    /**
     * Order matters: index 6 is the entry that reveals the text box and is the one compared on
     * submit.
     */
    String name_s[] = {"线下更优惠", "没时间消费", "买多了/买错了", "没看清使用规则,去消费发现限制多", "卖家不接待", "联系不上商家", "其他原因"};
    /**
     * Empty until a row is tapped and never cleared afterwards, so once a row is chosen the
     * empty-reason path on submit is no longer reachable.
     */
    String refundReason = "";

    @Override
    protected void main() {
        // Views are bound before initValue, which uses mineRecyview and yy_et.
        super.main();
        ButterKnife.bind(this);
        initValue();

    }

    public void initValue() {


        LinearLayoutManager manager_order = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mineRecyview.setLayoutManager(manager_order);
        refundAdapter = new RefundAdapter(this);
        mineRecyview.setAdapter(refundAdapter);
        List<RefundBean.Data> items = new ArrayList<>();

        for (int i = 0; i < name_s.length; i++) {
            RefundBean.Data data = new RefundBean.Data();
            data.setTitle(name_s[i]);
            // "0" marks a row unselected and "1" selected.
            data.setType("0");
            items.add(data);
        }

        refundAdapter.setNewData(items);

        refundAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Walks name_s rather than the adapter data, so both lists must keep the same
                // length. Example: tapping position 2 sets row 2 to "1", the other six to "0",
                // refundReason to "买多了/买错了", and hides the box.
                for (int i = 0; i < name_s.length; i++) {
                    if (i == position) {
                        refundAdapter.getData().get(position).setType("1");
                        refundReason = refundAdapter.getData().get(position).getTitle();
                        if (position == 6) {
                            yy_et.setVisibility(View.VISIBLE);
                        } else {
                            yy_et.setVisibility(View.GONE);
                        }
                    } else {
                        refundAdapter.getData().get(i).setType("0");
                    }
                }
                // A full refresh is used because every row's mark may have changed.
                refundAdapter.notifyDataSetChanged();

            }
        });
    }


    private void updateDealUserOrder(String id, String refundReason) {
        // Only onSuccess is handled, and only code 200 acts; any other code closes nothing and
        // shows no message.
        HttpUtil.updateDealUserOrder(this, refundReason, "2", id, "", "1", new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    ToastUtils.show("申请退款中,请耐心等待卖家同意");
                    // Result code 1 tells the launching screen that the request was sent.
                    setResult(1);
                    finish();
                }

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_list;
    }

    @OnClick({R.id.backLay, R.id.submit_tv})
    public void onClick(View view) {
        // Enter and exit bracket the click handling for action tracing.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.submit_tv:

                // Rejected only when no row was tapped and the box is blank.
                if (TextUtils.isEmpty(refundReason) && TextUtils.isEmpty(yy_et.getText().toString().trim())) {
                    ToastUtils.show("请选择或者输入退款原因");
                } else {

                    // A selected preset takes priority. The typed text is sent when no row has
                    // been tapped, or when the last row is selected and text was typed.
                    if (TextUtils.isEmpty(refundReason) || (refundReason.equals(name_s[6]) && !TextUtils.isEmpty(yy_et.getText().toString().trim()))) {
                        updateDealUserOrder(getIntent().getStringExtra("orderId"), yy_et.getText().toString().trim());

                    } else {
                        // Reached with a preset title, including the last row when its box is
                        // blank, in which case that row's own title is sent.
                        updateDealUserOrder(getIntent().getStringExtra("orderId"), refundReason);

                    }
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end is marked after it, so the span covers
        // the superclass's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is recorded, then handled as usual by the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed by begin and end markers around the
        // superclass call.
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
        // Start and stop are reported to the application state monitor so it can follow foreground
        // changes.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
