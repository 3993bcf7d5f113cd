package com.ixtetor.app.bean;

/**
 * A draw of user/lotte: {"code":1,"data":{"type":1|2|3,"amount"}} (1 gold, 2 interest coupon, 3 red packet).
 */
public class LotteryBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private String amount;

        public int getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }
    }
}
