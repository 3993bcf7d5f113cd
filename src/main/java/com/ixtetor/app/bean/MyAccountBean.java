/*
 * Models the points account reply as MyAccountBean wrapping a DataBean of six string figures, with
 * getters only.
 */
package com.ixtetor.app.bean;

/**
 * Points account of user/index: {"code":1,"data":{"total","accountAble","frozen","history","winning",
 * "reward"}}.
 */
public class MyAccountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * All six figures are strings, so any sum must parse them first; adding the strings "10"
         * and "5" gives "105", not 15.
         */
        private String total;
        private String accountAble;
        private String frozen;
        private String history;
        private String winning;
        private String reward;

        public String getTotal() {
            return total;
        }

        public String getAccountAble() {
            return accountAble;
        }

        public String getFrozen() {
            return frozen;
        }

        public String getHistory() {
            return history;
        }

        public String getWinning() {
            return winning;
        }

        public String getReward() {
            return reward;
        }
    }
}
