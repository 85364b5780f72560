/*
 * Fills one RecyclerView row per ReplyTestBean.RowsBean with the nickname, avatar, time, the
 * note's title, the comment text and a thumbnail. Taps on the avatar, the row body and the delete
 * area are registered with the helper, so the owning adapter's child-click listener receives them.
 * The thumbnail comes from the note's video image when the note type is "2", and otherwise from
 * the first entry of its comma-separated note image list. The thumbnail layout is hidden when no
 * usable image string exists.
 */
package com.renmeza.youdu.main.comment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.comment.bean.ReplyTestBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class IssueAdapter extends BaseQuickAdapter<ReplyTestBean.RowsBean, BaseViewHolder> {
    public IssueAdapter(int layoutResId, List<ReplyTestBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyTestBean.RowsBean item) {
        RoundedImageView itemImg = helper.getView(R.id.itemImg);

        helper.addOnClickListener(R.id.itemImg);
        helper.addOnClickListener(R.id.linear);
        helper.addOnClickListener(R.id.del_linear);

        TextView nacknameTv=helper.getView(R.id.nacknameTv);
        TextView timeTv=helper.getView(R.id.timeTv);
        TextView contetvTv=helper.getView(R.id.contetvTv);
        TextView neirongtV=helper.getView(R.id.neirongtV);

        LinearLayout   imgLay = helper.getView(R.id.ImgLay);
        RoundedImageView img_item = helper.getView(R.id.img_item);

        if(item.getAppUserNote()!=null) {
            neirongtV.setText(item.getAppUserNote().getTitle());
        }
        nacknameTv.setText(item.getNickName());
        // The avatar is loaded only when it is non-null. timeTv likewise is set only for a
        // non-null create time. Otherwise both are cleared, so a recycled row shows nothing stale.
        if(item.getAvatar()!=null) {
            ImgLoader.displayHeard(mContext, item.getAvatar(), itemImg);
        } else {
            itemImg.setImageDrawable(null);
        }
        if(item.getCreateTime()!=null) {
            timeTv.setText(item.getCreateTime());
        } else {
            timeTv.setText("");
        }
        if(item.getAppUserNote()!=null) {

            // The comment content is shown only when the note has a non-null type and a comment
            // model exists.
            if(item.getAppUserNote().getNoteType()!=null && item.getAppUserCommentModel()!=null) {
                contetvTv.setText(item.getAppUserCommentModel().getContent());
            }
            // Putting the literal first means a null note type takes the else branch instead of
            // throwing.
            if("2".equals(item.getAppUserNote().getNoteType())) {
                // A null or an empty video image both hide the thumbnail layout; only a non-empty
                // string shows and loads it.
                if(item.getAppUserNote().getVideoImg()!=null) {
                    if ( !TextUtils.isEmpty(item.getAppUserNote().getVideoImg())) {
                        imgLay.setVisibility(View.VISIBLE);
                        ImgLoader.display(mContext,item.getAppUserNote().getVideoImg(), img_item);
                    } else {
                        imgLay.setVisibility(View.GONE);
                    }
                } else {
                    imgLay.setVisibility(View.GONE);
                }
            }else {
                if(item.getAppUserNote().getNoteImg()!=null) {
                    // The layout is made visible before the emptiness check and is set back to
                    // GONE below if the string turns out to be empty.
                    imgLay.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(item.getAppUserNote().getNoteImg())) {
                        imgLay.setVisibility(View.VISIBLE);
                        String img = item.getAppUserNote().getNoteImg();
                        // Only the first comma-separated entry is loaded; for example
                        // "a.jpg,b.jpg" splits into two entries and only a.jpg is shown.
                        String[] split = img.split(",");
                        ImgLoader.display(mContext, split[0], img_item);
                    }else {
                        imgLay.setVisibility(View.GONE);
                    }
                }else {
                    imgLay.setVisibility(View.GONE);
                }
            }

        }


    }
}
