package com.ixtetor.app.bean;

/**
 * The account summary (user/account_general): {"code":1,"str","data":{"account_able"}}; account_able is
 * the available balance as text.
 */
public class AccountBean {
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
        private String account_able;

        public String getAccount_able() {
            return account_able;
        }
    }
}
