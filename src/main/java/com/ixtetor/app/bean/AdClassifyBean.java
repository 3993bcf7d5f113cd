/*
 * Reads the ad slot reply, where result is a list of slots directly rather than an object wrapping
 * one, and each ResultBean exposes getters only.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/promote/ad_list: the ad slots that can be rented.
 */
public class AdClassifyBean {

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
        private String name;
        /** Rent per day as an integer text, e.g. "50". */
        private String daily_rent;
        /** Slots left. */
        private int num;
        private String desc;
        private String end_time;

        public ResultBean() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The rent is text, so a cost needs parsing first: Integer.parseInt("50") times 3 days
         * gives 150.
         */
        public String getDaily_rent() {
            return daily_rent;
        }

        /**
         * num is an int, so a missing count reads as 0 slots left.
         */
        public int getNum() {
            return num;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
