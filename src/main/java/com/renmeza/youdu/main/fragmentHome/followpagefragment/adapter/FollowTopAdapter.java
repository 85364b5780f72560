/*
 * Binds account cards with an avatar, nickname, user name, fan count and follow icon. The avatar
 * and follow icon are registered as child clicks, so the host screen's item-child click listener
 * handles them.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.FollowTopBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class FollowTopAdapter extends BaseQuickAdapter<FollowTopBean.RowsBean,BaseViewHolder> {
    public FollowTopAdapter(int layoutResId, List<FollowTopBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowTopBean.RowsBean item) {
        RoundedImageView head=helper.getView(R.id.topHeadImg);
        helper.addOnClickListener(R.id.topHeadImg);
        TextView nackNameTv=helper.getView(R.id.nackNameTv);
        TextView bozhuTv=helper.getView(R.id.bozhuTv);
        TextView fansTv=helper.getView(R.id.fansTv);
        ImageView  followImg=helper.getView(R.id.followImg);
        helper.addOnClickListener(R.id.followImg);
        ImgLoader.displayHeard(mContext,item.getAvatar(),head);
        nackNameTv.setText(item.getNickName());
        bozhuTv.setText(item.getUserName());
        // The fan count is appended to a fixed text prefix with string concatenation, so a null
        // count prints as "null".
        fansTv.setText("粉丝"+item.getFansCount());
        // isFocus "0" shows follow_yes and any other value shows follow_no. A null isFocus throws
        // NullPointerException, because equals is called on it.
        if (item.getIsFocus().equals("0")){
            followImg.setImageResource(R.mipmap.follow_yes);
        }else{
            followImg.setImageResource(R.mipmap.follow_no);
        }
    }
}
