/*
 * Holds a parsed response made of a status code, a message and a result object. The result carries
 * an earnings amount and a list of team-member rows. None of the fields has an initializer, so any
 * value never assigned stays null, or 0 for code. Amounts are Strings, so arithmetic on them needs
 * parsing first.
 */
package com.ixtetor.app.mine.score;

import java.util.List;

/**
 * My team (user/my_team): {"code":10000,"result":{"earnings_money","my_teams":[{"member_name","member_addtime",
 * "member_money","type_mark"}]}}. YaoQingActivity also fills MyTeamsBean rows from YaoQingBean2.
 */
public class YaoQingBean {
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
        private String earnings_money;
        /**
         * Null rather than empty when never assigned, so check for null before iterating.
         */
        private List<MyTeamsBean> my_teams;

        public String getEarnings_money() {
            return earnings_money;
        }

        public List<MyTeamsBean> getMy_teams() {
            return my_teams;
        }

        /**
         * Unlike the enclosing classes, rows have setters, so code can build or edit them as well
         * as read them.
         */
        public static class MyTeamsBean {
            private String member_name;
            private String member_addtime;
            /**
             * Amount held as text, which may be null or non-numeric; parse and check it before
             * doing arithmetic.
             */
            private String member_money;
            private String type_mark;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMember_addtime() {
                return member_addtime;
            }

            public void setMember_addtime(String member_addtime) {
                this.member_addtime = member_addtime;
            }

            public String getMember_money() {
                return member_money;
            }

            public void setMember_money(String member_money) {
                this.member_money = member_money;
            }

            public String getType_mark() {
                return type_mark;
            }

            public void setType_mark(String type_mark) {
                this.type_mark = type_mark;
            }
        }
    }
}
