/*
 * Read-only holder for a response whose result is a flat list of rows. Each row carries a time, a
 * consumer name, a rebate amount and a type mark, all as Strings.
 */
package com.ixtetor.app.mine.score;

import java.util.List;

/**
 * My earnings (user/my_earnings): {"code":10000,"result":[{"add_time","consumer_name","rebate_money","type_mark"}]}.
 */
public class YaoQingBean2 {
    private int code;
    private String message;
    /**
     * A list directly, not a wrapper object as in YaoQingBean. It is null when never assigned.
     */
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

    /**
     * Getters only, so rows cannot be changed after they are filled.
     */
    public static class ResultBean {
        private String add_time;
        private String consumer_name;
        private String rebate_money;
        private String type_mark;

        public String getAdd_time() {
            return add_time;
        }

        public String getConsumer_name() {
            return consumer_name;
        }

        public String getRebate_money() {
            return rebate_money;
        }

        public String getType_mark() {
            return type_mark;
        }
    }
}
