/*
 * Lists users matching the search text held in params, ten per page, and lets each row follow or
 * unfollow its user. onInitData wires pull-to-refresh and load-more to notFocusList, which shares
 * the pageNum counter with those listeners and either replaces or appends the adapter's rows. A
 * click on a row's child view goes through cancelOrFocus, which updates that row's follow state
 * from the server reply; tapping the row itself opens the user's page.
 */
package com.renmeza.youdu.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;
import com.renmeza.youdu.main.fragmentHome.followtop.adapter.MoreRecommendAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class FSFragment extends BaseFragment {

    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.location_iv)
    ImageView location_iv;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.cityRecyView)
    RecyclerView moreRecyView;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page to request next; refresh sets it to 1 and load-more advances it before notFocusList
     * reads it.
     */
    private int pageNum = 1;
    MoreRecommendAdapter recommendAdapter;
    List<FollowTopBean.RowsBean> datas = new ArrayList<>();

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        // Runs after construction, so a value kept in the arguments replaces the field; with no
        // arguments the empty default stays.
        if (getArguments() != null) {
            params = getArguments().getString("params");
        }
    }

    /**
     * Field initialisers run before a constructor body, so this default never overwrites the value
     * set in FSFragment(String).
     */
    String params = "";

    public FSFragment() {
    }

    public FSFragment(String s) {
        this.params = s;
        // Kept in the arguments too, which the system hands back to the fragment it re-creates.
        Bundle arguments = new Bundle();
        arguments.putString("params", s);
        setArguments(arguments);
    }

    @Override
    protected void onInitData() {
        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum = pageNum + 1;
                smartLay.finishLoadMore();
                notFocusList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Back on page 1, the response handler replaces the list rather than appending to
                // it.
                pageNum = 1;
                smartLay.finishRefresh();
                notFocusList();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        moreRecyView.setLayoutManager(layoutManager);
        recommendAdapter = new MoreRecommendAdapter(R.layout.more_recommend_item, datas);
        moreRecyView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cancelOrFocus(recommendAdapter.getData().get(position).getUserId() + "", position);
            }
        });
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class).putExtra("user_id", recommendAdapter.getData().get(position).getUserId() + ""), 888);
            }
        });
        notFocusList();


    }

    public void cancelOrFocus(String pid, int position) {
        // The row object is captured before the request so the reply updates that user even if the
        // list changes in the meantime.
        final FollowTopBean.RowsBean item = recommendAdapter.getData().get(position);
        HttpUtil.cancelOrFocus(getActivity(), AppConfig.Aurhorization, pid, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if (code == 200) {
                    BaseViewHolder holder = (BaseViewHolder) moreRecyView.findViewHolderForAdapterPosition(position);
                    // The visible row is patched only when its holder exists and the captured user
                    // still sits at the clicked position; otherwise followTv is null and the whole
                    // list is redrawn after the data change.
                    TextView followTv = holder == null || recommendAdapter.getData().indexOf(item) != position ? null : holder.getView(R.id.gunazhuTv);
                    // msg carries the new state: "0" stores unfollowed and shows the follow label,
                    // "1" stores followed and shows the followed label.
                    if (msg.equals("0")) {
                        item.setIsFocus("0");
                        if (followTv != null) followTv.setText("关注");
                    } else if (msg.equals("1")) {
                        item.setIsFocus("1");
                        if (followTv != null) followTv.setText("已关注");

                    }
                    if (followTv == null) recommendAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void notFocusList() {


        // Frozen at send time: if page 3 is pending and a refresh resets pageNum to 1, then 3 <= 1
        // fails on the late reply and its rows are not appended.
        final int requestPage = pageNum;
        HttpUtil.searchUser(getActivity(), params, pageNum + "", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String result) {
                if (code == 200 && requestPage <= pageNum) {
                    Gson gson = new Gson();
                    FollowTopBean followBean = gson.fromJson(result, FollowTopBean.class);
                    // Ten rows are requested, so a shorter page, e.g. 7 rows, is taken as the last
                    // one and load-more is switched off.
                    if (followBean.getRows().size() < 10) {
                        smartLay.setEnableLoadMore(false);
                    } else {
                        smartLay.setEnableLoadMore(true);
                    }
                    // Page 1 replaces the list and toggles between the empty-state image and the
                    // list; later pages only append.
                    if (requestPage == 1) {
                        if (followBean.getRows().size() <= 0) {
                            zwsj_iv.setVisibility(View.VISIBLE);
                            moreRecyView.setVisibility(View.GONE);
                        } else {
                            zwsj_iv.setVisibility(View.GONE);
                            moreRecyView.setVisibility(View.VISIBLE);
                        }
                        if (recommendAdapter != null)
                            recommendAdapter.setNewData(followBean.getRows());

                    } else {
                        if (recommendAdapter != null)
                            recommendAdapter.addData(followBean.getRows());

                    }

                }

            }
        });
    }

    @Override
    protected int getLayoutResource() {

        return R.layout.fragment_city_show;
    }

    /**
     * The first load starts from onInitData, so nothing runs here.
     */
    @Override
    protected void lazyLoad() {

    }

}
