/*
 * Models the share reply for a post: code and message give the outcome, and result carries the
 * link, title and message text to share.
 */
package com.ixtetor.app.bean;

/**
 * Reply of api/job/job_detail_invite: what to share for a post.
 */
public class ShareBean {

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
         * url, title and msg are handed over as text with no checks here.
         */
        private String url;
        private String title;
        private String msg;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }
    }
}
