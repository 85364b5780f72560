/*
 * Binds each list string into one image tile of a horizontal strip. The "addimgshow" marker
 * becomes the placeholder picture with its delete icon hidden. Every other string is passed
 * unchanged to ImgLoader.display and shows its delete icon. The host activity owns the list and
 * handles taps on either view.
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
public class ImgWenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgWenAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView itemImg1 = helper.getView(R.id.itemImg1);

        ImageView deleteshowImg = helper.getView(R.id.deleteshowImg);
        // Registered for marker tiles too, so a tap on the placeholder image reaches the host,
        // which uses it to open the picker.
        helper.addOnClickListener(R.id.deleteshowImg);
        helper.addOnClickListener(R.id.itemImg1);
        if(item.equals("addimgshow")){
            deleteshowImg.setVisibility(View.GONE);
            itemImg1.setImageResource(R.mipmap.phone_img);
        }else{
            deleteshowImg.setVisibility(View.VISIBLE);
            ImgLoader.display(mContext,item,itemImg1);
        }
    }
}
