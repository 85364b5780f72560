/*
 * Shows the notes that searchTopicNoteList returns for the search text in params, in a two-column
 * staggered grid with pull-to-refresh and paging. onInitData sends the first cityNoteList request,
 * then builds the grid and adapter and wires item clicks, the refresh and load-more listeners, and
 * a scroll listener that pauses image loading. cityNoteList replaces or appends rows depending on
 * the page it asked for and shares pageNum with the listeners. Item clicks need a non-empty
 * authorization or they open the login screen, and like toggles go through cancelOrLiked, which
 * patches the row's data and visible views from the server reply.
 */
package com.renmeza.youdu.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.bean.VideoListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.RecycleStaggerAdapter;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class HTFragment extends BaseFragment {

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.location_iv)
    ImageView location_iv;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page to request next; reset to 1 by refresh and incremented by load-more before cityNoteList
     * reads it.
     */
    private int pageNum = 1;

    public HTFragment() {
    }

    public HTFragment(String s) {
        this.params = s;
        // Kept in the arguments too, which the system hands back to the fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("params", s);
        setArguments(arguments);
    }

    String params = "";

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Runs after construction and reads the search text back from the arguments; with no
        // arguments the empty default from the field stays.
        if (getArguments() != null) {
            params = getArguments().getString("params");
        }
    }

    private void cityNoteList() {
        //根据话题查询笔记
        final int requestPage = pageNum;
        HttpUtil.searchTopicNoteList(getActivity(), params, pageNum + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if (code == 200 && requestPage <= pageNum) {
                    Gson gson = new Gson();
                    VideoListBean listBean = gson.fromJson(result, VideoListBean.class);
                    // Ten rows are requested per page, so a shorter page, e.g. 4 rows, is taken as
                    // the last one and load-more is disabled.
                    if (listBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // The first page replaces the grid's data and switches to the empty-state
                    // image when it has no rows.
                    if (requestPage == 1) {
                        if (listBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }

                        // onInitData sends the first request before the adapter exists, so a reply
                        // handled before then sets visibility and paging but its rows are not
                        // shown.
                        if (recycleStaggerAdapter != null)
                            recycleStaggerAdapter.setNewData(listBean.getRows());

                    } else {
                        if (recycleStaggerAdapter != null)
                            recycleStaggerAdapter.addData(listBean.getRows());

                    }
                }
            }
        });
    }

    RecycleStaggerAdapter recycleStaggerAdapter;

    @Override
    protected void onInitData() {
        cityNoteList();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setReverseLayout(false);
        layoutManager.setAutoMeasureEnabled(true);
        // Two vertical columns with gap handling off, so items are not moved between columns to
        // close gaps after changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyView.setLayoutManager(layoutManager);
        recycleStaggerAdapter = new RecycleStaggerAdapter(getContext());
        recyView.setAdapter(recycleStaggerAdapter);
        recycleStaggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Each branch first checks for a non-empty authorization and sends a logged-out
                // user to the login screen instead of acting.
                switch (view.getId()) {
                    //点赞或取消点赞
                    case R.id.likeIimg:
                    case R.id.likeTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // The row's current like state is passed along so cancelOrLiked can
                            // tell whether the reply actually flips it.
                            cancelOrLiked(recycleStaggerAdapter.getData().get(position).getType(),
                                    recycleStaggerAdapter.getData().get(position).getNoteId(),
                                    recycleStaggerAdapter.getData().get(position).getIsLiked(), position);
                        }
                        break;
                    //封面
                    case R.id.imgShow:
                    case R.id.showTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // Notes with noteType "1" open the note page with request code 444;
                            // every other type opens the video page without a result.
                            if (recycleStaggerAdapter.getData().get(position).getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class).putExtra("noteId",
                                        recycleStaggerAdapter.getData().get(position).getNoteId()), 444);
                            } else {
                                startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId",
                                        recycleStaggerAdapter.getData().get(position).getNoteId()));
                            }
                        }
                        break;
                    //头像
                    case R.id.headitem:
                    case R.id.nickNameTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // Avatar or nickname opens that user's page with request code 888 and
                            // the user id as a string extra.
                            startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class).
                                    putExtra("user_id", recycleStaggerAdapter.getData().get(position).getUserId() + ""), 888);
                        }
                        break;
                }

            }
        });
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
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

        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image requests are paused while the grid is dragged or settling and resumed once
                // it comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //继续加载
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //暂停
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //暂停
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }
        });
    }

    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
        // The server reports the note's new like state in msg; isLiked is the state at click time,
        // and the count moves only when the two differ.
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), type, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if (code == 200) {
                    // The row's views exist only while it is laid out; for an off-screen row only
                    // its data is updated.
                    BaseViewHolder holder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                    TextView favoTextView = holder == null ? null : holder.getView(R.id.likeTv);
                    ImageView favoImageView = holder == null ? null : holder.getView(R.id.likeIimg);
                    //0 没点赞 1点赞
                    /**
                     *  1，点赞时isLiked ==0,显示已点赞
                     *  2.取消点赞 isLiked ==1 显示点赞
                     * */
                    recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    if (msg.equals("1")) {
                        // Example: likedNum "12" with isLiked "0" and reply "1" becomes "13" and
                        // shows the liked icon; if the state was already "1", the count stays.
                        if (isLiked.equals("0")) {
                            recycleStaggerAdapter.getData().get(position).setLikedNum(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum()) + 1 + "");
                            if (favoImageView != null) {
                                favoImageView.setBackgroundResource(R.mipmap.zan_o_img);
                            }
                        }
                        recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    } else if (msg.equals("0")) {
                        // Unliking mirrors this: "13" with isLiked "1" and reply "0" drops to "12"
                        // and shows the not-liked icon.
                        if (isLiked.equals("1")) {
                            recycleStaggerAdapter.getData().get(position).setLikedNum(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum()) - 1 + "");
                            if (favoImageView != null) {
                                favoImageView.setBackgroundResource(R.mipmap.fabulous_no);
                            }
                        }
                        recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    }
                    // The label is refreshed from the stored count after every successful reply,
                    // formatted by NumShowKW.
                    if (favoTextView != null) {
                        favoTextView.setText(NumShowKW.toNumber(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())));
                    }
                }
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        // Same layout as FSFragment, so the binding looks up identical ids and the recycler with
        // id cityRecyView backs this grid.
        return R.layout.fragment_city_show;
    }

    /**
     * Loading starts from onInitData, so nothing runs here.
     */
    @Override
    protected void lazyLoad() {

    }

}
