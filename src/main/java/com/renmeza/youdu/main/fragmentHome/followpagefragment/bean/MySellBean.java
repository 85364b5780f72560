/*
 * Holds a page of orders parsed from a response, two levels deep: callers reach the orders through
 * getData().getRows(). Each order row carries its ids, price, payment way and status strings, plus
 * three nested objects for a user, the bought goods and the evaluation. Any of data, rows or a
 * nested object is null when its key is absent, so each level needs a null check.
 */
package com.renmeza.youdu.main.fragmentHome.followpagefragment.bean;

import java.util.List;

/**
 * A page of orders as dealUserOrder/selectDealUserOrderLists and selectDealSellerUserOrderLists
 * send it, with the rows nested under data.
 */
public class MySellBean {
    /**
     * Unlike FollowTopBean and TopicListBean, the rows sit under this wrapper, not at the top
     * level.
     */
    private SellData data;

    public SellData getData() {
        return data;
    }

    public static class SellData {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private String orderId;
            private String orderNumber;
            private String sellerUserId;
            /**
             * The price is a String; it is shown or parsed as the caller needs and is never held
             * as a number here.
             */
            private String payPrice;
            private String payWay;
            /**
             * status, refundStatus and reviewsState have setters, so a screen can change an
             * order's state in place on the parsed row; the ids, price and times stay as parsed.
             */
            private String status;
            private String refundStatus;
            private String refundReason;
            private String reviewsState;
            private String createTime;
            private String noteType;
            /**
             * Nested user with id, names and avatar; null if the key is absent.
             */
            private AppUserBean appUser;
            /**
             * Goods of the order, with the note id they point to, a title and two image fields,
             * goodsImg and videoImg.
             */
            private DealOrderGoodsBean dealOrderGoods;
            /**
             * Evaluation of the order; only its score is read, and setScoreNumber can replace it
             * after parsing.
             */
            private DealUserEvaluateBean dealUserEvaluate;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getSellerUserId() {
                return sellerUserId;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getPayWay() {
                return payWay;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getRefundStatus() {
                return refundStatus;
            }

            public void setRefundStatus(String refundStatus) {
                this.refundStatus = refundStatus;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getReviewsState() {
                return reviewsState;
            }

            public void setReviewsState(String reviewsState) {
                this.reviewsState = reviewsState;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getNoteType() {
                return noteType;
            }

            public AppUserBean getAppUser() {
                return appUser;
            }

            public DealOrderGoodsBean getDealOrderGoods() {
                return dealOrderGoods;
            }

            public DealUserEvaluateBean getDealUserEvaluate() {
                return dealUserEvaluate;
            }

            public static class AppUserBean {
                private String userId;
                private String userName;
                private String nickName;
                private String avatar;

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
            }

            public static class DealOrderGoodsBean {
                private String noteId;
                private String title;
                private String goodsImg;
                private String videoImg;

                public String getNoteId() {
                    return noteId;
                }

                public String getTitle() {
                    return title;
                }

                public String getGoodsImg() {
                    return goodsImg;
                }

                public String getVideoImg() {
                    return videoImg;
                }
            }

            public static class DealUserEvaluateBean {
                private String scoreNumber;

                public String getScoreNumber() {
                    return scoreNumber;
                }

                /**
                 * Lets a screen record a new score on the parsed row; like the other values here,
                 * the score is a String.
                 */
                public void setScoreNumber(String scoreNumber) {
                    this.scoreNumber = scoreNumber;
                }
            }
        }
    }
}
