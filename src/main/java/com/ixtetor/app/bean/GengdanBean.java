/*
 * Holds one list whose DataBean items are either experts or play types, told apart by type.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Experts (type 1) or play types (type 2) of member/member_list: {"code":1,"data":[{"id","username",
 * "title","type"}]}.
 */
public class GengdanBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String username;
        private String title;
        /**
         * type is text while id is an int, so test it with "1".equals(getType()) rather than ==.
         */
        private String type;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
