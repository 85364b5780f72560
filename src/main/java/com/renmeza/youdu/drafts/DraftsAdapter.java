package com.renmeza.youdu.drafts;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.FollowBean;

import java.util.List;

/**
 * One row of the drafts list: cover, title (the text when a draft has no title), save time and a
 * delete icon, whose tap reaches DraftsActivity as the child click R.id.deleteImg.
 */
public class DraftsAdapter extends BaseQuickAdapter<FollowBean.RowsBean, BaseViewHolder> {

    public DraftsAdapter(int layoutResId, List<FollowBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowBean.RowsBean item) {
        helper.setText(R.id.titleTv, TextUtils.isEmpty(item.getTitle()) ? item.getContent() : item.getTitle());
        helper.setText(R.id.timeTv, item.getIssueTime());
        helper.addOnClickListener(R.id.deleteImg);

        // Video drafts ("2") show their cover frame; the others the first of their images. A draft
        // without a picture has no cover.
        ImageView draftImg = helper.getView(R.id.draftImg);
        String cover;
        if ("2".equals(item.getNoteType())) {
            cover = item.getVideoImg();
        } else {
            cover = TextUtils.isEmpty(item.getNoteImg()) ? "" : item.getNoteImg().split(",")[0];
        }
        if (TextUtils.isEmpty(cover)) {
            draftImg.setVisibility(View.GONE);
        } else {
            draftImg.setVisibility(View.VISIBLE);
            ImgLoader.display(mContext, cover, draftImg);
        }
    }
}
