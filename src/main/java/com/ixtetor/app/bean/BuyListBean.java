/*
 * Holds the coupons under data.list with getters only; type is an int, and the amount and
 * threshold fields are text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Coupons to use on a purchase (BuyListAdapter, PurchaseFrag), reply of user/coupon_list:
 * {"code":1,"data":{"list":[{"type":1|2|3,"amount","min_due","min_invest","expire_time":"yyyy-MM-dd HH:mm:ss"}]}}.
 */
public class BuyListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int type;
            /**
             * amount, min_due and min_invest are text, so checking a purchase against min_invest
             * needs parsing, e.g. 1000 passes against "500" once "500" becomes 500.
             */
            private String amount;
            private String min_due;
            private String min_invest;
            /**
             * Parse it with SimpleDateFormat and the pattern yyyy-MM-dd HH:mm:ss before comparing
             * with the current time; text in any other form makes parse throw ParseException.
             */
            private String expire_time;

            public int getType() {
                return type;
            }

            public String getAmount() {
                return amount;
            }

            public String getMin_due() {
                return min_due;
            }

            public String getMin_invest() {
                return min_invest;
            }

            public String getExpire_time() {
                return expire_time;
            }
        }
    }
}
