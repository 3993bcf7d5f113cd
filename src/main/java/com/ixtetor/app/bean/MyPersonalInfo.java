/*
 * Gives access to the user's fuel cards through getData().getFuelcard(), one FuelcardBean per
 * card. The response code and message are held but have no getters. Every field is set only by
 * deserialization.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's fuel cards from member/index: {"code":200,"message","data":{"fuelcard":[{"id",
 * "name","cardno","type","pic","fname","phone","latest_recharg","last_recharg","accumulation",
 * "meal_accumulation"}]}}. type 1 is 中石化, 2 中石油.
 */
public class MyPersonalInfo {
    private int code;
    private String message;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<FuelcardBean> fuelcard;

        public List<FuelcardBean> getFuelcard() {
            return fuelcard;
        }

        /** Passed to OilCardDetailAct as the "oidlist" extra. */
        public static class FuelcardBean implements Serializable {
            /**
             * FuelcardBean is static and Serializable while DataBean is not, so a card can go into
             * an extra on its own. A non-static inner class would carry its outer instance and
             * fail to serialize.
             */
            private int id;
            private String name;
            private String cardno;
            /**
             * 1 and 2 are the listed card types. A missing type reads 0, which matches neither, so
             * branches on it need an explicit else.
             */
            private int type;
            private String pic;
            private String fname;
            private String phone;
            private String latest_recharg;
            private String last_recharg;
            private String accumulation;
            private String meal_accumulation;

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

            public String getFname() {
                return fname;
            }

            public String getPhone() {
                return phone;
            }

            public String getLatest_recharg() {
                return latest_recharg;
            }

            public String getLast_recharg() {
                return last_recharg;
            }

            public String getAccumulation() {
                return accumulation;
            }

            public String getMeal_accumulation() {
                return meal_accumulation;
            }
        }
    }
}
