/*
 * Holds the task list reply in three nested read-only levels: the outer code and message, the
 * ResultBean wrapper, and one ListBean per task. No class here has setters, so the values can only
 * arrive by writing the private fields directly. Any part the reply leaves out stays null, or 0
 * for the int fields.
 */
package com.ixtetor.app.ad;

import java.util.List;

/**
 * Reply of api/task/index: the daily tasks that earn points.
 */
public class AdTaskIndex {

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
         * getList() returns null, not an empty list, when the reply has no list, so check it
         * before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            /** "1" share an invite, "2" share a reward post. */
            private String task_cate;
            private String task_name;
            private String task_point;
            /** Times a day the task counts. */
            private int per_num;
            private int task_use_nums;
            private String task_desc;

            public int getId() {
                return id;
            }

            public String getTask_cate() {
                return task_cate;
            }

            public String getTask_name() {
                return task_name;
            }

            public String getTask_point() {
                return task_point;
            }

            public int getPer_num() {
                return per_num;
            }

            public int getTask_use_nums() {
                return task_use_nums;
            }

            public String getTask_desc() {
                return task_desc;
            }
        }
    }
}
