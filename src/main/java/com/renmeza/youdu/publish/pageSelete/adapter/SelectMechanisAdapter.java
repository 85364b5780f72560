/*
 * Binds each friend row to a selectable list item by showing the row's nickname and a checkbox
 * image chosen from the row's checked flag. The caller owns the data list and flips the flag; the
 * adapter only redraws from it.
 */
package com.renmeza.youdu.publish.pageSelete.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.main.FriendListBean;

import java.util.List;

public class SelectMechanisAdapter extends BaseQuickAdapter<FriendListBean.RowsBean, BaseViewHolder> {
    public SelectMechanisAdapter(int layoutResId, List<FriendListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendListBean.RowsBean item) {
        helper.setText(R.id.userNameTv,item.getNickName());
        ImageView cbCheck=helper.getView(R.id.cbCheck);
        // Both branches set an image because item views are recycled. Setting only the checked
        // image would leave a tick from an earlier row on a row that is unchecked.
        if (item.isCheckis()){
            cbCheck.setImageResource(R.mipmap.check_yes_img);
        }else {
            cbCheck.setImageResource(R.mipmap.check_no_img);
        }
    }
}
