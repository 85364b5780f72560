/*
 * Holds a page of user cards parsed from a response: rows lists the users, and each user carries
 * its follow flag and a list of note images. Keys the response omits leave fields null.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.bean;

import java.util.List;

/**
 * A page of user cards as userFocus/notFocusList, focusOrFansList and appuser/searchUser send it.
 */
public class FollowTopBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String userName;
        private String nickName;
        private String avatar;
        /**
         * Counts arrive as Strings, so any arithmetic on them needs parsing first.
         */
        private String fansCount;
        private String noteCount;
        private String isFocus;
        private List<NoteListBean> appUserNoteList;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getFansCount() {
            return fansCount;
        }

        public String getNoteCount() {
            return noteCount;
        }

        public String getIsFocus() {
            return isFocus;
        }

        /**
         * The only setter, so isFocus is the single value a screen can update on a card after
         * parsing.
         */
        public void setIsFocus(String isFocus) {
            this.isFocus = isFocus;
        }

        public List<NoteListBean> getAppUserNoteList() {
            return appUserNoteList;
        }

        public static class NoteListBean {
            /**
             * Each note keeps just its image; no other note key has a field here.
             */
            private String noteImg;

            public String getNoteImg() {
                return noteImg;
            }
        }
    }
}
