package com.renmeza.youdu.main.fragmentHome.pages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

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

/**
 * 附近: the home screen's third tab. Lists the notes of one city (cityNoteList, 10 a page) in two
 * staggered columns with pull-to-refresh and load-more. Until a city is picked the city is "", which
 * lists the notes of every city. Taps on a note, an author or a like need a login, as on the other
 * tabs.
 */
public class CityShowFragment extends BaseFragment {
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.cityRecyView)
    RecyclerView recyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    RecycleStaggerAdapter recycleStaggerAdapter;
    private int pageNum = 1;
    private String cityName = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_city_show;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
    }

    @Override
    protected void onInitData() {
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyView.setLayoutManager(manager);
        recycleStaggerAdapter = new RecycleStaggerAdapter(getContext());
        recyView.setAdapter(recycleStaggerAdapter);
        recycleStaggerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(AppConfig.getAurhorization())) {
                    startActivity(new Intent(getContext(), CodeLoginActivity.class));
                    return;
                }
                VideoListBean.RowsBean row = recycleStaggerAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.imgShow://封面
                    case R.id.showTv:
                        // "1" is an image-text note; any other type opens the video pager, which
                        // continues with the videos of the same city.
                        if (row.getNoteType().equals("1")) {
                            startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class)
                                    .putExtra("noteId", row.getNoteId() + ""), 444);
                        } else {
                            startActivity(new Intent(getContext(), FollowVideoPageActivity.class)
                                    .putExtra("noteId", row.getNoteId() + "")
                                    .putExtra("addressCity", cityName));
                        }
                        break;
                    case R.id.headitem://头像
                    case R.id.nickNameTv:
                        startActivityForResult(new Intent(getActivity(), PeopleMainPageOtherActivity.class)
                                .putExtra("user_id", row.getUserId() + ""), 888);
                        break;
                    case R.id.likeIimg://点赞
                    case R.id.likeTv:
                        cancelOrLiked(row.getType(), row.getNoteId(), row.getIsLiked(), position);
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

        pageNum = 1;
        smartLay.setEnableLoadMore(false);
        cityNoteList();
    }

    /**
     * Shows the notes of another city from its first page. Before the view exists only the name is
     * kept; onInitData then loads that city.
     */
    public void setCityName(String cityName) {
        this.cityName = cityName == null ? "" : cityName;
        if (recycleStaggerAdapter != null) {
            pageNum = 1;
            recyView.scrollToPosition(0);
            cityNoteList();
        }
    }

    private void cityNoteList() {
        final int requestPage = pageNum;
        HttpUtil.cityNoteList(getActivity(), cityName, pageNum + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code != 200) {
                    onError();
                    return;
                }
                // The view may be gone by the time the answer arrives, and a page asked for before
                // a refresh is not shown after it.
                if (recyView == null || requestPage > pageNum) {
                    return;
                }
                VideoListBean bean = new Gson().fromJson(info, VideoListBean.class);
                // A page shorter than the 10 asked for is the last one.
                smartLay.setEnableLoadMore(bean.getRows().size() >= 10);
                if (requestPage == 1) {
                    if (bean.getRows().size() <= 0) {
                        zwsj_iv.setVisibility(View.VISIBLE);
                        recyView.setVisibility(View.GONE);
                    } else {
                        zwsj_iv.setVisibility(View.GONE);
                        recyView.setVisibility(View.VISIBLE);
                    }
                    recycleStaggerAdapter.setNewData(bean.getRows());
                } else {
                    recycleStaggerAdapter.addData(bean.getRows());
                }
            }

            // A failed load-more steps the page number back so the same page is asked for again.
            @Override
            public void onError() {
                if (requestPage > 1 && requestPage == pageNum) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * isLiked is the state when the like was tapped; the server answers the new state in msg ("1"
     * liked, "0" not), and the count moves only when that differs from the row's current state.
     */
    private void cancelOrLiked(String type, String noteId, String isLiked, int position) {
        final VideoListBean.RowsBean row = recycleStaggerAdapter.getData().get(position);
        HttpUtil.cancelOrLiked(getActivity(), AppConfig.getAurhorization(), type, noteId, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String info) {
                if (code != 200 || recyView == null) {
                    return;
                }
                int index = recycleStaggerAdapter.getData().indexOf(row);
                if (index < 0) {
                    return;
                }
                BaseViewHolder holder = (BaseViewHolder) recyView.findViewHolderForAdapterPosition(index);
                int likedNum = Integer.valueOf(row.getLikedNum());
                if (msg.equals("1") && row.getIsLiked().equals("0")) {
                    likedNum++;
                } else if (msg.equals("0") && row.getIsLiked().equals("1")) {
                    likedNum--;
                }
                row.setIsLiked(msg);
                row.setLikedNum(likedNum + "");
                if (holder != null) {
                    ImageView likeIimg = holder.getView(R.id.likeIimg);
                    TextView likeTv = holder.getView(R.id.likeTv);
                    likeIimg.setBackgroundResource(msg.equals("1") ? R.mipmap.zan_o_img : R.mipmap.fabulous_no);
                    likeTv.setText(NumShowKW.toNumber(likedNum));
                }
            }
        });
    }
}
