/*
 * Holds the shop's goods: getData().getGoods_list() returns GoodsListBean rows, and only those
 * rows have setters. A row can therefore be filled by deserialization, or created with new and
 * filled field by field. Code, message and the list itself stay read-only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * The goods of my shop page (BusinessHomePageActivity, code 200):
 * {"code":200,"data":{"goods_list":[{"goods_name","market_price","sales_sum","shop_price",
 * "original_img"}]}}. The screen also builds rows itself, hence the setters.
 * Not the same class as com.ixtetor.app.store.MyStoreInfo.
 */
public class MyStoreInfo {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean has no setter, so a list built by hand cannot be put into it and must be kept by
     * the caller.
     */
    public static class DataBean {
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            private String goods_name;
            private String market_price;
            /**
             * An int, so a missing or unset sales_sum reads 0 rather than null; the price fields
             * are text and stay null until set.
             */
            private int sales_sum;
            private String shop_price;
            private String original_img;

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getMarket_price() {
                return market_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public int getSales_sum() {
                return sales_sum;
            }

            public void setSales_sum(int sales_sum) {
                this.sales_sum = sales_sum;
            }

            public String getShop_price() {
                return shop_price;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public String getOriginal_img() {
                return original_img;
            }

            public void setOriginal_img(String original_img) {
                this.original_img = original_img;
            }
        }
    }
}
