/*
 * Models a project's lending records as InvestmentBean, DataBean and a list of ListBean rows with
 * lender name, amount and time. All members are getters only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Lending records of a project (InvestmentAdapter, InvestmentFrag), project/tender_list:
 * {"code":1,"data":{"list":[{"username","amount","add_time"}]}}.
 */
public class InvestmentBean {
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
            private String username;
            /**
             * Amount and time are kept as strings, so totals need parsing; a null list means the
             * key was absent.
             */
            private String amount;
            private String add_time;

            public String getUsername() {
                return username;
            }

            public String getAmount() {
                return amount;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
