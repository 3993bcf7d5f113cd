/*
 * Holds gold history: a status code, a message and one ResultBean per entry with a note, a time
 * and an amount, all as text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Gold history of user/gold_log: {"code":10000,"result":[{"mark","create_time","gold_num"}]}; create_time is
 * seconds since 1970 as digits.
 */
public class GoldDetailsBean {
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
        private String mark;
        /**
         * Parse with Long.parseLong and multiply by 1000 for a java.util.Date; null or non-digit
         * text throws.
         */
        private String create_time;
        /**
         * Amount as text; parse each before adding entries up.
         */
        private String gold_num;

        public String getMark() {
            return mark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getGold_num() {
            return gold_num;
        }
    }
}
