package com.ixtetor.app.bean;

import java.util.List;

/**
 * The phone-bill recharge choices of index/phone (one-off amounts) and index/phone_team (monthly
 * plans), both {"code":200,"message","data":{"list":[{"id","name","price","dis_price"}],"coupon",
 * "intro"}}: price is the face value, dis_price what is paid (per month for a plan), coupon the
 * number of usable coupons, intro the notes shown under the form.
 */
public class PhoneChargeBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int coupon;
        private String intro;

        public List<ListBean> getList() {
            return list;
        }

        public int getCoupon() {
            return coupon;
        }

        public String getIntro() {
            return intro;
        }

        public static class ListBean {
            private int id;
            private String name;
            private String price;
            private String dis_price;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }
        }
    }
}
