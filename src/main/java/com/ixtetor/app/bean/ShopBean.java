/*
 * Models the shop home recommend reply: result.hot_products lists products, each with its id,
 * name, prices, sales count and image link, all kept as text. Each field sits next to its getter,
 * one pair per reply key.
 */
package com.ixtetor.app.bean;

import java.util.List;

/** Shop home recommend list (api/Index/getProductList): result.hot_products. */
public class ShopBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<HotProductsBean> hot_products;
        public List<HotProductsBean> getHot_products() {
            return hot_products;
        }

        public static class HotProductsBean {
            /**
             * The id is text even when it is numeric, so pass it on as a string or parse it.
             */
            private String goods_id;
            public String getGoods_id() {
                return goods_id;
            }

            private String goods_name;
            public String getGoods_name() {
                return goods_name;
            }

            /**
             * goods_price and goods_marketprice are text; parse both before comparing them, e.g.
             * "9.90" against "12.00" to show a discount.
             */
            private String goods_price;
            public String getGoods_price() {
                return goods_price;
            }

            private String goods_marketprice;
            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            private String goods_salenum;
            public String getGoods_salenum() {
                return goods_salenum;
            }

            private String goods_img_480;
            public String getGoods_img_480() {
                return goods_img_480;
            }
        }
    }
}
