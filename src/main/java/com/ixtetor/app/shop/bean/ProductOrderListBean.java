/*
 * Holds the shop order list in three levels: result wraps payment groups, and each group has its
 * pay_sn, time, amount and the store orders paid together. Each store order lists its goods.
 * pay_sn appears on both the group and each of its orders. Group and order fields are read-only,
 * and only the goods lines have setters, so they are the one level that can be filled or changed
 * on the client.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Shop orders (api/Memberorder/order_list): payment groups (order_group_list), each with its store orders and their goods. */
public class ProductOrderListBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * A list of payment groups, not orders; a flat order list comes from walking each group's
         * order_list, e.g. groups of 2 and 3 orders give 5 rows.
         */
        private List<OrderGroupListBean> order_group_list;
        public List<OrderGroupListBean> getOrder_group_list() {
            return order_group_list;
        }

        public static class OrderGroupListBean {
            private String pay_sn;
            public String getPay_sn() {
                return pay_sn;
            }

            private String add_time;
            public String getAdd_time() {
                return add_time;
            }

            /**
             * The amount for the whole group, which can span several store orders; a single
             * order's amount is order_amount below.
             */
            private String pay_amount;
            public String getPay_amount() {
                return pay_amount;
            }

            private List<OrderListBean> order_list;
            public List<OrderListBean> getOrder_list() {
                return order_list;
            }

            public static class OrderListBean {
                /**
                 * A numeric id, while order_sn is the text serial; the two are different values.
                 */
                private int order_id;
                public int getOrder_id() {
                    return order_id;
                }

                /**
                 * Repeats the group's pay_sn on each order, so an order on its own still carries
                 * its payment key.
                 */
                private String pay_sn;
                public String getPay_sn() {
                    return pay_sn;
                }

                private String order_sn;
                public String getOrder_sn() {
                    return order_sn;
                }

                private String store_id;
                public String getStore_id() {
                    return store_id;
                }

                private String store_name;
                public String getStore_name() {
                    return store_name;
                }

                /**
                 * A numeric code kept beside the state_desc text; branch on the int, not on the
                 * text.
                 */
                private int order_state;
                public int getOrder_state() {
                    return order_state;
                }

                private String state_desc;
                public String getState_desc() {
                    return state_desc;
                }

                /**
                 * This store order's amount as text. shipping_fee is held separately, and nothing
                 * here adds them.
                 */
                private String order_amount;
                public String getOrder_amount() {
                    return order_amount;
                }

                private String shipping_fee;
                public String getShipping_fee() {
                    return shipping_fee;
                }

                /**
                 * The goods lines of this order; null when never set, so check it before
                 * iterating.
                 */
                private List<ExtendOrderGoodsBean> extend_order_goods;
                public List<ExtendOrderGoodsBean> getExtend_order_goods() {
                    return extend_order_goods;
                }

                /**
                 * Every field here has a setter, so a line can be filled or changed without the
                 * server reply. Its order_id is an int like the parent's, so the two compare
                 * directly.
                 */
                public static class ExtendOrderGoodsBean {
                    private String rec_id;
                    public String getRec_id() {
                        return rec_id;
                    }
                    public void setRec_id(String rec_id) {
                        this.rec_id = rec_id;
                    }

                    private int order_id;
                    public int getOrder_id() {
                        return order_id;
                    }
                    public void setOrder_id(int order_id) {
                        this.order_id = order_id;
                    }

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

                    private String goods_price;
                    public String getGoods_price() {
                        return goods_price;
                    }
                    public void setGoods_price(String goods_price) {
                        this.goods_price = goods_price;
                    }

                    private String goods_num;
                    public String getGoods_num() {
                        return goods_num;
                    }
                    public void setGoods_num(String goods_num) {
                        this.goods_num = goods_num;
                    }

                    private String goods_image_url;
                    public String getGoods_image_url() {
                        return goods_image_url;
                    }
                    public void setGoods_image_url(String goods_image_url) {
                        this.goods_image_url = goods_image_url;
                    }

                    /**
                     * Held as text, not a boolean; test its string value, since a value such as
                     * "0" is still non-null.
                     */
                    private String refund;
                    public String getRefund() {
                        return refund;
                    }
                    public void setRefund(String refund) {
                        this.refund = refund;
                    }
                }
            }
        }
    }
}
