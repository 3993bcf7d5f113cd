/*
 * Carries the news list through getData().getList(), with one ListBean per item holding its title,
 * time string and image reference.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * News of the XiaoYinDongtaiAdapter list: {"code":200,"data":{"list":[{"title","time"
 * ("yyyy-MM-dd HH:mm:ss"),"image"}]}}.
 */
public class MyNewBean {
    private int code;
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
             * Stays a String in the stated pattern; parse it with SimpleDateFormat("yyyy-MM-dd
             * HH:mm:ss"), which throws ParseException on any other shape.
             */
            private String time;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
