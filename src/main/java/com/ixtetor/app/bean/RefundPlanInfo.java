/*
 * Models the paid-repayments list: each data.list row holds a title, the amount as text and the
 * payment time.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Repayments made, project/borrowerFunds with payStatus 2: {"code":1,"data":{"list":[{"title","value",
 * "real_time"(seconds)}]}}.
 */
public class RefundPlanInfo {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String value;
            /**
             * real_time is in seconds, so multiply it by 1000 before handing it to java.util.Date
             * or other millisecond APIs, e.g. 1600000000 becomes 1600000000000.
             */
            private long real_time;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public long getReal_time() {
                return real_time;
            }
        }
    }
}
