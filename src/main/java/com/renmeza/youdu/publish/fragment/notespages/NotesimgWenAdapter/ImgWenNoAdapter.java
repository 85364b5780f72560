/*
 * Uses the same tile layout as the editable strip, but the delete icon stays hidden on every tile,
 * whether marker or image, so images are shown with no delete control. The marker still draws the
 * placeholder, and real entries go to ImgLoader.display.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 发表文字
 */
public class ImgWenNoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgWenNoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView itemImg1 = helper.getView(R.id.itemImg1);
        ImageView deleteshowImg = helper.getView(R.id.deleteshowImg);
        helper.addOnClickListener(R.id.deleteshowImg);
        helper.addOnClickListener(R.id.itemImg1);
        if(item.equals("addimgshow")){
            deleteshowImg.setVisibility(View.GONE);
            itemImg1.setImageResource(R.mipmap.phone_img);
        }else{
            // The delete icon is still registered for clicks above, but a GONE view receives no
            // touches, so only image taps reach the host.
            deleteshowImg.setVisibility(View.GONE);
            ImgLoader.display(mContext,item,itemImg1);
        }
    }
}
