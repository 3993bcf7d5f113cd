/*
 * Holds the upload reply; the stored picture's address is read as getResult().getWeb_url(), which
 * throws if result is null, so check getResult() first.
 */
package com.ixtetor.app.bean;

/**
 * Answer of common/upload: {"code":10000,"message","result":{"web_url"}}, web_url being the stored picture's address.
 */
public class FileuploadBean {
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
        private String web_url;

        public String getWeb_url() {
            return web_url;
        }
    }
}
