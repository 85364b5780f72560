package com.renmeza.youdu.publish;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The "more replies" row of the comment list (item type 3), placed after the replies of a
 * comment that has more replies than are loaded.
 */
public class CommentMoreBean implements MultiItemEntity {
    /**
     * Index of the parent comment in the screen's list of first-level comments.
     */
    private int position;
    private int positionCount;
    /**
     * All replies of the parent comment.
     */
    private int totalCount;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int getItemType() {
        return CommentDialogMutiAdapter.TYPE_MORE;
    }
}
