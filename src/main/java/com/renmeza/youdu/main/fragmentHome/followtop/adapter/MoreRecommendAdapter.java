/*
 * Fills each row of a recommended-users list from a FollowTopBean.RowsBean: nickname, fan count,
 * note count, avatar, a follow-button label and a horizontal strip of note thumbnails. The label
 * depends only on isFocus, and the label view is registered as a child click target, so follow
 * taps reach the list's child-click listener. The nested TesImgAdapter draws the thumbnails,
 * sizing each to a third of the screen width left after a 42 dp margin, at a 16:9 ratio.
 */
package com.renmeza.youdu.main.fragmentHome.followtop.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;

import java.util.List;

/**
 * 推荐关注列表
 */

public class MoreRecommendAdapter extends BaseQuickAdapter<FollowTopBean.RowsBean, BaseViewHolder> {
    public MoreRecommendAdapter(int layoutResId, List<FollowTopBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTopBean.RowsBean item) {
        helper.setText(R.id.moreTitleTv, item.getNickName());
        helper.setText(R.id.fensTv,"粉丝:"+item.getFansCount());
        helper.setText(R.id.comNumTv,"笔记总数"+item.getNoteCount()+"篇");
        ImgLoader.displayHeard(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.more_headImg));
        // "0" shows the follow prompt; any other non-null value, including "1", shows already
        // followed, so every row sets the label and recycled rows keep no stale text.
        if (item.getIsFocus().equals("0")){
            helper.setText(R.id.gunazhuTv, "关注");
        }else {
            helper.setText(R.id.gunazhuTv, "已关注");
        }
        helper.addOnClickListener(R.id.gunazhuTv);
        // The nested list is looked up in each row and given a new horizontal layout manager on
        // every bind.
        RecyclerView recyclerView=helper.getView(R.id.moreRecyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A null or empty note list hides the strip; a non-empty one gets a fresh TesImgAdapter
        // each bind.
        if (item.getAppUserNoteList()!=null){
            if (item.getAppUserNoteList().size()==0){
                recyclerView.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setAdapter(new TesImgAdapter(R.layout.three_testimg, item.getAppUserNoteList()));
            }
        }else {
            recyclerView.setVisibility(View.GONE);
        }

    }
    //图片适配器
    class TesImgAdapter extends BaseQuickAdapter<FollowTopBean.RowsBean.NoteListBean, BaseViewHolder> {
        public TesImgAdapter(int layoutResId, List<FollowTopBean.RowsBean.NoteListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FollowTopBean.RowsBean.NoteListBean item) {
            LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) helper.getView(R.id.showImgstest).getLayoutParams(); //取控件当前的布局参数
            // Example: a 1080 px wide screen where 42 dp is 126 px gives (1080 - 126) / 3 = 318 px
            // wide and 318 * 9 / 16 = 178 px high.
            linearParams.width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 42)) / 3;// 宽为屏幕宽度减去边距后的三分之一
            linearParams.height = ((ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 42)) / 3)*9/16;// 高按16:9比例
            // Shows only the first comma-separated image; the empty-string branch is reached only
            // when noteImg is nothing but commas, and a null noteImg throws.
            String[] img=item.getNoteImg().split("\\,");
            if (img.length>0){
                ImgLoader.display(mContext,img[0],(ImageView) helper.getView(R.id.showImgstest));
            }else {
                ImgLoader.display(mContext,"",(ImageView) helper.getView(R.id.showImgstest));
            }
        }
    }

}
