/*
 * Lists system notifications page by page in a pull-to-refresh list, and opens a tapped one in
 * AboutActivity with its title and content. In main(), the views are bound, the adapter is
 * attached, the refresh and load-more handlers are set and the first page is requested.
 * selectNoticeList fetches page pageNum with 10 rows. Page 1 replaces the data and switches
 * between the list and the empty-state image, and later pages append. A failed load-more moves
 * pageNum back so the same page is asked for next time.
 */
package com.renmeza.youdu.main.allmessagepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.AboutActivity;
import com.renmeza.youdu.main.Immesspagefragment.adapter.MessageListAdapter;
import com.renmeza.youdu.main.SelectNoticeListBean;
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

public class SystemMessageActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.sysRecyView)
    RecyclerView sysRecyView;
    MessageListAdapter imListAdapter;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page to request next. It starts at 1, is reset to 1 by refresh, is raised by load-more and
     * is lowered again by a failed load-more.
     */
    private int pageNum = 1;
    /**
     * Empty list the adapter starts with, so no rows show until the first reply arrives.
     */
    List<SelectNoticeListBean.Data.RowsBean> rowsBeans=new ArrayList<>();
    @OnClick(R.id.backLay)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system;
    }

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(SystemMessageActivity.this, LinearLayoutManager.VERTICAL, false);
        sysRecyView.setLayoutManager(linearLayoutManager);
        imListAdapter = new MessageListAdapter(R.layout.message_item, rowsBeans);
        sysRecyView.setAdapter(imListAdapter);

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request so selectNoticeList asks for the next page,
                // for example going from 1 to 2 after the first ten rows.
                pageNum++;
                // The load-more spinner is closed at once rather than when the reply arrives.
                smartLay.finishLoadMore();
                selectNoticeList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so the reply replaces the whole list.
                pageNum = 1;
                smartLay.finishRefresh();
                selectNoticeList();
            }

        });
        imListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is read from the adapter's current data, so rows added by
                // load-more are found at their list position.
                startActivity(new Intent(SystemMessageActivity.this, AboutActivity.class)
                        .putExtra("title",imListAdapter.getData().get(position).getTitle())
                        .putExtra("content",imListAdapter.getData().get(position).getContent()));

            }
        });
        selectNoticeList();

    }

    public void selectNoticeList() {
        // requestPage records the page this call asked for, so onError can tell whether pageNum
        // has moved since. If a load-more for page 3 fails while pageNum is still 3, pageNum goes
        // back to 2. If a refresh has reset pageNum to 1 in the meantime, it is left alone.
        final int requestPage = pageNum;
        // Page number and page size are sent as strings. The size 10 here must match the 10 used
        // below to decide whether more pages exist.
        HttpUtil.selectApUserNotificationList(SystemMessageActivity.this, pageNum + "", 10 + "", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Any code other than 200 leaves the list, the placeholder and the load-more state
                // unchanged, and steps a failed load-more's page back.
                if (code == 200) {
                    Gson gson = new Gson();
                    // gson is always a Gson here, so the NBSGsonInstrumentation branch is the one
                    // taken to parse info.
                    SelectNoticeListBean rowsEntity = (SelectNoticeListBean) (!(gson instanceof Gson)
                            ? gson.fromJson(info, SelectNoticeListBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, info, SelectNoticeListBean.class));
                    // A short page is taken as the last page. A page of 7 rows turns load-more
                    // off, while exactly 10 leaves it on, so a final full page costs one more
                    // request that then returns fewer rows.
                    if (rowsEntity.getData().getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }

                    if (pageNum == 1) {
                        if (imListAdapter != null) {
                            imListAdapter.setNewData(rowsEntity.getData().getRows());
                        }
                        // The empty-state image is decided only on page 1. Appending an empty
                        // later page leaves the list visible.
                        if (rowsEntity.getData().getRows().size() > 0) {//有数据
                            zwsj_iv.setVisibility(View.GONE);
                            sysRecyView.setVisibility(View.VISIBLE);
                        } else {//无数据
                            zwsj_iv.setVisibility(View.VISIBLE);
                            sysRecyView.setVisibility(View.GONE);
                        }

                    } else {
                        if (imListAdapter != null) {
                            imListAdapter.addData(rowsEntity.getData().getRows());
                        }
                    }
                } else {
                    // A non-200 reply goes through the same page rollback as a network failure.
                    onError();
                }
            }

            @Override
            public void onError() {
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
