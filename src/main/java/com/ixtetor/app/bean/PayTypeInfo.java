/*
 * Carries the pay-method choices of a purchase. result.pay_info gives the amount due, the two
 * member balances and the list of payment methods shown as rows. Each row's select flag is the
 * only field with a setter. The pay screen marks a method with setSelect and finds the checked one
 * again with isSelect.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * The reply of memberbuy/pay: {"code":10000,"message":..,"result":{"pay_info":{"pay_amount",
 * "member_available_rcb","member_available_pd","payment_list":[{"payment_code","payment_name",
 * "payment_image"}]}}}. "select" is the row's check mark on the pay screen, not sent by the server.
 */
public class PayTypeInfo {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private PayInfoBean pay_info;

        public PayInfoBean getPay_info() {
            return pay_info;
        }

        public static class PayInfoBean {
            /**
             * pay_amount and both balances are text, so comparing a balance with the amount due
             * needs parsing first, e.g. new BigDecimal("12.50"). A null or blank value throws
             * NumberFormatException.
             */
            private String pay_amount;
            private String member_available_rcb;
            private String member_available_pd;
            /**
             * A missing payment_list leaves this null, not empty, so the screen must guard before
             * building its rows.
             */
            private List<PaymentListBean> payment_list;

            public String getPay_amount() {
                return pay_amount;
            }

            public String getMember_available_rcb() {
                return member_available_rcb;
            }

            public String getMember_available_pd() {
                return member_available_pd;
            }

            public List<PaymentListBean> getPayment_list() {
                return payment_list;
            }

            public static class PaymentListBean {
                private String payment_code;
                private String payment_name;
                private String payment_image;
                /**
                 * select is absent from the reply, so it starts false on every parsed row.
                 * setSelect changes only its own row, so keeping a single choice means clearing
                 * the other rows when one is set.
                 */
                private boolean select;

                public String getPayment_code() {
                    return payment_code;
                }

                public String getPayment_name() {
                    return payment_name;
                }

                public String getPayment_image() {
                    return payment_image;
                }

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
