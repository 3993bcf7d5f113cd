/*
 * Reads the deposit history through two wrappers: getData returns DataBean, and its getList gives
 * one ListBean per record. There is no code field, so the response code cannot be read from this
 * bean.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Deposit (lending) history (MyDepositsHistoryAdapter, DepositsHistoryFrag), user/user_invest:
 * {"code":1,"data":{"list":[{"add_time":"yyyy-MM-dd HH:mm:ss","title","user_interest","inv_total","accrual",
 * "state"}]}}.
 */
public class MyDepositsHistorytBean {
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
            /**
             * The stated pattern is always 19 characters, so substring(0, 10) gives the day part
             * and substring(11) the time.
             */
            private String add_time;
            private String title;
            private String user_interest;
            private String inv_total;
            private String accrual;
            private String state;

            public String getAdd_time() {
                return add_time;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public String getInv_total() {
                return inv_total;
            }

            public String getAccrual() {
                return accrual;
            }

            public String getState() {
                return state;
            }
        }
    }
}
