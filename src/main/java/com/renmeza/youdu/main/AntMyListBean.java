/*
 * Holds one page of rows, each pairing a user's id, nickname and avatar with one note's id, type,
 * title, time, images and video cover. The fields have only getters, and nothing in this class
 * sets them.
 */
package com.renmeza.youdu.main;

import java.util.List;

/**
 * A page of notes that mention the caller as appUserNote/itelNoteList sends it.
 */
public class AntMyListBean {
    /**
     * Stays null rather than empty unless filled, so check it before iterating.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String nickName;
        private String avatar;
        /**
         * Each row carries its note as a nested object, which can be null like any unset field
         * here.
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

        public AppUserNoteBean getAppUserNote() {
            return appUserNote;
        }

        public static class AppUserNoteBean {
            private String noteId;
            /**
             * These names match the note fields DraftsAdapter and WXUtil read, where "2" marks a
             * video and noteImg is a comma-separated list.
             */
            private String noteType;
            private String title;
            private String issueTime;
            private String noteImg;
            private String videoImg;

            public String getNoteId() {
                return noteId;
            }

            public String getNoteType() {
                return noteType;
            }

            public String getTitle() {
                return title;
            }

            public String getIssueTime() {
                return issueTime;
            }

            public String getNoteImg() {
                return noteImg;
            }

            public String getVideoImg() {
                return videoImg;
            }
        }
    }
}
