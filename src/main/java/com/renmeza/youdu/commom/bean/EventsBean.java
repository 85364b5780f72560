package com.renmeza.youdu.commom.bean;

/**
 * The caller's progress in an activity as partakeInfo/selectPartakeInfo sends it.
 */
public class EventsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String shareStatus;
        private String noteStatus;

        public String getShareStatus() {
            return shareStatus;
        }

        public String getNoteStatus() {
            return noteStatus;
        }
    }
}
