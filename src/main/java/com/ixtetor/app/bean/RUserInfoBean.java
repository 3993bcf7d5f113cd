/*
 * Models the login and register replies: code and message give the outcome, and result carries the
 * tokens, user id, name and a nested member info block. getData builds a DataBean from
 * result.userid the first time it is called on a reply that had no data object, so
 * getData().getUid() works whether or not the reply had one. The toString methods print only the
 * code, message, user id and name; tokens and the info block are left out.
 */
package com.ixtetor.app.bean;

/**
 * The logged-in user, as the login and register replies give it:
 * {"code":10000,"result":{"token","seller_token","userid","username","info":{...}}}.
 */
public class RUserInfoBean {

    private int code;
    private String message;
    private ResultBean result;
    /**
     * Stays null after a reply without a data key until getData first fills it; later calls return
     * that same built object.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    /** The login replies carry no "data": its uid is then the user's id. */
    public DataBean getData() {
        // The derived uid is the user id as text, e.g. userid 42 gives uid "42"; when result is
        // also null nothing is built and null is returned.
        if (data == null && result != null) {
            data = new DataBean();
            data.uid = String.valueOf(result.userid);
        }
        return data;
    }

    @Override
    public String toString() {
        // result is printed through ResultBean.toString, or as null when absent.
        return "RUserInfoBean{code=" + code + ", message=" + message + ", result=" + result + "}";
    }

    public static class ResultBean {
        private String token;
        private String seller_token;
        private int userid;
        private String username;
        private InfoBean info;

        public String getToken() {
            return token;
        }

        public String getSeller_token() {
            return seller_token;
        }

        public int getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public InfoBean getInfo() {
            return info;
        }

        @Override
        public String toString() {
            return "{userid=" + userid + ", username=" + username + "}";
        }

        public static class InfoBean {
            private int member_id;
            private String auth_type;
            private String member_avatar;
            private String member_nickname;
            private String member_name;
            private String member_mobile;

            public int getMember_id() {
                return member_id;
            }

            public String getAuth_type() {
                return auth_type;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_mobile() {
                return member_mobile;
            }
        }
    }

    public static class DataBean {
        private String uid;

        public String getUid() {
            return uid;
        }
    }
}
