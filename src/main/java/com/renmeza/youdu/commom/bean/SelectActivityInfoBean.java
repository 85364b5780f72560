/*
 * Holds the activity list reply: rows has one RowsBean per activity with its id and image. total
 * is kept as a string, so a caller that needs a number must parse it.
 */
package com.renmeza.youdu.commom.bean;

import java.util.List;

/**
 * The current activities as activityInfo/selectActivityInfo sends them; total comes as text.
 */
public class SelectActivityInfoBean {
    private String total;
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String activityId;
        private String activityImg;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityImg() {
            return activityImg;
        }
    }
}
