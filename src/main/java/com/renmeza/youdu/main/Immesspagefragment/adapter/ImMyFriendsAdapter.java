/*
 * Fills one friend row with the friend's nickname and their avatar image.
 */
package com.renmeza.youdu.main.Immesspagefragment.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.FriendListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImMyFriendsAdapter  extends BaseQuickAdapter<FriendListBean.RowsBean, BaseViewHolder> {
    public ImMyFriendsAdapter(int layoutResId, @Nullable List<FriendListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.RowsBean item) {
        helper.setText(R.id.userNameTv, item.getNickName());
        RoundedImageView roundedImageView = helper.getView(R.id.itemHeard);
        // ImgLoader.displayHeard loads the avatar into the rounded image view, using mContext, the
        // context BaseQuickAdapter holds.
        ImgLoader.displayHeard(mContext, item.getAvatar(), roundedImageView);
    }
}
