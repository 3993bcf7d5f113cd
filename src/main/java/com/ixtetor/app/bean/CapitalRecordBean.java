/*
 * Holds the funds records under data.list with getters only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Funds records of user/capital_record: {"code":1,"data":{"list":[{"addTime","type":0|1|2,"value"}]}};
 * type 0 purchase, 1 recharge, else withdrawal.
 */
public class CapitalRecordBean {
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
            private String addTime;
            /**
             * Only 0 and 1 have their own cases; every other value, such as 2 or any other number,
             * is treated as a withdrawal, and a missing type reads 0, which counts as a purchase.
             */
            private int type;
            /**
             * value is a double, so it reads 0.0 when absent.
             */
            private double value;

            public String getAddTime() {
                return addTime;
            }

            public int getType() {
                return type;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
