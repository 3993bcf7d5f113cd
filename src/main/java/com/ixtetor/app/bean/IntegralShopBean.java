/*
 * Models the points-shop list: a DataBean holding ListBean items. Each item is tagged by an int
 * category and carries text fields for value, day count, minimum investment, points cost, market
 * value and image.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Points-shop items (IntegralShopAdapter, IntergralShopAdapter2), reply of user/integral_shop:
 * {"code":1,"data":{"list":[{"category":1|2|3,"title","value","day","min_invest","integral",
 * "market_value","image"}]}}; category 1 red packet, 2 interest coupon, else goods.
 */
public class IntegralShopBean {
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
             * Anything other than 1 or 2 counts as goods, including the 0 left by an absent key.
             */
            private int category;
            private String title;
            private String value;
            private String day;
            private String min_invest;
            /**
             * The points cost is a string, so compare it against a balance only after parsing,
             * since "100" sorts before "20" as text.
             */
            private String integral;
            private String market_value;
            private String image;

            public int getCategory() {
                return category;
            }

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public String getDay() {
                return day;
            }

            public String getMin_invest() {
                return min_invest;
            }

            public String getIntegral() {
                return integral;
            }

            public String getMarket_value() {
                return market_value;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
