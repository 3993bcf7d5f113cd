/*
 * Models a merchant's page reply: code and message give the outcome, and result carries the
 * company name, picture, description, merged area text, category list, follow flag and auth type.
 * The follow flag is an int while the auth type is a digit string, so each must be tested in its
 * own form.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A merchant's page of user/shop_info: {"code":10000,"result":{"company_name","pic","content","mergename",
 * "cate":[{"id","name"}],"is_focus","auth_type"}}; is_focus 1 when followed, auth_type "0".."4".
 */
public class StoreDetailInfo {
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
        private String company_name;
        private String pic;
        private String content;
        private String mergename;
        private List<CateBean> cate;
        /**
         * Test with == 1 for the followed state.
         */
        private int is_focus;
        /**
         * A string, so compare it with equals against "0" to "4" rather than with ==.
         */
        private String auth_type;

        public String getCompany_name() {
            return company_name;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getMergename() {
            return mergename;
        }

        public List<CateBean> getCate() {
            return cate;
        }

        public int getIs_focus() {
            return is_focus;
        }

        public String getAuth_type() {
            return auth_type;
        }

        public static class CateBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
