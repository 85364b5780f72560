/*
 * Renders SexTestBean rows: each row shows its label, plus a check mark when the item is flagged,
 * except rows labelled 不展示 or 取消.
 */
package com.renmeza.youdu.main.Editdata;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;

import java.util.List;

public class SexAdapter extends BaseQuickAdapter<SexTestBean,BaseViewHolder>{
    public SexAdapter(int layoutResId, List<SexTestBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SexTestBean item) {
        TextView tvname=helper.getView(R.id.tvname);
        tvname.setText(item.getSextX());
        TextView gouTv=helper.getView(R.id.gouTv);

        // Every branch sets the visibility explicitly, so a recycled holder never keeps a check
        // mark from an earlier row.
        if ("不展示".equals(item.getSextX())||"取消".equals(item.getSextX())){
            gouTv.setVisibility(View.GONE);
        }else {
            if (item.isChex()){
                gouTv.setVisibility(View.VISIBLE);
            }else {
                gouTv.setVisibility(View.GONE);
            }
        }
    }
}
