/*
 * Defines no fields of its own; it only namespaces the Data row type.
 */
package com.renmeza.youdu.main.fragmentHome.findpagefragment.bean;

/**
 * Holder of the refund reason rows that RefundListActivity builds itself.
 */
public class RefundBean {
    /**
     * Static, so a row is made with new RefundBean.Data() without an outer instance, and then
     * filled with the setters.
     */
    public static class Data {
        private String title;
        private String type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
