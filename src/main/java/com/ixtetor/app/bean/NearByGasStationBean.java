/*
 * Lists nearby stations through getData, with code and message beside it; every station field is
 * text.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Gas stations near a point (find/oil_local): {"code":200,"message","data":[{"name","address","lat",
 * "lon","distance","price"}]}; lat and lon are decimal strings.
 */
public class NearByGasStationBean {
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

    public static class DataBean {
        private String name;
        private String address;
        /**
         * Double.parseDouble("31.23") gives 31.23, but it throws NullPointerException when lat is
         * null and NumberFormatException on an empty string, so check lat and lon before parsing.
         */
        private String lat;
        private String lon;
        private String distance;
        private String price;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getDistance() {
            return distance;
        }

        public String getPrice() {
            return price;
        }
    }
}
