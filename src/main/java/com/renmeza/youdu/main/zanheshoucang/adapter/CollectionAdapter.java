/*
 * Fills one row of a collected-items list each time the adapter base calls convert with a recycled
 * holder: avatar, nickname, a title with a label prefix, one thumbnail and the collect time.
 * Avatar taps are passed on as child clicks to whatever listener the owning fragment registers.
 */
package com.renmeza.youdu.main.zanheshoucang.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.CollectListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CollectionAdapter  extends BaseQuickAdapter<CollectListBean.RowsBean, BaseViewHolder> {

    String typeIntent;
    public CollectionAdapter(int layoutResId, @Nullable List<CollectListBean.RowsBean> data, String typeIntent) {
        super(layoutResId, data);
        this.typeIntent = typeIntent;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectListBean.RowsBean item) {
        RoundedImageView xinIv = helper.getView(R.id.headImg);
        // Registers the avatar as a child-click target, so taps on it go to the adapter's
        // OnItemChildClickListener.
        helper.addOnClickListener(R.id.headImg);
        TextView titeTv = helper.getView(R.id.titeeTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView nickname = helper.getView(R.id.nick_name);

        RoundedImageView conntImg = helper.getView(R.id.conntImg);
        nickname.setText(item.getUserNickName());

        // Holders are recycled, so a missing avatar clears the image rather than leaving the
        // previous row's picture.
        if (item .getUserAvatar() != null) {
            ImgLoader.displayHeard(mContext, item.getUserAvatar(), xinIv);
        } else {
            xinIv.setImageDrawable(null);
        }
        // The flag picks the prefix: "0" gives 笔记 and "1" gives 交易; any other value leaves the
        // text as it was.
        if ( item.getIsNoTransaction().equals("0")){
            titeTv.setText("笔记:"+item.getTitle());
        }else if (item.getIsNoTransaction().equals("1")){
            titeTv.setText("交易:"+item.getTitle());
        }

        // Note type "2" rows take their thumbnail from the video image and hide the view when that
        // is null or empty; other rows use the first entry of the comma-separated collect image
        // list.
        if (item.getNoteType().equals("2")){
            if (item.getVideoImg() != null && !TextUtils.isEmpty(item.getVideoImg())){
                conntImg.setVisibility(View.VISIBLE);
                ImgLoader.display(mContext, item.getVideoImg(), conntImg);
            }else {
                conntImg.setVisibility(View.GONE);
            }
        } else {
            if (item.getCollectImg() != null){
                // split drops trailing empty strings, so "a.jpg,b.jpg" shows a.jpg, while a value
                // of only commas such as "," yields length 0 and leaves the view INVISIBLE,
                // keeping its space, unlike the GONE used for null.
                String[] split = item.getCollectImg().split(",");
                if (split.length > 0){
                    conntImg.setVisibility(View.VISIBLE);
                    ImgLoader.display(mContext, split[0], conntImg);
                }else {
                    conntImg.setVisibility(View.INVISIBLE);
                }
            }else {
                conntImg.setVisibility(View.GONE);
            }
        }
        timeTv.setText(item.getCollectTime());
    }
}
