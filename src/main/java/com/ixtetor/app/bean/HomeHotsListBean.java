/*
 * Models both the reward-post and hot-post list replies with one shape: an envelope of code and
 * message plus a ResultBean whose data list holds posts. Each DataBean carries a post's text
 * fields, int flags, counters, commission, creation time and one attribute pair in AttrArrBean.
 * All members are read-only getters.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/job/job_com (reward posts) and api/job/hots (hot posts).
 */
public class HomeHotsListBean {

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
            private int id;
            private String title;
            private String desc;
            private String pic;
            private String keywords;
            /**
             * is_top and is_hots are int flags, not booleans, so the 0 from an absent key reads
             * the same as a stored 0.
             */
            private int is_top;
            private int is_hots;
            private int order_id;
            /**
             * Commission is a double, so a decimal such as 0.1 is held in binary floating point
             * and should be formatted before display.
             */
            private double commission;
            private int num;
            /** Seconds since the epoch. */
            private long create_time;
            /**
             * A single object, not a list, so each post keeps only one attribute name/value pair.
             */
            private AttrArrBean attr_arr;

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

            public String getKeywords() {
                return keywords;
            }

            public int getIs_top() {
                return is_top;
            }

            public int getIs_hots() {
                return is_hots;
            }

            public int getOrder_id() {
                return order_id;
            }

            public double getCommission() {
                return commission;
            }

            public int getNum() {
                return num;
            }

            /**
             * Returns seconds; multiply by 1000 before passing to millisecond-based time APIs,
             * e.g. 1000 seconds becomes 1000000 ms.
             */
            public long getCreate_time() {
                return create_time;
            }

            public AttrArrBean getAttr_arr() {
                return attr_arr;
            }

            public static class AttrArrBean {
                private String attr_name;
                private String attr_value;

                public String getAttr_name() {
                    return attr_name;
                }

                public String getAttr_value() {
                    return attr_value;
                }
            }
        }
    }
}
