/*
 * Models the saved-passengers reply: code and message give the outcome, and data lists the
 * passengers with their id, name, id card number, phone and ticket type.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's saved passengers (user/top_contacts): {"code":200,"message","data":[{"id",
 * "passenger_name","idcard_no","passenger_tel","ticket_type"}]}. A list of DataBean is returned as
 * "passengerList", so DataBean is Serializable.
 */
public class TrainPassengerInfo {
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
     * Serializable so a list of these can be put into an Intent or Bundle; no serialVersionUID is
     * declared, so changing the fields changes the default one and older serialized forms stop
     * reading.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String passenger_name;
        private String idcard_no;
        private String passenger_tel;
        private int ticket_type;

        public int getId() {
            return id;
        }

        public String getPassenger_name() {
            return passenger_name;
        }

        public String getIdcard_no() {
            return idcard_no;
        }

        public String getPassenger_tel() {
            return passenger_tel;
        }

        public int getTicket_type() {
            return ticket_type;
        }
    }
}
