/*
 * Models one train order reply: code and message give the outcome, and data holds the order header
 * (route, train number, start time and two status codes) plus order_son, with one row per
 * passenger. The money values, the order total and each passenger's face, purchase and paid
 * prices, are text, while the statuses and the refund flag are ints. A screen reads the header
 * from getData and iterates getOrder_son for the passengers.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * One train order (user/transport_order_lists_detail): {"code":200,"message","data":{"id","orderno",
 * "total_pay_cash","start_time" (unix seconds),"start_addr","end_addr","train_number","state","status",
 * "order_son":[{"passenger_name","idcard_no","passenger_tel","face_price","pur_price","pay_cash",
 * "seat_info","seat_type_text","is_refund","status"}]}}.
 */
public class TrainOrderDetailBean {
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
        private String total_pay_cash;
        /**
         * start_time is unix seconds; multiply by 1000 for millisecond APIs, e.g. 1700000000
         * becomes 1700000000000.
         */
        private long start_time;
        private String start_addr;
        private String end_addr;
        private String train_number;
        /**
         * state and status are two separate codes kept side by side; the order carries both, and
         * this class gives no rule that joins them.
         */
        private int state;
        private int status;
        private List<OrderSonBean> order_son;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public long getStart_time() {
            return start_time;
        }

        public String getStart_addr() {
            return start_addr;
        }

        public String getEnd_addr() {
            return end_addr;
        }

        public String getTrain_number() {
            return train_number;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
        }

        public List<OrderSonBean> getOrder_son() {
            return order_son;
        }

        public static class OrderSonBean {
            private String passenger_name;
            private String idcard_no;
            private String passenger_tel;
            /**
             * face_price, pur_price and pay_cash are three separate text amounts; parse them
             * before any arithmetic, e.g. to add pay_cash across the passenger rows.
             */
            private String face_price;
            private String pur_price;
            private String pay_cash;
            private String seat_info;
            private String seat_type_text;
            /**
             * is_refund is a flag on each passenger, so one order can mix refunded and unrefunded
             * passengers.
             */
            private int is_refund;
            private int status;

            public String getPassenger_name() {
                return passenger_name;
            }

            public String getIdcard_no() {
                return idcard_no;
            }

            public String getPassenger_tel() {
                return passenger_tel;
            }

            public String getFace_price() {
                return face_price;
            }

            public String getPur_price() {
                return pur_price;
            }

            public String getPay_cash() {
                return pay_cash;
            }

            public String getSeat_info() {
                return seat_info;
            }

            public String getSeat_type_text() {
                return seat_type_text;
            }

            public int getIs_refund() {
                return is_refund;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
