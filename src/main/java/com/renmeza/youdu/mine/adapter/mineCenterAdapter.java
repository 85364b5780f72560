/*
 * Adapter rows that show each MineCenterBean as an icon in item_img, with its name in itemTv.
 */
package com.renmeza.youdu.mine.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.mine.bean.MineCenterBean;

import java.util.List;

public class mineCenterAdapter extends BaseQuickAdapter<MineCenterBean, BaseViewHolder> {

	public mineCenterAdapter(int layoutResId, List<MineCenterBean> data) {
		super(layoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, MineCenterBean item) {
		ImageView item_img=helper.getView(R.id.item_img);
		// getImgShow is passed straight to setImageResource, so here it must hold a drawable
		// resource id, not the zero-or-other flag that CompalinAdapter reads.
		item_img.setImageResource(item.getImgShow());

		helper.setText(R.id.itemTv,item.getName());
	}

}
