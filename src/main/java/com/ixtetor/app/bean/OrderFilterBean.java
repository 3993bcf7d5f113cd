/*
 * Holds the filter choices for an order list. getData leads to a member list and a date list. Each
 * entry pairs an int id with the text shown for it: username for a member, name for a date range.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Order filter choices of user/order_cond (code 1):
 * {"code":1,"str":"...","data":{"member":[{"id","username"}],"date":[{"id","name"}]}}.
 */
public class OrderFilterBean {
    private int code;
    private String str;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A key missing from the reply leaves its list null rather than empty, so a caller has to
     * check before iterating or counting entries.
     */
    public static class DataBean {
        private List<MemberBean> member;
        private List<DateBean> date;

        public List<MemberBean> getMember() {
            return member;
        }

        public List<DateBean> getDate() {
            return date;
        }

        public static class MemberBean {
            private int id;
            private String username;

            public int getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }
        }

        public static class DateBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
