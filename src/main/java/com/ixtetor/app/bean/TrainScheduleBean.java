/*
 * Models a train timetable reply: data lists the stops in order, each with its serial number,
 * station name, departure and arrival times and stay time. code has no getter, so only the list is
 * readable.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * A train's timetable: {"code":200,"data":[{"serialNumber","station","departureTime","arrivalTime",
 * "stayTimeSpan" (minutes)}]}.
 */
public class TrainScheduleBean {
    private int code;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int serialNumber;
        private String station;
        private String departureTime;
        private String arrivalTime;
        /**
         * The stay time is text in minutes; parse it before summing, e.g. "2" and "3" give 5.
         */
        private String stayTimeSpan;

        public int getSerialNumber() {
            return serialNumber;
        }

        public String getStation() {
            return station;
        }

        public String getDepartureTime() {
            return departureTime;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getStayTimeSpan() {
            return stayTimeSpan;
        }
    }
}
