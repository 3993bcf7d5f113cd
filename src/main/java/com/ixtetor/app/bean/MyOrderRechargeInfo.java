/*
 * One DataBean type serves all three recharge-order responses, listed through getData together
 * with code and message. Each response fills only its own subset. Fields it leaves out stay null
 * for Strings and 0 for id and status, so a screen for one kind of order cannot rely on fields of
 * another.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Recharge orders (user/fuelcard_order, user/oil_receive, user/video_order): {"code":200,"message",
 * "data":[{"id","orderno","title","status","status_text","coupon","price","money","yuan_jia",
 * "total_periods","num","order_time","pay_type_text"}]}. Oil orders fill the first ten, video orders
 * num, order_time and pay_type_text instead of the oil amounts.
 */
public class MyOrderRechargeInfo {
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

    public static class DataBean {
        private int id;
        private String orderno;
        private String title;
        /**
         * status is the int to branch on, while status_text is text; a missing status also reads
         * 0.
         */
        private int status;
        private String status_text;
        private String coupon;
        private String price;
        /**
         * price, money and yuan_jia are decimal text. Compare them as BigDecimal: "10.0" and "10"
         * differ as strings, but compareTo returns 0.
         */
        private String money;
        private String yuan_jia;
        /**
         * Text even though it counts periods: Integer.parseInt("12") gives 12, and it throws on
         * null or blank.
         */
        private String total_periods;
        private String num;
        private String order_time;
        private String pay_type_text;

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

        public String getCoupon() {
            return coupon;
        }

        public String getPrice() {
            return price;
        }

        public String getMoney() {
            return money;
        }

        public String getYuan_jia() {
            return yuan_jia;
        }

        public String getTotal_periods() {
            return total_periods;
        }

        public String getNum() {
            return num;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getPay_type_text() {
            return pay_type_text;
        }
    }
}
