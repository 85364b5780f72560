/*
 * Binds label chips. The type string fixed at construction decides which text view shows the label
 * and how the chip's container looks.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renmeza.youdu.R;

import java.util.List;

public class FollowLatbleAdapter extends BaseQuickAdapter<FollowLatbleBean,BaseViewHolder> {
    /**
     * Read on every bind. Only "1", "2" and "3" set any text, so other values leave views as
     * recycled; a null type throws on equals.
     */
    String type;
    public FollowLatbleAdapter(int layoutResId, List<FollowLatbleBean> data,String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowLatbleBean item) {

        // Type "2" hides the linear container and shows the separate lableTvs view instead. Type
        // "3" uses lableTv like "1" but clears the container's background.
        if (type.equals("2")){
            helper.getView(R.id.linear).setVisibility(View.GONE);
            helper.getView(R.id.lableTvs).setVisibility(View.VISIBLE);
            helper.setText(R.id.lableTvs,item.getLatblename());
        }else  if (type.equals("1")){
            helper.setText(R.id.lableTv,item.getLatblename());
        }else if (type.equals("3")){
            LinearLayout lin = (LinearLayout) helper.getView(R.id.linear);
            lin.setBackground(null);
            helper.setText(R.id.lableTv,item.getLatblename());


        }



    }
}
