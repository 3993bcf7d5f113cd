/*
 * Models the repayments-received list as HuiKuanListInfo, DataBean and a list of ListBean rows.
 * Each row has a title, two times, and the interest and capital due.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Repayments received (HuiKuanQingdanAdapter): {"data":{"list":[{"title","add_time","due_interest",
 * "due_capital","end_time"}]}}.
 */
public class HuiKuanListInfo {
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
            /**
             * Both times and both amounts are strings, so sorting or summing needs parsing first.
             * String order is not numeric order, e.g. "9" sorts after "10".
             */
            private String add_time;
            private String due_interest;
            private String due_capital;
            private String end_time;

            public String getTitle() {
                return title;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getDue_interest() {
                return due_interest;
            }

            public String getDue_capital() {
                return due_capital;
            }

            public String getEnd_time() {
                return end_time;
            }
        }
    }
}
