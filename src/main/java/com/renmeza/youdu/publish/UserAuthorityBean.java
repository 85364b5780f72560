/*
 * Holds a reply made of a code, a message and a Data object. Data carries a user's
 * message-authority record id, the user id and four status values, all kept as strings. Every
 * member is a plain getter/setter pair with no checks or conversion.
 */
package com.renmeza.youdu.publish;

public class UserAuthorityBean {

    /**
     * Kept as a String, so callers compare codes as text rather than as numbers.
     */
    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing UserAuthorityBean
     * instance, as in outer.new Data().
     */
    public class Data {

        private String userMessageAuthorityId;
        private String userId;
        /**
         * Status values are stored as they are given, and this class puts no limit on which values
         * are allowed.
         */
        private String notificationAuthorityStatus;
        private String commentNoticeAuthorityStatus;
        private String praiseCollectAuthorityStatus;
        private String itelAuthorityStatus;

        public String getUserMessageAuthorityId() {
            return userMessageAuthorityId;
        }

        public void setUserMessageAuthorityId(String userMessageAuthorityId) {
            this.userMessageAuthorityId = userMessageAuthorityId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNotificationAuthorityStatus() {
            return notificationAuthorityStatus;
        }

        public void setNotificationAuthorityStatus(String notificationAuthorityStatus) {
            this.notificationAuthorityStatus = notificationAuthorityStatus;
        }

        public String getCommentNoticeAuthorityStatus() {
            return commentNoticeAuthorityStatus;
        }

        public void setCommentNoticeAuthorityStatus(String commentNoticeAuthorityStatus) {
            this.commentNoticeAuthorityStatus = commentNoticeAuthorityStatus;
        }

        public String getPraiseCollectAuthorityStatus() {
            return praiseCollectAuthorityStatus;
        }

        public void setPraiseCollectAuthorityStatus(String praiseCollectAuthorityStatus) {
            this.praiseCollectAuthorityStatus = praiseCollectAuthorityStatus;
        }

        public String getItelAuthorityStatus() {
            return itelAuthorityStatus;
        }

        public void setItelAuthorityStatus(String itelAuthorityStatus) {
            this.itelAuthorityStatus = itelAuthorityStatus;
        }
    }
}
