/*
 * Binds each RangeTestBean row to a layout holding a title text view and a check image, so the
 * list shows each option's title and whether it is currently checked.
 */
package com.renmeza.youdu.publish.DynamicRange.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.publish.DynamicRange.RangeTestBean;

import java.util.List;

public class RangeAdapter extends BaseQuickAdapter<RangeTestBean, BaseViewHolder> {

    public RangeAdapter(int layoutResId, List<RangeTestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RangeTestBean item) {
        ImageView imageView = helper.getView(R.id.selectCbimg);
        TextView textView = helper.getView(R.id.tv_selected);
        textView.setText(item.getTvtitle());

        // The icon is set in both branches because a recycled row would otherwise keep the
        // previous row's image.
        if (item.isCheck()){
            imageView.setImageResource(R.mipmap.check_yes_img);
        }else {
            imageView.setImageResource(R.mipmap.check_no_img);
        }
    }
}
