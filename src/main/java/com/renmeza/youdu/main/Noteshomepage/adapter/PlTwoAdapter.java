/*
 * Binds each reply string of a comment into one nested row by setting it as the row's content
 * text. PlOneAdapter creates one of these per top-level comment and feeds it PlBean.getTwoList().
 */
package com.renmeza.youdu.main.Noteshomepage.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlTwoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    /**
     * The list comes straight from PlBean.getTwoList(), which stays null unless setTwoList was
     * called.
     */
    public PlTwoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        RoundedImageView itemHead = helper.getView(R.id.twoitemHead);
        TextView itemnickmeTv = helper.getView(R.id.twoitemnickmeTv);
        TextView isacthorTv = helper.getView(R.id.isacthorTv);
        TextView twotimeTv = helper.getView(R.id.twotimeTv);
        TextView plcontentTv = helper.getView(R.id.plTwocontentTv);

        plcontentTv.setText(item);

    }


}
