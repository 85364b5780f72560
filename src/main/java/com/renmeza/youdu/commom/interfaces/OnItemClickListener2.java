/*
 * A separate method name lets one class implement both item-click interfaces.
 */
package com.renmeza.youdu.commom.interfaces;

public interface OnItemClickListener2<T> {
    void onItemClick2(T bean, int position);
}
