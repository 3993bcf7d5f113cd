/*
 * Models the bound-card reply: an envelope of code and message plus a ResultBean with the card
 * name, number, ids and balance.
 */
package com.ixtetor.app.bean;

/**
 * The bound bank card of user/show_bank: {"code":10000,"result":null|{"memberbank_name","memberbank_no",
 * "memberbank_id","member_id","member_money"}}; result is null when no card is bound.
 */
public class MyBankCardInfo {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Check this for null before calling any getter on it, since a user with no bound card gets
     * null here.
     */
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String memberbank_name;
        /**
         * The card number is a string, which keeps any leading zeros and digits beyond the int
         * range.
         */
        private String memberbank_no;
        private int memberbank_id;
        private int member_id;
        private String member_money;

        public String getMemberbank_name() {
            return memberbank_name;
        }

        public String getMemberbank_no() {
            return memberbank_no;
        }

        public int getMemberbank_id() {
            return memberbank_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public String getMember_money() {
            return member_money;
        }
    }
}
