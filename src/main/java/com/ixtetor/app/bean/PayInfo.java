/*
 * Carries the pay_new reply in two shapes. ResultBean.content is one ready-made order string.
 * ContentAndroidBean splits the WeChat app-pay values into one getter each, so they can be copied
 * field by field into a pay request. Only getters are declared, so every value comes from parsing
 * and none can be changed afterwards.
 */
package com.ixtetor.app.bean;

/**
 * The reply of Memberpayment/pay_new: {"code":10000,"message":..,"result":{"content":"<Alipay order
 * string>","content_android":{appid, partnerid, prepayid, package_value, noncestr, timestamp, sign}}}.
 * ContentAndroidBean is also what the gold/ad pay screens parse from a WeChat "result" string.
 */
public class PayInfo {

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

    /**
     * A key absent from the reply leaves content or content_android null, so a caller must check
     * the one it is about to use.
     */
    public static class ResultBean {
        private String content;
        private ContentAndroidBean content_android;

        public String getContent() {
            return content;
        }

        public ContentAndroidBean getContent_android() {
            return content_android;
        }

        /**
         * timestamp is the only non-text field; a caller that needs it as text for a request must
         * convert it, e.g. String.valueOf(1600000000L) gives "1600000000". An absent timestamp
         * reads as 0, not null.
         */
        public static class ContentAndroidBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String package_value;
            private String noncestr;
            private long timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getPackage_value() {
                return package_value;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public String getSign() {
                return sign;
            }
        }
    }
}
