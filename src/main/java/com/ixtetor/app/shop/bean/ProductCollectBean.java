/*
 * Holds the favourite-goods reply: result wraps favorites_list, and each entry is a favourite
 * record id with the goods id, name, price and image URL. All values are read-only text and stay
 * null when never set.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Favourite goods (api/memberfavorites/favorites_list): result.favorites_list. */
public class ProductCollectBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<FavoritesListBean> favorites_list;
        public List<FavoritesListBean> getFavorites_list() {
            return favorites_list;
        }

        public static class FavoritesListBean {
            /**
             * Separate from goods_id; the two are different values in one record, so pass
             * whichever one a call asks for.
             */
            private String fav_id;
            public String getFav_id() {
                return fav_id;
            }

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

            private String goods_image_url;
            public String getGoods_image_url() {
                return goods_image_url;
            }
        }
    }
}
