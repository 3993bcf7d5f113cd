/*
 * Parsed category-list reply: a code, a message and a result whose list gives each category's id
 * and name, all readable through getters.
 */
package com.ixtetor.app.home.activity;

import java.util.List;

/**
 * Reply of api/job/cate_list: the categories as tabs of the hot and reward lists.
 */
public class HomeFenleiBean1 {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * Null when the reply has no list; an empty array gives an empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Stays 0 if the reply omits the id.
             */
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
