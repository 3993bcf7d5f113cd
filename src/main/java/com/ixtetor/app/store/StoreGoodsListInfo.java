/*
 * Mirrors the JSON nesting of a store goods answer: the top object gives result, result gives
 * goods_list, and each list entry gives six goods fields, all through getters.
 */
package com.ixtetor.app.store;

import java.util.List;

/**
 * A page of a store's goods (api/store/store_goods): {"code":10000,"result":{"goods_list":[{"goods_id",
 * "goods_name","goods_price","goods_marketprice","goods_salenum","goods_image_url"}]}}.
 */
public class StoreGoodsListInfo {
    /**
     * No setters: the fields stay null unless set by reflection, as a JSON mapper does, so a
     * missing key reads as null.
     */
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<GoodsListBean> goods_list;
        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * Every goods field, prices and counts included, is held as text with no number
             * parsing.
             */
            private String goods_id;
            public String getGoods_id() {
                return goods_id;
            }

            private String goods_name;
            public String getGoods_name() {
                return goods_name;
            }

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

            private String goods_image_url;
            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
