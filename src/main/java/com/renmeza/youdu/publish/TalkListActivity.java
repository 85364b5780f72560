/*
 * Shows the notes under one topic in a two-column staggered grid, ten rows per page; the topic id
 * and the title arrive as intent extras. Pull-to-refresh resets pageNum to 1 and replaces the
 * list, while load-more advances pageNum and appends to it. Both paths go through topicNoteList,
 * which compares the page it asked for with the current pageNum so it can drop or roll back stale
 * results. Taps on a row's like, author or content views need a non-empty authorization, and
 * without one they open the login screen. A like is sent to the server, and the reply updates the
 * row's data and, if the row is visible, its views in place.
 */
package com.renmeza.youdu.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseActivity;
import com.renmeza.youdu.commom.bean.VideoListBean;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.RecycleStaggerAdapter;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter.PublishNotesActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TalkListActivity extends BaseActivity {

    /**
     * Page last requested, starting at 1. Load-more raises it before the request, and a failed
     * later page lowers it again so the same page is asked for next time.
     */
    private int pageNum=1;

    //列表
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    //刷新
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.titletv)
    TextView titletv;
    RecycleStaggerAdapter recycleStaggerAdapter;
    /**
     * Stays -1 until a note is opened from the grid; after that it holds the adapter position of
     * the row whose note was opened.
     */
    int position_liked=-1;
    @Override
    protected void main() {
        super.main();
        // Must run before any bound field is used, since it assigns titletv, recyView and the
        // other view fields.
        ButterKnife.bind(this);
        titletv.setText(getIntent().getStringExtra("title"));
        initValue();
    }

    public void initValue() {
        // Two columns laid out vertically. GAP_HANDLING_NONE leaves items where they land rather
        // than moving them to close gaps between the columns.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,RecyclerView.VERTICAL);
        manager.setReverseLayout(false); //给StaggerGridLayoutManager设置反转
        manager.setAutoMeasureEnabled(true); //给StaggerGridLayoutManager设置自动测量
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyView.setLayoutManager(manager);

        recycleStaggerAdapter = new RecycleStaggerAdapter(this);
        recyView.setAdapter(recycleStaggerAdapter);
        // Every case reads the row from the adapter's data at the clicked position, so that
        // position must still index the current list.
        recycleStaggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.likeIimg://点赞
                    case R.id.likeTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(TalkListActivity.this, CodeLoginActivity.class));
                        }else {
                            // Passes the row's like state as it stood before the tap, so the reply
                            // handler can tell whether the count has to change.
                            cancelOrLiked(recycleStaggerAdapter.getData().get(position).getType(),recycleStaggerAdapter.getData().get(position).getNoteId(),recycleStaggerAdapter.getData().get(position).getIsLiked(),position);
                        }
                        break;
                    case R.id.headitem:
                    case R.id.nickNameTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(TalkListActivity.this, CodeLoginActivity.class));
                        } else {
                            // The user id is sent as a string, and request code 888 tags the
                            // result coming back from the profile screen.
                            startActivityForResult(new Intent(TalkListActivity.this, PeopleMainPageOtherActivity.class)
                                    .putExtra("user_id", recycleStaggerAdapter.getData().get(position).getUserId() + ""), 888);
                        }
                        break;
                    case R.id.showTv:
                    case R.id.imgShow:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(TalkListActivity.this, CodeLoginActivity.class));
                        } else {
                            position_liked=position;
                            // Note type "1" opens the note page for a result with request code
                            // 444; any other type opens the video page with no result expected.
                            if(recycleStaggerAdapter.getData().get(position).getNoteType().equals("1")){
                                startActivityForResult(new Intent(TalkListActivity.this, NoteshomepageActivity.class)
                                        .putExtra("noteId", recycleStaggerAdapter.getData().get(position).getNoteId()),444);
                            }else {
                                startActivity(new Intent(TalkListActivity.this, FollowVideoPageActivity.class)
                                        .putExtra("noteId", recycleStaggerAdapter.getData().get(position).getNoteId()));
                            }
                        }
                        break;
                }
            }
        });


        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented first so that topicNoteList captures the new page; the footer
                // spinner is stopped right away, not when the reply arrives.
                pageNum = pageNum + 1;
                //加载数据的代码
                smartLay.finishLoadMore();
                topicNoteList();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the adapter's data instead of appending
                // to it.
                pageNum = 1;
                //加载数据的代码
                smartLay.finishRefresh();
                topicNoteList();
            }
        });

        //滚动时暂停图片加载，滑动停止时恢复加载
        recyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        // 手指拖动
                        Log.e("zhl", "手指拖动");
                        Glide.with(TalkListActivity.this).pauseRequests();
                        break;

                    }
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        Log.e("zhl", "滑动停止");
                        Glide.with(TalkListActivity.this).resumeRequests();
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        Log.e("zhl", "惯性滚动");
                        Glide.with(TalkListActivity.this).pauseRequests();
                        break;
                    }
                }
            }
        });

        // First load, with pageNum still 1.
        topicNoteList();
    }

    private void topicNoteList() {
        // Snapshot of the page this call asks for; the callback compares it with pageNum, which
        // may have moved on by the time the reply arrives.
        final int requestPage = pageNum;
        HttpUtil.topicNoteList(TalkListActivity.this, getIntent().getStringExtra("id"), "1", requestPage + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                // A refresh made after this request has reset pageNum below it, so this later page
                // is stale and dropped. For example, with page 3 in flight a refresh sets pageNum
                // to 1, and the reply for page 3 is ignored.
                if (requestPage > pageNum) {
                    return;
                }
                if (code == 200) {
                    VideoListBean videoListBean = new Gson().fromJson(info, VideoListBean.class);
                    // A page shorter than the requested size of 10 is treated as the last one and
                    // load-more is switched off. A full page of exactly 10 keeps load-more on even
                    // if nothing follows it.
                    if(videoListBean.getRows().size()<10){
                        smartLay.setEnableLoadMore(false);
                    }else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Whether to replace or append is decided by the current pageNum, not by
                    // requestPage.
                    if (pageNum == 1) {
                        // An empty first page hides the grid and shows the empty-state image
                        // instead.
                        if(videoListBean.getRows().size()<=0){
                            zwsj_iv.setVisibility(View.VISIBLE);
                            recyView.setVisibility(View.GONE);
                        }else {
                            zwsj_iv.setVisibility(View.GONE);
                            recyView.setVisibility(View.VISIBLE);
                        }
                        if (recycleStaggerAdapter != null) {
                            recycleStaggerAdapter.setNewData(videoListBean.getRows());
                        }
                    } else {
                        if (recycleStaggerAdapter != null)
                            recycleStaggerAdapter.addData(videoListBean.getRows());
                    }
                } else if (requestPage == pageNum && requestPage > 1) {
                    // Applies only when this was the newest request and it was for a page past the
                    // first. Undoing the increment makes the next load-more ask for the same page:
                    // page 2 fails, pageNum goes back to 1, and the next load-more requests page 2
                    // again.
                    pageNum--;
                }
            }

            @Override
            public void onError() {
                // Same rollback as for a non-200 reply.
                if (requestPage == pageNum && requestPage > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void cancelOrLiked(String type, String id,String isLiked,int position) {
        // The reply's msg carries the new like state, "1" for liked and "0" for not. Any other
        // value still updates isLiked but leaves the count and the icon unchanged.
        HttpUtil.cancelOrLiked(TalkListActivity.this, AppConfig.getAurhorization(), type, id,new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if(code==200){
                    BaseViewHolder holder= (BaseViewHolder) recyView.findViewHolderForAdapterPosition(position);
                    // The row may have scrolled off screen; then only the data is updated and the
                    // row is rebound from it.
                    TextView likeTv=holder==null ? null : holder.getView(R.id.likeTv);
                    ImageView likeIcon=holder==null ? null : holder.getView(R.id.likeIimg);
                    recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    if(msg.equals("1")){
                        //点赞过之前未点赞，则点赞次数+1
                        if(isLiked.equals("0")){
                            // The count is kept as a string and parsed to add one. For example,
                            // likedNum "12" with isLiked "0" becomes "13"; if the row was already
                            // liked the count stays the same.
                            recycleStaggerAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())+1));
                            if (likeIcon != null) likeIcon.setBackgroundResource(R.mipmap.zan_o_img);
                        }
                        recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    }else if(msg.equals("0")){
                        //取消点赞之前已点赞，则点赞次数-1
                        if(isLiked.equals("1")){
                            // Mirrors the like case: "13" with isLiked "1" becomes "12", and a row
                            // that was not liked keeps its count.
                            recycleStaggerAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())-1));
                            if (likeIcon != null) likeIcon.setBackgroundResource(R.mipmap.fabulous_no);
                        }
                        recycleStaggerAdapter.getData().get(position).setIsLiked(msg);
                    }
                    // A visible row gets its count text set directly, formatted by NumShowKW; an
                    // off-screen row is rebound from the updated data.
                    if (likeTv != null) likeTv.setText(NumShowKW.toNumber(Integer.valueOf(recycleStaggerAdapter.getData().get(position).getLikedNum())));
                    else recycleStaggerAdapter.notifyItemChanged(position);
                }
            }
        });
    }

    @OnClick({R.id.backLay, R.id.cytl_tv})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backLay:
                finish();
                break;
            case R.id.cytl_tv://发布
                // Opens the note editor with extras sendActivity "true" and type "0".
                startActivity(new Intent(TalkListActivity.this,PublishNotesActivity.class).putExtra("sendActivity","true").putExtra("type","0"));
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every view id bound in this class, because each binding is
        // required.
        return R.layout.activity_talk_list;
    }
}
