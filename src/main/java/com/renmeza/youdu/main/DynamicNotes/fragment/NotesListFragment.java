/*
 * Shows one user's notes in a two-column staggered grid, loaded ten per page from the server.
 * setNoteCount stores the user id and, once the views are bound, wires the adapter, the refresh
 * and load-more listeners, scroll-driven image pausing and item clicks, then asks for the first
 * page. getNoteList reads the pageNum that the listeners change: page 1 replaces the list and any
 * later page is appended. Like taps go through cancelOrLiked, which patches the tapped item and
 * its visible row. Opening a note uses request code 888, and a result of 1 or 2 reloads from page
 * one.
 */
package com.renmeza.youdu.main.DynamicNotes.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.login.CodeLoginActivity;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter.FindPagerAdapter;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class NotesListFragment extends BaseFragment {


    @BindView(R.id.bijiRecyView)
    RecyclerView bijiRecyView;
    /**
     * Created in setNoteCount, so it is null until the list is set up; getNoteList checks for that
     * before touching it.
     */
    FindPagerAdapter findPagerAdapter;
    /**
     * Set to the list position of the note last opened from the image or title tap.
     */
    int position_liked = -1;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.showNumTv)
    TextView showNumTv;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Sent as the "main" extra to both detail screens; it stays "" when the constructor gets null.
     */
    private String getMain = "";
    /**
     * Empty until setNoteCount runs; onInitData uses that emptiness to tell whether setup is still
     * pending, and every list request sends it.
     */
    private String userId = "";
    /**
     * One-based page asked for next, shared by refresh, load-more, error rollback and the reload
     * after a detail screen returns.
     */
    private int pageNum = 1;

    public NotesListFragment() {
    }

    public NotesListFragment(String getMain) {
        if(getMain!=null){
            this.getMain = getMain;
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
    protected void onInitData() {
        // A user id handed over before the views existed is set up now.
        if (!TextUtils.isEmpty(userId)) {
            setNoteCount(userId);
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * All list setup and the first request happen here rather than in onInitView. Called before
     * the views exist (the profile can arrive before the pager has made its pages), it only keeps
     * the id, and onInitData sets the list up.
     */
    public void setNoteCount(String userId) {
        this.userId = userId;
        // Before view binding this field is null, so only the id is kept and setup waits for
        // onInitData.
        if (bijiRecyView == null) {
            return;
        }
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        bijiRecyView.setLayoutManager(layoutManager);


        findPagerAdapter = new FindPagerAdapter(R.layout.find_page_item_test);

        bijiRecyView.setAdapter(findPagerAdapter);

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Example: with page 1 shown, a pull-up asks for page 2, whose rows are appended
                // on success.
                pageNum++;
                smartLay.finishLoadMore();
                getNoteList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success path replace the data instead of appending to
                // it.
                pageNum = 1;
                smartLay.finishRefresh();
                getNoteList();
            }
        });



        bijiRecyView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Glide requests are paused while the list is dragged or flinging and resumed when
                // it settles, so images start loading only once scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //手指在拖动
                        Log.e("zhl", "手指拖动");
                        Glide.with(getActivity()).pauseRequests();
                        break;

                    case RecyclerView.SCROLL_STATE_SETTLING:
                        //惯性滚动
                        Log.e("zhl", "惯性滚动");
                        Glide.with(getActivity()).pauseRequests();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("zhl", "滑动停止");
                        Glide.with(getActivity()).resumeRequests();

                        //滑动停止
                        break;
                }
            }
        });


        findPagerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                    case R.id.likeIimg:
                    case R.id.likeTv:
                        // An empty authorization token means no one is logged in, so the code
                        // login screen opens instead of sending a request.
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            // The item's type, its note id as a string, its current liked flag and
                            // its position are passed so the callback can update that same item.
                            cancelOrLiked(findPagerAdapter.getData().get(position).getType(),
                                    findPagerAdapter.getData().get(position).getNoteId()+"",
                                    findPagerAdapter.getData().get(position).getIsLiked(),
                                    position);
                        }

                        break;

                    case R.id.imgShow:
                    case R.id.showTv:
                        if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                            startActivity(new Intent(getContext(), CodeLoginActivity.class));
                        } else {
                            position_liked = position;

                            // only notes that passed review ("2") can be opened
                            if(findPagerAdapter.getData().get(position).getAuditStatus().equals("2")) {
                                // Note type "1" opens NoteshomepageActivity with the id as a
                                // string; every other type opens FollowVideoPageActivity, which
                                // also gets the user id and receives the note id as getNoteId
                                // returns it.
                                if (findPagerAdapter.getData().get(position).getNoteType().equals("1")) {
                                    // Request code 888 is the one onActivityResult checks before
                                    // reloading.
                                    startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                                                    .putExtra("main", getMain)
                                                    .putExtra("noteId", findPagerAdapter.getData().get(position).getNoteId() + "")
                                            , 888);
                                } else {

                                    startActivityForResult(new Intent(getContext(), FollowVideoPageActivity.class)
                                                    .putExtra("main", getMain)
                                                    .putExtra("userId", userId)
                                                    .putExtra("noteId", findPagerAdapter.getData().get(position).getNoteId() )
                                            , 888);

                                }
                            }else {
                                ToastUtils.show("笔记审核中,请稍后");
                            }

                        }
                        break;


                }
            }
        });
        getNoteList();
    }

    private void getNoteList() {
        // Asks for page pageNum with a page size of "10", a third argument of "1" and the stored
        // user id.
        HttpUtil.noteList(getActivity(), pageNum + "", "10", "1", userId, new HttpCallback() {
            @Override
            public void onSuccess(int status, String msg, String encrypt) {
                // Only status 200 is handled; any other status leaves the list and the load-more
                // state as they were.
                if (status == 200) {
                    Gson gson = new Gson();
                    // The encrypt string holds the JSON body, and its rows are this page's notes.
                    FollowBean followBean = gson.fromJson(encrypt, FollowBean.class);

                    // A short page is treated as the last one: 7 rows turn load-more off, while
                    // exactly 10 leave it on even if the next page turns out empty.
                    if (followBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // For the first page the data is replaced, and the empty-state image is shown
                    // instead of the list when there are no rows.
                    if (pageNum == 1) {

                        if(findPagerAdapter!=null){
                            findPagerAdapter.setNewData(followBean.getRows());
                        }

                        if (followBean.getRows().size() > 0) {
                            zwsj_iv.setVisibility(View.GONE);
                            bijiRecyView.setVisibility(View.VISIBLE);
                        } else {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            bijiRecyView.setVisibility(View.GONE);
                        }
                    } else {
                        if(findPagerAdapter!=null){
                            findPagerAdapter.addData(followBean.getRows());
                        }

                    }

                }
            }

            // A failed load-more steps the page number back so the same page is asked for again.
            // The refresh or load-more indicator was already finished before the request.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never stepped back, so pageNum never drops below 1.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });


    }

    /**
     * The server decides the new state: msg comes back as "1" for liked or "0" for not liked, and
     * that value is stored on the item.
     */
    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), type, noteId, new HttpCallback() {

            @Override
            public void onSuccess(int status, String msg, String encrypt) {


                if (status == 200) {

                    // The holder is null when the row is off screen; the item's data is still
                    // updated, and only the on-screen views are skipped.
                    BaseViewHolder viewHolder = (BaseViewHolder) bijiRecyView.findViewHolderForAdapterPosition(position);
                    TextView liketv = viewHolder == null ? null : viewHolder.getView(R.id.likeTv);
                    ImageView likeimg = viewHolder == null ? null : viewHolder.getView(R.id.likeIimg);


                    findPagerAdapter.getData().get(position).setIsLiked(msg);
                    // The count changes only when the new state differs from the one sent: isLiked
                    // "0" with msg "1" raises likedNum from 5 to 6, while a reply equal to the old
                    // state leaves the count alone.
                    if (msg.equals("1")) {

                        if (isLiked.equals("0")) {
                            findPagerAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(findPagerAdapter.getData().get(position).getLikedNum()) + 1));
                            if (likeimg != null) {
                                likeimg.setBackgroundResource(R.mipmap.zan_o_img);
                            }
                        }

                    } else if (msg.equals("0")) {

                        if (isLiked.equals("1")) {
                            findPagerAdapter.getData().get(position).setLikedNum(String.valueOf(Integer.valueOf(findPagerAdapter.getData().get(position).getLikedNum()) - 1));
                            if (likeimg != null) {
                                likeimg.setBackgroundResource(R.mipmap.fabulous_no);
                            }
                        }
                    }


                    findPagerAdapter.getData().get(position).setIsLiked(msg);
                    if (liketv != null) {
                        // likedNum is parsed as an int and formatted through NumShowKW.toNumber
                        // for display.
                        liketv.setText(NumShowKW.toNumber(Integer.valueOf(findPagerAdapter.getData().get(position).getLikedNum())));
                    }
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // reload the list when the opened note reports a change
        if (requestCode == 888 && (resultCode == 1 || resultCode == 2)) {
            // Restarting at page 1 makes the reload replace the whole list instead of appending.
            pageNum = 1;
            getNoteList();
        }

    }
}
