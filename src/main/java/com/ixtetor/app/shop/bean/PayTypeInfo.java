/*
 * Holds the pay reply for one pay_sn: result wraps pay_info with the amount due, two available
 * balances and the list of payment methods. Server fields are read-only text. select is the only
 * writable field and is kept on each method for the pay screen's check mark.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/**
 * Pay info of a pay_sn (api/memberbuy/pay): {"code":10000,"result":{"pay_info":{"pay_amount",
 * "member_available_rcb","member_available_pd","payment_list":[{"payment_code","payment_name"}]}}}.
 * "select" is the row's check mark on ShopPayAct, not sent by the server.
 */
public class PayTypeInfo {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private PayInfoBean pay_info;
        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public static class PayInfoBean {
            private String pay_amount;
            public String getPay_amount() {
                return pay_amount;
            }

            /**
             * Both balances are text; parse them before comparing with pay_amount, since text
             * order puts "100.00" before "30.00".
             */
            private String member_available_rcb;
            public String getMember_available_rcb() {
                return member_available_rcb;
            }

            private String member_available_pd;
            public String getMember_available_pd() {
                return member_available_pd;
            }

            private List<PaymentListBean> payment_list;
            public List<PaymentListBean> getPayment_list() {
                return payment_list;
            }

            public static class PaymentListBean {
                private String payment_code;
                public String getPayment_code() {
                    return payment_code;
                }

                private String payment_name;
                public String getPayment_name() {
                    return payment_name;
                }

                /**
                 * Starts false on every method, because boolean fields default to false. Nothing
                 * here keeps only one method selected, so clearing the others is up to the caller.
                 */
                private boolean select;
                public boolean isSelect() {
                    return select;
                }
                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
