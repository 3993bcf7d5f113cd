/*
 * Holds the customer-service reply: a header text, contact rows and working hours.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Customer-service contacts of walletRecord/recharge: {"code":1,"data":{"top","kefu":[["title",
 * "label：value","iconUrl"]],"workingHours"}}.
 */
public class ChuZhiBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String top;
        /**
         * Each inner list is one row read by position: 0 the title, 1 a label and value split by
         * the full-width colon "：", 2 the icon url; a row shorter than three throws on get(2).
         */
        private List<List<String>> kefu;
        private String workingHours;

        public String getTop() {
            return top;
        }

        public List<List<String>> getKefu() {
            return kefu;
        }

        public String getWorkingHours() {
            return workingHours;
        }
    }
}
