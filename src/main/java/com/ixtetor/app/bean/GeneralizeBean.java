/*
 * Holds the promotion packages: a status code, a message and a list of ResultBean, one per package
 * with an id, a title, two prices and a recommend flag.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Promotion packages of promote/top_lists: {"code":10000,"result":[{"id","title","market_price","original_price",
 * "is_recommend"}]}; prices are in gold coins.
 */
public class GeneralizeBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        /**
         * Prices are text in gold coins, such as market "80" against original "100"; parse both
         * before working out a saving of 100 - 80 = 20.
         */
        private String market_price;
        private String original_price;
        /**
         * An int flag; a field never written reads 0.
         */
        private int is_recommend;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public int getIs_recommend() {
            return is_recommend;
        }
    }
}
