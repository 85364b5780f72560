package com.renmeza.youdu.main;

import java.util.List;

/**
 * The caller's friends as userFocus/friendList sends them. checkis is the user picker's own
 * selection mark and is not in the reply.
 */
public class FriendListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String userName;
        private String nickName;
        private String avatar;
        private boolean checkis;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isCheckis() {
            return checkis;
        }

        public void setCheckis(boolean checkis) {
            this.checkis = checkis;
        }
    }
}
