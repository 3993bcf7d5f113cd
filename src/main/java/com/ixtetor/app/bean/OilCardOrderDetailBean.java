/*
 * Maps one order detail from either of two responses into a single DataBean reached through
 * getData. Each response fills a different subset, so fields used only by the other response stay
 * null for Strings and 0 for id, status and type. A screen must therefore read only the fields of
 * the response it asked for.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * One oil-card order. user/fuelcard_details (a recharge plan): {"code":200,"message","data":{"id",
 * "orderno","title","status","status_text","type" (1 中石化, 2 中石油),"name","cardno","yuan_jia",
 * "total_periods","content","coupon","price","order_time","pay_time","plan":[{"no","price","time"}]}}.
 * user/receive_details (a card to be mailed) fills consignee, phone, address, pic, integral, spec,
 * postage, money (still to pay), delivery_time and express_no instead of the plan.
 */
public class OilCardOrderDetailBean {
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
        /**
         * status is the int to branch on, while status_text carries text; a missing status reads
         * 0.
         */
        private int status;
        private String status_text;
        /**
         * 1 and 2 are the listed card types; 0 means the key was absent, which matches neither.
         */
        private int type;
        private String name;
        private String cardno;
        /**
         * yuan_jia and price are decimal text. Parsing null throws NullPointerException, so on the
         * mailed-card response, where these may be missing, check them first.
         */
        private String yuan_jia;
        /**
         * Text, not an int: Integer.parseInt("12") gives 12, and it throws on null or blank.
         */
        private String total_periods;
        private String content;
        private String coupon;
        private String price;
        private String order_time;
        private String pay_time;
        private String consignee;
        private String phone;
        private String address;
        private String pic;
        /**
         * integral, spec and postage come only from the mailed-card response and stay null on a
         * plan order.
         */
        private String integral;
        private String spec;
        private String postage;
        private String money;
        private String delivery_time;
        private String express_no;
        /**
         * Null for a mailed-card order, whose response has no plan, so check it before iterating.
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

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getCardno() {
            return cardno;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public String getTotal_periods() {
            return total_periods;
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

        public String getPay_time() {
            return pay_time;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getPic() {
            return pic;
        }

        public String getIntegral() {
            return integral;
        }

        public String getSpec() {
            return spec;
        }

        public String getPostage() {
            return postage;
        }

        public String getMoney() {
            return money;
        }

        public String getDelivery_time() {
            return delivery_time;
        }

        public String getExpress_no() {
            return express_no;
        }

        public List<PlanBean> getPlan() {
            return plan;
        }

        /**
         * One plan entry whose no, price and time are all text. Ordering rows by no needs
         * Integer.parseInt, because as strings "10" sorts before "9".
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
