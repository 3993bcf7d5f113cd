/*
 * Models the shop picks reply: data lists products with their id, title, price, discounted price
 * and cover image, all as text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Shop picks of shop/product: {"code":200,"data":[{"id","title","price","dis_price","cover"}]}; id goes to
 * ProductDetailAct as text.
 */
public class ShopSelectBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String price;
        /**
         * price and dis_price are both text; parse them before comparing or computing savings,
         * e.g. "99" and "79" differ by 20.
         */
        private String dis_price;
        private String cover;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getDis_price() {
            return dis_price;
        }

        public String getCover() {
            return cover;
        }
    }
}
