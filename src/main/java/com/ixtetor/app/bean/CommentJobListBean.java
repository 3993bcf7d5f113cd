/*
 * Holds one parsed page of comments: a status code, a message and a result wrapper whose list has
 * one DataBean per comment with author avatar and name, score, text, time and pictures.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/Comment/pinglun_list: one page of the comments on a post.
 */
public class CommentJobListBean {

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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /** Avatar url. */
            private String full_attr;
            private String full_name;
            private String score;
            /** Seconds since the epoch. */
            private long create_time;
            private String content;
            /** Picture urls joined by ",". */
            private String pics;

            public String getFull_attr() {
                return full_attr;
            }

            public String getFull_name() {
                return full_name;
            }

            public String getScore() {
                return score;
            }

            /**
             * A java.util.Date takes milliseconds, so multiply this value by 1000 first; being a
             * long, the product cannot overflow.
             */
            public long getCreate_time() {
                return create_time;
            }

            public String getContent() {
                return content;
            }

            /**
             * Splitting on "," gives one entry per picture, so "a,b" gives two; an empty string
             * still yields one empty entry, and calling split on null throws.
             */
            public String getPics() {
                return pics;
            }
        }
    }
}
