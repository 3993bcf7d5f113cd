/*
 * Holds one page of orders: the outer bean gives code and message, and getData().getLists()
 * returns one ListsBean per order. There are only getters, so every value comes from
 * deserialization.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A page of orders (Memberorder/order_list, code 200): {"code":200,"data":{"lists":[{"order_id","order_sn",
 * "order_amount","order_status","shipping_status"}]}}.
 */
public class MyOrderBean {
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

    public static class DataBean {
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            /**
             * order_id and order_sn are text, while both status fields are ints, so a missing
             * status reads as 0 and cannot be told apart from a 0 that was sent.
             */
            private String order_id;
            private String order_sn;
            private String order_amount;
            private int order_status;
            private int shipping_status;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getOrder_amount() {
                return order_amount;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getShipping_status() {
                return shipping_status;
            }
        }
    }
}
