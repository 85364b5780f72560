/*
 * Adapter rows that show each MineCenterBean's name in titleTv and use getImgShow as a two-way
 * switch for that view's background.
 */
package com.renmeza.youdu.mine.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.mine.bean.MineCenterBean;

import java.util.List;

public class CompalinAdapter extends BaseQuickAdapter<MineCenterBean, BaseViewHolder> {

	public CompalinAdapter(int layoutResId, List<MineCenterBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MineCenterBean item) {
		TextView titleTv=helper.getView(R.id.titleTv);
		helper.setText(R.id.titleTv,item.getName());
		// Zero selects white_y_bg, and any other value (for example 1 or -1) selects hui_bg.
		if(item.getImgShow()==0){
			titleTv.setBackgroundResource(R.drawable.white_y_bg);
		}else{
			titleTv.setBackgroundResource(R.drawable.hui_bg);
		}
	}

}
