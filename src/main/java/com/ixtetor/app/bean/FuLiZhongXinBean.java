/*
 * Holds welfare-centre tasks: DataBean wraps one ListBean per task with a title, a subtitle and a
 * state.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Welfare-centre tasks (FuliZhongxinAdapter): {"data":{"list":[{"title","sub_title","state":0|1}]}}.
 */
public class FuLiZhongXinBean {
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
            private String sub_title;
            /**
             * 0 or 1 per the class comment; a field never written keeps Java's starting 0, so it
             * reads the same as a real 0.
             */
            private int state;

            public String getTitle() {
                return title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public int getState() {
                return state;
            }
        }
    }
}
