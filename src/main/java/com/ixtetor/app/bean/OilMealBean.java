package com.ixtetor.app.bean;

import java.util.List;

/**
 * The monthly oil-card package page of index/oil_meal: {"code":200,"message","data":{"meal":[{"id",
 * "num","sale","tag"}],"oil":[{"price","dis_price","oil_item_id","zsy_oil_item_id"}],"member_oil":[
 * {"id","name","cardno","type","pic"}],"coupon","integral"}}. A meal is a number of months (num)
 * at a discount (sale, in tenths: "9.5" is 95%); oil lists the monthly amounts and member_oil the
 * user's cards, as on the direct-recharge page.
 */
public class OilMealBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MealBean> meal;
        private List<OidCardStraightBean.DataBean.OilBean> oil;
        private List<OidCardStraightBean.DataBean.MemberOilBean> member_oil;
        private int coupon;
        private String integral;

        public List<MealBean> getMeal() {
            return meal;
        }

        public List<OidCardStraightBean.DataBean.OilBean> getOil() {
            return oil;
        }

        public List<OidCardStraightBean.DataBean.MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public int getCoupon() {
            return coupon;
        }

        public String getIntegral() {
            return integral;
        }

        public static class MealBean {
            private int id;
            private int num;
            private String sale;
            private String tag;

            public int getId() {
                return id;
            }

            public int getNum() {
                return num;
            }

            public String getSale() {
                return sale;
            }

            public String getTag() {
                return tag;
            }
        }
    }
}
