/*
 * Models an order response with a code, a message and a data object. The data object holds the
 * order and trade numbers, three order totals as doubles and a list of per-passenger rows. The
 * outer class and both static nested classes implement Serializable, so the whole tree can go
 * through Java serialization as long as the passenger list's own implementation is serializable
 * too. Totals are doubles while per-passenger prices are Strings, so comparing a passenger row
 * with a total needs parsing first.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

public class TainOrderInfo implements Serializable {
    /**
     * code : 1
     * message : success
     * data : {"orderno":"...","trade_no":"...","total_pay_cash":320,"total_pur_price":265,"total_other_fee":55,"passenger":[{"passenger_name":"...","ticket_type":1,"passenger_tel":"...","idcard_no":"...","face_price":240,
     * "pur_price":265,"other_fee":55,"pay_cash":320,"seat_type":1,"state":1,"status":0}]
     */

    private int code;
    private String message;
    /**
     * data is null until it is set, so every nested read must check it first.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * orderno : 订单号
         * trade_no : 交易号
         * total_pay_cash : 320.0
         * total_pur_price : 265.0
         * total_other_fee : 55.0
         * passenger : [{"passenger_name":"...","ticket_type":1,"passenger_tel":"...","idcard_no":"...","face_price":240,"pur_price":265,"other_fee":55,"pay_cash":320,"seat_type":1,"state":1,"status":0}]
         */

        private String orderno;
        private String trade_no;
        /**
         * In the Javadoc sample the totals add up: pur price 265 plus other fee 55 gives pay cash
         * 320. These are only stored values; nothing here computes or checks that sum.
         */
        private double total_pay_cash;
        private double total_pur_price;
        private double total_other_fee;
        /**
         * The passenger list is stored and returned by reference with no copy. It is null until
         * set and may be empty.
         */
        private List<PassengerBean> passenger;

        public String getOrderno() {
            return orderno;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public double getTotal_pay_cash() {
            return total_pay_cash;
        }

        public void setTotal_pay_cash(double total_pay_cash) {
            this.total_pay_cash = total_pay_cash;
        }

        public double getTotal_pur_price() {
            return total_pur_price;
        }

        public void setTotal_pur_price(double total_pur_price) {
            this.total_pur_price = total_pur_price;
        }

        public double getTotal_other_fee() {
            return total_other_fee;
        }

        public void setTotal_other_fee(double total_other_fee) {
            this.total_other_fee = total_other_fee;
        }

        public List<PassengerBean> getPassenger() {
            return passenger;
        }

        public void setPassenger(List<PassengerBean> passenger) {
            this.passenger = passenger;
        }

        /**
         * PassengerBean is static, so rows are built with no enclosing DataBean. It implements
         * Serializable, so the list's elements serialize along with the order.
         */
        public static class PassengerBean implements Serializable {
            /**
             * passenger_name : 乘客姓名
             * ticket_type : 1
             * passenger_tel : 乘客电话
             * idcard_no : 证件号码
             * face_price : 240
             * pur_price : 265
             * other_fee : 55
             * pay_cash : 320
             * seat_type : 1
             * state : 1
             * status : 0
             */

            private String passenger_name;
            /**
             * ticket_type, seat_type, state and status are raw int codes, and this class defines
             * no meaning for them. Unset ones read 0, the same value as the sample's status 0.
             */
            private int ticket_type;
            private String passenger_tel;
            /**
             * idcard_no and passenger_tel are kept as text, so leading zeros and any non-digit
             * characters stay exactly as given.
             */
            private String idcard_no;
            /**
             * face_price, pur_price, other_fee and pay_cash are Strings here but numbers in the
             * sample JSON. The sample row gives face 240, pur 265, other 55 and pay 320, so pay
             * equals pur plus other in that row.
             */
            private String face_price;
            private String pur_price;
            private String other_fee;
            private String pay_cash;
            private int seat_type;
            private int state;
            private int status;
            /**
             * is_refund, refund_fee, seat_info and seat_type_text do not appear in the sample.
             * When the response leaves them out, the two numeric fields read 0 and 0.0 and the two
             * text fields read null.
             */
            private int is_refund;
            /**
             * refund_fee is a double, unlike the String price fields beside it.
             */
            private double refund_fee;
            private String seat_info;
            /**
             * seat_type_text is a separate String next to the int seat_type, and nothing here
             * keeps the two in step.
             */
            private String seat_type_text;

            public int getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(int is_refund) {
                this.is_refund = is_refund;
            }

            public double getRefund_fee() {
                return refund_fee;
            }

            public void setRefund_fee(double refund_fee) {
                this.refund_fee = refund_fee;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSeat_type() {
                return seat_type;
            }

            public void setSeat_type(int seat_type) {
                this.seat_type = seat_type;
            }

            public String getPay_cash() {
                return pay_cash;
            }

            public void setPay_cash(String pay_cash) {
                this.pay_cash = pay_cash;
            }

            public String getFace_price() {
                return face_price;
            }

            public void setFace_price(String face_price) {
                this.face_price = face_price;
            }

            public String getPur_price() {
                return pur_price;
            }

            public void setPur_price(String pur_price) {
                this.pur_price = pur_price;
            }

            public String getOther_fee() {
                return other_fee;
            }

            public void setOther_fee(String other_fee) {
                this.other_fee = other_fee;
            }

            public String getPassenger_name() {
                return passenger_name;
            }

            public void setPassenger_name(String passenger_name) {
                this.passenger_name = passenger_name;
            }

            public int getTicket_type() {
                return ticket_type;
            }

            public void setTicket_type(int ticket_type) {
                this.ticket_type = ticket_type;
            }

            public String getPassenger_tel() {
                return passenger_tel;
            }

            public void setPassenger_tel(String passenger_tel) {
                this.passenger_tel = passenger_tel;
            }

            public String getIdcard_no() {
                return idcard_no;
            }

            public void setIdcard_no(String idcard_no) {
                this.idcard_no = idcard_no;
            }

            public String getSeat_info() {
                return seat_info;
            }

            public void setSeat_info(String seat_info) {
                this.seat_info = seat_info;
            }

            public String getSeat_type_text() {
                return seat_type_text;
            }

            public void setSeat_type_text(String seat_type_text) {
                this.seat_type_text = seat_type_text;
            }
        }
    }
}
