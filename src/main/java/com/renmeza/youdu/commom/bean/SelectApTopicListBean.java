package com.renmeza.youdu.commom.bean;

import java.util.List;

/**
 * A page of topics as appUserNote/selectApTopicList sends it. ischack is the topic picker's
 * own selection mark and is not in the reply.
 */
public class SelectApTopicListBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String topicId;
        private String topicTitle;
        private boolean ischack;

        public String getTopicId() {
            return topicId;
        }

        public String getTopicTitle() {
            return topicTitle;
        }

        public boolean isIschack() {
            return ischack;
        }

        public void setIschack(boolean ischack) {
            this.ischack = ischack;
        }
    }
}
