/*
 * Holds one page of either list, filled by Gson by key name. Both lists share the RefundBean row
 * type, so one adapter draws either tab; a caller reads the list that matches its request, and a
 * list whose key is absent stays null.
 */
package com.ixtetor.app.shop.tuikuan.bean;

import java.util.List;

/** Refunds (api/Memberrefund/get_refund_list: result.refund_list) and returns (api/Memberreturn/get_return_list: result.return_list). */
public class RefundListBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Read when the request was for tab 0; return_list is read for tab 1.
         */
        private List<RefundBean> refund_list;
        public List<RefundBean> getRefund_list() {
            return refund_list;
        }

        private List<RefundBean> return_list;
        public List<RefundBean> getReturn_list() {
            return return_list;
        }

        public static class RefundBean {
            private String refund_id;
            public String getRefund_id() {
                return refund_id;
            }

            private String refund_sn;
            public String getRefund_sn() {
                return refund_sn;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            private String goods_name;
            public String getGoods_name() {
                return goods_name;
            }

            private String goods_image_url;
            public String getGoods_image_url() {
                return goods_image_url;
            }

            /**
             * The amount stays text and is shown after a currency sign without rounding.
             */
            private String refund_amount;
            public String getRefund_amount() {
                return refund_amount;
            }

            /**
             * Kept as text; the adapter formats it only when it parses as a whole number.
             */
            private String add_time;
            public String getAdd_time() {
                return add_time;
            }

            private String state_desc;
            public String getState_desc() {
                return state_desc;
            }
        }
    }
}
