/*
 * Exposes each gold-bought coupon as a ListBean reached through getData().getList(), with both
 * values kept as text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Interest coupons bought with gold (MyGoldAdapter): {"data":{"list":[{"interest","rx_gold"}]}}.
 */
public class MyGoldBean {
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
            /**
             * Text, not a number, so parse it before any arithmetic, and expect null when the key
             * is absent.
             */
            private String interest;
            private String rx_gold;

            public String getInterest() {
                return interest;
            }

            public String getRx_gold() {
                return rx_gold;
            }
        }
    }
}
