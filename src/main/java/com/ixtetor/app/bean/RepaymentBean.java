/*
 * Models the borrower's repayment summary and schedule: data holds the current, pending and loan
 * totals as text, plus a list of installments. Each ListBean row keeps its status code in
 * payStatus and its amount as a double, unlike the text totals.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Borrower's repayments, project/borrowerFunds: {"code":1,"data":{"nowRepay","waitRepay","loanAmount",
 * "list":[{"id","title","repayment_time","real_time"(seconds),"payStatus":1|2|3,"value"}]}}.
 */
public class RepaymentBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String nowRepay;
        private String waitRepay;
        private String loanAmount;
        private List<ListBean> list;

        public String getNowRepay() {
            return nowRepay;
        }

        public String getWaitRepay() {
            return waitRepay;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private long repayment_time;
            /**
             * Both timestamps are seconds; multiply by 1000 for millisecond time APIs.
             */
            private long real_time;
            private int payStatus;
            /**
             * A double, so sums over several rows can pick up binary rounding; format the result
             * before showing it.
             */
            private double value;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public long getRepayment_time() {
                return repayment_time;
            }

            public long getReal_time() {
                return real_time;
            }

            public int getPayStatus() {
                return payStatus;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
