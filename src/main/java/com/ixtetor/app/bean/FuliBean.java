/*
 * Holds welfare activities: DataBean wraps one ActivityBean per activity with an id, a title, a
 * start and end time as text, a cover picture, a status, details and a jump mode.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Welfare activities (FuliAdapter): {"data":{"activity":[{"id","title","start_time","end_time"(seconds, as
 * text),"cover_map","status","activity_details","jump_mode"}]}}.
 */
public class FuliBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ActivityBean> activity;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public static class ActivityBean {
            private String id;
            private String title;
            private String start_time;
            /**
             * Both times are seconds written as digits: Long.parseLong("90") * 1000 gives 90000
             * ms; a null or non-digit value throws NumberFormatException.
             */
            private String end_time;
            private String cover_map;
            private int status;
            private String activity_details;
            /**
             * status and jump_mode are ints whose codes this class does not define; a field never
             * written reads 0, so branching code needs a default case.
             */
            private int jump_mode;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getCover_map() {
                return cover_map;
            }

            public int getStatus() {
                return status;
            }

            public String getActivity_details() {
                return activity_details;
            }

            public int getJump_mode() {
                return jump_mode;
            }
        }
    }
}
