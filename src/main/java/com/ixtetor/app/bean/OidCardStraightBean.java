/*
 * Feeds the recharge page: getData returns a DataBean holding the amounts on offer, the user's
 * saved cards, the coupon count and the points. An amount and a card are used together, because
 * the card's type decides which item id of the OilBean applies.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * The oil-card recharge page of index/oil: {"code":200,"message","data":{"oil":[{"price",
 * "dis_price","oil_item_id","zsy_oil_item_id"}],"member_oil":[{"id","name","cardno","type","pic"}],
 * "coupon","integral"}}. price is the face value, dis_price what is paid; oil_item_id serves
 * 中石化 cards (type 1), zsy_oil_item_id the others; coupon is the number of usable coupons.
 */
public class OidCardStraightBean {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OilBean> oil;
        private List<MemberOilBean> member_oil;
        /**
         * An int count, so 0 means either that no coupon is usable or that the key was absent.
         */
        private int coupon;
        private String integral;

        public List<OilBean> getOil() {
            return oil;
        }

        public List<MemberOilBean> getMember_oil() {
            return member_oil;
        }

        public int getCoupon() {
            return coupon;
        }

        public String getIntegral() {
            return integral;
        }

        public static class OilBean {
            private String price;
            /**
             * Both amounts are text: price "100" and dis_price "98.5", parsed as BigDecimal, give
             * a saving of 1.5.
             */
            private String dis_price;
            /**
             * Pick the id by card type: for an entry with oil_item_id 5 and zsy_oil_item_id 9, a
             * type 1 card uses 5 and a type 2 card uses 9. A missing id reads 0.
             */
            private int oil_item_id;
            private int zsy_oil_item_id;

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }

            public int getOil_item_id() {
                return oil_item_id;
            }

            public int getZsy_oil_item_id() {
                return zsy_oil_item_id;
            }
        }

        public static class MemberOilBean {
            private int id;
            private String name;
            private String cardno;
            private int type;
            private String pic;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCardno() {
                return cardno;
            }

            public int getType() {
                return type;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
