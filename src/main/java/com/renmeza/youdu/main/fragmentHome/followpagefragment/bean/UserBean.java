/*
 * Holds one parsed user or version response under data: DataBean joins profile fields (names,
 * avatar, contacts, counts, follow flag) with version fields (number, change text, link, force
 * flag). A given response fills only the keys it sends, so the fields of the other kind read null.
 * Every value is a String and none has a setter.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.bean;

/**
 * A user as the server sends it (appuser/appUserById, appUserByIds, userinfo), and the version
 * info of appUserNote/versionUpdate, which comes in the same shape.
 */
public class UserBean {
    /**
     * Null when the response has no data key.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String userId;
        private String avatar;
        private String phonenumber;
        private String email;
        /**
         * Version fields; a response that does not send these keys leaves them null.
         */
        private String versionNumber;
        private String updateContent;
        private String connectLink;
        /**
         * forceUpdate is a String flag, so it is compared as text, not read as a boolean.
         */
        private String forceUpdate;
        private String nickName;
        private String sex;
        private String birthday;
        private String region;
        private String remark;
        /**
         * Counts such as totalNum, focusCount and fansCount are Strings and need parsing before
         * any arithmetic.
         */
        private String totalNum;
        private String focusCount;
        private String fansCount;
        private String backgroundImg;
        private String position;
        private String isFocus;
        private String userName;

        public String getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPhonenumber() {
            return phonenumber;
        }

        public String getEmail() {
            return email;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public String getConnectLink() {
            return connectLink;
        }

        public String getForceUpdate() {
            return forceUpdate;
        }

        public String getNickName() {
            return nickName;
        }

        public String getSex() {
            return sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getRegion() {
            return region;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotalNum() {
            return totalNum;
        }

        public String getFocusCount() {
            return focusCount;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getPosition() {
            return position;
        }

        public String getIsFocus() {
            return isFocus;
        }

        public String getUserName() {
            return userName;
        }
    }
}
