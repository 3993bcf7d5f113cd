/*
 * Models the past-activity reply: a code, a str message and a data list of activities. Only the
 * list has a getter; code and str have none.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Past activities of index/carousel2 (code 1):
 * {"code":1,"str":"...","data":[{"title","add_time" (seconds),"image","ext" (page url or "")}]}.
 */
public class HotActBean {
    private int code;
    private String str;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private long add_time;
        private String image;
        /**
         * Test for an empty string, not only null, before opening it as a page.
         */
        private String ext;

        public String getTitle() {
            return title;
        }

        /**
         * Seconds; multiply by 1000 for millisecond time APIs.
         */
        public long getAdd_time() {
            return add_time;
        }

        public String getImage() {
            return image;
        }

        public String getExt() {
            return ext;
        }
    }
}
