/*
 * Shows a two-column staggered grid of notes loaded page by page from HttpUtil.topicNoteList,
 * which receives the second factory argument with every request. onInitData wires the grid, the
 * scroll-linked Glide pause, row taps and the refresh/load-more layout, then asks for page 1.
 * topicNoteList replaces the list on page 1 and appends on later pages, while pageNum is the
 * shared page counter that refresh resets, load-more raises and a failed load-more lowers. Row
 * taps open the login screen when no authorization token is stored; otherwise they open a note or
 * a user page, or send a like toggle through cancelOrLiked, which patches the visible row in
 * place.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class FindPageFragment extends BaseFragment {
    private String mParam1;
    private String mParam2;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.recyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page number of the latest request; starts at 1, and each request asks for 10 rows per page.
     */
    private int pageNum = 1;
    RecycleStaggerAdapter recycleStaggerAdapter;
    /**
     * Adapter position of the last opened note, set on a cover or text tap; -1 means none.
     */
    int position_liked = -1;


    public FindPageFragment() {
    }

    /**
     * Packs the two strings into the arguments bundle so they survive fragment re-creation;
     * onCreate reads them back.
     */
    public static FindPageFragment newInstance(String param1, String param2) {
        FindPageFragment fragment = new FindPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the empty constructor, which leaves
        // both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        // Two columns laid out vertically, so cells in a row can have different heights.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyView.setLayoutManager(staggeredGridLayoutManager);
        recycleStaggerAdapter = new RecycleStaggerAdapter(getContext());
        recyView.setAdapter(recycleStaggerAdapter);

        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Image loads are paused while the list is dragged or flinging and resumed once it
                // stops, so fast scrolling does not start loads for cells that only pass by.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE://滑动停止时
                        Log.e("zhl", "滑动停止");
                        //滑动恢复，或者停止：强制图片请求继续，调用 Glide,with()。resumeRequests()，
                        Glide.with(getActivity()).resumeRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: //手指拖动时
                        Log.e("zhl", "手指拖动");
                        //加速滚动：强制图片请求暂停，调用 Glide,with()。pauseRequests()，
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("zhl", "惯性滚动");
                        Glide.with(getActivity()).pauseRequests();
                        break;
                }
            }
        });

        recycleStaggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each pair of ids for the image and text of the same part of a row shares one
                // case, and every action first needs a stored authorization token.
                switch (view.getId()) {
                    case R.id.imgShow://封面
                    case R.id.showTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            position_liked = position;
                            // noteType "1" marks an image-and-text note, opened for a result with
                            // request code 444; any other value opens the video page without a
                            // result.
                            if (recycleStaggerAdapter.getData().get(position).getNoteType().equals("1")) {//图文动态
                                startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                                        .putExtra("noteId", recycleStaggerAdapter.getData().get(position).getNoteId() + ""), 444);
                            } else {//视频动态
                                startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId", recycleStaggerAdapter.getData().get(position).getNoteId() + ""));
                            }

                        }
                        break;
                    case R.id.headitem://头像
                    case R.id.nickNameTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // Opens the row's user page for a result with request code 888.
                            startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class).putExtra("user_id", recycleStaggerAdapter.getData().get(position).getUserId() + ""), 888);
                        }
                        break;
                    case R.id.likeIimg://点赞
                    case R.id.likeTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // Passes the row's current type, note id and like state; the like
                            // state is read again from the row when the answer comes back.
                            cancelOrLiked(recycleStaggerAdapter.getData().get(position).getType(), recycleStaggerAdapter.getData().get(position).getNoteId(), recycleStaggerAdapter.getData().get(position).getIsLiked(), position);
                        }
                        break;
                }
            }
        });

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The layout's loading indicator is closed at once, before the request answers;
                // topicNoteList steps pageNum back if the request fails.
                pageNum = pageNum + 1;
                smartLay.finishLoadMore();
                topicNoteList();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, so the answer replaces the list rather than
                // appending to it.
                pageNum = 1;
                smartLay.finishRefresh();
                topicNoteList();
            }
        });

        pageNum = 1;
        position_liked = -1;
        // Load-more stays off until a first page comes back full with 10 rows.
        smartLay.setEnableLoadMore(false);
        topicNoteList();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_find_page;
    }

    @Override
    protected void lazyLoad() {

    }

    private void topicNoteList() {
        // The page is captured so the callback can tell whether pageNum moved while the request
        // was out. Example: a refresh sets pageNum to 1 while page 3 is loading; the page-3 answer
        // then has requestPage 3 > pageNum 1 and is dropped.
        final int requestPage = pageNum;
        HttpUtil.topicNoteList(getActivity(), mParam2, "" + pageNum, "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code != 200) {
                    onError();
                } else if (requestPage <= pageNum) {
                    Gson gson = new Gson();
                    VideoListBean bean = gson.fromJson(info, VideoListBean.class);
                    // A page of fewer than 10 rows is taken as the last one, so load-more is
                    // turned off; a full page turns it on again.
                    if (bean.getRows().size() < 10) {//到这里不能加载了
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the data and shows the empty-state image instead of the grid
                    // when it has no rows; later pages are appended.
                    if (requestPage == 1) {
                        if (bean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);

                        }
                        if (recycleStaggerAdapter != null) {
                            recycleStaggerAdapter.setNewData(bean.getRows());
                        }
                    } else {
                        if (recycleStaggerAdapter != null)
                            recycleStaggerAdapter.addData(bean.getRows());
                    }
                }
            }

            // A failed load-more steps the page number back so the same page is asked for again.
            @Override
            public void onError() {
                // Only the latest load-more steps back: a failed page-1 request, or one superseded
                // by a newer request, leaves pageNum alone. Example: page 3 fails while pageNum is
                // 3, so pageNum becomes 2 and the next load-more asks for page 3 again.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
        // The row object is kept, not only its position, so the answer updates the right row even
        // if the list changed in between.
        final VideoListBean.RowsBean row = recycleStaggerAdapter.getData().get(position);
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), type, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {

                if (code == 200) {
                    // The visible row's views are updated directly rather than through an adapter
                    // notify. The tapped row is looked up again, as a refresh may have moved it.
                    int index = recycleStaggerAdapter.getData().indexOf(row);
                    // A row that is no longer in the data or is scrolled off screen gets no view
                    // holder, and then only the row data changes.
                    BaseViewHolder holder = index < 0 ? null : (BaseViewHolder) recyView.findViewHolderForAdapterPosition(index);
                    TextView view = holder == null ? null : holder.getView(R.id.likeTv);
                    ImageView imageView = holder == null ? null : holder.getView(R.id.likeIimg);
                    // The server returns the new like state in msg as "1" or "0". The count
                    // changes only when this differs from the row's state before this answer, so
                    // for isLiked "0", msg "1" and likedNum "12", the count becomes "13".
                    String liked = row.getIsLiked();
                    row.setIsLiked(msg);
                    if (msg.equals("1")) {
                        if (liked.equals("0")) {//添加一个点赞数量
                            row.setLikedNum(String.valueOf(Integer.valueOf(row.getLikedNum()) + 1));
                            // The icon is switched only when the like state actually changed.
                            if (imageView != null) imageView.setBackgroundResource(R.mipmap.zan_o_img);
                        }
                        row.setIsLiked(msg);
                    } else if (msg.equals("0")) {
                        if (liked.equals("1")) {//减少一个点赞数量
                            row.setLikedNum(String.valueOf(Integer.valueOf(row.getLikedNum()) - 1));
                            if (imageView != null) imageView.setBackgroundResource(R.mipmap.fabulous_no);
                        }
                        row.setIsLiked(msg);
                    }
                    // The label is rewritten even when the count did not change, formatted through
                    // NumShowKW.toNumber.
                    if (view != null) view.setText(NumShowKW.toNumber(Integer.valueOf(row.getLikedNum())));

                }

            }
        });
    }
}
