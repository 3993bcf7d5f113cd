/*
 * Maps the followed-users response in three levels: MyCareBean holds code and message, getResult
 * leads to ResultBean, and its getData yields one DataBean per followed user. Values are set only
 * by deserialization, and absent keys leave Strings null and ints at 0.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Followed users of user/guanzhu_lists: {"code":10000,"result":{"data":[{"member_nickname","member_name",
 * "member_avatar","des","follow_uid"}]}}; member_nickname may be null.
 */
public class MyCareBean {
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
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String member_nickname;
            private String member_name;
            private String member_avatar;
            private String des;
            /**
             * An int, so a missing follow_uid reads as 0, and that cannot be told apart from a 0
             * the server actually sent.
             */
            private int follow_uid;

            public String getMember_nickname() {
                return member_nickname;
            }

            public String getMember_name() {
                return member_name;
            }

            public String getMember_avatar() {
                return member_avatar;
            }

            public String getDes() {
                return des;
            }

            public int getFollow_uid() {
                return follow_uid;
            }
        }
    }
}
