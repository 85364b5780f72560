/*
 * Fills each row with a RowsBean: avatar and nickname, plus the note's title, issue time and a
 * thumbnail. It also registers the itemImg and linear children for clicks, which AntMineActivity
 * handles. Every text and visibility is set on each bind, so recycled rows never show another
 * item's data.
 */
package com.renmeza.youdu.main.antmine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.AntMyListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class AntMineAdapter extends BaseQuickAdapter<AntMyListBean.RowsBean, BaseViewHolder> {

    public AntMineAdapter(int layoutId, List<AntMyListBean.RowsBean> mData) {
        super(layoutId, mData);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, AntMyListBean.RowsBean s) {
        RoundedImageView headImg = baseViewHolder.getView(R.id.itemImg);
        // Registering ids here is what lets the adapter's OnItemChildClickListener receive taps on
        // them.
        baseViewHolder.addOnClickListener(R.id.itemImg);
        baseViewHolder.addOnClickListener(R.id.linear);
        TextView mickNametv = baseViewHolder.getView(R.id.nacknameTv);
        TextView timetv = baseViewHolder.getView(R.id.timeTv);
        RoundedImageView contentImg = baseViewHolder.getView(R.id.imgneiImg);
        TextView contentTV = baseViewHolder.getView(R.id.neirongtV);
        // With a null note, title and time are cleared, so a recycled row does not keep its earlier text.
        if (s.getAppUserNote() != null) {
            contentTV.setText(s.getAppUserNote().getTitle());
        } else {
            contentTV.setText("");
        }
        ImgLoader.displayHeard(mContext, s.getAvatar(), headImg);
        mickNametv.setText(s.getNickName());
        if (s.getAppUserNote() != null) {
            timetv.setText(s.getAppUserNote().getIssueTime());
        } else {
            timetv.setText("");
        }


        if (s.getAppUserNote() != null) {
            String[] split = s.getAppUserNote().getNoteImg().split(",");
            // Type "2" notes use videoImg as the thumbnail; every other type uses the first
            // comma-separated entry of noteImg.
            if (s.getAppUserNote().getNoteType().equals("2")) {
                if (s.getAppUserNote().getVideoImg() != null && !TextUtils.isEmpty(s.getAppUserNote().getVideoImg())) {
                    contentImg.setVisibility(View.VISIBLE);
                    ImgLoader.display(mContext, s.getAppUserNote().getVideoImg(), contentImg);
                } else {
                    // INVISIBLE rather than GONE keeps the thumbnail's space, so rows with and
                    // without an image keep the same layout.
                    contentImg.setVisibility(View.INVISIBLE);
                }
            } else {
                // "a.jpg,b.jpg" splits to two entries and shows "a.jpg". An empty noteImg still
                // splits to one empty entry, so this else branch runs only when noteImg is made of
                // commas alone.
                if (split.length > 0) {
                    contentImg.setVisibility(View.VISIBLE);
                    ImgLoader.display(mContext, split[0], contentImg);
                } else {
                    contentImg.setVisibility(View.INVISIBLE);
                }
            }

        } else {
            // Without a note there is no image source, so the thumbnail is hidden as well.
            contentImg.setVisibility(View.INVISIBLE);
        }
    }
}
