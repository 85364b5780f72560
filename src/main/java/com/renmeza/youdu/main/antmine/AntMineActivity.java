/*
 * Shows a paged, pull-to-refresh list of AntMyListBean rows fetched ten at a time from
 * HttpUtil.itelNoteList. main binds the views, builds the adapter and the listeners, then loads
 * the current page. Pulling down asks for page 1, which replaces the list; pulling up asks for the
 * next page, which is appended. A response is applied only if it belongs to the newest request and
 * carries code 200, and only then does pageNum move. Tapping a row's avatar or content opens
 * another screen, and each lifecycle override surrounds its super call with NBS instrumentation
 * calls.
 */
package com.renmeza.youdu.main.antmine;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.AntMyListBean;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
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

public class AntMineActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titletv)
    TextView titletv;
    @BindView(R.id.mneRelcyView)
    RecyclerView mneRelcyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * One-based index of the last page shown. Refresh asks for 1 and load more for the next page,
     * and it moves only once that page has arrived.
     */
    private int pageNum = 1;
    /** Counts requests so that only the newest response is applied. */
    private int loadSeq;
    AntMineAdapter antMineAdapter;
    /**
     * Initial backing list given to the adapter. setNewData on page 1 hands the adapter the
     * response's own list, so current rows are read through antMineAdapter.getData(), as the click
     * handler does.
     */
    List<AntMyListBean.RowsBean> rowsBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ant_mine;
    }

    @Override
    protected void main() {
        super.main();
        // Binding must come before any use of the @BindView fields, which stay null until then;
        // titletv is set right after.
        ButterKnife.bind(this);
        titletv.setText("@我的");

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mneRelcyView.setLayoutManager(manager);
        antMineAdapter = new AntMineAdapter(R.layout.antmine_item, rowsBeans);
        mneRelcyView.setAdapter(antMineAdapter);
        // Only child ids registered with addOnClickListener in AntMineAdapter.convert reach this
        // listener, which here means itemImg and linear.
        antMineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.itemImg:
                        // Avatar tap opens that row's user profile, passing its userId as
                        // "user_id".
                        startActivityForResult(new Intent(AntMineActivity.this, PeopleMainPageOtherActivity.class).putExtra("user_id", antMineAdapter.getData().get(position).getUserId()), 1000);
                        break;
                    case R.id.linear:
                        // A note type of "1" opens the note page with only noteId; any other type
                        // opens the video page with both userId and noteId.
                        if (((AntMyListBean.RowsBean) antMineAdapter.getData().get(position)).getAppUserNote().getNoteType().equals("1")) {
                            startActivityForResult(new Intent(AntMineActivity.this, NoteshomepageActivity.class).putExtra("noteId", antMineAdapter.getData().get(position).getAppUserNote().getNoteId()), 888);
                        } else {
                            startActivityForResult(new Intent(AntMineActivity.this, FollowVideoPageActivity.class).putExtra("userId", antMineAdapter.getData().get(position).getUserId()).putExtra("noteId", antMineAdapter.getData().get(position).getAppUserNote().getNoteId()), 888);
                        }
                        break;
                }
            }
        });
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested and pageNum moves only when it arrives. The footer is
                // closed at once rather than when the response arrives.
                smartLay.finishLoadMore();
                itelNoteList(pageNum + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Asking for page 1 makes the response replace the list instead of being appended.
                smartLay.finishRefresh();
                itelNoteList(1);
            }
        });
        // The first load uses pageNum, which is 1 at this point, so it takes the replace path.
        itelNoteList();
    }

    /**
     * Reloads the page held in pageNum: at 1 it replaces the list, and above 1 the same rows are
     * appended again.
     */
    public void itelNoteList() {
        itelNoteList(pageNum);
    }

    private void itelNoteList(final int page) {
        // Each request takes a fresh number, and a callback whose number is no longer the latest
        // is dropped. Example: refresh sends seq 3, load more then sends seq 4; if the response
        // for 3 arrives after that, 3 != 4 and it is ignored.
        final int seq = ++loadSeq;
        // The page number goes out as a string, with the page size fixed at "10".
        HttpUtil.itelNoteList(this, AppConfig.Aurhorization, page + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (seq != loadSeq) {
                    return;
                }
                // With any code other than 200, pageNum, the list and the load-more state stay as
                // they were.
                if (code == 200) {
                    Gson gson = new Gson();
                    AntMyListBean bean = (AntMyListBean) NBSGsonInstrumentation.fromJson(gson, info, AntMyListBean.class);
                    pageNum = page;
                    // A short page marks the end. With 25 rows in all, pages hold 10, 10 and 5, so
                    // load more is switched off after page 3. If the total is a multiple of 10, it
                    // stays on until a later request returns an empty page.
                    if (bean.getRows().size()<10){
                        smartLay.setEnableLoadMore(false);
                    }else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the data and switches between the empty-state image and the
                    // list, based on whether any rows came back.
                    if (pageNum==1){
                        if (antMineAdapter!=null){
                            antMineAdapter.setNewData(bean.getRows());
                        }
                        if (bean.getRows().size()>0){
                            zwsj_iv.setVisibility(View.GONE);
                            mneRelcyView.setVisibility(View.VISIBLE);
                        }else {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            mneRelcyView.setVisibility(View.GONE);
                        }

                    }else {
                        // Later pages are appended after the rows already shown.
                        if (antMineAdapter!=null){
                            antMineAdapter.addData(bean.getRows());
                        }
                    }
                }
            }
        });
    }


    @OnClick(R.id.backLay)
    public void onClick() {
        finish();
    }

    /**
     * Tracing starts under the class name before super.onCreate, and the end marker follows it;
     * the other lifecycle overrides below likewise put begin or start calls before super and end
     * calls after.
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
