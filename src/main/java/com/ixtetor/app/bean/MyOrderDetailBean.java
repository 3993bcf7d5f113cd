/*
 * Models one order in nested layers: getResult leads to OrderInfoBean, which holds the order's
 * totals, times and payment, an ExtendOrderCommonBean with the receiver, and a list of
 * GoodsListBean rows. Each field sits next to its getter and none has a setter, so the object is
 * filled only by deserialization. Any layer missing from the response is null, so a chain such as
 * getResult().getOrder_info().getExtend_order_common().getReciver_info().getPhone() needs a null
 * check at each step.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * One shop order (api/Memberorder/order_info): {"code":10000,"result":{"order_info":{"order_id",
 * "order_sn","order_state":10|20|30|40|0,"state_desc","order_amount","shipping_fee","add_time",
 * "payment_time","payment_name","extend_order_common":{"reciver_name","reciver_info":{"phone",
 * "address"}},"goods_list":[{"rec_id","order_id","goods_id","goods_name","goods_price","goods_num",
 * "image_url","refund"}]}}}.
 */
public class MyOrderDetailBean {
    /**
     * There is no code or message field; result is the only value kept.
     */
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private OrderInfoBean order_info;
        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public static class OrderInfoBean {
            private int order_id;
            public int getOrder_id() {
                return order_id;
            }

            private String order_sn;
            public String getOrder_sn() {
                return order_sn;
            }

            /**
             * An int, so a missing key also reads 0, which is one of the listed states; absence
             * cannot be told apart from that state.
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
             * Money values are text. new BigDecimal("12.50") keeps the cents exactly, while null
             * throws NullPointerException and "" throws NumberFormatException.
             */
            private String order_amount;
            public String getOrder_amount() {
                return order_amount;
            }

            private String shipping_fee;
            public String getShipping_fee() {
                return shipping_fee;
            }

            private String add_time;
            public String getAdd_time() {
                return add_time;
            }

            private String payment_time;
            public String getPayment_time() {
                return payment_time;
            }

            private String payment_name;
            public String getPayment_name() {
                return payment_name;
            }

            private ExtendOrderCommonBean extend_order_common;
            public ExtendOrderCommonBean getExtend_order_common() {
                return extend_order_common;
            }

            /**
             * Null when goods_list is absent, so check it before iterating.
             */
            private List<GoodsListBean> goods_list;
            public List<GoodsListBean> getGoods_list() {
                return goods_list;
            }

            public static class ExtendOrderCommonBean {
                private String reciver_name;
                public String getReciver_name() {
                    return reciver_name;
                }

                /**
                 * Separate from reciver_name, so one can be set while the other is null.
                 */
                private ReciverInfoBean reciver_info;
                public ReciverInfoBean getReciver_info() {
                    return reciver_info;
                }

                public static class ReciverInfoBean {
                    private String phone;
                    public String getPhone() {
                        return phone;
                    }

                    private String address;
                    public String getAddress() {
                        return address;
                    }
                }
            }

            public static class GoodsListBean {
                private String rec_id;
                public String getRec_id() {
                    return rec_id;
                }

                /**
                 * Each goods row carries its own int order_id beside the one on OrderInfoBean.
                 */
                private int order_id;
                public int getOrder_id() {
                    return order_id;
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

                /**
                 * Price and quantity are both text, so a line total needs parsing first: with
                 * BigDecimal, "9.90" times "2" gives 19.80.
                 */
                private String goods_num;
                public String getGoods_num() {
                    return goods_num;
                }

                private String image_url;
                public String getImage_url() {
                    return image_url;
                }

                /** "1" when the goods can still be taken to after-sale. */
                private String refund;
                public String getRefund() {
                    return refund;
                }
            }
        }
    }
}
