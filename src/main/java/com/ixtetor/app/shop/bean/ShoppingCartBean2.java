/*
 * Mirrors the cart response two levels deep: result holds the totals and a list of stores, and
 * each store holds its cart lines. Gson fills the fields by key name. The select flags are the
 * only fields with setters, so they are the only state callers can change after parsing.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Cart (api/Membercart/cart_list): totals and the goods grouped by store (cart_val); select flags are kept on the client. */
public class ShoppingCartBean2 {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * The total stays text, while cart_count is an int that reads 0 when the key is absent.
         */
        private String sum;
        public String getSum() {
            return sum;
        }

        private int cart_count;
        public int getCart_count() {
            return cart_count;
        }

        private List<CartValBean> cart_val;
        public List<CartValBean> getCart_val() {
            return cart_val;
        }

        public static class CartValBean {
            /**
             * Store-level flag, false after parsing unless the JSON itself carries select; nothing
             * in this class keeps it in step with the goods flags below.
             */
            private boolean select;
            public boolean isSelect() {
                return select;
            }
            public void setSelect(boolean select) {
                this.select = select;
            }

            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            private List<GoodsBeanX> goods;
            public List<GoodsBeanX> getGoods() {
                return goods;
            }

            public static class GoodsBeanX {
                /**
                 * Per-line flag, also false after parsing; a store's flag and its goods' flags are
                 * separate fields that callers must keep in step themselves.
                 */
                private boolean select;
                public boolean isSelect() {
                    return select;
                }
                public void setSelect(boolean select) {
                    this.select = select;
                }

                /**
                 * cart_id names this cart line, while goods_id names the product it holds.
                 */
                private String cart_id;
                public String getCart_id() {
                    return cart_id;
                }

                private String goods_id;
                public String getGoods_id() {
                    return goods_id;
                }

                private String goods_name;
                public String getGoods_name() {
                    return goods_name;
                }

                private String goods_image_url;
                public String getGoods_image_url() {
                    return goods_image_url;
                }

                private String goods_spec;
                public String getGoods_spec() {
                    return goods_spec;
                }

                /**
                 * Quantity is an int that defaults to 0, while goods_price stays text, so a line
                 * subtotal needs the price parsed first.
                 */
                private int goods_num;
                public int getGoods_num() {
                    return goods_num;
                }

                private String goods_price;
                public String getGoods_price() {
                    return goods_price;
                }
            }
        }
    }
}
