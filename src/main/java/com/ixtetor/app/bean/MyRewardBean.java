package com.ixtetor.app.bean;

import java.util.List;

/**
 * The user's coupons from user/my_coupons: {"code":10000,"message","result":[{"id","coupon",
 * "coupon_condition","expiration_time","get_way"}]}. get_way 1 注册赠送, 2 积分兑换, 3 月卡购买.
 */
public class MyRewardBean {
    private int code;
    private String message;
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String id;
        private String coupon;
        /** The order amount ("满X") the coupon needs, a number as text. */
        private String coupon_condition;
        private String expiration_time;
        private int get_way;

        public String getId() {
            return id;
        }

        public String getCoupon() {
            return coupon;
        }

        public String getCoupon_condition() {
            return coupon_condition;
        }

        public String getExpiration_time() {
            return expiration_time;
        }

        public int getGet_way() {
            return get_way;
        }
    }
}
