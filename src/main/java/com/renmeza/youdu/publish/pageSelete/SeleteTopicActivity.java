/*
 * Lets the user pick up to six topics from a paged server list and returns their titles and ids to
 * the caller. main() binds the views, sets up the list adapter and a pull-to-refresh layout, then
 * loads page 1. Refresh resets pageNum to 1 and load-more increments it; each load goes through
 * selectApTopicList(), which replaces or appends rows. Taps on rows toggle a checked flag and
 * update two lists, seteclName and seteclId, which survive reloads and are used to re-check rows
 * returned by the server. The confirm button sends both lists back with result code 200.
 */
package com.renmeza.youdu.publish.pageSelete;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.SelectApTopicListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.listbean.RoveListOne;
import com.renmeza.youdu.publish.pageSelete.adapter.SelectTopicAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SeleteTopicActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.topicRecyler)
    RecyclerView topicRecyler;
    /**
     * Page number of the most recent request, starting at 1; selectApTopicList() reads it both to
     * build the request and, when the response arrives, to choose between replacing and appending.
     */
    private int pageNum=1;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.okLay)
    LinearLayout okLay;
    @BindView(R.id.seleteEt)
    EditText seleteEt;
    @BindView(R.id.searchImg)
    ImageView searchImg;
    @BindView(R.id.showTitletv)
    TextView showTitletv;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    /**
     * Titles and ids of checked topics, added together in the same order; the size of seteclName
     * caps the selection, and both lists are what okLay returns.
     */
    ArrayList<String> seteclName = new ArrayList<>();
    ArrayList<String> seteclId = new ArrayList<>();
    /**
     * Backing list handed to the adapter at construction; setNewData on a first-page load replaces
     * the adapter's data with the response rows.
     */
    List<SelectApTopicListBean.RowsBean> setIschack = new ArrayList<>();
    SelectTopicAdapter selectTopicAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selete_mechanism;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before the recycler view and refresh layout are used below, since
        // their fields stay null until then.
        butterknife.ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        topicRecyler.setLayoutManager(linearLayoutManager);
         selectTopicAdapter=new SelectTopicAdapter(R.layout.select_topic_item,setIschack);
        topicRecyler.setAdapter(selectTopicAdapter);
        selectTopicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A checked row is unchecked, and its title and id are passed, together with
                // seteclName and seteclId, to RoveListOne.getDats.
                if(selectTopicAdapter.getData().get(position).isIschack())
                {
                    selectTopicAdapter.getData().get(position).setIschack(false);
                    RoveListOne.getDats(seteclName, selectTopicAdapter.getData().get(position).getTopicTitle());
                    RoveListOne.getDats(seteclId, selectTopicAdapter.getData().get(position).getTopicId());
                }
                else {
                    // The limit is checked only when checking a row, so unchecking is always
                    // allowed; with six titles already in seteclName, a seventh tap shows a toast
                    // and returns before notifyItemChanged.
                    if(seteclName.size()>=6)
                    {
                        ToastUtils.show("最多可以选择6个话题");
                        return;
                    }
                    else {
                        selectTopicAdapter.getData().get(position).setIschack(true);
                        seteclName.add(selectTopicAdapter.getData().get(position).getTopicTitle());
                        seteclId.add(selectTopicAdapter.getData().get(position).getTopicId());
                    }
                }
                // Redraws only the tapped row so its new check state shows without rebinding the
                // whole list.
                selectTopicAdapter.notifyItemChanged(position);
            }
        });
        // Refresh goes back to page 1 and load-more asks for the next page; both reuse
        // selectApTopicList(), which reads pageNum.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum=pageNum+1;
                selectApTopicList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum=1;
                selectApTopicList();
            }
        });
        // Initial load of page 1 when the screen opens.
        selectApTopicList();
    }
    private void selectApTopicList() {
        // Page number and page size are sent as strings; the page size of 10 matters below, where
        // a shorter page ends paging.
        HttpUtil.selectApTopicList(this, pageNum+"", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if(code==200)
                {
                    Gson gson=new Gson();
                   SelectApTopicListBean bean=(SelectApTopicListBean) NBSGsonInstrumentation.fromJson(gson,info,SelectApTopicListBean.class);
                   // A page with fewer than 10 rows is treated as the last one: for example, 7
                   // rows disables load-more, while exactly 10 keeps it on.
                   if(bean.getRows().size()<10)
                   {
                    smartLay.setEnableLoadMore(false);
                   }
                   else {
                       smartLay.setEnableLoadMore(true);
                   }
                   // Marks rows whose id is already selected, so choices made on earlier pages or
                   // before a refresh stay checked in the new rows.
                   for(SelectApTopicListBean.RowsBean row:bean.getRows())
                   {
                       if(seteclId.contains(row.getTopicId()))
                       {
                           row.setIschack(true);
                       }
                   }
                   // On page 1 the list is replaced and the refresh indicator ended; later pages
                   // are appended and the load-more indicator ended.
                   if(pageNum==1)
                   {
                       smartLay.finishRefresh();
                       if(selectTopicAdapter!=null)
                       {
                           selectTopicAdapter.setNewData(bean.getRows());
                       }
                   }
                   else {
                       smartLay.finishLoadMore();
                       if(selectTopicAdapter!=null)
                       {
                           selectTopicAdapter.addData(bean.getRows());
                       }
                   }
                }
                else {
                    // On a non-200 code, a failed later page steps pageNum back, for example from
                    // 3 to 2, so the next load-more asks for page 3 again instead of skipping it.
                    if(pageNum==1)
                    {
                        smartLay.finishRefresh();
                    }
                    else {
                        smartLay.finishLoadMore();
                        pageNum=pageNum-1;
                    }
                }
            }
        });
    }
    /**
     * Handles clicks on the three bound views, dispatched by view id.
     */
    @OnClick({R.id.backLay, R.id.okLay, R.id.searchImg})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
            case R.id.okLay:
                // Confirming requires at least one topic; the caller then gets result code 200 and
                // an Intent whose "showbundle" extra holds the "selectname" and "selectid" lists
                // in matching order.
                if(seteclName.size()>0)
                {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("selectname", seteclName);
                    bundle.putStringArrayList("selectid", seteclId);
                    intent.putExtra("showbundle", bundle);
                    setResult(200, intent);
                    finish();

                }
                else {
                    ToastUtils.show("请选择话题");
                }

                break;
            case R.id.searchImg:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Tracing starts before super.onCreate so the base activity's setup is included; this and the
     * following lifecycle overrides only wrap the superclass call with instrumentation.
     */
    @Override
    public void onCreate(Bundle bundle) {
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
