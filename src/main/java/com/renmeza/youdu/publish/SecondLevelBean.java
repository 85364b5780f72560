package com.renmeza.youdu.publish;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Holder of the reply row type: the replies in FirstLevelBean's appAnswerModelList.rows.
 */
public class SecondLevelBean {

    /**
     * A reply row of the comment list (item type 2): the author's nickName and avatar, and the
     * reply itself.
     */
    public static class RowsTwo implements MultiItemEntity {
        private String nickName;
        private String avatar;
        private FirstLevelBean.AppUserCommentModel appUserCommentModel;
        /**
         * Index of the parent comment in the screen's list of first-level comments; set by the
         * screen.
         */
        private transient int position;
        /**
         * Index of this reply in its parent's reply list; set by the screen.
         */
        private transient int childPosition;
        /**
         * Running row count the screens compute when they flatten the list; set by the screen.
         */
        private transient int positionCount;

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public FirstLevelBean.AppUserCommentModel getAppUserCommentModel() {
            if (appUserCommentModel == null) {
                appUserCommentModel = new FirstLevelBean.AppUserCommentModel();
            }
            return appUserCommentModel;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }

        public void setPositionCount(int positionCount) {
            this.positionCount = positionCount;
        }

        @Override
        public int getItemType() {
            return CommentDialogMutiAdapter.TYPE_SECOND_LEVEL;
        }
    }
}
