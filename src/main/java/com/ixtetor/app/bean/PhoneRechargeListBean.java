/*
 * Carries a list of phone-bill orders. Each DataBean is one order: its numbers, phone, status code
 * and wording, price, order time and a plan list of installments. PlanBean is the only type here
 * with setters, so the same row class serves both parsed orders and rows filled in by hand.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Phone-bill orders (user/phone_order): {"code":200,"message","data":[{"id","orderno","title","phone",
 * "status","status_text","price","order_time","plan":[{"no","price","time"}]}]}. PlanBean is also
 * built by hand for the recharge-plan popup.
 */
public class PhoneRechargeListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * status is an int code and status_text its wording as sent, so a screen can branch on the
     * number and show the text without a mapping of its own. An absent status reads as 0.
     */
    public static class DataBean {
        private int id;
        private String orderno;
        private String title;
        private String phone;
        private int status;
        private String status_text;
        private String price;
        private String order_time;
        /**
         * An order without a plan key leaves this null rather than an empty list, so check before
         * looping over installments.
         */
        private List<PlanBean> plan;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getTitle() {
            return title;
        }

        public String getPhone() {
            return phone;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getPrice() {
            return price;
        }

        public String getOrder_time() {
            return order_time;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        /**
         * No setter checks its input, so a null passed in stays null. All three fields are text,
         * including price, so a hand-built row needs no number formatting.
         */
        public static class PlanBean {
            private String no;
            private String price;
            private String time;

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
