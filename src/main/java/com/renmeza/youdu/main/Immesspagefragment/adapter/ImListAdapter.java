/*
 * Fills one conversation row with the conversation title, the latest message text and the
 * last-message time formatted as a date string. Only nicknametv, messageContentTv and timeTv
 * receive values.
 */
package com.renmeza.youdu.main.Immesspagefragment.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ImListAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {
    public ImListAdapter(int layoutResId, @Nullable List<Conversation> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        LinearLayout numLay = helper.getView(R.id.numLay);
        TextView numRightTv = helper.getView(R.id.numRightTv);
        TextView timeTv = helper.getView(R.id.timeTv);
        TextView messageContentTv = helper.getView(R.id.messageContentTv);
        TextView numMssageTv = helper.getView(R.id.numMssageTv);
        TextView toptype = helper.getView(R.id.toptype);
        TextView nicknametv = helper.getView(R.id.nicknametv);
        RoundedImageView headImg = helper.getView(R.id.headImg);

        nicknametv.setText(item.getTitle());
        messageContentTv.setText(item.getLatestText());
        // getLastMsgDate is treated as epoch milliseconds, because it is passed straight to the
        // Date constructor.
        timeTv.setText(getDate2String(item.getLastMsgDate(), "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Turns a millisecond timestamp into text using the given pattern, with the device's default
     * locale and time zone. For example, 0 gives 1970-01-01 00:00:00 when the time zone is UTC.
     */
    public static String getDate2String(long timeStamp, String dateFormatStr) {
        Date date = new Date(timeStamp);
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormatStr, Locale.getDefault());
        return sdf.format(date);
    }

}
