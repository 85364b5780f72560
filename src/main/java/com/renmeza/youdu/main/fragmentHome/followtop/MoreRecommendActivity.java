/*
 * Shows a paged list of recommended users, fetched by notFocusList. Each row has a button that
 * toggles following, and tapping a row opens that user's page. main() binds the views, wires
 * refresh and load-more to notFocusList, sets up the adapter and listeners, and then loads page 1.
 * pageNum is shared between the refresh listeners and each reply, which compares it with the page
 * it asked for to drop stale pages or roll back a failed load-more. cancelOrFocus keeps the tapped
 * row's isFocus and label in step with the server's answer.
 */
package com.renmeza.youdu.main.fragmentHome.followtop;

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
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;
import com.renmeza.youdu.main.fragmentHome.followtop.adapter.MoreRecommendAdapter;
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

public class MoreRecommendActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.search_Edit)
    EditText searchEdit;
    @BindView(R.id.serarImg)
    ImageView serarImg;
    @BindView(R.id.moreRecyView)
    RecyclerView moreRecyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;

    /**
     * Initial adapter data. Rows are indexed through recommendAdapter.getData(), which setNewData
     * points at each page-1 reply's list.
     */
    List<FollowTopBean.RowsBean> datas = new ArrayList<>();
    MoreRecommendAdapter recommendAdapter;

    /**
     * 1-based page last asked for. The listeners move it before each request, and a failed
     * load-more rolls it back.
     */
    private int pageNum = 1;
    /**
     * Sent unchanged as the name argument of every notFocusList request; nothing in this class
     * changes it.
     */
    private String userName = "";

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);

        // Both listeners stop the refresh animation at once and then send the request, so the
        // spinner does not follow the reply.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so the request captures the next page, e.g. 2 becomes 3.
                pageNum++;
                smartLay.finishLoadMore();
                notFocusList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back to page 1, so the reply replaces the list and pending replies for higher
                // pages are ignored.
                pageNum = 1;
                smartLay.finishRefresh();
                notFocusList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(MoreRecommendActivity.this,
                LinearLayoutManager.VERTICAL, false);
        moreRecyView.setLayoutManager(manager);
        recommendAdapter = new MoreRecommendAdapter(R.layout.more_recommend_item, datas);
        moreRecyView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // There is no confirmation here: every button tap sends the toggle for that row's
                // user at once.
                cancelOrFocus(recommendAdapter.getData().get(position).getUserId() + "", position);
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped user's page with the user id as a string, using request code
                // 888.
                startActivityForResult(new Intent(MoreRecommendActivity.this,
                        PeopleMainPageOtherActivity.class)
                        .putExtra("user_id", "" + recommendAdapter.getData().get(position).getUserId()), 888);
            }
        });
        // The first page is requested after the adapter and listeners are in place.
        notFocusList();
    }

    /*
     * 取关,取消关注
     * */
    public void cancelOrFocus(String focusUserId, int position) {
        // Row object captured at tap time; the reply updates this object even if the list has
        // shifted since.
        final FollowTopBean.RowsBean item = recommendAdapter.getData().get(position);
        // The server toggles follow state for focusUserId, and only a code-200 reply changes the
        // row.
        HttpUtil.cancelOrFocus(MoreRecommendActivity.this, AppConfig.Aurhorization,
                focusUserId, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String status, String body) {
                        if (code == 200) {
                            //status 是否关注 0 未关注
                            BaseViewHolder holder = (BaseViewHolder) moreRecyView
                                    .findViewHolderForAdapterPosition(position);
                            // The row view is looked up by the position captured when the button
                            // was clicked, and used only while that position holds the same user.
                            TextView gunazhuTv = holder == null || recommendAdapter.getData().indexOf(item) != position ? null : holder.getView(R.id.gunazhuTv);
                            // Status "0" marks the item unfollowed and labels it 关注; "1" marks it
                            // followed and labels it 已关注. Any other status leaves the item as it
                            // was.
                            if (status.equals("0")) {
                                item.setIsFocus("0");
                                if (gunazhuTv != null) gunazhuTv.setText("关注");
                            } else if (status.equals("1")) {
                                item.setIsFocus("1");
                                if (gunazhuTv != null) gunazhuTv.setText("已关注");
                            }
                            // When the row view could not be used, a full rebind draws the label
                            // from the updated item.
                            if (gunazhuTv == null) recommendAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /*
     * 精选推荐 （未关注推荐人）
     * */
    public void notFocusList() {
        // Page this request is for, captured so the reply can be compared with pageNum as it
        // stands when the reply arrives.
        final int requestPage = pageNum;
        HttpUtil.notFocusList(MoreRecommendActivity.this, AppConfig.Aurhorization,
                userName, requestPage + "", "10", new HttpCallback() {
                    @Override
                    public void onSuccess(final int code, String status, final String body) {
                        // A stale reply for a page beyond the current one is thrown away, e.g.
                        // page 3 arriving after a refresh reset pageNum to 1.
                        if (requestPage > pageNum) {
                            return;
                        }
                        if (code == 200) {
                            Gson gson = new Gson();
                            // gson is always a Gson, so parsing always goes through
                            // NBSGsonInstrumentation.fromJson.
                            FollowTopBean followTopBean = (FollowTopBean) (!(gson instanceof Gson)
                                    ? gson.fromJson(body, FollowTopBean.class)
                                    : NBSGsonInstrumentation.fromJson((Gson) gson, body, FollowTopBean.class));
                            // Fewer than the requested 10 rows means there are no more pages, e.g.
                            // 4 rows turns load-more off; exactly 10 keeps it on.
                            if (followTopBean.getRows().size() < 10) {
                                smartLay.setEnableLoadMore(false);
                            } else {
                                smartLay.setEnableLoadMore(true);
                            }

                            // Page 1 replaces the data, and shows the empty-state image instead of
                            // the list when there are no rows; later pages append.
                            if (pageNum == 1) {
                                if (followTopBean.getRows().size() <= 0) {
                                    zwsj_iv.setVisibility(View.VISIBLE);
                                    moreRecyView.setVisibility(View.GONE);
                                } else {
                                    zwsj_iv.setVisibility(View.GONE);
                                    moreRecyView.setVisibility(View.VISIBLE);
                                }
                                if (recommendAdapter != null)
                                    recommendAdapter.setNewData(followTopBean.getRows());
                            } else {
                                if (recommendAdapter != null)
                                    recommendAdapter.addData(followTopBean.getRows());
                            }
                        } else if (requestPage == pageNum && requestPage > 1) {
                            // A failed latest load-more rolls back, e.g. from 3 to 2, so the next
                            // attempt asks for page 3 again; page 1 is never lowered.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError() {
                        // A transport failure gets the same rollback.
                        if (requestPage == pageNum && requestPage > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * The generated binding links this to backLay; it closes the screen.
     */
    @OnClick({R.id.backLay})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.backLay:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected int getLayoutId() {
        // Same layout as FollowOrFansListActivity.
        return R.layout.activity_more_recommend;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The trace starts before super.onCreate and ends after it, covering the base class's
        // creation work.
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
        // Restart, resume and start each wrap the super call in the instrumentation's begin and
        // end hooks.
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
        // Stop is only reported, ahead of the super call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
