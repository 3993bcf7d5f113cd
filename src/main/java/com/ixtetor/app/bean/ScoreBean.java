/*
 * Models the points reply: result holds the balance and a log of point changes, each with a stage
 * text, a time text and the signed change.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * My points and their log (Memberpoints/pointslog): {"code":10000,"message","result":{"member_points",
 * "log_list":[{"stagetext","addtimetext","pl_points"}]}}; pl_points is negative when points were spent.
 */
public class ScoreBean {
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
         * The balance arrives as text while each log change is an int, so the balance must be
         * parsed before the two can be added.
         */
        private String member_points;
        private List<LogListBean> log_list;

        public String getMember_points() {
            return member_points;
        }

        public List<LogListBean> getLog_list() {
            return log_list;
        }

        public static class LogListBean {
            private String stagetext;
            private String addtimetext;
            /**
             * Signed, e.g. -50 for points spent and 50 for points earned, so callers can tell
             * earning from spending by the sign alone.
             */
            private int pl_points;

            public String getStagetext() {
                return stagetext;
            }

            public String getAddtimetext() {
                return addtimetext;
            }

            public int getPl_points() {
                return pl_points;
            }
        }
    }
}
