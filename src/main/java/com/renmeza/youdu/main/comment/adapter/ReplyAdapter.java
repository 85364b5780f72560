/*
 * Fills one RecyclerView row per ReplyTestBean.RowsBean with the same fields as IssueAdapter, plus
 * a like indicator. Taps on the row body, avatar, reply area and like area are registered for the
 * owning adapter's child-click listener. Avatar, nickname and time are set on every bind with no
 * null checks. The title, comment text, like indicator and thumbnail depend on whether the note
 * and the comment model are present.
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

public class ReplyAdapter extends BaseQuickAdapter<ReplyTestBean.RowsBean, BaseViewHolder> {
    public ReplyAdapter(int layoutResId, List<ReplyTestBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyTestBean.RowsBean item) {
        RoundedImageView itemImg = helper.getView(R.id.itemImg);
        TextView nacknameTv=helper.getView(R.id.nacknameTv);
        TextView timeTv=helper.getView(R.id.timeTv);
        helper.addOnClickListener(R.id.linear);
        helper.addOnClickListener(R.id.itemImg);
        helper.addOnClickListener(R.id.hf_rl);
        helper.addOnClickListener(R.id.dz_rl);
        TextView dianzanTv=helper.getView(R.id.dianzanTv);
        TextView contetvTv=helper.getView(R.id.contetvTv);
        TextView neirongtV=helper.getView(R.id.neirongtV);

        LinearLayout   imgLay = helper.getView(R.id.ImgLay);
        RoundedImageView img_item = helper.getView(R.id.img_item);

        if(item.getAppUserNote()!=null) {
            neirongtV.setText(item.getAppUserNote().getTitle());
        }
        nacknameTv.setText(item.getNickName());
        ImgLoader.displayHeard(mContext,item.getAvatar(), itemImg);
        timeTv.setText(item.getCreateTime());



        // The indicator is shown only when a comment model exists. isLiked "0" gives like_gz_pic
        // and "1" gives zan_o_img; any other value leaves the background the view already had, but
        // still makes it visible.
        if(item.getAppUserCommentModel()!=null) {
            dianzanTv.setVisibility(View.VISIBLE);
            if (item.getAppUserCommentModel().getIsLiked().equals("0")) {

                dianzanTv.setBackgroundResource(R.mipmap.like_gz_pic);

            } else if (item.getAppUserCommentModel().getIsLiked().equals("1")) {


                dianzanTv.setBackgroundResource(R.mipmap.zan_o_img);


            }
        }else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not
            // shift between rows with and without a comment model.
            dianzanTv.setVisibility(View.INVISIBLE);
        }
        if(item.getAppUserNote()!=null) {
            // Unlike IssueAdapter, the comment text here does not require the note type to be
            // non-null.
            if(item.getAppUserCommentModel()!=null) {
                contetvTv.setText(item.getAppUserCommentModel().getContent());
            }
            // Putting the literal first keeps a null note type on the image-list branch without
            // throwing.
            if("2".equals(item.getAppUserNote().getNoteType())) {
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
                // A null or empty note image hides the layout; a non-empty one is shown.
                if(item.getAppUserNote().getNoteImg()!=null) {
                    imgLay.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(item.getAppUserNote().getNoteImg())) {
                        imgLay.setVisibility(View.VISIBLE);
                        String img = item.getAppUserNote().getNoteImg();
                        // Only the first comma-separated entry is displayed; for example
                        // "x.png,y.png" shows x.png.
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
