/*
 * Image tile strip whose delete icons are switched on or off for the whole list at once. convert
 * reads isFlag on each bind. setFlag stores a new value and redraws every row, so all real images
 * show or hide their delete icon together. The "addimgshow" marker always shows the placeholder
 * with no delete icon.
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
public class ImgWenSAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImgWenSAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Starts false, so delete icons stay hidden until setFlag(true) is called.
     */
    boolean isFlag = false;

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
            if(isFlag){
                deleteshowImg.setVisibility(View.VISIBLE);
            }else{
                deleteshowImg.setVisibility(View.GONE);
            }
            ImgLoader.display(mContext,item,itemImg1);
        }
    }

    public void setFlag(boolean flag) {
        isFlag = flag;
        // A full redraw is needed because the flag affects every bound row, not just one position.
        notifyDataSetChanged();
    }
}
