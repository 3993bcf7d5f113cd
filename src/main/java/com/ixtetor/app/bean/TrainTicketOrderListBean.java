/*
 * Models the train order list reply: code and message give the outcome, and data lists the orders,
 * each a summary with its id, order number, total, two status codes, route, train number and start
 * time. It is the list counterpart of the detail reply and has no passenger rows.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Train orders (user/transport_order_lists): {"code":200,"message","data":[{"id","orderno",
 * "total_pay_cash","state","status","start_addr","end_addr","train_number","start_time" (unix seconds)}]}.
 */
public class TrainTicketOrderListBean {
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
        /**
         * The total is text; parse it before any arithmetic.
         */
        private String total_pay_cash;
        private int state;
        private int status;
        private String start_addr;
        private String end_addr;
        private String train_number;
        /**
         * Seconds since the epoch; multiply by 1000 for millisecond APIs.
         */
        private long start_time;

        public int getId() {
            return id;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getTotal_pay_cash() {
            return total_pay_cash;
        }

        public int getState() {
            return state;
        }

        public int getStatus() {
            return status;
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

        public long getStart_time() {
            return start_time;
        }
    }
}
