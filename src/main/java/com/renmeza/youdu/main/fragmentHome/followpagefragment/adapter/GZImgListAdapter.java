/*
 * Shows images in a list, each with a "position/total" counter. The total is the size of the list
 * given to the constructor.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;

import java.util.List;

public class GZImgListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    List<String> data;
    public GZImgListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView =helper.getView(R.id.image_iv);
        TextView tv_num=helper.getView(R.id.tv_num);
        // Example: the third item of five shows "3/5", since the layout position is zero-based and
        // one is added.
        tv_num.setText(String.valueOf(helper.getLayoutPosition()+1)+"/"+data.size());
        ImgLoader.displayHeard(mContext,item,imageView);
    }
}
