// Stand-in for BaseRecyclerViewAdapterHelper 2.x, which no registry serves: a list item that names its own view type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The type BaseMultiItemQuickAdapter uses to pick this item's layout. */
    int getItemType();
}
