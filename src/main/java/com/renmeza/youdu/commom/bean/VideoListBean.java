/*
 * Holds one page of notes: rows has a RowsBean per note with its author, media, text, counts and
 * flags. Most fields are read-only. The liked and collect counts, the isLiked, isCollect and
 * isFocus flags and dynamicVisible have setters, so a list can change a row in place after the
 * user acts on it, without reloading the page.
 */
package com.renmeza.youdu.commom.bean;

import java.util.List;

/**
 * A page of notes as the topic, search and video lists send it (appUserNote/topicNoteList,
 * searchNoteList, searchTopicNoteList, videoList). Counts are kept as text.
 */
public class VideoListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String noteId;
        /**
         * userId and nickName describe the note's author, and avatar goes with them.
         */
        private String userId;
        private String nickName;
        private String avatar;
        private String type;
        private String noteType;
        private String title;
        private String content;
        /**
         * noteImg and videoImg are separate image fields on the same row.
         */
        private String noteImg;
        private String videoImg;
        /**
         * width and height are the only numeric fields; every other field, counts included, is a
         * string.
         */
        private int width;
        private int height;
        /**
         * Counts are strings, so a caller that changes one through setLikedNum or setCollectNum
         * must parse and format it itself: "12" is read as 12, plus one gives 13, written back as
         * "13".
         */
        private String likedNum;
        private String collectNum;
        /**
         * shareNum and commentNum have no setters, so they change only when a page is loaded
         * again.
         */
        private String shareNum;
        private String commentNum;
        /**
         * The is-flags are kept as text, exactly as the reply sends them.
         */
        private String isLiked;
        private String isCollect;
        private String isFocus;
        private String dynamicVisible;
        /**
         * isNoTransaction, topicName, topicIds and the itelUser pair are read-only.
         */
        private String isNoTransaction;
        private String topicName;
        private String topicIds;
        private String itelUserName;
        private String itelUserId;

        public String getNoteId() {
            return noteId;
        }

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getType() {
            return type;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getNoteImg() {
            return noteImg;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getLikedNum() {
            return likedNum;
        }

        public void setLikedNum(String likedNum) {
            this.likedNum = likedNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getIsLiked() {
            return isLiked;
        }

        public void setIsLiked(String isLiked) {
            this.isLiked = isLiked;
        }

        public String getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(String isCollect) {
            this.isCollect = isCollect;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public String getDynamicVisible() {
            return dynamicVisible;
        }

        public void setDynamicVisible(String dynamicVisible) {
            this.dynamicVisible = dynamicVisible;
        }

        public String getIsNoTransaction() {
            return isNoTransaction;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getTopicIds() {
            return topicIds;
        }

        public String getItelUserName() {
            return itelUserName;
        }

        public String getItelUserId() {
            return itelUserId;
        }
    }
}
