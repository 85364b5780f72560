/*
 * Shows a list of plain strings, one row each. BaseQuickAdapter inflates the layout id given to
 * the constructor and calls convert for each row. convert writes the row's string into the message
 * text view and leaves the other views it looks up as the layout has them.
 */
package com.renmeza.youdu.main.allpage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ImHistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImHistoryAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        RoundedImageView headImg = baseViewHolder.getView(R.id.headImg);
        TextView mickNametv = baseViewHolder.getView(R.id.nicknametv);
        TextView messagetv = baseViewHolder.getView(R.id.messageContentTv);
        TextView timetv = baseViewHolder.getView(R.id.timeTv);
        messagetv.setText(s);
    }
}
