/*
 * Fills one notice row with its title and creation time for a list of SelectNoticeListBean rows.
 */
package com.renmeza.youdu.main.Immesspagefragment.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.main.SelectNoticeListBean;

import java.util.List;

/**消息列表的适配器
 */
public class MessageListAdapter extends BaseQuickAdapter<SelectNoticeListBean.Data.RowsBean, BaseViewHolder> {
    public MessageListAdapter(int layoutResId, @Nullable List<SelectNoticeListBean.Data.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectNoticeListBean.Data.RowsBean item) {
        TextView title_tv=helper.getView(R.id.title_tv);
        TextView time_tv=helper.getView(R.id.time_tv);
        title_tv.setText(item.getTitle());
        // getCreateTime is shown exactly as the bean holds it, with no date formatting, unlike the
        // timestamp in ImListAdapter.
        time_tv.setText(item.getCreateTime());
    }
}
