/*
 * Fills one row of a liked-items list per convert call: avatar, nickname, liked time, a title
 * whose prefix depends on the row's type, and one thumbnail. The avatar is registered as a
 * child-click target so the owning fragment can open that user's page.
 */
package com.renmeza.youdu.main.zanheshoucang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.CollectListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class WonPraiseAdapter  extends BaseQuickAdapter<CollectListBean.RowsBean, BaseViewHolder> {

    String typeIntent;
    public WonPraiseAdapter(int layoutResId, @Nullable List<CollectListBean.RowsBean> data, String typeIntent) {
        super(layoutResId, data);
        this.typeIntent = typeIntent;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.RowsBean item) {
        RoundedImageView xinIv = helper.getView(R.id.headImg);
        helper.addOnClickListener(R.id.headImg);
        TextView titleName = helper.getView(R.id.titleName);
        TextView titeTv = helper.getView(R.id.titeeTv);
        RoundedImageView conntImg = helper.getView(R.id.conntImg);
        TextView timeTv = helper.getView(R.id.timeTv);

        titleName.setText(item.getUserNickName());
        timeTv.setText(item.getLikedTime());

        // Clearing the drawable stops a recycled holder from showing another row's avatar when
        // this one has none.
        if (item.getUserAvatar() != null) {
            ImgLoader.displayHeard(mContext, item.getUserAvatar(), xinIv);
        } else {
            xinIv.setImageDrawable(null);
        }
        // Type "1", "2" and "5" give the 笔记, 动态 and 评论 prefixes; any other type leaves the title
        // text unchanged.
        if ( item.getType().equals("1")){
            titeTv.setText("笔记:"+item.getTitle());
        }else if (item.getType().equals("2")){
            titeTv.setText("动态:"+item.getTitle());
        }else if (item.getType().equals("5")){
            titeTv.setText("评论:"+item.getTitle());
        }

        // Note type "2" uses the video image and is hidden when it is null or empty; other note
        // types show the first entry of the comma-separated liked image list.
        if (item.getNoteType().equals("2")){
            if (item.getVideoImg() != null && !TextUtils.isEmpty(item.getVideoImg())){
                conntImg.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext, item.getVideoImg(), conntImg);
            }else {
                conntImg.setVisibility(View.GONE);
            }
        } else {
            if (item.getLikedImg() != null){
                // Trailing empty strings are dropped by split, so "x.jpg,y.jpg" displays x.jpg; a
                // value of only commas gives length 0 and makes the view INVISIBLE, while a null
                // list makes it GONE.
                String[] split = item.getLikedImg().split(",");
                if (split.length > 0){
                    conntImg.setVisibility(View.VISIBLE);
                    ImgLoader.display(mContext, split[0], conntImg);
                }else {
                    conntImg.setVisibility(View.INVISIBLE);
                }
            }else {
                conntImg.setVisibility(View.GONE);
            }
        }
    }
}
