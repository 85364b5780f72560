package com.renmeza.youdu.main.search.bean;

import java.util.List;

/**
 * Past or popular searches as searchHistory/userSearchHistory and recommendSearch send them.
 */
public class SearchHistoryBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String searchContent;

        public String getSearchContent() {
            return searchContent;
        }
    }
}
