package com.ixtetor.app.reward;

import java.util.List;

/**
 * Reply of GET api/user/user_share_reward_log for one category: my published, accepted or
 * answered rewards.
 */
public class NewRewardBean {

    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String desc;
        /** "0" while the reward is open. */
        private String reward_status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getReward_status() {
            return reward_status;
        }
    }
}
