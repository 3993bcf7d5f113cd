/*
 * Models the recharge bank-card reply: code and str report the outcome, and data.banks lists the
 * cards, each with its number, per-payment limit, daily limit and bank code. Here code 1 is the
 * success value, unlike the 10000 or 200 that other replies use.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * The user's bank cards for a recharge: {"code":1,"str","data":{"banks":[{"bankCardNo","everyLimit",
 * "dailyLimit","bankCode"}]}}.
 */
public class RechargeBean {
    private int code;
    private String str;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getStr() {
        return str;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BanksBean> banks;

        public List<BanksBean> getBanks() {
            return banks;
        }

        public static class BanksBean {
            private String bankCardNo;
            /**
             * Both limits are kept as text, so comparing either with an amount needs parsing
             * first.
             */
            private String everyLimit;
            private String dailyLimit;
            private String bankCode;

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getEveryLimit() {
                return everyLimit;
            }

            public String getDailyLimit() {
                return dailyLimit;
            }

            public String getBankCode() {
                return bankCode;
            }
        }
    }
}
