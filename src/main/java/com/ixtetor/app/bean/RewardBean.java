/*
 * Models the reward-post list: code and message give the outcome, and result.data lists each post
 * with its id, title, description, labels and completion flag. The list sits one level down inside
 * result, so readers go through getResult().getData().
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of POST api/user/user_share_reward_log as ReleaseRewardNewActivity reads it: my reward
 * posts.
 */
public class RewardBean {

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
            /** Labels joined by ",". */
            private String keywords;
            /**
             * A numeric completion flag, kept as the reply sends it.
             */
            private int is_complete;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            /**
             * Split on "," to get the labels, e.g. "a,b" gives two.
             */
            public String getKeywords() {
                return keywords;
            }

            public int getIs_complete() {
                return is_complete;
            }
        }
    }
}
