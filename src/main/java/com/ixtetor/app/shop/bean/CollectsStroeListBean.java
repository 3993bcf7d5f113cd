/*
 * Holds the favourite-store list reply: result wraps favorites_list, and each entry gives a
 * store's id, name, goods count and avatar URL, all as text. There are only getters, so a field
 * that is never set stays null. goods_count must be parsed to a number before any arithmetic or
 * comparison.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Favourite stores (api/memberfavoritesstore/favorites_list): result.favorites_list. */
public class CollectsStroeListBean {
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
            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            private String goods_count;
            public String getGoods_count() {
                return goods_count;
            }

            private String store_avatar_url;
            public String getStore_avatar_url() {
                return store_avatar_url;
            }
        }
    }
}
