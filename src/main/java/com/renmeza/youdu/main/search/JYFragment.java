/*
 * Shows a paged, pull-to-refresh list of trade notes for the search text in params, fetched ten
 * rows at a time. onInitData sends the first request and wires up the list. cityNoteList is the
 * single loader: refresh resets pageNum to 1 and load-more raises it, then both call it. Its
 * callback replaces the adapter's data for page 1 and appends for later pages. The last parsed
 * response is kept in tradeListBean, which the click handlers need before they open a note screen,
 * and image loading pauses while the list moves.
 */
package com.renmeza.youdu.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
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

public class JYFragment extends BaseFragment {
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    /**
     * 1-based page number sent with the next request; onRefresh resets it to 1 and onLoadMore
     * raises it by one.
     */
    private int pageNum = 1;
    TradeAdapter tradeAdapter;
    /**
     * Search text sent with every request; empty unless the constructor set it or onInitView read
     * it back from the arguments.
     */
    String params = "";
    /**
     * Last successfully parsed page; it stays null until the first 200 response, so clicks before
     * then do nothing.
     */
    TradeListBean tradeListBean;

    public JYFragment() {
    }

    public JYFragment(String params) {
        this.params = params;
        // Kept in the arguments too, which the system hands back to the fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("params", params);
        setArguments(arguments);
    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        // A fragment re-created through the no-argument constructor gets params only from here;
        // without arguments it keeps the empty default.
        if (getArguments() != null) {
            params = getArguments().getString("params");
        }
    }

    @Override
    protected void onInitData() {
      // The request is asynchronous, so the adapter below is normally built before the callback
      // runs; the callback still checks tradeAdapter for null.
      cityNoteList();
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyView.setLayoutManager(manager);
        tradeAdapter = new TradeAdapter(R.layout.activity_trade_item);
        recyView.setAdapter(tradeAdapter);
        tradeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (tradeListBean != null) {
                    // Clicks on child views inside a row open the purchase screen with that row's
                    // note id, passed as a string.
                    startActivity(new Intent(getActivity(), PurchaseOrdersActivity.class)
                            .putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()));
                }

            }
        });
        tradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (tradeListBean != null) {
                    // Note type "1" opens the picture note screen and "2" the video note screen,
                    // both with request code 888; any other type is ignored.
                    if (tradeAdapter.getData().get(position).getNoteType().equals("1")) {
                        startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class)
                                .putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()), 888);
                    } else if (tradeAdapter.getData().get(position).getNoteType().equals("2")) {
                        startActivityForResult(new Intent(getContext(), TradeNotesVideoActivity.class)
                                .putExtra("noteId", "" + tradeAdapter.getData().get(position).getNoteId()), 888);
                    }

                }
            }
        });

        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            /**
             * @param newState     当前滑动的状态
             */
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    // Requests resume only once scrolling stops, so images for rows passed during
                    // a drag or fling are not fetched.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 恢复加载图片
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 暂停加载图片
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // 暂停加载图片
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }
        });
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                // The loading indicator is closed before the request is sent, not when its data
                // arrives.
                smartLay.finishLoadMore();
              cityNoteList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                smartLay.finishRefresh();
              cityNoteList();
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_city_show;
    }

    @Override
    protected void lazyLoad() {

    }
    private void cityNoteList() {
        // Captures the page this request is for, since pageNum can change before the response
        // arrives.
        final int requestPage = pageNum;
        HttpUtil.searchUserDealList(getActivity(), pageNum + "", "10", params, new HttpCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                // Drops a reply for a page above the current pageNum. For example, pageNum is 3
                // with a load-more in flight, and a refresh sets it to 1. The late page-3 reply
                // fails 3 <= 1 and is ignored, while the new page-1 reply passes 1 <= 1.
                if (code == 200 && requestPage <= pageNum) {
                    Gson gson = new Gson();
                    tradeListBean = (TradeListBean) NBSGsonInstrumentation.fromJson(gson, data, TradeListBean.class);
                    // Fewer than the requested 10 rows marks the last page, so load-more is turned
                    // off; a full page of 10 turns it back on.
                    if (tradeListBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the whole list and chooses between the empty-state image and
                    // the list; later pages only append and leave visibility unchanged.
                    if (requestPage == 1) {
                        if (tradeAdapter != null) {
                            tradeAdapter.setNewData(tradeListBean.getRows());
                        }
                        if (tradeListBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        if (tradeAdapter != null) {
                            tradeAdapter.addData(tradeListBean.getRows());
                        }

                    }

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

}
