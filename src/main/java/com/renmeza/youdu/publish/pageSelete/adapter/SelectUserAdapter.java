/*
 * Renders friend rows as selectable items with a nickname, a rounded avatar and a checkbox image.
 * The checkbox is driven only by each row's checked flag. The avatar is loaded by URL through the
 * shared image loader, using the adapter's context.
 */
package com.renmeza.youdu.publish.pageSelete.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.FriendListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SelectUserAdapter extends BaseQuickAdapter<FriendListBean.RowsBean, BaseViewHolder> {
    public SelectUserAdapter(int layoutResId, List<FriendListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.RowsBean item) {
        helper.setText(R.id.userNameTv,item.getNickName());
        ImageView cbCheck=helper.getView(R.id.cbCheck);
        RoundedImageView itemHeard=helper.getView(R.id.itemHeard);
        // The avatar is requested on every bind, so a recycled view gets the current row's avatar
        // instead of showing the one from the row it held before.
        ImgLoader.display(mContext, item.getAvatar(), itemHeard);
        // The image is assigned in both branches so that a reused view cannot carry over another
        // row's checked state.
        if (item.isCheckis()){
            cbCheck.setImageResource(R.mipmap.check_yes_img);
        }else {
            cbCheck.setImageResource(R.mipmap.check_no_img);
        }
    }
}
