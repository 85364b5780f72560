/*
 * Holds one page of trade note rows with id, owner, title, price, label, media and audit status.
 * All fields are text with no setters.
 */
package com.renmeza.youdu.main;

import java.util.List;

/**
 * A page of trade notes as deals/userHairclothDealList and searchUserDealList send it.
 */
public class TradeListBean {
    /**
     * Null when the reply has no rows; nothing here replaces it with an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String noteId;
        private String userId;
        private String title;
        private String money;
        private String labelName;
        private String noteType;
        private String noteImg;
        private String videoImg;
        /**
         * The audit status and price are plain strings; nothing here interprets or parses them.
         */
        private String auditStatus;

        public String getNoteId() {
            return noteId;
        }

        public String getUserId() {
            return userId;
        }

        public String getTitle() {
            return title;
        }

        public String getMoney() {
            return money;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getNoteImg() {
            return noteImg;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getAuditStatus() {
            return auditStatus;
        }
    }
}
