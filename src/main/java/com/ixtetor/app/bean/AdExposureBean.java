/*
 * Holds the exposure counts as ints under result, with code and message beside it. A count the
 * reply omits reads 0, so a missing number looks the same as no exposure.
 */
package com.ixtetor.app.bean;

/**
 * Reply of api/promote/adv_exposure_data: exposure counts of my ads.
 */
public class AdExposureBean {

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
         * all_num is read as given; nothing here ties it to the sum of the other three counts.
         */
        private int all_num;
        private int home_num;
        private int search_num;
        private int class_num;

        public int getAll_num() {
            return all_num;
        }

        public int getHome_num() {
            return home_num;
        }

        public int getSearch_num() {
            return search_num;
        }

        public int getClass_num() {
            return class_num;
        }
    }
}
