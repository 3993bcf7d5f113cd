/*
 * Holds the parsed address-book reply: a status code, a message and a result wrapper whose
 * address_list has one AddressListBean per saved address. Every address field, ids and coordinates
 * included, is a String, and there are no setters.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The shipping addresses of memberaddress/address_list: {"code":10000,"result":{"address_list":[{"address_id",
 * "address_realname","city_id","area_id","area_info","address_detail","address_tel_phone","address_mob_phone",
 * "address_is_default":"0|1","address_longitude","address_latitude"}]}}. An address travels in an Intent.
 */
public class ConsigeeAddressListInfo {
    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<AddressListBean> address_list;

        public List<AddressListBean> getAddress_list() {
            return address_list;
        }

        /**
         * Serializable so one address can be passed on its own; it holds only Strings, while the
         * wrappers around it are not Serializable.
         */
        public static class AddressListBean implements Serializable {
            /**
             * Ids are text; compare them with equals, since == on Strings compares references
             * rather than contents.
             */
            private String address_id;
            private String address_realname;
            private String city_id;
            private String area_id;
            private String area_info;
            private String address_detail;
            private String address_tel_phone;
            private String address_mob_phone;
            /**
             * "1" marks the default address; test it with "1".equals(value), which gives false for
             * null, rather than calling equals on the value, which throws on null.
             */
            private String address_is_default;
            /**
             * Coordinates are text: Double.parseDouble("116.4") gives 116.4, while a null or empty
             * value throws, so check before parsing.
             */
            private String address_longitude;
            private String address_latitude;

            public String getAddress_id() {
                return address_id;
            }

            public String getAddress_realname() {
                return address_realname;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getArea_id() {
                return area_id;
            }

            public String getArea_info() {
                return area_info;
            }

            public String getAddress_detail() {
                return address_detail;
            }

            public String getAddress_tel_phone() {
                return address_tel_phone;
            }

            public String getAddress_mob_phone() {
                return address_mob_phone;
            }

            public String getAddress_is_default() {
                return address_is_default;
            }

            public String getAddress_longitude() {
                return address_longitude;
            }

            public String getAddress_latitude() {
                return address_latitude;
            }
        }
    }
}
