/*
 * Holds each bank's limits under data.list with getters only. per_transaction and per_day are
 * text, so comparing an amount against a limit needs parsing first, e.g.
 * Double.parseDouble("5000") gives 5000.0.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Bank limits of bank/bankList as LimiteXplainFrag reads it:
 * {"code":1,"data":{"list":[{"bank_name","per_transaction","per_day"}]}}.
 */
public class BankListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * getList() is null when the reply has no list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String bank_name;
            private String per_transaction;
            private String per_day;

            public String getBank_name() {
                return bank_name;
            }

            public String getPer_transaction() {
                return per_transaction;
            }

            public String getPer_day() {
                return per_day;
            }
        }
    }
}
