/*
 * Holds gold-coin packages, either parsed from a reply or built one by one on the client. Parsed
 * items get id, title, prices and is_recommend written for them; client-built items are
 * constructed and then filled through the setters for title, prices and buy_num.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Gold-coin packages of gold/gold_lists: {"code":10000,"message","result":[{"id","title",
 * "market_price","original_price","is_recommend"}]}. DuiHuanAct also builds ResultBeans itself
 * (title, buy_num, prices) for the points-to-gold tiles.
 */
public class GoldListBean {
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
        /**
         * id and is_recommend have no setters, so a tile built on the client keeps their starting
         * value 0.
         */
        private int id;
        private String title;
        private String market_price;
        private String original_price;
        private int is_recommend;
        /** Number of gold coins a tile buys; set locally, not sent by the server. */
        private int buy_num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMarket_price() {
            return market_price;
        }

        /**
         * Prices stay text, so they are set as strings such as "10" and must be parsed again for
         * any arithmetic.
         */
        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public int getBuy_num() {
            return buy_num;
        }

        /**
         * A parsed item has no buy_num of its own, so it reads 0 unless this setter is called on
         * it.
         */
        public void setBuy_num(int buy_num) {
            this.buy_num = buy_num;
        }
    }
}
