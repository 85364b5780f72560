/*
 * Shows a paged list of rows returned by HttpUtil.beCollectList inside a pull-to-refresh layout.
 * onInitData sends the first request, then builds the list and CollectionAdapter and wires
 * refresh, load-more and click listeners; setPost switches the category and reloads. Every load
 * goes through beCollectList, which reads the shared pageNum, type and typeIntent fields and
 * either replaces the rows for page 1 or appends later pages. pageNum and requestSeq are shared
 * between the listeners and replies still in flight. Row taps open a user, note or trade page
 * depending on the row's flags.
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
import com.renmeza.youdu.main.zanheshoucang.adapter.CollectionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class CollectionFragment extends BaseFragment {

    @BindView(R.id.coloeRecyview)
    RecyclerView coloeRecyview;
    @BindView(R.id.zwsj_iv)
    ImageView zwsj_iv;
    @BindView(R.id.smartLay)
    SmartRefreshLayout smartLay;
    /**
     * Page to request next, ten rows per page; page 1 replaces the list, higher pages append to
     * it.
     */
    private int pageNum = 1;
    // Bumped by every page-1 request so that replies to earlier requests are ignored.
    private int requestSeq = 0;

    /**
     * Category sent with each request; stays "0" until setPost sets "1" or "2".
     */
    private String type="0";
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_collection;
    }

    CollectionAdapter collectionAdapter;
    String typeIntent="";

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onInitView(@Nullable Bundle savedInstanceState) {
        // Requires the fragment to be created with an arguments Bundle; typeIntent is forwarded to
        // every request and to the adapter.
        typeIntent = getArguments().getString("typeIntent");

    }

    /**
     * Switches category and reloads from page 1; positions other than 0 and 1 do nothing. Being a
     * page-1 load, the reload bumps requestSeq, so replies still pending for the old category are
     * dropped.
     */
    public void setPost(int position){
        switch (position){
            case 0:
                type = "1";
                pageNum=1;
                beCollectList();
                break;
            case 1:
                type = "2";
                pageNum=1;
                beCollectList();
                break;
        }
    }

    @Override
    protected void onInitData() {
        // The first request is sent before the adapter exists, which is why the reply handler
        // checks collectionAdapter for null.
        beCollectList();
        ArrayList<CollectListBean.RowsBean> objects = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        coloeRecyview.setLayoutManager(layoutManager);
        collectionAdapter = new CollectionAdapter(R.layout.collection_item, objects,typeIntent);
        coloeRecyview.setAdapter(collectionAdapter);

        smartLay.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances before the request and onError steps it back if that page
                // fails; the spinner is closed at once, not when the reply arrives.
                pageNum++;
                smartLay.finishLoadMore();
                beCollectList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 also makes beCollectList bump requestSeq.
                pageNum = 1;
                smartLay.finishRefresh();
                beCollectList();
            }
        });

        collectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Avatar taps open that user's page with the row's collect user id under
                // "user_id", for result code 888.
                startActivityForResult(new Intent(getContext(), PeopleMainPageOtherActivity.class).putExtra("user_id",  ((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getCollectUserId()),888);
            }
        });

        collectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The transaction flag picks note pages for "0" and trade pages for "1"; note type
                // "1" opens the picture page for result 888 with an empty "main" extra, any other
                // note type opens the video page without a result. The collect id goes in as
                // "noteId", and flags other than "0" and "1" do nothing.
                if (((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getIsNoTransaction().equals("0")){
                    if (((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getNoteType().equals("1")){
                        startActivityForResult(new Intent(getContext(), NoteshomepageActivity.class).putExtra("main","").putExtra("noteId", ((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getCollectId()),888);
                    }else {
                        startActivity(new Intent(getContext(), FollowVideoPageActivity.class).putExtra("noteId", ((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getCollectId()));
                    }
                }else if (((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getIsNoTransaction().equals("1")) {
                    if (((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getNoteType().equals("1")){
                        startActivityForResult(new Intent(getContext(), TradeNotesPicActivity.class).putExtra("main","").putExtra("noteId", ((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getCollectId()),888);
                    }else {
                        startActivity(new Intent(getContext(), TradeNotesVideoActivity.class).putExtra("noteId", ((CollectListBean.RowsBean)collectionAdapter.getData().get(position)).getCollectId()));
                    }
                }

            }
        });

    }

    private void beCollectList(){
        // page and seq are captured so the reply is checked against the request that was sent.
        // Example: page 2 goes out under seq 3, then a refresh bumps seq to 4; the page 2 reply
        // sees 3 != 4 and is discarded. Load-more requests reuse the current seq, so only a later
        // page-1 load cancels them.
        final int page = pageNum;
        if (page == 1) {
            requestSeq++;
        }
        final int seq = requestSeq;
                HttpUtil.beCollectList(getActivity(), typeIntent,type,page+"", "10", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String str) {
                if (seq != requestSeq) {
                    return;
                }
                if (code==200){
                    CollectListBean bean = new Gson().fromJson(str, CollectListBean.class);
                    // A short page marks the end: ten rows keeps load-more on, seven rows turns it
                    // off.
                    if (bean.getRows().size()<10){
                        smartLay.setEnableLoadMore(false);
                    }else {
                        smartLay.setEnableLoadMore(true);
                    }

                    // Page 1 replaces the rows and switches between the empty-state image and the
                    // list; later pages only append.
                    if (page == 1){
                        if (null != collectionAdapter){
                            collectionAdapter.setNewData(bean.getRows());
                        }
                        if (bean.getRows().size() <=0 ){
                            zwsj_iv.setVisibility(View.VISIBLE);
                            coloeRecyview.setVisibility(View.GONE);
                        }else {
                            zwsj_iv.setVisibility(View.GONE);
                            coloeRecyview.setVisibility(View.VISIBLE);
                        }
                    }else {
                        if (null != collectionAdapter){
                            collectionAdapter.addData(bean.getRows());
                        }
                    }
                }else {
                    // A non-200 code takes the same page rollback as a failed request.
                    onError();
                }

            }

            // A failed load-more steps the page number back, unless a newer request has moved it.
            @Override
            public void onError() {
                // Example: page 3 fails while pageNum is still 3, so pageNum returns to 2 and the
                // next load-more asks for page 3 again; if pageNum has already moved to 4 it is
                // left alone.
                if (seq == requestSeq && page > 1 && page == pageNum){
                    pageNum--;
                }
            }
        });
    }
}
