/*
 * Models the wallet reply: an envelope of code and message plus a ResultBean holding the balance,
 * the gold count and a card-bound flag.
 */
package com.ixtetor.app.bean;

/**
 * Wallet overview of user/user_money: {"code":10000,"result":{"member_money","member_golds","bankbind"}};
 * bankbind 0 means no bank card is bound.
 */
public class MoneyBean {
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
         * Balances are strings, so parse them before arithmetic.
         */
        private String member_money;
        private String member_golds;
        /**
         * An int flag; an absent key also reads as 0, the same as unbound.
         */
        private int bankbind;

        public String getMember_money() {
            return member_money;
        }

        public String getMember_golds() {
            return member_golds;
        }

        public int getBankbind() {
            return bankbind;
        }
    }
}
