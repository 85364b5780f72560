/*
 * Renders each CommSetBean as a row that shows the option label and shows the mark image only for
 * the selected option. The activity changes the beans and then notifies the adapter, which makes
 * it call convert again for each visible row.
 */
package com.renmeza.youdu.main.commentsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;

import java.util.List;

public class CommentSettingAdapter extends BaseQuickAdapter<CommSetBean, BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The items to show.
     */
    public CommentSettingAdapter(int layoutResId, List<CommSetBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommSetBean item) {
        TextView tvshow = helper.getView(R.id.tvshow);
        ImageView showImgstest = helper.getView(R.id.showImgstest);
        tvshow.setText(item.getTitele());
        // Both branches are needed because rows are recycled. GONE rather than INVISIBLE also
        // removes the image's space from the row.
        if (item.showimg) {
            showImgstest.setVisibility(View.VISIBLE);
        } else {
            showImgstest.setVisibility(View.GONE);
        }

        }
    }
