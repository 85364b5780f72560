/*
 * Binds each RefundBean.Data row into the activity_refund_item layout: the title fills name_tv,
 * and the type string picks which of two mipmap drawables sits behind xg_iv ("0" one, "1" the
 * other).
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.main.fragmentHome.findpagefragment.bean.RefundBean;

public class RefundAdapter extends BaseQuickAdapter<RefundBean.Data, BaseViewHolder> {
    private Context mContext;
    public RefundAdapter(Context context) {
        super(R.layout.activity_refund_item);
        this.mContext=context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, RefundBean.Data item) {
        TextView name=helper.getView(R.id.name_tv);
        name.setText(item.getTitle());
        Log.e("zhl",item.getTitle());
        ImageView xgIv=helper.getView(R.id.xg_iv);
        // A type other than "0" or "1" sets no background, so a recycled view keeps the one from
        // its last row.
        if (item.getType().equals("0")){
            xgIv.setBackgroundResource(R.mipmap.tuoyuan_n_pic);
        }else if (item.getType().equals("1")){
            xgIv.setBackgroundResource(R.mipmap.tuoyuan_y_pic);
        }
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused at the
     * same position.
     */
    public int getItemViewType(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

}
