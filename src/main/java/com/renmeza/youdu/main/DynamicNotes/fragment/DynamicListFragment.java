/*
 * Shows a user's notes in pages of 10, with pull-to-refresh and load-more. setDynamicCount stores
 * the user id and, once the views are bound, installs the refresh listener, adapter, scroll
 * listener and item clicks, then loads page 1. onInitData replays it for an id given earlier.
 * getNoteList fetches the page in pageNum. Page 1 replaces the adapter data and toggles the
 * empty-state image, later pages are appended, and load-more is disabled when a page has fewer
 * than 10 rows. A note opened from the list that returns result code 1 reloads page 1.
 */
package com.renmeza.youdu.main.DynamicNotes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.Noteshomepage.TradeNotesPicActivity;
import com.renmeza.youdu.main.PurchaseOrdersActivity;
import com.renmeza.youdu.main.TradeListBean;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.TradeAdapter;
import com.renmeza.youdu.main.fragmentHome.followVideopage.TradeNotesVideoActivity;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class DynamicListFragment extends BaseFragment {

    @BindView(R.id.bijiRecyView)
    RecyclerView dynReclerView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.showNumTv)
    TextView showNumTv;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;

    /**
     * The 1-based page to fetch. Load-more raises it, refresh and a returning note reset it to 1,
     * and a failed request lowers it again.
     */
    private int pageNum = 1;
    /**
     * Holds only the latest page response. Item clicks do nothing until a first successful load
     * has set it.
     */
    TradeListBean tradeListBean;
    TradeAdapter tradeAdapter;
    /**
     * Passed on as the "main" extra to the note screens, and stays empty when the constructor gets
     * null.
     */
    private String getMain = "";
    public DynamicListFragment() {
    }

    public DynamicListFragment(String main) {
        if(main!=null){
            getMain = main;
        }
    }

    /**
     * Kept so that onInitData and onActivityResult can reload without the caller passing the id
     * again.
     */
    String user_id = "";
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call adds another scroll listener, creates a new adapter and loads page 1. Called before
     * the views are bound, it only keeps the id, and onInitData sets the list up.
     */
    public void setDynamicCount(String userId) {
        this.user_id = userId;
        if (dynReclerView == null) {
            return;
        }
        // Each spinner is closed at once, before the request returns. Both callbacks use the
        // userId given to this call, not the user_id field.
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 2 has loaded, load-more asks for page 3. If that request
                // fails, onError moves pageNum back to 2.
                pageNum++;
                smartLay.finishLoadMore();
                getNoteList(userId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                smartLay.finishRefresh();
                getNoteList(userId);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
                getContext(), RecyclerView.VERTICAL, false);
        dynReclerView.setLayoutManager(linearLayoutManager);
        tradeAdapter = new TradeAdapter(R.layout.activity_trade_item);
        dynReclerView.setAdapter(tradeAdapter);
        // Glide image loading is paused while the list is dragged or flung and resumed when it
        // stops, which keeps scrolling from starting loads.
        dynReclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("zhl","滑动停止");
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("zhl","手指拖动");
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("zhl","惯性滚动");
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }
        });
        tradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which holds every loaded page, not only the
                // rows in tradeListBean.
                if(tradeListBean!=null){
                    startActivity(new Intent(getActivity(), PurchaseOrdersActivity.class).putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()));
                }
            }
        });
        tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if(tradeListBean!=null) {
                    // Only notes with audit status "2" open. Type "1" opens the picture screen,
                    // type "2" opens the video screen and other types do nothing. Other statuses
                    // show a review-pending toast.
                    if (tradeAdapter.getData().get(position).getAuditStatus().equals("2")) {
                        if (tradeAdapter.getData().get(position).getNoteType().equals("1")) {
                            // Request code 888 is matched in onActivityResult to reload the list
                            // when the note screen returns.
                            startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class)
                                    .putExtra("main", getMain)
                                    .putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()), 888);
                        } else if (tradeAdapter.getData().get(position).getNoteType().equals("2")) {
                            startActivityForResult(new Intent(getContext(), TradeNotesVideoActivity.class)
                                    .putExtra("main", getMain)
                                    .putExtra("userId", userId)
                                    .putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()), 888);
                        }
                    } else {
                        ToastUtils.show("笔记审核中,请稍后");
                    }
                }
            }
        });
        getNoteList(userId);
    }

    private void getNoteList(String userId) {
        // The page size is fixed at "10" and must match the load-more check below.
        HttpUtil.userHairclothDealList(getActivity(), pageNum+"","10", userId, new HttpCallback() {
            @Override
            public void onSuccess(int status, String msg, String response) {
                if (status == 200) {
                    Gson gson = new Gson();
                    tradeListBean = (TradeListBean) NBSGsonInstrumentation.fromJson(gson, response, TradeListBean.class);
                    // Example: a page with 7 rows turns load-more off. A full page of 10 keeps it
                    // on, so the next load-more may return an empty page.
                    if(tradeListBean.getRows().size()<10){
                        smartLay.setEnableLoadMore(false);
                    }else{
                        smartLay.setEnableLoadMore(true);
                    }
                    // The empty-state image is only decided on page 1, so an empty later page just
                    // appends nothing.
                    if(pageNum==1){
                        // The adapter is null if no id was ever handed over while the views were
                        // bound, and then the rows are kept only in tradeListBean.
                        if(tradeAdapter!=null) {
                            tradeAdapter.setNewData(tradeListBean.getRows());
                        }
                        if(tradeListBean.getRows().size()<=0){
                            zwsj_iv.setVisibility(View.VISIBLE);
                            dynReclerView.setVisibility(View.GONE);
                        }else{
                            zwsj_iv.setVisibility(View.GONE);
                            dynReclerView.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (tradeAdapter != null) {
                            tradeAdapter.addData(tradeListBean.getRows());
                        }
                    }
                }
            }
            // A failed load-more steps the page number back so the same page is asked for again.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 from a note screen reloads, restarting at page 1 with the stored id.
        if(requestCode==888){
            if(resultCode==1){
                pageNum = 1;
                getNoteList(user_id);
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_notes_list;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitData() {
        // A user id handed over before the views were bound is set up now.
        if (!TextUtils.isEmpty(user_id)) {
            setDynamicCount(user_id);
        }
    }
}
