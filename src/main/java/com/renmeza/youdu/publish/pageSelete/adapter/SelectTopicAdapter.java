/*
 * Binds topic rows to a selectable list. Each item shows the topic title and a checkbox image that
 * follows the row's checked flag. Changing selection means updating the flag on the row and having
 * the adapter rebind that item.
 */
package com.renmeza.youdu.publish.pageSelete.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.bean.SelectApTopicListBean;

import java.util.List;

public class SelectTopicAdapter extends BaseQuickAdapter<SelectApTopicListBean.RowsBean, BaseViewHolder> {
    public SelectTopicAdapter(int layoutResId, List<SelectApTopicListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectApTopicListBean.RowsBean item) {
        ImageView cbCheck=helper.getView(R.id.cbCheck);
        // Views are looked up on every bind rather than cached, so each call reads the current
        // views of whichever holder is being reused.
        TextView titleName=helper.getView(R.id.titleName);
        TextView joinT=helper.getView(R.id.joinT);
        titleName.setText(item.getTopicTitle());
        // The image is set in both states so that a recycled item view never keeps the previous
        // topic's check mark.
        if (item.isIschack()){
            cbCheck.setImageResource(R.mipmap.check_yes_img);
        }else {
            cbCheck.setImageResource(R.mipmap.check_no_img);
        }
    }
}
