/*
 * Holds one parsed coach-schedule reply: a status code, a message and a list of departures, each a
 * DataBean of plain text fields. Neither class has setters or a constructor taking values, so the
 * private fields can only be written by reflection and are read through the getters.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A day's coaches: {"code":200,"message","data":[{"dptTime","departure","destination","coachType",
 * "ticketPrice","ticketLeft"}]}.
 */
public class CheckAllCarListBean {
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

    /**
     * Serializable and holding only Strings, so one departure can be serialized on its own; the
     * outer reply is not Serializable and cannot go along with it.
     */
    public static class DataBean implements Serializable {
        private String dptTime;
        private String departure;
        private String destination;
        private String coachType;
        /**
         * Price and seats left arrive as text; parse them before any arithmetic, and note that
         * parsing null or non-numeric text throws.
         */
        private String ticketPrice;
        private String ticketLeft;

        public String getDptTime() {
            return dptTime;
        }

        public String getDeparture() {
            return departure;
        }

        public String getDestination() {
            return destination;
        }

        public String getCoachType() {
            return coachType;
        }

        public String getTicketPrice() {
            return ticketPrice;
        }

        public String getTicketLeft() {
            return ticketLeft;
        }
    }
}
