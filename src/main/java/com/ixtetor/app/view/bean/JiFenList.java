/*
 * Read-only holder for the nested response: code, message and result, whose list pairs each coupon
 * with its point value as strings. Unset fields stay null (code stays 0), so callers must
 * null-check result and list before using them.
 */
package com.ixtetor.app.view.bean;

import java.util.List;

/**
 * The coupons that points buy: {"code":10000,"result":{"list":[{"coupon","point"}]}}.
 */
public class JiFenList {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String coupon;
            private String point;

            public String getCoupon() {
                return coupon;
            }

            public String getPoint() {
                return point;
            }
        }
    }
}
