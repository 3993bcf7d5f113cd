/*
 * Holds the violations as a list under data, with code and message beside it. DataBean fields are
 * text except id and select, and only select has a setter, so the tick is the one value the client
 * changes. Because DataBean implements Serializable, a whole violation, tick included, can be put
 * in an Intent.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A car's traffic violations (user/wz_lists): {"code":200,"message","data":[{"id","time","cityName",
 * "address","behavior","deductPoint","fine","zhinajin","serviceFee"}]}. select is the row's tick in
 * the list, not part of the reply; a DataBean travels as "wzInfo".
 */
public class CarInquiryDeailBean {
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
        private int id;
        private String time;
        private String cityName;
        private String address;
        private String behavior;
        /**
         * deductPoint, fine, zhinajin and serviceFee are text, so a total needs parsing first,
         * e.g. "200" and "20" add to 220 as numbers but concatenate to "20020" as strings.
         */
        private String deductPoint;
        private String fine;
        private String zhinajin;
        private String serviceFee;
        private boolean select;

        public int getId() {
            return id;
        }

        public String getTime() {
            return time;
        }

        public String getCityName() {
            return cityName;
        }

        public String getAddress() {
            return address;
        }

        public String getBehavior() {
            return behavior;
        }

        public String getDeductPoint() {
            return deductPoint;
        }

        public String getFine() {
            return fine;
        }

        public String getZhinajin() {
            return zhinajin;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
