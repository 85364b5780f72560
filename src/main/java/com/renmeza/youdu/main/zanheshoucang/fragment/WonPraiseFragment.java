/*
 * Shows a paged list of rows returned by HttpUtil.bePraisedList in a pull-to-refresh layout, with
 * three categories chosen through setPost. onInitData issues the first request, then creates the
 * list and WonPraiseAdapter and wires refresh, load-more and click handling. bePraisedList sends
 * pageNum, type and typeIntent and on reply replaces the rows for page 1 or appends later pages. A
 * reply counts as stale when the page and category captured at send time no longer fit the current
 * fields. Taps open the row's user page or a note or trade page.
 */
package com.renmeza.youdu.main.zanheshoucang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.BaseFragment;
import com.renmeza.youdu.commom.http.HttpCallback;
import com.renmeza.youdu.commom.http.HttpUtil;
import com.renmeza.youdu.main.CollectListBean;
import com.renmeza.youdu.main.Noteshomepage.NoteshomepageActivity;
import com.renmeza.youdu.main.Noteshomepage.TradeNotesPicActivity;
import com.renmeza.youdu.main.allpage.PeopleMainPageOtherActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.FollowVideoPageActivity;
import com.renmeza.youdu.main.fragmentHome.followVideopage.TradeNotesVideoActivity;
import com.renmeza.youdu.main.zanheshoucang.adapter.WonPraiseAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class WonPraiseFragment extends BaseFragment {

    @BindView(R.id.rezanRecyview)
    RecyclerView rezanRecyview;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Category sent with requests; "0" until setPost sets "1", "2" or "5", the same strings
     * WonPraiseAdapter checks in each row's getType.
     */
    private String type="0";
    private int pageNum = 1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_won_praise;
    }

    @Override
    protected void lazyLoad() {

    }
    WonPraiseAdapter wonPraiseAdapter;

    String typeIntent="";
    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        // Needs an arguments Bundle; typeIntent is passed to each request and to the adapter.
        typeIntent = getArguments().getString("typeIntent");
    }

    /**
     * Each handled position sets its category, resets to page 1 and reloads; positions above 2 or
     * below 0 do nothing.
     */
    public void setPost(int position){
        switch (position){
            case 0:
                type = "1";
                pageNum=1;
                bePraisedList();
                break;
            case 1:
                type = "2";
                pageNum=1;
                bePraisedList();
                break;
            case 2:
                type = "5";
                pageNum=1;
                bePraisedList();
                break;
        }
    }
    @Override
    protected void onInitData() {
        // The request goes out before wonPraiseAdapter is assigned, so the reply handler checks it
        // for null.
        bePraisedList();
        ArrayList<CollectListBean.RowsBean> objects = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rezanRecyview.setLayoutManager(layoutManager);
        wonPraiseAdapter = new WonPraiseAdapter(R.layout.wonpraise_item, objects,typeIntent);
        rezanRecyview.setAdapter(wonPraiseAdapter);

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request, and onError moves it back if
                // that page fails; the spinner closes immediately.
                pageNum++;
                smartLay.finishLoadMore();
                bePraisedList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                smartLay.finishRefresh();
                bePraisedList();
            }
        });

        wonPraiseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Avatar taps open the user page for the row's liked user id, for result code 888.
                startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class).putExtra("user_id", ((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getLikedUserId()),888);
            }
        });

        wonPraiseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flag "0" leads to note pages and "1" to trade pages; note type "1" opens the
                // picture page for result 888 with an empty "main" extra, any other opens the
                // video page. getNoteId()+"" makes the extra a String; other flag values do
                // nothing.
                if (((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getIsNoTransaction().equals("0")){
                    if (((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteType().equals("1")){
                        startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class).putExtra("main","").putExtra("noteId",((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteId()+""),888);
                    }else {
                        startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId",((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteId()+""));
                    }
                }else if (((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getIsNoTransaction().equals("1")) {
                    if (((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteType().equals("1")){
                        startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class).putExtra("main","").putExtra("noteId",((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteId()+""),888);
                    }else {
                        startActivity(new Intent(getContext(), TradeNotesVideoActivity.class).putExtra("noteId",((CollectListBean.RowsBean)wonPraiseAdapter.getData().get(position)).getNoteId()+""));
                    }
                }
            }
        });
    }
    private void bePraisedList(){
        // requestPage and requestType are fixed at send time. Example: page 3 is pending when a
        // refresh resets pageNum to 1; the reply sees 3 > 1 and is dropped. A category switch in
        // between changes type and drops it too. A page-1 reply is accepted whenever the category
        // still matches.
        final int requestPage = pageNum;
        final String requestType = type;
        HttpUtil.bePraisedList(getActivity(),typeIntent, type, pageNum+"", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String str) {
                if (requestPage > pageNum || !requestType.equals(type)){
                    return;
                }
                if (code==200){
                    CollectListBean bean = new Gson().fromJson(str, CollectListBean.class);
                    // Fewer than ten rows ends paging: ten rows leave load-more enabled, four rows
                    // disable it.
                    if (bean.getRows().size()<10){
                        smartLay.setEnableLoadMore(false);
                    }else {
                        smartLay.setEnableLoadMore(true);
                    }

                    // Page 1 replaces the data and toggles the empty-state image; higher pages are
                    // appended.
                    if (requestPage == 1){
                        if (null != wonPraiseAdapter){
                            wonPraiseAdapter.setNewData(bean.getRows());
                        }
                        if (bean.getRows().size() <=0 ){
                            zwsj_iv.setVisibility(View.VISIBLE);
                            rezanRecyview.setVisibility(View.GONE);
                        }else {
                            zwsj_iv.setVisibility(View.GONE);
                            rezanRecyview.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (null != wonPraiseAdapter){
                            wonPraiseAdapter.addData(bean.getRows());
                        }
                    }
                }else {
                    // A non-200 code goes through the same rollback as a network failure.
                    onError();
                }

            }

            // A failed load-more steps the page number back, unless a newer request has moved it.
            @Override
            public void onError() {
                // Example: page 4 fails with pageNum still 4 and the same category, so pageNum
                // drops to 3 and the next load-more retries page 4.
                if (requestPage > 1 && requestPage == pageNum && requestType.equals(type)){
                    pageNum--;
                }
            }
        });
    }
}
