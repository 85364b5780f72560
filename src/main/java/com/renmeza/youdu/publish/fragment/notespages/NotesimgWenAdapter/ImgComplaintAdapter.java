/*
 * Binds each string of the list into one image tile of a row. The entry "addimgshow" is a marker
 * that shows a fixed placeholder picture with the delete icon hidden. Any other entry is taken as
 * a local file path, loaded through Glide from a File, and gets a visible delete icon.
 */
package com.renmeza.youdu.publish.fragment.notespages.NotesimgWenAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.List;

/**
 发表文字
 */
public class ImgComplaintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgComplaintAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        RoundedImageView itemImg1 = helper.getView(R.id.itemImg1);

        ImageView deleteshowImg = helper.getView(R.id.deleteshowImg);
        // Both child views are registered on every bind, so the host's child-click listener
        // receives taps on either and tells them apart by view id.
        helper.addOnClickListener(R.id.deleteshowImg);
        helper.addOnClickListener(R.id.itemImg1);
        if(item.equals("addimgshow")){
            deleteshowImg.setVisibility(View.GONE);
            itemImg1.setImageResource(R.mipmap.phone_img);
        }else{
            deleteshowImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(new File(item)).into(itemImg1);
        }
    }
}
