/*
 * Wraps one trade note under data. The detail screens read it through getData(), and the same
 * RowsBean is shown as a pager row. Most fields are read-only text as parsed. Only the like,
 * collect and follow flags, the like and collect counts, and dynamicVisible can be changed, so a
 * screen can show a user's action without reloading.
 */
package com.renmeza.youdu.main;

/**
 * One trade note as deals/userHairclothDealDetail sends it. The detail screens read data and the
 * trade video pager shows the same object as a row, so data has the row type.
 */
public class TradeItemInformationBean {
    /**
     * Null when the reply has no data object; every detail read goes through getData() first, so
     * callers must check it.
     */
    private RowsBean data;

    public RowsBean getData() {
        return data;
    }

    /**
     * Named like the list row types because it serves as a row, but it carries the full detail,
     * including price, contact and validity fields.
     */
    public static class RowsBean {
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
         * Plain ints that default to 0 when the reply omits them, so a height of 0 must be checked
         * before dividing by it.
         */
        private int width;
        private int height;
        private String address;
        private String issueTime;
        private String labelName;
        /**
         * The price is kept as text and parsed by no code here, so callers format or parse it
         * themselves.
         */
        private String money;
        private String contactsAddress;
        private String contactsPhone;
        private String validityTime;
        private String purchaseInstructions;
        private String userHairClothDealId;
        /**
         * likedNum and collectNum are ints here, unlike the string counts in FollowBean, so they
         * can be adjusted in place: after a like, setLikedNum(getLikedNum() + 1) turns 4 into 5.
         */
        private int likedNum;
        private int collectNum;
        /**
         * shareNum and commentNum stay text and have no setters, so they only show what the server
         * sent.
         */
        private String shareNum;
        private String commentNum;
        /**
         * Flag values are strings and are compared as text; the setters let a screen show a toggle
         * before any reload.
         */
        private String isLiked;
        private String isCollect;
        private String isFocus;
        private String dynamicVisible;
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

        public String getAddress() {
            return address;
        }

        public String getIssueTime() {
            return issueTime;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getMoney() {
            return money;
        }

        public String getContactsAddress() {
            return contactsAddress;
        }

        public String getContactsPhone() {
            return contactsPhone;
        }

        public String getValidityTime() {
            return validityTime;
        }

        public String getPurchaseInstructions() {
            return purchaseInstructions;
        }

        public String getUserHairClothDealId() {
            return userHairClothDealId;
        }

        public int getLikedNum() {
            return likedNum;
        }

        /**
         * Stores any value without a bounds check, so lowering a count of 0 gives -1.
         */
        public void setLikedNum(int likedNum) {
            this.likedNum = likedNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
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
