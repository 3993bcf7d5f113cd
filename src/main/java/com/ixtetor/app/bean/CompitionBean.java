/*
 * Holds matches grouped by day: DataBean's list has one ListBeanX per day, each with its own list
 * of ListBean matches.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Matches grouped by day (CompitionAdapter): {"code":1,"data":{"list":[{"day","list":[{"title","time"}]}]}}.
 */
public class CompitionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String day;
            /**
             * ListBean is declared beside ListBeanX rather than inside it; the number of match
             * rows is the sum of these inner sizes, so days with 3 and 1 matches give 4.
             */
            private List<ListBean> list;

            public String getDay() {
                return day;
            }

            public List<ListBean> getList() {
                return list;
            }
        }

        public static class ListBean {
            private String title;
            private String time;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
