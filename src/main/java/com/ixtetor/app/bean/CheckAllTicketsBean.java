/*
 * Holds one parsed train-search reply: a status code, a message and a list of trains. Each
 * DataBean carries times, station names, run time, train number and date, plus a nested
 * TrainSeatsBean whose list gives each seat class with its price and tickets left. Data only flows
 * from the written fields out through the getters, since there are no setters.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A day's trains between two stations: {"code":200,"message","data":[{"startTime","endTime",
 * "currentStartStationName","currentEndStationName","runTime" (minutes),"trainNumber","date",
 * "trainSeats":{"trainSeat":[{"seatName","seatPrice","remainderTrainTickets"}]}}]}. A DataBean travels
 * in Intents ("seatsList", "train_trip_info"), so the nested beans are Serializable.
 */
public class CheckAllTicketsBean {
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
     * Serializing a DataBean also writes its TrainSeatsBean and each TrainSeatBean inside it, so
     * all three must stay Serializable or Java serialization fails with NotSerializableException.
     */
    public static class DataBean implements Serializable {
        private String startTime;
        private String endTime;
        private String currentStartStationName;
        private String currentEndStationName;
        /**
         * Minutes as text: for example "150" gives 150 / 60 = 2 hours and 150 % 60 = 30 minutes
         * once parsed.
         */
        private String runTime;
        private String trainNumber;
        private String date;
        /**
         * Seat classes sit one level down, at getTrainSeats().getTrainSeat(); a null at either
         * level must be checked before walking the list.
         */
        private TrainSeatsBean trainSeats;

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getCurrentStartStationName() {
            return currentStartStationName;
        }

        public String getCurrentEndStationName() {
            return currentEndStationName;
        }

        public String getRunTime() {
            return runTime;
        }

        public String getTrainNumber() {
            return trainNumber;
        }

        public String getDate() {
            return date;
        }

        public TrainSeatsBean getTrainSeats() {
            return trainSeats;
        }

        public static class TrainSeatsBean implements Serializable {
            private List<TrainSeatBean> trainSeat;

            public List<TrainSeatBean> getTrainSeat() {
                return trainSeat;
            }

            public static class TrainSeatBean implements Serializable {
                private String seatName;
                private String seatPrice;
                /**
                 * Tickets left for this seat class, as text like the price above, so parse before
                 * comparing with zero.
                 */
                private String remainderTrainTickets;

                public String getSeatName() {
                    return seatName;
                }

                public String getSeatPrice() {
                    return seatPrice;
                }

                public String getRemainderTrainTickets() {
                    return remainderTrainTickets;
                }
            }
        }
    }
}
