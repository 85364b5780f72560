/*
 * Holds one parsed order with its goods under data: order id and number, title, price, purchase
 * notes, note type, two image fields and a label. Every field is a read-only String, and an
 * omitted key reads null.
 */
package com.renmeza.youdu.main.search.bean;

/**
 * One order with its goods as dealOrderGoods/dealOrderGoods sends it.
 */
public class PayBean {
    /**
     * Null when the response has no data key, so check it before reading the order.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderId;
        private String orderNo;
        private String title;
        private String payPrice;
        private String purchaseInstructions;
        private String noteType;
        private String goodsImg;
        private String videoImg;
        private String label;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getPurchaseInstructions() {
            return purchaseInstructions;
        }

        public String getNoteType() {
            return noteType;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getVideoImg() {
            return videoImg;
        }

        public String getLabel() {
            return label;
        }
    }
}
