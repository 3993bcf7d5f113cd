/*
 * Holds a store's profile and its recommended goods, filled by Gson from matching JSON keys. The
 * profile has only getters, while recommended goods also have setters, so code can build or change
 * them by hand. Only StoreInfoBean is Serializable, so only the profile can go into an Intent
 * extra or Bundle as a whole.
 */
package com.ixtetor.app.store;

import java.io.Serializable;
import java.util.List;

/** A store (api/Store/store_info): result.store_info and its recommended goods (rec_goods_list). */
public class MyStoreInfo {
    /**
     * Null when the response has no result key.
     */
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private StoreInfoBean store_info;
        public StoreInfoBean getStore_info() {
            return store_info;
        }

        /**
         * Null, not empty, when rec_goods_list is absent.
         */
        private List<RecGoodsListBean> rec_goods_list;
        public List<RecGoodsListBean> getRec_goods_list() {
            return rec_goods_list;
        }

        /**
         * Serializable with no serialVersionUID, so the runtime derives one from the class shape;
         * adding or changing fields changes it, and a copy written before cannot be read back.
         */
        public static class StoreInfoBean implements Serializable {
            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            private String store_avatar;
            public String getStore_avatar() {
                return store_avatar;
            }

            private String seller_name;
            public String getSeller_name() {
                return seller_name;
            }

            private String share_store;
            public String getShare_store() {
                return share_store;
            }

            private String goods_count;
            public String getGoods_count() {
                return goods_count;
            }

            private String store_collect;
            public String getStore_collect() {
                return store_collect;
            }
        }

        /**
         * Not Serializable, unlike the profile, so it cannot be put into an Intent as
         * Serializable.
         */
        public static class RecGoodsListBean {
            private String goods_id;
            public String getGoods_id() {
                return goods_id;
            }
            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            private String goods_name;
            public String getGoods_name() {
                return goods_name;
            }
            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            /**
             * Prices and the sales count are text, so arithmetic on them needs parsing first.
             */
            private String goods_price;
            public String getGoods_price() {
                return goods_price;
            }
            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            private String goods_marketprice;
            public String getGoods_marketprice() {
                return goods_marketprice;
            }
            public void setGoods_marketprice(String goods_marketprice) {
                this.goods_marketprice = goods_marketprice;
            }

            private String goods_salenum;
            public String getGoods_salenum() {
                return goods_salenum;
            }
            public void setGoods_salenum(String goods_salenum) {
                this.goods_salenum = goods_salenum;
            }

            private String goods_image_url;
            public String getGoods_image_url() {
                return goods_image_url;
            }
            public void setGoods_image_url(String goods_image_url) {
                this.goods_image_url = goods_image_url;
            }
        }
    }
}
