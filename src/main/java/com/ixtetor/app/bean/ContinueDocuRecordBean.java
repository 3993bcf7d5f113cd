/*
 * Holds the continuous-follow records: DataBean wraps one ListBean per record with id, value,
 * count, title, add time and status.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Continuous-follow records of plan/planWith: {"code":1,"data":{"list":[{"id","value","count","title",
 * "addTime"(seconds),"status"}]}}; status 1 means ended.
 */
public class ContinueDocuRecordBean {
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
            private int id;
            private String value;
            private String count;
            private String title;
            /**
             * Seconds since the epoch; a java.util.Date needs the value times 1000.
             */
            private long addTime;
            /**
             * Only 1 means ended; every other value reads as not ended, including the starting
             * value 0 that a field never written keeps.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getValue() {
                return value;
            }

            public String getCount() {
                return count;
            }

            public String getTitle() {
                return title;
            }

            public long getAddTime() {
                return addTime;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
