/*
 * Shows a paged list of topics matching a search title and opens a topic's talk list when a row is
 * tapped. main() wires up the list, pull-to-refresh and load-more, then fetches page 1 with an
 * empty title before anything is typed. Submitting a search, refreshing and loading more all
 * adjust the shared pageNum and topicTitle fields and then call topicList. topicList requests ten
 * rows and either replaces or appends the adapter's data. The remaining overrides pass lifecycle
 * and key events to the superclass, with instrumentation calls around them.
 */
package com.renmeza.youdu.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.TopicListBean;
import com.renmeza.youdu.main.search.adapter.SearchTopAdapter;
import com.renmeza.youdu.publish.TalkListActivity;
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

public class MainTopSerchActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.backLay)
    LinearLayout backLay;
    @BindView(R.id.main_top_searchImg)
    ImageView mainTopSearchImg;
    @BindView(R.id.main_top_search_Edit)
    EditText mainTopSearchEdit;
    @BindView(R.id.main_top_search_voiceImg)
    ImageView mainTopSearchVoiceImg;
    @BindView(R.id.searchRecyView)
    RecyclerView searchRecyView;
    @BindView(R.id.SmarFLay)
    SmartRefreshLayout SmarFLay;
    /**
     * Sent as the search filter on every request; it starts empty, so the first load uses no typed
     * text.
     */
    private String topicTitle = "";
    /**
     * The 1-based page of the latest request. A reply for page 1 replaces the list, and a reply
     * for any higher page appends to it.
     */
    private int pageNum = 1;
    SearchTopAdapter searchTopAdapter;
    /**
     * Only the initial backing list. Item clicks read searchTopAdapter.getData(), which setNewData
     * can replace.
     */
    List<TopicListBean.RowsBean> datas = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_top_serch2;
    }

    @Override
    protected void main() {
        super.main();
        // Binds against the window's decor view, so it must run after the layout is in place;
        // every bound field stays null until then.
        ButterKnife.bind(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        searchRecyView.setLayoutManager(linearLayoutManager);

        searchTopAdapter = new SearchTopAdapter(R.layout.search_top_item, datas);
        searchRecyView.setAdapter(searchTopAdapter);
        searchTopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so it matches the shown rows after
                // either a replace or an append. The topic id is turned into a string before it is
                // stored as an extra.
                Intent intent = new Intent(MainTopSerchActivity.this, TalkListActivity.class);
                intent.putExtra("title", searchTopAdapter.getData().get(position).getTopicTitle());
                intent.putExtra("id", searchTopAdapter.getData().get(position).getTopicId() + "");
                startActivity(intent);
            }
        });
        SmarFLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request, so topicList asks for the next page.
                // finishLoadMore stops the indicator at once rather than after the response.
                pageNum++;
                SmarFLay.finishLoadMore();
                topicList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 1 with the current topicTitle, so a refresh repeats the last
                // accepted search, or the empty title if there has been none.
                pageNum = 1;
                SmarFLay.finishRefresh();
                topicList();
            }
        });
        // Pause image loading while the list is moving, resume once it stops
        searchRecyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("zhl", "\u6ed1\u52a8\u505c\u6b62");
                        Glide.with(MainTopSerchActivity.this).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("zhl", "\u624b\u6307\u62d6\u52a8");

                        Glide.with(MainTopSerchActivity.this).pauseRequests();

                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("zhl", "\u60ef\u6027\u6eda\u52a8");
                        Glide.with(MainTopSerchActivity.this).pauseRequests();
                        break;
                }
            }
        });

        // First load: page 1 with an empty topicTitle.
        topicList();

        mainTopSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the IME search action is consumed, even when the input is blank. Returning
                // false for other actions lets the editor's default handling run.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String input = mainTopSearchEdit.getText().toString().trim();
                    // topicTitle is set only after this check. Blank or whitespace-only input
                    // sends no request and keeps the previous title for later refresh and load-more.
                    if (!TextUtils.isEmpty(input)) {
                        topicTitle = input;
                        mainTopSearchEdit.clearFocus();
                        // Resetting to page 1 makes the reply replace the previous search's rows
                        // instead of appending to them.
                        pageNum = 1;
                        topicList();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Sends one request for the current topicTitle and pageNum with a fixed page size of "10". The
     * callback then applies the reply to the list, the empty-state image and the load-more
     * setting.
     */
    private void topicList() {

        // Captured at send time so the callback can compare it with pageNum as it stands when the
        // reply arrives. For example, load-more sends page 3 and a refresh then resets pageNum to
        // 1; since 3 <= 1 is false, the late page is dropped.
        final int requestPage = pageNum;
        HttpUtil.topicList(this, topicTitle, requestPage + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // Any code other than 200 leaves the list, the empty-state image and the load-more
                // setting unchanged, and so does a later page that a refresh or new search overtook.
                if (code == 200 && requestPage <= pageNum) {
                    Gson gson = new Gson();
                    TopicListBean topicListBean = (TopicListBean) NBSGsonInstrumentation.fromJson(gson, body, TopicListBean.class);

                    // A short page ends paging. For example, 7 rows turns load-more off, while
                    // exactly 10 rows leaves it on, so one more request follows and returns fewer
                    // rows.
                    if (topicListBean.getRows().size() < 10) {
                        SmarFLay.setEnableLoadMore(false);
                    } else {

                        SmarFLay.setEnableLoadMore(true);
                    }
                    if (requestPage == 1) {
                        // An empty first page shows zwsj_iv and hides the list; any rows reverse
                        // that.
                        if (topicListBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            searchRecyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            searchRecyView.setVisibility(View.VISIBLE);
                        }
                        if (null != searchTopAdapter) {
                            searchTopAdapter.setNewData(topicListBean.getRows());
                        }
                    } else {
                        if (null != searchTopAdapter) {
                            searchTopAdapter.addData(topicListBean.getRows());
                        }
                    }
                }
            }
        });
    }

    /**
     * Declared apart from the other bindings, but the binding class fills it like the rest.
     */
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;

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
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the superclass's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press and leaves both the handling and the return value to the
        // superclass.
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
        // Like the other lifecycle overrides, this still calls the superclass, which Android
        // requires for lifecycle callbacks; only instrumentation calls are added around it.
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
