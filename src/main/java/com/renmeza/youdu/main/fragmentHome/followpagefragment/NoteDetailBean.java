/*
 * Holds one parsed note response: the outer object only wraps data, and DataBean carries the
 * note's author, content, media, place, topics and counters, plus a nested author model. Private
 * fields with no setters can only be filled through reflection, as a JSON parser such as Gson
 * does, so each field name has to match its response key exactly. Keys the response omits leave
 * Strings null and ints 0.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment;

/**
 * One note as appUserNote/noteDetail sends it.
 */
public class NoteDetailBean {
    /**
     * Null when the response has no data key, so callers check getData() before reading the note.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static, so a reflection-based parser can create it without an outer NoteDetailBean instance.
     */
    public static class DataBean {
        private String noteId;
        private String userId;
        private String nickName;
        private String avatar;
        private String type;
        private String noteType;
        private String title;
        private String content;
        private String noteImg;
        private String audio;
        /**
         * Plain ints: an omitted key reads as 0, not null.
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
         * likedNum and collectNum are ints, but the matching isLiked and isCollect flags are
         * Strings, so the flags are compared as text.
         */
        private int likedNum;
        private int collectNum;
        private String isLiked;
        private String isCollect;
        private String isFocus;
        private String dynamicVisible;
        /**
         * Nested object that is null when the key is absent, so check it before calling getUserId
         * or getUserName.
         */
        private AppNoteItelUserModelBean appNoteItelUserModel;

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

        public String getAudio() {
            return audio;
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

        public int getLikedNum() {
            return likedNum;
        }

        /**
         * Only the counters and the liked, collect, focus and visibility flags have setters, so
         * these are the values a screen can change in place after parsing; every other field stays
         * as parsed.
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

        public AppNoteItelUserModelBean getAppNoteItelUserModel() {
            return appNoteItelUserModel;
        }

        public static class AppNoteItelUserModelBean {
            private String userId;
            private String userName;

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
