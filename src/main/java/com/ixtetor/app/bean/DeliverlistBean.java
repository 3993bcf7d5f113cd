/*
 * Holds one page of resume summaries: a status code, a message and a result wrapper whose lists
 * has one ListsBean per resume.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A page of resumes (job/resume_list, job/deliver_list): {"code":10000,"result":{"lists":[{"id","headimg","name",
 * "position","min_money","max_money","sex":1|2,"update_time":seconds}]}}.
 */
public class DeliverlistBean {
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
        private List<ListsBean> lists;

        public List<ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean {
            private int id;
            private String headimg;
            private String name;
            private String position;
            /**
             * Pay bounds are text, read as a range such as "3000" to "5000"; parse them before any
             * numeric comparison.
             */
            private String min_money;
            private String max_money;
            /**
             * 1 or 2 per the class comment; any other value, including the 0 of a field never
             * written, matches neither, so display code needs a fallback.
             */
            private int sex;
            /**
             * Seconds; being a long, multiplying by 1000 for a java.util.Date cannot overflow.
             */
            private long update_time;

            public int getId() {
                return id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getMin_money() {
                return min_money;
            }

            public String getMax_money() {
                return max_money;
            }

            public int getSex() {
                return sex;
            }

            public long getUpdate_time() {
                return update_time;
            }
        }
    }
}
