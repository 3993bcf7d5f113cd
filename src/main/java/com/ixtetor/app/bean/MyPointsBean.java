/*
 * Reads the points page: getData gives the total integral as text and getReward the list of
 * records.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Points records of user/reward: {"code":1,"data":{"integral","reward":[{"title","value","addTime"(seconds)}]}}.
 */
public class MyPointsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String integral;
        private List<RewardBean> reward;

        public String getIntegral() {
            return integral;
        }

        public List<RewardBean> getReward() {
            return reward;
        }

        public static class RewardBean {
            private String title;
            private String value;
            /**
             * A long, so addTime * 1000L gives milliseconds for java.util.Date. With int
             * arithmetic, 1500000000 * 1000 would overflow past 2147483647.
             */
            private long addTime;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }

            public long getAddTime() {
                return addTime;
            }
        }
    }
}
