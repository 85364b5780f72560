/*
 * Carries one page of collection or like rows read from the server. Each getter returns its field
 * as parsed and nothing here computes. There are no setters, so a parsed page is read-only to the
 * rest of the app. Any field the reply leaves out stays null.
 */
package com.renmeza.youdu.main;

import java.util.List;

/**
 * A page of collections or likes as userCollect/collectList, beCollectList and
 * userLiked/likedList, bePraisedList send it; each list fills only its own fields.
 */
public class CollectListBean {
    /**
     * Nothing in this class assigns the list, so it is null unless the reply fills it; callers
     * should check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Every field, including times and flags, is text, so callers compare and display strings
     * rather than numbers.
     */
    public static class RowsBean {
        private String collectId;
        private String collectUserId;
        private String likedUserId;
        private String noteId;
        private String userNickName;
        private String userAvatar;
        private String collectTime;
        private String likedTime;
        private String type;
        private String title;
        private String noteType;
        private String videoImg;
        /**
         * The cover image arrives in collectImg or likedImg, depending on which list produced the
         * row; the other one stays null.
         */
        private String collectImg;
        private String likedImg;
        private String isNoTransaction;

        public String getCollectId() {
            return collectId;
        }

        public String getCollectUserId() {
            return collectUserId;
        }

        public String getLikedUserId() {
            return likedUserId;
        }

        public String getNoteId() {
            return noteId;
        }

        public String getUserNickName() {
            return userNickName;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public String getCollectTime() {
            return collectTime;
        }

        public String getLikedTime() {
            return likedTime;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getCollectImg() {
            return collectImg;
        }

        public String getLikedImg() {
            return likedImg;
        }

        public String getIsNoTransaction() {
            return isNoTransaction;
        }
    }
}
