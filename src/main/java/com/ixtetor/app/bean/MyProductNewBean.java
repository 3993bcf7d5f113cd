/*
 * Holds the two project groups as a list of DataBean, each wrapping its own list of ListBean rows;
 * there is no code field.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Loan projects in two groups (MyProductOneAdapter2: 0 open, 1 ended), project/project_list:
 * {"code":1,"data":[{"list":[{"id","title","user_interest","duration","able"}]},{"list":[..]}]}.
 */
public class MyProductNewBean {
    /**
     * The groups are told apart only by position, so get(1) throws IndexOutOfBoundsException when
     * fewer than two groups arrive, and the list is null when data is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String id;
            private String title;
            private String user_interest;
            private String duration;
            private String able;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getUser_interest() {
                return user_interest;
            }

            public String getDuration() {
                return duration;
            }

            public String getAble() {
                return able;
            }
        }
    }
}
