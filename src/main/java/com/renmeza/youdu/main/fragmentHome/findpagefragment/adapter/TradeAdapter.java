/*
 * Binds TradeListBean rows into a list item showing the title, the money prefixed with a yen sign,
 * comma-separated labels, a purchase control and a cover image chosen by note type. The purchase
 * control is hidden on the current user's own items, and its clicks are registered as child clicks
 * so the adapter's child-click listener receives them.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.donkingliang.labels.LabelsView;
import com.renmeza.youdu.AppConfig;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.TradeListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class TradeAdapter extends BaseQuickAdapter<TradeListBean.RowsBean, BaseViewHolder> {

    /**
     * Takes the layout resource id that the base adapter inflates for each row.
     */
    public TradeAdapter(int login_finish) {
        super(login_finish);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TradeListBean.RowsBean item) {

        helper.setText(R.id.title_tv,item.getTitle());
        helper.setText(R.id.money_tv,"￥"+item.getMoney());
        helper.addOnClickListener(R.id.purchase_iv);
        LabelsView labelsView = helper.getView(R.id.labels);
        TextView purchaseTv=helper.getView(R.id.purchase_iv);
        // The owner check compares text, appending "" to the item's user id, so an id of 12
        // matches a stored user id of "12".
        if (AppConfig.getUserid().equals(item.getUserId()+"")){
            purchaseTv.setVisibility(View.GONE);
        }else {
            purchaseTv.setVisibility(View.VISIBLE);
        }

        // Labels arrive comma-separated, so "a,b" shows two labels; a null or empty string clears
        // the labels.
        if (item.getLabelName()!=null&&!TextUtils.isEmpty(item.getLabelName())){
            ArrayList<String> namesList = new ArrayList<>();
            String[] strs = item.getLabelName().split(",");
            for (int i=0;i<strs.length;i++){
                namesList.add(strs[i]);
            }
            labelsView.setLabels(namesList);

        }else {
            labelsView.setLabels(new ArrayList<String>());
        }

        ImageView videoIv= helper.getView(R.id.video_iv);
        RoundedImageView headIv=helper.getView(R.id.heard_iv);
        // The badge and image are cleared first because a recycled holder may still show the
        // previous row; a note type other than "1" or "2" leaves them cleared.
        videoIv.setVisibility(View.INVISIBLE);
        headIv.setImageDrawable(null);

        if(item.getNoteType().equals("1")){
            videoIv.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(item.getNoteImg())){
                // Only the first of several comma-separated note images is shown, so "a.jpg,b.jpg"
                // displays a.jpg.
                String[] strings=item.getNoteImg().split(",");

                    ImgLoader.display(mContext,strings[0],headIv);

            }
        }else if (item.getNoteType().equals("2")){
            videoIv.setVisibility(View.VISIBLE);
            // For video notes the video cover is preferred, and the note image string is used
            // whole only when no cover exists.
            if (!TextUtils.isEmpty(item.getVideoImg())){
                ImgLoader.display(mContext, item.getVideoImg(), headIv);
            }else if (!TextUtils.isEmpty(item.getNoteImg())){
                ImgLoader.display(mContext,item.getNoteImg(),headIv);
            }
        }


    }

}
