/*
 * Exposes one page of money records: getResult lists ResultBean rows, each with a seconds
 * timestamp, a note, an amount and a kind.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A page of money records (user/money_log): {"code":10000,"result":[{"createtime":seconds,"memo","money",
 * "type":1 use|2 recharge|3 withdraw|4 refund|5 grant}]}.
 */
public class MyTradeRecordBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private long createtime;
        private String memo;
        private String money;
        /**
         * Only 1 to 5 are listed, and a missing type reads 0, so a switch over it needs a default
         * branch.
         */
        private int type;

        public long getCreatetime() {
            return createtime;
        }

        public String getMemo() {
            return memo;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }
    }
}
