/*
 * Shows image URLs as square thumbnails. Each side is the screen width minus dp2px(40), divided by
 * three, and ImgLoader then loads the URL into the view.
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

public class FollowImgListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public FollowImgListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        RoundedImageView img =helper.getView(R.id.img_item);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)img.getLayoutParams();    //获取当前控件的布局对象
        // Example: a screen width of 1080 with dp2px giving 120 yields (1080 - 120) / 3 = 320 for
        // both height and width. The cast requires the image's parent to be a RelativeLayout.
        params.height =  (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext,40))  / 3;
        params.width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dp2px(mContext,40)) / 3;
        img.setLayoutParams(params);

        ImgLoader.display(mContext,item,img);
    }
}
