/*
 * Binds each search-suggestion row. The title shows the bean's search text. The count line shows
 * the note count, formatted by NumShowKW.toNumber with the "篇" suffix, or is hidden when the count
 * is zero.
 */
package com.renmeza.youdu.main.search.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;
import com.renmeza.youdu.commom.xutils.NumShowKW;
import com.renmeza.youdu.main.search.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {
    public SearchAdapter(List<SearchBean> data) {
        super(R.layout.activity_search_item, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SearchBean searchBean) {
        ((TextView)baseViewHolder.getView(R.id.title_tv)).setText(searchBean.getSearchParam());
        TextView numbertv = (TextView) baseViewHolder.getView(R.id.number_tv);
        // Both branches set visibility because rows are recycled; without the GONE branch a reused
        // row would keep showing an earlier count. GONE also frees the space the count would take.
        if (searchBean.getNoteNum() != 0) {
            numbertv.setText(NumShowKW.toNumber(searchBean.getNoteNum()) + "篇");
            numbertv.setVisibility(View.VISIBLE);
        } else {
            numbertv.setVisibility(View.GONE);
        }

    }
}
