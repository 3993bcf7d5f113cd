/*
 * Holds one verification record under result, beside code and message, with getters only. Before
 * calling any ResultBean getter, a caller has to check getResult() for null.
 */
package com.ixtetor.app.bean;

/**
 * The identity / merchant verification of job/user_auth: {"code":10000,"result":null|{"id","real_name","id_card",
 * "phone","type":"0" personal|"1" company|"2" merchant|"3" factory,"company_name","content","pic","mergename",
 * "area_id","address","card_front","card_back","license_img","status":"0" pending|"1" passed|"2" failed}};
 * result is null before the first application.
 */
public class AuthDetailsBean {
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
         * id is an int, so it reads 0 when absent, unlike the String fields, which read null.
         */
        private int id;
        private String real_name;
        private String id_card;
        private String phone;
        /**
         * type is a String, so compare it with "1".equals(type) rather than ==, which tests
         * identity and can fail for equal text; putting the literal first also avoids a
         * NullPointerException when type is missing.
         */
        private String type;
        private String company_name;
        private String content;
        private String pic;
        private String mergename;
        private String area_id;
        private String address;
        private String card_front;
        private String card_back;
        private String license_img;
        /**
         * The same holds for status: "2".equals(status) is the failed case, and a missing status
         * is null and matches none of "0", "1" or "2".
         */
        private String status;

        public int getId() {
            return id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getId_card() {
            return id_card;
        }

        public String getPhone() {
            return phone;
        }

        public String getType() {
            return type;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContent() {
            return content;
        }

        public String getPic() {
            return pic;
        }

        public String getMergename() {
            return mergename;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getAddress() {
            return address;
        }

        public String getCard_front() {
            return card_front;
        }

        public String getCard_back() {
            return card_back;
        }

        public String getLicense_img() {
            return license_img;
        }

        public String getStatus() {
            return status;
        }
    }
}
