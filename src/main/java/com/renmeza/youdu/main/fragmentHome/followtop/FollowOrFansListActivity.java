/*
 * Shows a paged list of users and lets the viewer unfollow or toggle following on each row, or tap
 * a row to open that user's page; which list is fetched comes from the intent's "type" extra.
 * main() binds the views and wires pull-to-refresh and load-more to focusOrFansList. It then
 * installs the adapter and its click listeners before asking for page 1. pageNum is shared by the
 * refresh listeners and every reply: listeners move it before each request, and replies compare it
 * with the page they asked for, so they can drop stale results or roll a failed page back. Follow
 * changes go through cancelOrFocus, which in type "1" is reached only through the confirmation
 * dialog that ShowDialog builds.
 */
package com.renmeza.youdu.main.fragmentHome.followtop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;
import com.renmeza.youdu.main.fragmentHome.followtop.adapter.FollowOrFansAdapter;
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

public class FollowOrFansListActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Shown in place of the list when page 1 comes back with no rows.
     */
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
     * Starts as the adapter's data, but every lookup here goes through recommendAdapter.getData(),
     * because setNewData makes the adapter hold the reply's list instead.
     */
    List<FollowTopBean.RowsBean> datas = new ArrayList<>();
    FollowOrFansAdapter recommendAdapter;

    /**
     * 1-based page most recently requested. Load-more raises it before the request, and it is
     * lowered again if that request fails, so the next load-more asks for the same page.
     */
    private int pageNum = 1;
    private String userName = "";

    @Override
    protected void main() {
        super.main();
        ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("title"));
        // Both callbacks stop the header or footer animation at once and then send the request, so
        // the spinner does not wait for the reply.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before requesting so focusOrFansList captures the new page; e.g. with
                // page 2 shown, pageNum becomes 3 and page 3 is fetched.
                pageNum++;
                smartLay.finishLoadMore();
                focusOrFansList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to page 1 so the reply replaces rather than appends; a still-pending
                // load-more reply for a higher page is then discarded.
                pageNum = 1;
                smartLay.finishRefresh();
                focusOrFansList();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(FollowOrFansListActivity.this,
                LinearLayoutManager.VERTICAL, false);
        moreRecyView.setLayoutManager(manager);
        recommendAdapter = new FollowOrFansAdapter(R.layout.more_recommend_item, datas,getIntent().getStringExtra("type"));
        moreRecyView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "1" asks for confirmation before unfollowing, while any other type sends
                // the toggle at once. The caller must put a "type" extra, since this line calls
                // equals on it.
                if (getIntent().getStringExtra("type").equals("1"))
                    ShowDialog(position);
                else
                    cancelOrFocus(recommendAdapter.getData().get(position).getUserId() + "", position);
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped user's page, passing the user id as a string, with request code
                // 888.
                startActivityForResult(new Intent(FollowOrFansListActivity.this,
                        PeopleMainPageOtherActivity.class)
                        .putExtra("user_id", "" + recommendAdapter.getData().get(position).getUserId()), 888);
            }
        });
        // Initial load of page 1, run after the adapter exists so the reply has somewhere to put
        // its rows.
        focusOrFansList();
    }

    /*
     * 取关提示
     * */
    public void ShowDialog(int position) {
        // A fresh dialog is built for each tap, and the yes listener keeps the position it was
        // given, so it acts on the row that was tapped when the dialog opened.
        final Dialog warninDialog = new Dialog(this, R.style.dialog2);
        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        // Back dismisses the dialog, but a touch outside it does not.
        warninDialog.setCanceledOnTouchOutside(false);
        Window window = warninDialog.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        //设置对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dialog width is 80% of the screen width, e.g. 1080 px gives 864 px; the other layout
        // attributes stay as the style sets them.
        lp.width = (int) (ScreenUtil.getScreenWidth(this) * 0.8);
        window.setAttributes(lp);

        TextView title = warninDialog.findViewById(R.id.title_tv);
        title.setText("是否确定取消关注?");

        TextView yesTv = warninDialog.findViewById(R.id.yesTv);
        yesTv.setText("确定");

        TextView noTv = warninDialog.findViewById(R.id.noTv);
        noTv.setText("取消");

        yesTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismiss first, then send the unfollow for the row at the captured position.
                warninDialog.dismiss();
                //取关
                cancelOrFocus(recommendAdapter.getData().get(position).getUserId() + "", position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //取消
        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                warninDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        warninDialog.show();
    }

    /*
     * 取关,取消关注
     * */
    public void cancelOrFocus(String focusUserId, int position) {
        // One call toggles follow state on the server, and the reply's status carries the
        // resulting state. The row is the one captured when the row was clicked.
        final FollowTopBean.RowsBean item = recommendAdapter.getData().get(position);
        // The authorization value is sent with the user id; a reply with any code other than 200
        // leaves the list unchanged.
        HttpUtil.cancelOrFocus(FollowOrFansListActivity.this, AppConfig.Aurhorization,
                focusUserId, new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String status, String body) {
                        if (code == 200) {
                            //status 是否关注 0 未关注
                            BaseViewHolder holder = (BaseViewHolder) moreRecyView
                                    .findViewHolderForAdapterPosition(position);
                            // The on-screen row view is used only if it exists and the captured
                            // item still sits at the same index; otherwise gunazhuTv stays null.
                            TextView gunazhuTv = holder != null && recommendAdapter.getData().indexOf(item) == position ? holder.getView(R.id.gunazhuTv) : null;
                            if (getIntent().getStringExtra("type").equals("1")) {
                                // In type "1", status "0" means the unfollow took effect, so the
                                // item is looked up again before removal because earlier removals
                                // may have shifted it; an index of -1 means it is already gone.
                                if (status.equals("0")){
                                    int index = recommendAdapter.getData().indexOf(item);
                                    if (index >= 0) {
                                        recommendAdapter.getData().remove(index);
                                        recommendAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                // Other types update the item's isFocus so a later rebind shows
                                // the same state, and update the label when the row view is at
                                // hand: "0" shows 关注 and "1" shows 互相关注. Any other status leaves
                                // both alone.
                                if (status.equals("0")) {
                                    item.setIsFocus("0");
                                    if (gunazhuTv != null)
                                        gunazhuTv.setText("关注");
                                } else if (status.equals("1")) { //互相关注
                                    item.setIsFocus("1");
                                    if (gunazhuTv != null)
                                        gunazhuTv.setText("互相关注");
                                }
                                // Without a usable row view, a full rebind draws the label from
                                // the updated item.
                                if (gunazhuTv == null)
                                    recommendAdapter.notifyDataSetChanged();
                            }

                        }
                    }
                });
    }

    /*
     * 人脉关注/粉丝列表
     * */
    public void focusOrFansList() {
        // Snapshot of the page this request is for; the callbacks compare it with pageNum, which
        // may have moved by the time the reply arrives.
        final int requestPage = pageNum;
        HttpUtil.focusOrFansList(FollowOrFansListActivity.this, getIntent().getStringExtra("type"),
                requestPage + "", "10", new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String status, String body) {
                        // A reply for a page above the current one is stale: e.g. load-more asked
                        // for page 3, then a refresh reset pageNum to 1, so the page-3 rows are
                        // dropped.
                        if (requestPage > pageNum) {
                            return;
                        }
                        if (code == 200) {
                            Gson gson = new Gson();
                            // gson is always a Gson, so the instanceof test sends parsing through
                            // NBSGsonInstrumentation.fromJson every time.
                            FollowTopBean followTopBean = (FollowTopBean) (!(gson instanceof Gson)
                                    ? gson.fromJson(body, FollowTopBean.class)
                                    : NBSGsonInstrumentation.fromJson((Gson) gson, body, FollowTopBean.class));
                            // Load-more stays on only after a full page of 10 rows; e.g. 7 rows
                            // means the end was reached, and the footer is turned off.
                            if (followTopBean.getRows().size() < 10) {
                                smartLay.setEnableLoadMore(false);
                            } else {
                                smartLay.setEnableLoadMore(true);
                            }

                            // Page 1 replaces the adapter's data and switches between the
                            // empty-state image and the list; later pages append.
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
                            // A non-200 reply to the latest page above 1 rolls pageNum back, e.g.
                            // from 3 to 2, so the next load-more asks for page 3 again; page 1 is
                            // never lowered.
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError() {
                        // A transport failure gets the same rollback as a non-200 reply.
                        if (requestPage == pageNum && requestPage > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    /**
     * The generated binding routes taps on backLay here, and that id closes the activity.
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
        // Shares its layout with MoreRecommendActivity.
        return R.layout.activity_more_recommend;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and ends after it, so the base class's creation
        // work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation and otherwise keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed the same way: a begin hook before the super
        // call and an end hook after it.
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
