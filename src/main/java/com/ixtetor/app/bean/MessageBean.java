/*
 * Models the news reply: code, message and a list of DataBean items, of which only the list has a
 * getter. One DataBean type serves both news rows and message rows, so fields a row type lacks
 * stay null.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * News items of find/news (code 200): {"code":200,"message":"...","data":[{"id","title","desc","pic",
 * "create_time" (seconds, as a string)}]}. Message rows also carry "content" and "push_time".
 */
public class MessageBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String desc;
        private String pic;
        /**
         * A string of seconds; parse it with Long.parseLong and multiply by 1000 for millisecond
         * APIs, e.g. "60" gives 60000.
         */
        private String create_time;
        private String content;
        private String push_time;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getContent() {
            return content;
        }

        public String getPush_time() {
            return push_time;
        }
    }
}
