/*
 * Shows a feed of recommended users in a horizontal strip above a paged, vertical list of notes,
 * with pull-to-refresh, load-more and video autoplay once scrolling stops. Row buttons collect,
 * like or share a note, or open a bottom sheet of its comments. Comments live in data (first-level
 * rows with nested replies); dataSort flattens them into datas, the list the sheet's adapter
 * shows. Liking, replying, deleting and expanding replies all change data and then rebuild or
 * refresh datas. The comment button sets noteId, answerUserId and position_total, and the later
 * insert, delete and reload calls depend on them. A "number" broadcast uses share_position and
 * share_noteid, which the share button set, to refresh that row's share count.
 */
package com.renmeza.youdu.main.fragmentHome.pages;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.AlertDialogBase;
import com.renmeza.youdu.main.MyVideoPlayer;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter.FollowTopAdapter;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;
import com.renmeza.youdu.main.fragmentHome.followtop.MoreRecommendActivity;
import com.renmeza.youdu.publish.CommentDialogMutiAdapter;
import com.renmeza.youdu.publish.CommentMoreBean;
import com.renmeza.youdu.publish.FirstLevelBean;
import com.renmeza.youdu.publish.InputTextMsgDialog;
import com.renmeza.youdu.publish.RecyclerViewUtil;
import com.renmeza.youdu.publish.SecondLevelBean;
import com.renmeza.youdu.publish.SoftKeyBoardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * onInitData builds both adapters, their click handlers, the refresh listener and the scroll
 * listener, and registers the broadcast receiver; onDestroy releases what onInitData and
 * initListener created. Content loads when setPost is called or the user pulls to refresh.
 */
public class FollowFragment extends BaseFragment {
    @BindView(R.id.moreTv)
    TextView moreTv;
    @BindView(R.id.topRecyView)
    RecyclerView topRecyView;
    @BindView(R.id.followRecycView)
    RecyclerView followRecycView;
    /**
     * Page of the note list to request next. Load-more raises it, refresh resets it to 1, and
     * getNoteList's onError lowers it when the latest page request fails.
     */
    private int pageNum = 1;
    /**
     * Backing list of topAdapter. Reloads clear and refill this same list, so the adapter keeps
     * its reference and only needs notifyDataSetChanged.
     */
    List<FollowTopBean.RowsBean> topdatas;
    FollowTopAdapter topAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * First backing list of followAdapter. Page 1 results go through setNewData, so the handlers
     * read rows through followAdapter.getData() and not through this field.
     */
    List<FollowBean.RowsBean> datasd;
    FollowAdapter followAdapter;
    /**
     * First-level comments of the note whose sheet is open, each holding its replies. The like and
     * "more" handlers find rows here by the position values that dataSort stores.
     */
    List<FirstLevelBean.Rows> data = new ArrayList<>();
    /**
     * Flat list shown by bottomSheetAdapter: each first-level row, then its replies, then an
     * optional "more" entry. It holds a single type-4 entry when there are no comments.
     */
    private List<MultiItemEntity> datas = new ArrayList<>();
    /**
     * Attaches a scroll listener to the sheet's list in initListener. The comment button replaces
     * it before each sheet opens, and onDestroy destroys it.
     */
    private RecyclerViewUtil mRecyclerViewUtil;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    private RecyclerView rv_dialog_lists;
    /**
     * Last offset reported by onSlide. The sheet callback reads it when the sheet starts settling
     * to decide whether to dismiss.
     */
    private float slideOffset = 0;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Note whose comments are open. insertAppUserComment posts to it, and new or deleted comments
     * reload its list.
     */
    private String noteId = "";
    /**
     * User id of the tapped note's author. It is the addressee of a top-level comment and is
     * handed to the sheet adapter.
     */
    private String answerUserId = "";
    /**
     * Distance the sheet list was scrolled to bring the tapped comment up. Closing the input
     * dialog scrolls back by the negative of it.
     */
    private int offsetY;
    private SoftKeyBoardListener mKeyBoardListener;
    /**
     * Updated on every scroll by onScrolled; autoPlayVideo checks visibleCount children.
     */
    int firstVisibleItem = 0;
    int lastVisibleItem = 0;
    int visibleCount = 0;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Share state set when the share button is tapped and read when the "number" broadcast
     * arrives. -1 and "" mean no share yet.
     */
    int share_position = -1;
    String share_noteid = "";
    int position_liked = -1;
    /**
     * Row whose comment button was tapped. selectAppUserCommentListTwo writes the new comment
     * total into this row's label after each reload.
     */
    int position_total = -1;
    MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Loads the strip first. Its callback then loads note page 1, so calling this once fills the
     * whole screen.
     */
    public void setPost() {
        headTopShow();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {

    }

    @Override
    protected void onInitData() {
        datasd = new ArrayList<>();
        topdatas = new ArrayList<>();
        // Horizontal layout for the strip of recommended users.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        topRecyView.setLayoutManager(layoutManager);
        topAdapter = new FollowTopAdapter(R.layout.follow_top, topdatas);
        topRecyView.setAdapter(topAdapter);
        // Tapping the follow icon toggles following that user. Tapping the avatar opens that
        // user's profile with request code 888.
        topAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.followImg:
                        cancelOrFocus(topAdapter.getData().get(position).getUserId() + "", position);
                        break;
                    case R.id.topHeadImg:
                        startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class).putExtra("user_id", topAdapter.getData().get(position).getUserId() + ""), 888);
                        break;
                }
            }
        });

        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        followRecycView.setLayoutManager(mLayoutManager);
        followAdapter = new FollowAdapter(datasd, getContext());
        // Child clicks on note rows go to collect, share, like, comments or the author's profile,
        // by view id.
        followAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.collectionLay:
                        cancelOrCollect(followAdapter.getData().get(position).getIsCollect(), followAdapter.getData().get(position).getNoteId() + "",
                                followAdapter.getData().get(position).getType(), position, view);
                        break;
                    case R.id.sharLay:
                        // The row and note are stored before the dialog opens, because the share
                        // count is refreshed later from the broadcast, which carries no row.
                        share_position = position;
                        share_noteid = followAdapter.getData().get(position).getNoteId();
                        AlertDialogBase.showShareDialog(getContext(), followAdapter.getData().get(position).getTitle(), followAdapter.getData().get(position).getNoteId(), followAdapter.getData().get(position).getNoteType(), followAdapter.getData().get(position).getContent(), "0", followAdapter.getData().get(position).getNoteImg(), followAdapter.getData().get(position).getVideoImg());
                        break;
                    case R.id.fabulousLay:
                        cancelOrLiked(followAdapter.getData().get(position).getIsLiked(), followAdapter.getData().get(position).getNoteId() + "",
                                followAdapter.getData().get(position).getType(), position);
                        break;
                    case R.id.plLay:
                        //打开评论列表
                        if (mRecyclerViewUtil != null) {
                            mRecyclerViewUtil.destroy();
                            mRecyclerViewUtil = new RecyclerViewUtil();
                        }
                        noteId = followAdapter.getData().get(position).getNoteId() + "";
                        answerUserId = followAdapter.getData().get(position).getUserId() + "";
                        // Both lists are emptied before the request. dataSort does not clear datas
                        // when the new list is empty, so without this the previous note's comments
                        // would stay in the sheet.
                        data.clear();
                        datas.clear();
                        position_total = position;
                        selectAppUserCommentList(followAdapter.getData().get(position).getNoteId() + "", position);
                        break;
                    case R.id.item_head:
                        startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class).putExtra("user_id", followAdapter.getData().get(position).getUserId() + ""), 888);
                        break;
                }
            }
        });

        // A tap on a row opens it: noteType "1" opens the article page with request code 444, and
        // any other type opens the video page with no result expected.
        followAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                position_liked = position;
                if (followAdapter.getData().get(position).getNoteType().equals("1")) {
                    //文章
                    startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                            .putExtra("noteId", followAdapter.getData().get(position).getNoteId() + ""), 444);
                } else {
                    //视频的详情页面
                    startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId", followAdapter.getData().get(position).getNoteId()));
                }
            }
        });

        followRecycView.setAdapter(followAdapter);
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more raises the page before asking for it. finishLoadMore and finishRefresh
                // stop the spinner at once instead of waiting for the answer.
                pageNum++;
                smartLay.finishLoadMore();
                getNoteList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                smartLay.finishRefresh();
                // Refresh reloads the strip and page 1 side by side. headTopShows, unlike
                // headTopShow, does not start its own getNoteList, so page 1 is not asked for
                // twice.
                headTopShows();
                getNoteList();
            }
        });

        addOnScrollListener();
        mRecyclerViewUtil = new RecyclerViewUtil();
        //动态注册广播
        myBroadcastReceiver = new MyBroadcastReceiver();
        //1.实例化BroadcastReceiver子类 &  IntentFilter
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered on the host activity for the "number" action only.
        intentFilter.addAction("number");
        //2.调用Context的registerReceiver（）方法进行动态注册
        getActivity().registerReceiver(myBroadcastReceiver, intentFilter);
    }

    /**
     * Handles "number" broadcasts by refreshing the last shared row's count. The broadcast is
     * ignored while the fragment's isVisible flag is false, and the request runs through the
     * activity's UI thread.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent.getAction().equals("number")) {
                if (!isVisible) {
                    return;
                } else {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            eidtNoteShare();
                        }
                    });
                }
            }

        }

    }

    //编辑分享
    public void eidtNoteShare() {
        // Sends share_noteid and reads the new share count from the "data" field of the JSON
        // reply. The count is written into the row at share_position and, if that row is on
        // screen, into its label. A row that is off screen has no view holder, so getView throws
        // and the catch ends the update after the model has been changed.
        HttpUtil.eidtNoteShare(getActivity(), share_noteid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(info);
                        int data = jsonObject.getInt("data");
                        followAdapter.getData().get(share_position).setShareNum(data + "");
                        BaseViewHolder baseViewHolder = (BaseViewHolder) followRecycView.findViewHolderForAdapterPosition(share_position);
                        TextView shareN = baseViewHolder.getView(R.id.sharTv);
                        shareN.setText(NumShowKW.toNumber(Integer.valueOf(followAdapter.getData().get(share_position).getShareNum())));
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    public void addOnScrollListener() {
        // Image loading is paused while the list is dragged or flinging and resumed when it stops.
        // Each stop also runs autoPlayVideo.
        followRecycView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean scrollState = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:     // 静止状态
                        Glide.with(getActivity()).resumeRequests();
                        scrollState = false;
                        autoPlayVideo(recyclerView);
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING: // 拖动中
                        Glide.with(getActivity()).pauseRequests();
                        scrollState = true;
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING: // 惯性滑行中
                        Glide.with(getActivity()).pauseRequests();
                        scrollState = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // For example, first 4 and last 7 give 4, so children 0 to 3 are checked by
                // autoPlayVideo.
                visibleCount = lastVisibleItem - firstVisibleItem + 1;
            }
        });
    }

    /////////////////////////自动播放视频/////////////////////////
    private void autoPlayVideo(RecyclerView recyclerView) {
        // Checks layout children 0 to visibleCount-1 (child indexes, not adapter positions). It
        // plays the first video player that is fully visible; if none is, every video is released.
        for (int i = 0; i < visibleCount; i++) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null || layoutManager.getChildAt(i) == null) {
                continue;
            }

            if (layoutManager.getChildAt(i).findViewById(R.id.mp_video) == null) {
                continue;
            }

            MyVideoPlayer myVideoPlayer = layoutManager.getChildAt(i).findViewById(R.id.mp_video);
            Rect rect = new Rect();
            myVideoPlayer.getLocalVisibleRect(rect);
            int videoheight = myVideoPlayer.getHeight();
            // A fully visible player has a local visible rect from 0 to its height. For example, a
            // 300 px player with rect 0..300 qualifies, while one with top 40 is partly cut off
            // and is skipped.
            if (rect.top == 0 && rect.bottom == videoheight) {
                // 0 为普通状态，7 为出错状态
                if (myVideoPlayer.state == 0 || myVideoPlayer.state == 7) {
                    myVideoPlayer.startVideo();
                }
                // Returning here means at most one video starts per stop and the release below is
                // skipped.
                return;
            }
        }
        MyVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused and resumed with the fragment through MyVideoPlayer's static calls.
        MyVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyVideoPlayer.goOnPlayOnResume();
    }

    @Override
    public void onDestroy() {
        // Releases the scroll util, detaches the keyboard listener, unregisters the receiver and
        // releases videos. Fields are set to null so a second pass skips them.
        super.onDestroy();

        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.destroy();
            mRecyclerViewUtil = null;
        }

        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
            mKeyBoardListener = null;
        }
        if (myBroadcastReceiver != null) {
            getActivity().unregisterReceiver(myBroadcastReceiver);
            myBroadcastReceiver = null;
        }
        MyVideoPlayer.releaseAllVideos();
    }

    private void getNoteList() {
        // Page this request was sent for. It is used to drop answers that arrive after a refresh
        // has reset pageNum.
        final int requestPage = pageNum;
        // Asks for page pageNum with a page size of "10".
        HttpUtil.recommendNoteList(getActivity(), "", pageNum + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code != 200) {
                    onError();
                } else if (requestPage <= pageNum) {
                    Gson gson = new Gson();
                    FollowBean userBean = gson.fromJson(info, FollowBean.class);
                    // A short page is taken as the last one. For example, 7 rows turn load-more
                    // off, and a full 10 turns it back on.
                    if (userBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    if (requestPage == 1) {
                        if (followAdapter != null) {
                            followAdapter.setNewData(userBean.getRows());
                        }
                    } else {
                        if (followAdapter != null) {
                            followAdapter.addData(userBean.getRows());
                        }
                    }
                }
            }

            // A failed load-more steps the page number back so the same page is asked for again.
            @Override
            public void onError() {
                // For example, if page 4 fails while pageNum is still 4, pageNum goes back to 3
                // and the next load-more asks for 4 again. If a refresh has already reset pageNum
                // to 1, 4 != 1 and nothing changes.
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    //一键收藏取消收藏
    private void cancelOrCollect(String isCollect, String id, String type, int position, View view) {
        // The row object is captured now, so the answer updates this note's model even if the list
        // changed while the request was pending.
        final FollowBean.RowsBean row = followAdapter.getData().get(position);
        HttpUtil.cancelOrCollect(getActivity(), AppConfig.Aurhorization, id, type, new HttpCallback() {

            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    // The tapped row is looked up again, as a refresh may have moved it.
                    int index = followAdapter.getData().indexOf(row);
                    // indexOf gives -1 once the row has left the list, for example after a
                    // refresh. Then only the model is updated, and no views are touched.
                    BaseViewHolder baseViewHolder = index < 0 ? null : (BaseViewHolder) followRecycView.findViewHolderForAdapterPosition(index);
                    TextView textView = baseViewHolder == null ? null : baseViewHolder.getView(R.id.collectionTv);
                    ImageView colImg = baseViewHolder == null ? null : baseViewHolder.getView(R.id.collectionImg);
                    // msg carries the new collect state, "0" or "1". The count changes only when
                    // msg differs from the row's state before this answer, so a response matching
                    // the old state leaves the number alone. For example, a collected row with msg
                    // "0" turns a count of "12" into "11".
                    String collected = row.getIsCollect();
                    row.setIsCollect(msg);
                    if (msg.equals("0")) {  //0为取消
                        if (collected.equals("1")) {
                            row.setCollectNum(Integer.valueOf(row.getCollectNum()) - 1 + "");
                            if (colImg != null) {
                                colImg.setBackgroundResource(R.mipmap.collect_gz_pic);
                            }
                        }
                        row.setIsCollect(msg);
                    } else if (msg.equals("1")) { //1为收藏
                        if (collected.equals("0")) {
                            row.setCollectNum(Integer.valueOf(row.getCollectNum()) + 1 + "");
                            if (colImg != null) {
                                colImg.setBackgroundResource(R.mipmap.collection_bgyes);
                            }
                        }
                        row.setIsCollect(msg);
                    }
                    if (textView != null) {
                        // The label is always redrawn from the model's count, even when the count
                        // did not change.
                        textView.setText(NumShowKW.toNumber(Integer.valueOf(row.getCollectNum())));
                    }
                }
            }
        });
    }

    //点赞取消点赞
    private void cancelOrLiked(String isLiked, String id, String type, int position) {
        // Same scheme as cancelOrCollect, applied to the like state and count. For example, with
        // liked "0", msg "1" and likedNum "5", the count becomes "6" and the filled icon is shown.
        final FollowBean.RowsBean row = followAdapter.getData().get(position);
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.Aurhorization, type, id, new HttpCallback() {


            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    int index = followAdapter.getData().indexOf(row);
                    BaseViewHolder baseViewHolder = index < 0 ? null : (BaseViewHolder) followRecycView.findViewHolderForAdapterPosition(index);
                    TextView textView = baseViewHolder == null ? null : baseViewHolder.getView(R.id.fabulousTv);
                    ImageView colImg = baseViewHolder == null ? null : baseViewHolder.getView(R.id.fabulousImg);
                    String liked = row.getIsLiked();
                    row.setIsLiked(msg);
                    if (msg.equals("0")) {  //0为取消
                        if (liked.equals("1")) {
                            row.setLikedNum(Integer.valueOf(row.getLikedNum()) - 1 + "");
                            if (colImg != null) {
                                colImg.setBackgroundResource(R.mipmap.like_gz_pic);
                            }
                        }
                        row.setIsLiked(msg);
                    } else if (msg.equals("1")) { //1为点赞
                        if (liked.equals("0")) {
                            row.setLikedNum(Integer.valueOf(row.getLikedNum()) + 1 + "");
                            if (colImg != null) {
                                colImg.setBackgroundResource(R.mipmap.zan_o_img);
                            }
                        }
                        row.setIsLiked(msg);
                    }
                    if (textView != null) {
                        textView.setText(NumShowKW.toNumber(Integer.valueOf(row.getLikedNum())));
                    }
                }

            }
        });
    }


    private void headTopShow() {
        // Fetches the strip's users, page "1" with size "9".
        HttpUtil.notFocusList(getActivity(), AppConfig.Aurhorization, "", "1", "9", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // Page 1 of notes is requested as soon as any answer arrives, even a failed one,
                // and before the strip is parsed.
                getNoteList();
                if (code == 200) {
                    topdatas.clear();
                    Gson gson = new Gson();
                    FollowTopBean userBean = gson.fromJson(info, FollowTopBean.class);
                    topdatas.addAll(userBean.getRows());
                    topAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void headTopShows() {
        // Same strip reload as headTopShow without chaining getNoteList; refresh calls getNoteList
        // itself.
        HttpUtil.notFocusList(getActivity(), AppConfig.Aurhorization, "", "1", "9", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    topdatas.clear();
                    Gson gson = new Gson();
                    FollowTopBean userBean = gson.fromJson(info, FollowTopBean.class);
                    topdatas.addAll(userBean.getRows());
                    topAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    //前台取关关注用户
    public void cancelOrFocus(String id, int position) {
        // The answer's msg is the new follow state. The model at position and its icon, if on
        // screen, are set to match; a msg other than "0" or "1" changes nothing.
        HttpUtil.cancelOrFocus(getActivity(), AppConfig.Aurhorization, id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) topRecyView.findViewHolderForAdapterPosition(position);
                    ImageView imageView = baseViewHolder == null ? null : baseViewHolder.getView(R.id.followImg);
                    if (msg.equals("0")) {  //0为取关
                        topAdapter.getData().get(position).setIsFocus("0");
                        if (imageView != null) {
                            imageView.setImageResource(R.mipmap.follow_yes);
                        }
                    } else if (msg.equals("1")) { //1为关注
                        topAdapter.getData().get(position).setIsFocus("1");
                        if (imageView != null) {
                            imageView.setImageResource(R.mipmap.follow_no);
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.moreTv)
    public void onClick() {
        // Opens the full recommendation list with request code 5555, which onActivityResult uses
        // to reload the strip.
        startActivityForResult(new Intent(getActivity(), MoreRecommendActivity.class), 5555);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The strip is reloaded whenever that page returns, whatever its resultCode, so follows
        // changed there show up here.
        if (requestCode == 5555) {
            HttpUtil.notFocusList(getActivity(), AppConfig.Aurhorization, "", "1", "9", new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String info) {
                    if (code == 200) {
                        Gson gson = new Gson();
                        topdatas.clear();
                        FollowTopBean userBean = gson.fromJson(info, FollowTopBean.class);
                        topdatas.addAll(userBean.getRows());
                        topAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

    }


    //首页笔记列表的评论
    private void selectAppUserCommentList(String noteId, int position) {
        // Asks for page "1" with a page size of Integer.MAX_VALUE, so all comments come back in
        // one call. The answer replaces data, is flattened, and opens a new sheet with the total.
        HttpUtil.selectAppUserCommentList(getActivity(), "1", Integer.MAX_VALUE + "", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean userBean = gson.fromJson(info, FirstLevelBean.class);
                    data = userBean.getRows();
                    dataSort(0);
                    showSheetDialog(userBean.getTotal());
                    // The tapped row is looked up by the position it had when its comment button
                    // was pressed, and its comment-count label is set to the total.
                    BaseViewHolder baseViewHolder = (BaseViewHolder) followRecycView.findViewHolderForAdapterPosition(position);
                    TextView shareN = baseViewHolder.getView(R.id.plTv);
                    shareN.setText(userBean.getTotal());
                }

            }
        });

    }

    //添加评论、评论某人、回复某评论、回复某人
    //noteId 新闻id    parentId 父评论id，若无则传0   content 评论内容
    private void insertAppUserComment(String content, String toUserId, String id) {
        // id is the parent: "0" for a comment on the note itself, or the commentId or answerId of
        // the comment being replied to. On success the whole comment list is reloaded.
        HttpUtil.insertAppUserComment(getActivity(), noteId, id, content, toUserId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);
                }
            }
        });
    }


    //二级查询评论列表
    private void selectAppUserCommentListTwo(String noteId) {
        // Reloads into the sheet that is already open, so showSheetDialog must have run first to
        // set bottomSheetAdapter and rv_dialog_lists. The list scrolls back to the top, and the
        // row label and sheet title show the new total.
        HttpUtil.selectAppUserCommentList(getActivity(), "1", Integer.MAX_VALUE + "", noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    FirstLevelBean userBean = gson.fromJson(info, FirstLevelBean.class);
                    data.clear();
                    datas.clear();
                    data = userBean.getRows();
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                    rv_dialog_lists.scrollToPosition(0);
                    BaseViewHolder baseViewHolder = (BaseViewHolder) followRecycView.findViewHolderForAdapterPosition(position_total);
                    TextView shareN = baseViewHolder.getView(R.id.plTv);
                    shareN.setText(userBean.getTotal());
                    if (title_tv != null) {
                        title_tv.setText(userBean.getTotal() + "条评论");
                    }
                }
            }
        });

    }


    /**
     * Title of the most recently opened sheet, rewritten with the total on each reload.
     */
    TextView title_tv;

    /**
     * A new sheet is built on every call. Its adapter wraps the shared datas list, so later
     * dataSort changes appear once the adapter is notified. initListener runs after show to wire
     * the sheet's clicks and the keyboard.
     */
    private void showSheetDialog(String oun) {
        View popupView = View.inflate(getContext(), R.layout.dialog_bottomsheet, null);
        ImageView iv_close = popupView.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = popupView.findViewById(R.id.dialog_bottomsheet_rv_lists);
        RelativeLayout rl_comment = popupView.findViewById(R.id.rl_comment);
        title_tv = popupView.findViewById(R.id.title_tv);
        title_tv.setText(oun + "条评论");
        // The comment bar opens the input with no target item, which posts a top-level comment on
        // the note.
        rl_comment.setOnClickListener(view -> initInputTextMsgDialog(null, false, null, -1));
        bottomSheetAdapter = new CommentDialogMutiAdapter(datas,answerUserId);
        rv_dialog_lists.setHasFixedSize(true);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_dialog_lists.setAdapter(bottomSheetAdapter);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.dialogs);
        bottomSheetDialog.setContentView(popupView);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // The sheet container exists only after setContentView. BottomSheetBehavior.from needs
        // that parent, not popupView itself.
        View parent = (View) popupView.getParent();
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(parent);

        // The peek height is the whole window height, so the sheet opens at its full height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A hidden sheet is put back to collapsed. A sheet that starts settling after
                // being dragged to -0.28 or lower is dismissed. For example, a drag to -0.35
                // closes it, while -0.1 springs back.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float se) {
                slideOffset = se;
            }
        });
        iv_close.setOnClickListener(view -> bottomSheetDialog.dismiss());
        bottomSheetDialog.show();
        initListener();
    }

    private void initListener() {
        bottomSheetAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each clickable child view must carry an Integer tag giving its row kind: 1 for a
                // first-level comment, 2 for a reply, 3 for the "more" entry.
                int type = (int) view.getTag();
                CommentMoreBean bean;
                switch (type) {
                    case 1: //一级评论
                        if (view.getId() == R.id.rl_group) {
                            //点击评论
                            initInputTextMsgDialog((View) view.getParent(), false, bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            //评论喜欢
                            FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            cancelOrLiked(rows.getAppUserCommentModel().getCommentId(), position);

                        } else if (view.getId() == R.id.iv_header) {
                            //跳转个人详情页面
                            FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class)
                                    .putExtra("user_id", rows.getAppUserCommentModel().getUserId()), 888);
                        } else if (view.getId() == R.id.setting_img_iv) {
                            FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                            // The comment's author id is compared with the current user: other
                            // people's comments get type "1" (report), and the user's own get type
                            // "2" (delete).
                            if (!AppConfig.getUserid().equals(rows.getAppUserCommentModel().getUserId())) {
                                showSexDialog("1", rows.getNickName() + ":" + rows.getAppUserCommentModel().getContent(), position, rows.getAppUserCommentModel().getCommentId());
                            } else {
                                showSexDialog("2", rows.getNickName() + ":" + rows.getAppUserCommentModel().getContent(), position, rows.getAppUserCommentModel().getCommentId());
                            }
                        }
                        break;
                    case 2: //显示的数据点击事件内容
                        if (view.getId() == R.id.rl_group) {
                            //点击评论
                            initInputTextMsgDialog((View) view.getParent(), true, bottomSheetAdapter.getData().get(position), position);
                        } else if (view.getId() == R.id.ll_like) {
                            //评论喜欢
                            SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            cancelOrLikedTwo(rows.getAppUserCommentModel().getCommentId(), position);
                        } else if (view.getId() == R.id.iv_header) {
                            //跳转个人详情页面
                            SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class)
                                    .putExtra("user_id", rows.getAppUserCommentModel().getUserId()), 888);
                        } else if (view.getId() == R.id.setting_img_iv) {   //评论点击事件
                            SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                            if (!AppConfig.getUserid().equals(rows.getAppUserCommentModel().getUserId())) {
                                showSexDialog("1", rows.getNickName() + ":" + rows.getAppUserCommentModel().getContent(), position, rows.getAppUserCommentModel().getCommentId());
                            } else {
                                showSexDialog("2", rows.getNickName() + ":" + rows.getAppUserCommentModel().getContent(), position, rows.getAppUserCommentModel().getCommentId());
                            }
                        }
                        break;
                    case 3://更多被点击
                        bean = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                        // The "more" entry's position is the index in data of its parent comment,
                        // and that parent's commentId is used to fetch every reply.
                        selectAppUserAnswerList(data.get((int) bean.getPosition()).getAppUserCommentModel().getCommentId(), position);
                        break;
                }
            }
        });

        // This is skipped while mRecyclerViewUtil is null. The comment button handler replaces it
        // with a new one before the sheet opens.
        if (mRecyclerViewUtil != null) {
            mRecyclerViewUtil.initScrollListener(rv_dialog_lists);
        }
        // The previous keyboard listener is released and a new one is made each time a sheet
        // opens, and hiding the keyboard closes the input dialog. onDestroy releases the latest one.
        if (mKeyBoardListener != null) {
            mKeyBoardListener.setOnSoftKeyBoardChangeListener(null);
        }
        // Hiding the keyboard closes the input dialog, which also scrolls the sheet back by
        // offsetY.
        mKeyBoardListener = new SoftKeyBoardListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                dismissInputDialog();
            }
        });
    }

    /**
     * @param type 1是举报评论，2是删除
     * @param Id   评论id
     */
    public void showSexDialog(String type, String content, int position, String Id) {
        // Builds a full-width dialog anchored to the bottom, showing the comment text and one
        // action label. Type "1" labels the action for reporting, and any other type labels it for
        // deleting.
        View msg = LayoutInflater.from(getContext()).inflate(R.layout.text_show_dialog, null);
        final TextView tv_qx = msg.findViewById(R.id.title_tv);
        tv_qx.setText(content);
        final TextView title = msg.findViewById(R.id.text_tv);
        if (type.equals("1")) {
            title.setText("举报");
        } else {
            title.setText("删除");
        }
        final TextView close_tv = msg.findViewById(R.id.close_tv);
        final Dialog sexDialog = new Dialog(getContext(), R.style.mydialog);
        sexDialog.setContentView(msg);
        sexDialog.setCancelable(true);
        Window dialogWindow = sexDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = sexDialog.getWindow().getAttributes();
        lp.width = ScreenUtil.getScreenWidth(getContext());
        lp.gravity = Gravity.BOTTOM;
        sexDialog.getWindow().setAttributes(lp);
        sexDialog.show();
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action opens the report dialog for type "1" and the delete confirmation
                // otherwise. This dialog closes in both cases.
                if (type.equals("1")) {
                    complaintDialog();
                } else {
                    ShowDialog(position, Id);
                }
                sexDialog.dismiss();
            }
        });
        close_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sexDialog.dismiss();
            }
        });
    }


    /*
     * 举报对话框
     * */
    public void complaintDialog() {
        // The report dialog can only be closed with its buttons. Confirming with empty or
        // whitespace-only text shows a toast and leaves the dialog open.
        View mView = getLayoutInflater().inflate(R.layout.code_dialog, null);
        TextView delete, cancle;
        delete = mView.findViewById(R.id.tv_confirm);
        cancle = mView.findViewById(R.id.tv_cancle);
        final EditText appealEd = mView.findViewById(R.id.appeal_ed);
        final Dialog phoneDialog = new Dialog(getContext(), R.style.mydialog);
        phoneDialog.setContentView(mView);
        phoneDialog.setCancelable(false);
        phoneDialog.show();
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneDialog.dismiss();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(appealEd.getText().toString().trim())) {
                    ToastUtils.show("举报内容不能为空");
                } else {
                    phoneDialog.dismiss();
                }
            }
        });
    }

    /**
     * Confirmation before deleting a comment. Its width is 80% of the screen, for example 864 px
     * on a 1080 px screen.
     */
    public void ShowDialog(int position, String Id) {
        final Dialog warninDialog = new Dialog(getContext(), R.style.dialog2);//显示提示的dialog
        warninDialog.setContentView(R.layout.baben_show_dialog);
        warninDialog.setCancelable(true);
        warninDialog.setCanceledOnTouchOutside(false);//不可点击dialog外部关闭dialog
        Window dialogWindow = warninDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.bottomToTopAnim);
        WindowManager.LayoutParams lp = warninDialog.getWindow().getAttributes();//获取对话框当前的参值
        lp.width = (int) (ScreenUtil.getScreenWidth(getContext()) * 0.8);
        warninDialog.getWindow().setAttributes(lp);
        TextView title = warninDialog.findViewById(R.id.title_tv);
        title.setText("是否确定删除此条评论?");
        TextView yes = warninDialog.findViewById(R.id.yesTv);
        yes.setText("确定");
        TextView no = warninDialog.findViewById(R.id.noTv);
        no.setText("取消");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts; a successful delete reloads
                // the sheet.
                warninDialog.dismiss();
                deleteComment(Id, position);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                warninDialog.dismiss();
            }
        });
        warninDialog.show();
    }

    //删除评论
    public void deleteComment(String Id, int position) {
        // Deletes by comment id and then reloads the full list for noteId.
        HttpUtil.deleteComment(getActivity(), Id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    selectAppUserCommentListTwo(noteId);
                }

            }
        });
    }

    //一级评论点赞
    private void cancelOrLiked(String commentId, int position) {
        // Type "3" targets a comment. The answer's msg is not read; the local state is simply
        // flipped. For example, likeCount 4 with isLiked 0 becomes 5 with isLiked 1, and 5 with
        // isLiked 1 becomes 4 with 0.
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    FirstLevelBean.Rows rows = (FirstLevelBean.Rows) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount() +
                            (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);

                    // The row's position, set by dataSort, is its index in data, so the change is
                    // written back there before datas is rebuilt.
                    data.set(rows.getPosition(), rows);
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //二级评论点赞
    private void cancelOrLikedTwo(String commentId, int position) {
        // Same local flip as for a first-level comment, applied to a reply.
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), "3", commentId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    SecondLevelBean.RowsTwo rows = (SecondLevelBean.RowsTwo) bottomSheetAdapter.getData().get(position);
                    rows.getAppUserCommentModel().setLikeCount(rows.getAppUserCommentModel().getLikeCount() +
                            (rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : -1));
                    rows.getAppUserCommentModel().setIsLiked(rows.getAppUserCommentModel().getIsLiked() == 0 ? 1 : 0);
                    // The reply is put back into its parent's reply list at the childPosition that
                    // dataSort gave it. datas already holds this object, so a notify is enough and
                    // no rebuild is needed.
                    data.get(rows.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().set(
                            rows.getChildPosition(), rows);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    //评论回复的评论列表
    private void selectAppUserAnswerList(String Id, int position) {
        // The reply list arrives inside the first row of a first-level answer. Entries from index
        // 3 on are appended to the parent in data, so a parent that already holds three replies
        // ends up with all of them. For example, a total of 7 adds items 3 to 6, and dataSort then
        // drops the "more" entry because 7 is no longer below 7.
        HttpUtil.selectAppUserAnswerList(getActivity(), "1", Integer.MAX_VALUE + "", Id, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code == 200) {
                    Gson gson = new Gson();
                    CommentMoreBean rows = (CommentMoreBean) bottomSheetAdapter.getData().get(position);
                    FirstLevelBean userBean = gson.fromJson(info, FirstLevelBean.class);
                    for (int i = 3; i < userBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().size(); i++) {
                        data.get((int) rows.getPosition()).getAppUserCommentModel().getAppAnswerModelList().getRows().add(userBean.getRows().get(0).getAppUserCommentModel().getAppAnswerModelList().getRows().get(i));
                    }
                    dataSort(0);
                    bottomSheetAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initInputTextMsgDialog(View view, boolean isReply, MultiItemEntity item, int position) {
        // Any open input dialog is closed and set to null first. The null check below therefore
        // always builds a new dialog whose listener uses this call's item and isReply.
        dismissInputDialog();
        offsetY = 0;
        if (view != null) {
            // The sheet list scrolls by the tapped row's top so the row moves up to the top. For
            // example, a row at 420 px scrolls by 420, and closing the input scrolls by -420.
            scrollLocation(offsetY = view.getTop());
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialogs);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // With no item the text goes to the note's author with parent "0". A reply to
                    // a reply goes to that reply's author with its answerId as parent, and a reply
                    // to a first-level comment uses its commentId.
                    if (item == null) {
                        insertAppUserComment(msg, answerUserId, "0");
                        return;
                    }
                    if (isReply) {
                        SecondLevelBean.RowsTwo rows1 = (SecondLevelBean.RowsTwo) item;
                        insertAppUserComment(msg, rows1.getAppUserCommentModel().getUserId(), rows1.getAppUserCommentModel().getAnswerId());
                    } else {
                        FirstLevelBean.Rows rows = (FirstLevelBean.Rows) item;
                        insertAppUserComment(msg, rows.getAppUserCommentModel().getUserId(),
                                rows.getAppUserCommentModel().getCommentId());
                    }
                }

                @Override
                public void dismiss() {
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    public void scrollLocation(int y) {
        // Failures are only logged, for example when no sheet has been opened yet and
        // rv_dialog_lists is still null.
        try {
            rv_dialog_lists.smoothScrollBy(0, y);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the dialog if it is showing, cancels it and drops it, so the next
     * initInputTextMsgDialog builds a new one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    private int getWindowHeight() {
        // Full display height in pixels, used as the sheet's peek height.
        return getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Flattens data into datas from index onward, clearing datas first when index is 0 or less.
     * Each row gets its index in data, and each reply gets that index plus its own index in the
     * reply list, which the like and "more" handlers use to find them again.
     */
    private void dataSort(int index) {
        // Empty input only appends a type-4 entry and leaves datas uncleared, so callers must
        // clear datas beforehand.
        if(data.isEmpty()){
            datas.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        if (index <= 0) {
            datas.clear();
        }

        int size = data.size();
        // count starts at the number of rows, grows by 2 per non-null row and by each row's reply
        // count, and is stored as positionCount. For example, with two rows where the first has 3
        // of 5 replies and the second has none: count goes 2, 4, 7 for row 0's replies and its
        // "more" entry, then 9 for row 1. That gives 6 entries in datas.
        int count = data.size();
        for (int i = 0; i < size; i++) {
            if (i >= index) {
                FirstLevelBean.Rows entity = data.get(i);
                if (entity == null) {
                    continue;
                }
                entity.setPosition(i);
                count = count + 2;
                List<SecondLevelBean.RowsTwo> rows = entity.getAppUserCommentModel().getAppAnswerModelList().getRows();
                if (rows != null && !rows.isEmpty()) {
                    //有二级评论
                    int itemCount = rows.size();
                    count += itemCount;
                    datas.add(entity);
                    for (int j = 0; j < itemCount; j++) {
                        SecondLevelBean.RowsTwo second = rows.get(j);
                        second.setChildPosition(j);
                        second.setPosition(i);
                        second.setPositionCount(count);
                        datas.add(second);
                    }
                    // A "more" entry is added only when at least 3 replies are loaded and fewer
                    // than the total. For example, 3 of 5 adds it, while 2 of 5 or 5 of 5 does
                    // not.
                    if (data.get(i).getAppUserCommentModel().getAppAnswerModelList().getRows().size() >= 3 &&
                            data.get(i).getAppUserCommentModel().getAppAnswerModelList().getRows().size() < data.get(i).getAppUserCommentModel().getAppAnswerModelList().getTotal()) {
                        CommentMoreBean bean = new CommentMoreBean();
                        bean.setPosition(i);
                        bean.setPositionCount(count);
                        bean.setTotalCount(data.get(i).getAppUserCommentModel().getAppAnswerModelList().getTotal());
                        datas.add(bean);
                    }
                } else {
                    entity.setPositionCount(count);
                    datas.add(entity);
                }
            }
        }
    }

    @Override
    protected void lazyLoad() {
    }
}
