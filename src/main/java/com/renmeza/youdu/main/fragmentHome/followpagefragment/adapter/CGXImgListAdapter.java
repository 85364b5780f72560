/*
 * Binds a list of image URL strings to rounded thumbnails, forcing each one to an 80dp square
 * before loading it through ImgLoader.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CGXImgListAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public CGXImgListAdapter( int layoutResId, List<String> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView img_item = helper.getView(R.id.img_item);
        // The cast requires img_item's parent to be a RelativeLayout; any other parent throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img_item.getLayoutParams();
        layoutParams.height = ScreenUtil.dp2px(mContext,80.0F);
        layoutParams.width = ScreenUtil.dp2px(mContext,80.0F);
        img_item.setLayoutParams(layoutParams);
        ImgLoader.display(mContext,item,img_item);
    }
}
