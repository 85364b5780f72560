/*
 * Binds each top-level comment row of a two-level comment list. The comment text goes into
 * plcontentTv, and the item's reply strings are shown in a child RecyclerView inside the row. That
 * child list is driven by its own PlTwoAdapter, so replies are rendered by a second adapter nested
 * in this one.
 */
package com.renmeza.youdu.main.Noteshomepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.main.Noteshomepage.bean.PlBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PlOneAdapter extends BaseQuickAdapter<PlBean, BaseViewHolder> {


    public PlOneAdapter(int layoutResId, @Nullable List<PlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PlBean item) {
        RoundedImageView itemHead = helper.getView(R.id.itemHead);
        TextView plcontentTv = helper.getView(R.id.plcontentTv);
        TextView itemnickmeTv = helper.getView(R.id.itemnickmeTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView likeNUmTv = helper.getView(R.id.likeNUmTv);
        ImageView itemlikeImg = helper.getView(R.id.itemlikeImg);
        TextView huifuTv = helper.getView(R.id.huifuTv);
        TextView toushuTv = helper.getView(R.id.toushuTv);

        RecyclerView itemTwoRecyView = helper.getView(R.id.itemTwoRecyView);
        plcontentTv.setText(item.getTestContent());

        // The child list is vertical and not reversed. A layout manager is set on every bind, so a
        // recycled row gets a fresh one instead of keeping state from the item it showed before.
        itemTwoRecyView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // A new child adapter is built on each bind, so a recycled row shows the current item's
        // replies rather than those of the row it last held.
        PlTwoAdapter plTwoAdapter=new PlTwoAdapter(R.layout.pl_two_item_show,item.getTwoList());
        itemTwoRecyView.setAdapter(plTwoAdapter);

    }


}
