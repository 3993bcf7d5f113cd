/*
 * Models the member reply: code and message give the outcome, and result.member_info holds the
 * member's id, names, avatar, linked open id, shop id and auth type. MemberInfoBean is
 * Serializable, so it can be passed to another screen on its own, without the outer reply.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;

/**
 * The logged-in member of member/index: {"code":10000,"result":{"member_info":{"member_id","member_name",
 * "member_nickname","member_avatar","member_wxopenid","store_id","auth_type":"0" none|"1" personal|"2" company|
 * "3" merchant|"4" factory}}}; store_id is 0 while the member has no shop. MemberInfoBean travels in an Intent.
 */
public class UserInfoBean {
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
        private MemberInfoBean member_info;

        public MemberInfoBean getMember_info() {
            return member_info;
        }

        /**
         * No serialVersionUID is declared, so the default one follows the fields and changes
         * whenever they change.
         */
        public static class MemberInfoBean implements Serializable {
            private int member_id;
            private String member_name;
            private String member_nickname;
            private String member_avatar;
            private String member_wxopenid;
            /**
             * Test store_id == 0 to know that the member has no shop yet.
             */
            private int store_id;
            /**
             * A digit string, so compare it with equals, e.g. against "3" for a merchant, not with
             * ==.
             */
            private String auth_type;

            public int getMember_id() {
                return member_id;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_nickname() {
                return member_nickname;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getMember_wxopenid() {
                return member_wxopenid;
            }

            public int getStore_id() {
                return store_id;
            }

            public String getAuth_type() {
                return auth_type;
            }
        }
    }
}
