package com.renmeza.youdu.publish;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A note's comments as userComment/selectAppUserCommentList sends them (each first-level comment
 * with up to 3 of its replies inline), and one comment with all its replies as
 * userComment/selectAppUserAnswerList sends it.
 */
public class FirstLevelBean {
    /**
     * The comment count, shown as text ("N条评论").
     */
    private String total;
    private List<Rows> rows;

    public String getTotal() {
        return total;
    }

    public List<Rows> getRows() {
        if (rows == null) {
            rows = new ArrayList<>();
        }
        return rows;
    }

    /**
     * A first-level comment row of the comment list (item type 1): the author's nickName and
     * avatar, and the comment itself.
     */
    public static class Rows implements MultiItemEntity {
        private String nickName;
        private String avatar;
        private AppUserCommentModel appUserCommentModel;
        /**
         * Index of this comment in the screen's list of first-level comments; set by the screen.
         */
        private transient int position;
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

        public AppUserCommentModel getAppUserCommentModel() {
            if (appUserCommentModel == null) {
                appUserCommentModel = new AppUserCommentModel();
            }
            return appUserCommentModel;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPositionCount(int positionCount) {
            this.positionCount = positionCount;
        }

        @Override
        public int getItemType() {
            return CommentDialogMutiAdapter.TYPE_FIRST_LEVEL;
        }
    }

    /**
     * The comment proper, the same for a first-level comment and for a reply. answerId is "0" on
     * a first-level comment and the first-level commentId on a reply; answerUserId and
     * answerNickName name the user the comment answers.
     */
    public static class AppUserCommentModel {
        private String commentId;
        private String userId;
        private String content;
        private String answerId;
        private String answerUserId;
        private String answerNickName;
        private String createTime;
        private int likeCount;
        private int isLiked;
        private AppAnswerModelList appAnswerModelList;

        public String getCommentId() {
            return commentId;
        }

        public String getUserId() {
            return userId;
        }

        public String getContent() {
            return content;
        }

        public String getAnswerId() {
            return answerId;
        }

        public String getAnswerUserId() {
            return answerUserId;
        }

        public String getAnswerNickName() {
            return answerNickName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        /**
         * 1 when the current user likes this comment, else 0.
         */
        public int getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(int isLiked) {
            this.isLiked = isLiked;
        }

        public AppAnswerModelList getAppAnswerModelList() {
            if (appAnswerModelList == null) {
                appAnswerModelList = new AppAnswerModelList();
            }
            return appAnswerModelList;
        }
    }

    /**
     * The replies of a first-level comment: total counts all of them, rows holds those sent.
     */
    public static class AppAnswerModelList {
        private int total;
        private List<SecondLevelBean.RowsTwo> rows;

        public int getTotal() {
            return total;
        }

        public List<SecondLevelBean.RowsTwo> getRows() {
            if (rows == null) {
                rows = new ArrayList<>();
            }
            return rows;
        }
    }
}
