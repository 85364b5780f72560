/*
 * Binds topic rows: each row shows the topic title after a "#" and a horizontal strip of note
 * thumbnails drawn by the nested TesImgAdapter. Touches on the strip are handed to the row view,
 * and the strip is hidden when the topic has no notes. Each thumbnail is sized from the screen
 * width. It shows a video cover, the note image, or the first entry of a comma-separated image
 * list.
 */
package com.renmeza.youdu.main.search.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.glide.ImgLoader;
import com.renmeza.youdu.commom.xutils.ScreenUtil;
import com.renmeza.youdu.main.fragmentHome.followpagefragment.bean.TopicListBean;

import java.util.List;

/**
 * 话题adapter
 */
public class SearchTopAdapter extends BaseQuickAdapter<TopicListBean.RowsBean, BaseViewHolder> {

    public SearchTopAdapter(int layoutResId, List<TopicListBean.RowsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicListBean.RowsBean item) {
        TextView titlenametv = helper.getView(R.id.title_nametv);
        titlenametv.setText("#" + item.getTopicTitle());
        RecyclerView mRecyView = helper.getView(R.id.recyView);
        // Touch events on the inner list are passed to the row's itemView. When that view reports
        // the event as handled, the listener returns true and the inner list's own touch handling
        // is skipped for that event.
        mRecyView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return helper.itemView.onTouchEvent(event);
            }
        });

        // A new layout manager and thumbnail adapter are built on every bind, so a recycled row
        // shows only the current topic's notes.
        mRecyView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        TesImgAdapter adapter = new TesImgAdapter(R.layout.search_top_item_itemimg, item.getUserNoteList().getRows());
        mRecyView.setAdapter(adapter);
        // Both branches set visibility because rows are recycled; an empty note list hides the
        // strip.
        if (item.getUserNoteList().getRows().size() == 0) {
            mRecyView.setVisibility(View.GONE);
        } else {
            mRecyView.setVisibility(View.VISIBLE);
        }
    }


    class TesImgAdapter extends BaseQuickAdapter<TopicListBean.RowsBean.NoteListBean.RowsBeanList, BaseViewHolder> {

        public TesImgAdapter(int layoutResId, List<TopicListBean.RowsBean.NoteListBean.RowsBeanList> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, TopicListBean.RowsBean.NoteListBean.RowsBeanList item) {
            // Rows whose noteImg is null get neither a size nor an image here.
            if (item.getNoteImg() != null) {
                LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) helper.getView(R.id.item_itemimg).getLayoutParams();
                // 设置控件的属性
                linearParams.width = (ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 18)) / 3;
                // Together with the width above, this gives a square tile one third of the screen
                // width less 18dp. For example, a 1080px screen where 18dp is 54px gives (1080 -
                // 54) / 3 = 342px; multiplying by 9 and dividing by 9 leaves 342.
                linearParams.height = ((ScreenUtil.getScreenWidthPix(mContext) - ScreenUtil.dp2px(mContext, 18)) / 3) * 9 / 9;
                String imgs = item.getNoteImg();
                if (item.getNoteType().equals("2")) {//视频类型
                    if (item.getVideoImg() != null && !TextUtils.isEmpty(item.getVideoImg())) {
                        ImgLoader.display(mContext, item.getVideoImg(), (ImageView) helper.getView(R.id.item_itemimg));
                    } else {
                        ImgLoader.display(mContext, item.getNoteImg(), (ImageView) helper.getView(R.id.item_itemimg));
                    }
                } else {
                    // Non-video notes hold a comma-separated image list and only the first entry
                    // is shown, so "a.jpg,b.jpg" shows a.jpg. A string made only of commas splits
                    // into an empty array and takes the else branch.
                    String[] arryimgs = imgs.split("\\,");
                    if (arryimgs.length > 0) {
                        ImgLoader.display(mContext, arryimgs[0], (ImageView) helper.getView(R.id.item_itemimg));
                    } else {
                        ImgLoader.display(mContext, "", (ImageView) helper.getView(R.id.item_itemimg));
                    }
                }


            }
        }
    }
}
