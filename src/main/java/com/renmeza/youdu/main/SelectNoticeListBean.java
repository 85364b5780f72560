/*
 * Holds one page of notice rows two levels deep. Each row has a title, content and creation time
 * as text, and there are no setters.
 */
package com.renmeza.youdu.main;

import java.util.List;

/**
 * A page of system messages as usernotification/selectApUserNotificationList sends it, with the
 * rows nested under data.
 */
public class SelectNoticeListBean {
    /**
     * Null when the reply has no data object; getData().getRows() would then throw, so callers
     * must check both levels.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String title;
            private String content;
            private String createTime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
