// Stand-in for BaseRecyclerViewAdapterHelper 2.x, which no registry serves: an adapter whose rows pick their layout by the
// item's getItemType(), from the layouts registered with addItemType.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    /** Rows whose item has this type are inflated from this layout. */
    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return mData.get(position).getItemType();
        }
        return super.getItemViewType(position);
    }

    @Override
    int layoutResIdFor(int viewType) {
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            throw new IllegalStateException("No layout added with addItemType for item type " + viewType);
        }
        return layout;
    }
}
