/*
 * Wraps the verification response: the outer bean gives code and message, and getResult returns
 * the single ResultBean with the submitted details and review state. There are no setters, so the
 * values come only from deserialization.
 */
package com.ixtetor.app.bean;

/**
 * The personal verification of job/user_auth: {"code":10000,"result":{"real_name","id_card","phone","mergename",
 * "address","status":"0" pending|"1" passed|"2" failed,"error"}}.
 */
public class MyCertificationDetail {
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
        private String real_name;
        private String id_card;
        private String phone;
        private String mergename;
        private String address;
        /**
         * Held as text, so compare with "1".equals(getStatus()) rather than ==, which tests
         * references. The literal-first form also returns false instead of throwing when status is
         * null.
         */
        private String status;
        private String error;

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPhone() {
            return phone;
        }

        public String getMergename() {
            return mergename;
        }

        public String getAddress() {
            return address;
        }

        public String getStatus() {
            return status;
        }

        public String getError() {
            return error;
        }
    }
}
