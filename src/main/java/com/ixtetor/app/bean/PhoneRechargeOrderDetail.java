/*
 * Carries one phone-bill order for its detail page. Besides the list item's fields, it holds
 * yuan_jia, content and coupon. Its PlanBean is a separate class without setters, so plan rows
 * from this reply cannot be passed where PhoneRechargeListBean's PlanBean is expected.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * One phone-bill order (user/phone_details): {"code":200,"message","data":{"id","orderno","title",
 * "status","status_text","yuan_jia","phone","content","coupon","price","order_time",
 * "plan":[{"no","price","time"}]}}.
 */
public class PhoneRechargeOrderDetail {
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
        private int id;
        private String orderno;
        private String title;
        private int status;
        private String status_text;
        /**
         * yuan_jia, coupon and price are all text, so any arithmetic between them needs parsing
         * first. An absent key gives null rather than zero.
         */
        private String yuan_jia;
        private String phone;
        private String content;
        private String coupon;
        private String price;
        private String order_time;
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

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public String getPhone() {
            return phone;
        }

        public String getContent() {
            return content;
        }

        public String getCoupon() {
            return coupon;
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
         * Read-only twin of PhoneRechargeListBean.DataBean.PlanBean. The two are unrelated types,
         * so code moving plan rows between the list and the detail must copy field by field.
         */
        public static class PlanBean {
            private String no;
            private String price;
            private String time;

            public String getNo() {
                return no;
            }

            public String getPrice() {
                return price;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
