/*
 * Holds one parsed car-list response as read-only objects: the outer bean carries the status code
 * and message, and getData hands out one DataBean per car. No field has a setter or constructor
 * argument, so values arrive only through reflection when the response is deserialized. A key
 * missing from the response leaves a String null and an int at 0.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's cars (user/car_lists): {"code":200,"message","data":[{"id","create_time" (unix seconds),
 * "region","car_number","car_type","phone","engineno","classno","wz_fen","wz_count","wz_money"}]}. A
 * DataBean travels as "carInfo" to the edit screen.
 */
public class MyCarListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Static nested, so serializing a row does not pull in an outer MyCarListBean instance, which
     * is not Serializable and would make serialization fail.
     */
    public static class DataBean implements Serializable {
        private int id;
        /**
         * Unix seconds kept as text: parse it to a long and multiply by 1000 before building a
         * java.util.Date, so 1500000000 becomes 1500000000000.
         */
        private String create_time;
        private String region;
        private String car_number;
        private int car_type;
        private String phone;
        private String engineno;
        private String classno;
        private String wz_fen;
        private String wz_count;
        private String wz_money;

        public int getId() {
            return id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getRegion() {
            return region;
        }

        public String getCar_number() {
            return car_number;
        }

        public int getCar_type() {
            return car_type;
        }

        public String getPhone() {
            return phone;
        }

        public String getEngineno() {
            return engineno;
        }

        public String getClassno() {
            return classno;
        }

        public String getWz_fen() {
            return wz_fen;
        }

        public String getWz_count() {
            return wz_count;
        }

        public String getWz_money() {
            return wz_money;
        }
    }
}
