/*
 * Holds a day's flights as a list under data. Each DataBean nests its seats in AirSeatsBean, an
 * object wrapping the airSeat list, so reaching the seats takes getAirSeats().getAirSeat(), and
 * either step can return null. DataBean, AirSeatsBean and AirSeatBean all implement Serializable,
 * so a DataBean put in an Intent carries its seats along. item_id and date are the only fields
 * with setters, so they have to be set before the bean is sent; until then they are null.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A day's flights: {"code":200,"message","data":[{"depTime","arriTime","orgCityName","dstCityName",
 * "flightCompanyName","flightCompanyCode","flightNo","planeType","adultFuelTax","adultAirportTax",
 * "airSeats":{"airSeat":[{"seatCode","seatMsg","discount","parPrice","seatStatus"}]}}]}. item_id and
 * date are set by the app before a DataBean is put in an Intent ("seatsList", "seatData").
 */
public class CheckAllAirLineListBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * depTime and arriTime are text that is read as given; nothing here parses or checks them.
         */
        private String depTime;
        private String arriTime;
        private String orgCityName;
        private String dstCityName;
        private String flightCompanyName;
        private String flightCompanyCode;
        private String flightNo;
        private String planeType;
        /**
         * Both taxes are text, so a fare total needs parsing: parPrice "1000" with "50" and "50"
         * gives 1100 as numbers, while joining the strings gives "10005050".
         */
        private String adultFuelTax;
        private String adultAirportTax;
        private AirSeatsBean airSeats;
        private String item_id;
        private String date;

        public String getDepTime() {
            return depTime;
        }

        public String getArriTime() {
            return arriTime;
        }

        public String getOrgCityName() {
            return orgCityName;
        }

        public String getDstCityName() {
            return dstCityName;
        }

        public String getFlightCompanyName() {
            return flightCompanyName;
        }

        public String getFlightCompanyCode() {
            return flightCompanyCode;
        }

        public String getFlightNo() {
            return flightNo;
        }

        public String getPlaneType() {
            return planeType;
        }

        public String getAdultFuelTax() {
            return adultFuelTax;
        }

        public String getAdultAirportTax() {
            return adultAirportTax;
        }

        public AirSeatsBean getAirSeats() {
            return airSeats;
        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public static class AirSeatsBean implements Serializable {
            private List<AirSeatBean> airSeat;

            public List<AirSeatBean> getAirSeat() {
                return airSeat;
            }

            public static class AirSeatBean implements Serializable {
                private String seatCode;
                private String seatMsg;
                /**
                 * discount is text that is read as given; nothing here derives it from parPrice.
                 */
                private String discount;
                private String parPrice;
                /**
                 * seatStatus is a String, so compare it with equals rather than ==.
                 */
                private String seatStatus;

                public String getSeatCode() {
                    return seatCode;
                }

                public String getSeatMsg() {
                    return seatMsg;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getParPrice() {
                    return parPrice;
                }

                public String getSeatStatus() {
                    return seatStatus;
                }
            }
        }
    }
}
