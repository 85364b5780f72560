/*
 * Receives list item moves between two positions and deletions at a position.
 */
package com.renmeza.youdu.commom.interfaces;

public interface TouchCallBack {
    void onItemMove(int fromPosition, int toPosition);
    void onItemDelete(int position);
}
