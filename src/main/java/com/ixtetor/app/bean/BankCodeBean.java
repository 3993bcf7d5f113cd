package com.ixtetor.app.bean;

/**
 * Reply of bank/applyformes (the SMS code for a trade-password reset, code 1):
 * {"code":1,"str":"...","data":{"refnumber":"..."}}. The refnumber goes with the code check and the
 * password update.
 */
public class BankCodeBean {
    private int code;
    private String str;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String refnumber;

        public String getRefnumber() {
            return refnumber;
        }
    }
}
