/*
 * Models the lender ranking reply. DataBean holds the current user's own rank and amount in
 * UserBean, plus the ranking list of ListBean rows.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Lender ranking of project/rank: {"code":1,"data":{"user":{"rank","amount"},"list":[{"due_capital",
 * "mobile","rank"}]}}.
 */
public class LendlistBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {
            /**
             * Rank is a string in both UserBean and ListBean, so ordering rows needs parsing; as
             * strings, "10" sorts before "2".
             */
            private String rank;
            private String amount;

            public String getRank() {
                return rank;
            }

            public String getAmount() {
                return amount;
            }
        }

        public static class ListBean {
            private String due_capital;
            /**
             * Returned exactly as stored; the bean does no masking or formatting of it.
             */
            private String mobile;
            private String rank;

            public String getDue_capital() {
                return due_capital;
            }

            public String getMobile() {
                return mobile;
            }

            public String getRank() {
                return rank;
            }
        }
    }
}
