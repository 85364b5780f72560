/*
 * Shows search results for a query string in a two-column staggered grid with pull-to-refresh and
 * paged load-more. onInitView restores params from the arguments, and onInitData requests page 1
 * and wires the adapter, child clicks, refresh listener and scroll handling. cityNoteList fetches
 * a page of 10 and either replaces or appends rows, while cancelOrLiked toggles a like and patches
 * that row in place. pageNum is state shared by the refresh listener and the request callbacks.
 * Liking, opening a note and opening a profile all require a non-empty authorization, otherwise
 * the login screen opens instead.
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
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class BJFragment extends BaseFragment {
    @BindView(R.id.location_iv)
    ImageView location_iv;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * 1-based page index: reset to 1 on refresh and raised by one on each load-more.
     */
    private int pageNum = 1 ;
    RecycleStaggerAdapter recycleStaggerAdapter;
     /**
      * Query text sent with each request; it stays empty when the no-argument constructor is used
      * and no arguments are set.
      */
     String params ="" ;
    /**
     * The system needs a no-argument constructor to re-create the fragment; params then comes back
     * through the arguments in onInitView.
     */
    public BJFragment(){
    }

    public BJFragment(String params){

        this.params =params ;
        // Kept in the arguments too, which the system hands back to the fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("params", params);
        setArguments(arguments);
    }
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_city_show;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Arguments win over the constructor value whenever they are present.
        if (getArguments() != null) {
            params = getArguments().getString("params");
        }
    }

    @Override
    protected void onInitData() {
        // Issued before the adapter exists; the callback skips filling the list while
        // recycleStaggerAdapter is still null.
        cityNoteList();
        StaggeredGridLayoutManager manager= new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        manager.setReverseLayout(false);
        manager.setAutoMeasureEnabled(true);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//不重排 防止出现条目交错
        recyView.setLayoutManager(manager);
        recycleStaggerAdapter = new RecycleStaggerAdapter(getContext());
        recyView.setAdapter(recycleStaggerAdapter);
        // Child clicks are dispatched by the id of the tapped view inside the row.
        recycleStaggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.likeIimg:
                    case R.id.likeTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            //点赞
                            cancelOrLiked(recycleStaggerAdapter.getData().get(position).getType(), recycleStaggerAdapter.getData().get(position).getNoteId(), recycleStaggerAdapter.getData().get(position).getIsLiked()
                                    , position
                            );

                        }
                        break;
                    case R.id.imgShow:
                    case R.id.showTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));

                        } else {
                            // Notes of type "1" open the note page with request code 444; every
                            // other type opens the video page.
                            if (recycleStaggerAdapter.getData().get(position).getNoteType().equals("1")) {
                                startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class).putExtra("noteId",recycleStaggerAdapter.getData().get(position).getNoteId()  ),444) ;
                            } else {
                                startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId", recycleStaggerAdapter.getData().get(position).getNoteId()));
                            }
                        }
                        break;
                    case R.id.headitem:
                    case R.id.nickNameTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // The user id is turned into a string by concatenation; the profile
                            // opens with request code 888.
                            startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class).putExtra("user_id", (recycleStaggerAdapter.getData().get(position).getUserId())+""),888);
                        }
                        break;
                }
            }
        });

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request, and the load-more indicator is closed at
                // once, whatever the response turns out to be.
                pageNum++;
                smartLay.finishLoadMore();
                cityNoteList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the callback replace the list rather than append to it.
                pageNum = 1;
                smartLay.finishRefresh();
                cityNoteList();

            }
        });

        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loading is paused while the list is dragged or flinging and resumed once
                // it is idle.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动，加载图片
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //当屏幕滚动且用户使用的触碰或手指还在屏幕上，停止加载图片
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //由于用户的操作，屏幕产生惯性滑动，停止加载图片
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }
        });
    }

    private void cityNoteList() {
        // Captures the page this request is for, so the callback can compare it with pageNum
        // later.
        final int requestPage = pageNum;
        HttpUtil.searchNoteList(getActivity(), params,  pageNum + "","10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // Non-200 responses are ignored, and so are stale ones: if page 3 is still loading
                // when a refresh sets pageNum to 1, the page 3 response has 3 > 1 and is dropped.
                if (code == 200 && requestPage <= pageNum) {
                    Gson gson = new Gson();
                    // Parses data into a VideoListBean through the instrumentation wrapper.
                    VideoListBean videoListBean = (VideoListBean) (!(gson instanceof Gson)
                            ? gson.fromJson(data, VideoListBean.class)
                            : NBSGsonInstrumentation.fromJson(gson, data, VideoListBean.class));
                    // Fewer than the requested 10 rows marks the last page: 7 rows turns load-more
                    // off, while exactly 10 leaves it on even if nothing follows.
                    if (videoListBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the data, and an empty first page shows zwsj_iv in place of
                    // the list.
                    if (requestPage == 1) {
                        if (videoListBean.getRows().size()<=0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }
                        if (recycleStaggerAdapter != null) {
                            recycleStaggerAdapter.setNewData(videoListBean.getRows());
                        }

                    } else {
                        // Later pages are appended to the rows already shown.
                        if (recycleStaggerAdapter != null) {
                            recycleStaggerAdapter.addData(videoListBean.getRows());
                        }

                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The server's msg is taken as the new liked state ("1" or "0") and is compared with isLiked,
     * as read at click time, to move the count by one.
     */
    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
            HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(),type, noteId, new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String data) {

                    if (code == 200) {
                        // The holder is null when the row is not laid out; then only the data list
                        // is updated.
                        BaseViewHolder holder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                        TextView likeTv = holder == null ? null : holder.getView(R.id.likeTv);
                        ImageView likeImag = holder == null ? null : holder.getView(R.id.likeIimg);
                        // The new state is stored before the count is adjusted.
                        recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                        // Example: likedNum "12", isLiked "0", msg "1" gives "13" and the liked
                        // icon; if isLiked was already "1", the count stays unchanged.
                        if (msg.equals("1")) {
                            //已经点赞
                            if (isLiked.equals("0")){
                                //原来没有点赞
                                recycleStaggerAdapter.getData().get(position).setLikedNum((Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())+1) +"");
                                if (likeImag != null) {
                                    likeImag.setBackgroundResource(R.mipmap.zan_o_img);
                                }
                            }
                            recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                        } else if (msg.equals("0")) {
                            //没有点赞
                            if (isLiked.equals("1")){
                                //原来喜欢过
                                recycleStaggerAdapter.getData().get(position).setLikedNum((Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())-1) +"");
                                if (likeImag != null) {
                                    likeImag.setBackgroundResource(R.mipmap.fabulous_no);
                                }
                            }
                            recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                        }
                        // The text is refreshed from the stored count through NumShowKW.toNumber
                        // for either outcome.
                        if (likeTv != null) {
                            likeTv.setText(NumShowKW.toNumber(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum()))
                            );
                        }

                    }
                }
            });


    }

}
