/*
 * Holds one page of comment rows. Each row pairs the commenting user's name, avatar and time with
 * two nested objects: the comment itself and the note it belongs to. Only the comment's like flag
 * can be changed after parsing.
 */
package com.renmeza.youdu.main.comment.bean;

import java.util.List;

/**
 * A page of comments with their notes as userComment/answerCommentList and sendCommentList
 * send it.
 */
public class ReplyTestBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String nickName;
        private String avatar;
        private String createTime;
        /**
         * Null when a row has no comment object; reading content or commentId needs a check first.
         */
        private AppUserCommentModelBean appUserCommentModel;
        /**
         * The note the comment refers to, with enough fields to show its title and cover.
         */
        private AppUserNoteBean appUserNote;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public AppUserCommentModelBean getAppUserCommentModel() {
            return appUserCommentModel;
        }

        public AppUserNoteBean getAppUserNote() {
            return appUserNote;
        }

        /**
         * userId here can differ from the row's userId, since the row and the comment each carry
         * their own.
         */
        public static class AppUserCommentModelBean {
            private String commentId;
            private String userId;
            private String content;
            private String isLiked;

            public String getCommentId() {
                return commentId;
            }

            public String getUserId() {
                return userId;
            }

            public String getContent() {
                return content;
            }

            public String getIsLiked() {
                return isLiked;
            }

            /**
             * The only setter in the class, so a like on a comment can be shown locally; the flag
             * stays text.
             */
            public void setIsLiked(String isLiked) {
                this.isLiked = isLiked;
            }
        }

        /**
         * Carries both noteImg and videoImg; noteType tells which one to use.
         */
        public static class AppUserNoteBean {
            private String noteId;
            private String title;
            private String noteType;
            private String noteImg;
            private String videoImg;
            private String isNoTransaction;

            public String getNoteId() {
                return noteId;
            }

            public String getTitle() {
                return title;
            }

            public String getNoteType() {
                return noteType;
            }

            public String getNoteImg() {
                return noteImg;
            }

            public String getVideoImg() {
                return videoImg;
            }

            public String getIsNoTransaction() {
                return isNoTransaction;
            }
        }
    }
}
