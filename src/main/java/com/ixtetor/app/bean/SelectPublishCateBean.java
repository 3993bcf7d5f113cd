package com.ixtetor.app.bean;

import java.util.List;

/**
 * The values of a post attribute (job/attr_cate, e.g. the job posts for cid 2): {"code":10000,"result":{"value":[String]}}.
 */
public class SelectPublishCateBean {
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
        private List<String> value;

        public List<String> getValue() {
            return value;
        }
    }
}
