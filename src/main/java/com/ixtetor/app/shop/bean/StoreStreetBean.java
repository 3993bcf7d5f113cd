/*
 * Holds a page of stores, filled by Gson through field names that match the JSON keys. Every field
 * is a String, so counts such as goods_count and store_collect need parsing before any arithmetic.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Store street (api/Store/store_list): result.store_list. */
public class StoreStreetBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the key is missing, so callers check before iterating.
         */
        private List<StoreListBean> store_list;
        public List<StoreListBean> getStore_list() {
            return store_list;
        }

        public static class StoreListBean {
            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            /**
             * The avatar is kept as the text the server sends and is passed on unchanged.
             */
            private String store_avatar;
            public String getStore_avatar() {
                return store_avatar;
            }

            private String goods_count;
            public String getGoods_count() {
                return goods_count;
            }

            private String store_collect;
            public String getStore_collect() {
                return store_collect;
            }

            private String area_info;
            public String getArea_info() {
                return area_info;
            }
        }
    }
}
