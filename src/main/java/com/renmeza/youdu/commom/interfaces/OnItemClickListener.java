/*
 * Generic item click callback passing the clicked bean and its position.
 */
package com.renmeza.youdu.commom.interfaces;

public interface OnItemClickListener<T> {
    void onItemClick(T bean, int position);
}
