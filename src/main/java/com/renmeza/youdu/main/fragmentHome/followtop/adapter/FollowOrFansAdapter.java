/*
 * Fills each row of a follow or fans list from a FollowTopBean.RowsBean: nickname, fan count, note
 * count, avatar, a follow-button label and a horizontal strip of note thumbnails. The type string
 * given to the constructor changes the label only when isFocus is "0"; "1" shows the mutual-follow
 * label, and any other value leaves whatever label the recycled row last had. The label view is
 * registered as a child click target, so follow actions reach the list's child-click listener. The
 * nested TesImgAdapter draws the thumbnails, sizing each one to a third of the usable screen
 * width.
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
 * 关注或粉丝列表
 */

public class FollowOrFansAdapter extends BaseQuickAdapter<FollowTopBean.RowsBean, BaseViewHolder> {
   /**
    * Compared with "1" in convert, so it must not be null.
    */
   String type;
    public FollowOrFansAdapter(int layoutResId, List<FollowTopBean.RowsBean> data,String type) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTopBean.RowsBean item) {
        helper.setText(R.id.moreTitleTv, item.getNickName());
        helper.setText(R.id.fensTv,"粉丝:"+item.getFansCount());
        helper.setText(R.id.comNumTv,"笔记总数"+item.getNoteCount()+"篇");
        ImgLoader.displayHeard(mContext,item.getAvatar(),(ImageView) helper.getView(R.id.more_headImg));
        // isFocus must be non-null, because equals is called on it directly.
        if (item.getIsFocus().equals("0")){
            // With type "1", an isFocus of "0" shows as already followed; any other type shows the
            // follow prompt.
            if (type.equals("1")){
                helper.setText(R.id.gunazhuTv, "已关注");
            }else {
                helper.setText(R.id.gunazhuTv, "关注");
            }

        }else if(item.getIsFocus().equals("1")){
            helper.setText(R.id.gunazhuTv, "互相关注");
        }
        helper.addOnClickListener(R.id.gunazhuTv);
        // Each row's nested list gets a new horizontal layout manager on every bind.
        RecyclerView recyclerView=helper.getView(R.id.moreRecyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        // A null list and an empty list both hide the strip; only a non-empty list gets a new
        // TesImgAdapter.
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
            // Example: a 1080 px wide screen where the 42 dp margin is 126 px gives (1080 - 126) /
            // 3 = 318 px.
            linearParams.width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 42)) / 3;// 宽为屏幕宽度减去边距后的三分之一
            // Integer division: 318 * 9 / 16 = 178 px high for the example width.
            linearParams.height = ((ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 42)) / 3)*9/16;// 高按16:9比例
            // Splits on commas and shows the first entry, so "a.jpg,b.jpg" shows a.jpg; noteImg
            // must be non-null, and the empty branch is reached only when it holds nothing but
            // commas.
            String[] img=item.getNoteImg().split("\\,");
            if (img.length>0){
                ImgLoader.display(mContext,img[0],(ImageView) helper.getView(R.id.showImgstest));
            }else {
                ImgLoader.display(mContext,"",(ImageView) helper.getView(R.id.showImgstest));
            }
        }
    }

}
