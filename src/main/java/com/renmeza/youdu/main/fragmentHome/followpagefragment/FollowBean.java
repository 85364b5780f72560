/*
 * Holds one page of note rows for the feed lists. Each row implements MultiItemEntity, so a
 * multi-type list adapter picks the item layout from getItemType. Counts and flags are strings;
 * the like, collect and share counts and the like and collect flags have setters, so a feed can
 * update a row in place. Other fields are read-only as parsed.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of notes as appUserNote/recommendNoteList, noteList, userNoteList and
 * selectAppUserNoteList send it. Counts are kept as text.
 */
public class FollowBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A row of a multi-type list; the adapter asks getItemType for each row to pick its layout.
     */
    public static class RowsBean implements MultiItemEntity {
        private String noteId;
        private String userId;
        private String nickName;
        private String avatar;
        private String type;
        private String noteType;
        private String title;
        private String content;
        private String noteImg;
        private String videoImg;
        /**
         * Ints that default to 0 when the reply omits them, so a ratio such as height over width
         * needs a zero check.
         */
        private int width;
        private int height;
        private String address;
        private String issueTime;
        private String topicName;
        private String topicIds;
        private String itelUserName;
        private String itelUserId;
        /**
         * Counts are text, so increasing one means parsing it first: "4" becomes 5 and is stored
         * back as "5". A null or non-numeric value fails that parse.
         */
        private String likedNum;
        private String collectNum;
        private String commentNum;
        private String shareNum;
        private String isLiked;
        private String isCollect;
        private String dynamicVisible;
        private String auditStatus;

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

        public String getAddress() {
            return address;
        }

        public String getIssueTime() {
            return issueTime;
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

        public String getLikedNum() {
            return likedNum;
        }

        /**
         * Stores the string as given, without any check that it holds a number.
         */
        public void setLikedNum(String likedNum) {
            this.likedNum = likedNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getShareNum() {
            return shareNum;
        }

        public void setShareNum(String shareNum) {
            this.shareNum = shareNum;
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

        public String getDynamicVisible() {
            return dynamicVisible;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        @Override
        public int getItemType() {
            // Only noteType "2" gives item type 2; "1", null, " 2" and any other value give 1. The
            // literal's equals is called, so a null noteType does not throw.
            return "2".equals(noteType) ? 2 : 1;
        }
    }
}
