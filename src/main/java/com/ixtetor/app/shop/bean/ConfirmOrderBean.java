/*
 * Models the first checkout step's reply: result gives the delivery address, the order total, the
 * invoice and payment hashes, and a cart for each store with its goods. vat_hash, offpay_hash and
 * offpay_hash_batch are opaque values for buy_step2, so they are carried as read and never built
 * here. The only writable field is remarks on each store cart. It keeps the buyer's note on the
 * same object as that store's id until the order is sent.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Order preview (api/Memberbuy/buy_step1): address, amount, hashes for buy_step2, and the goods grouped by store. */
public class ConfirmOrderBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private AddressInfoBean address_info;
        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        /**
         * The total is text; parse it with a decimal type before comparing or adding, since string
         * order puts "10.00" before "9.00".
         */
        private String order_amount;
        public String getOrder_amount() {
            return order_amount;
        }

        /**
         * An opaque value kept verbatim for the next step; do not trim or reformat it.
         */
        private String vat_hash;
        public String getVat_hash() {
            return vat_hash;
        }

        /**
         * Groups the two offline-pay hashes; it is null if never set, so check it before reading
         * either hash.
         */
        private AddressApiBean address_api;
        public AddressApiBean getAddress_api() {
            return address_api;
        }

        private List<StoreCartListApiBean> store_cart_list_api;
        public List<StoreCartListApiBean> getStore_cart_list_api() {
            return store_cart_list_api;
        }

        public static class AddressInfoBean {
            private String address_id;
            public String getAddress_id() {
                return address_id;
            }

            private String address_realname;
            public String getAddress_realname() {
                return address_realname;
            }

            private String address_mob_phone;
            public String getAddress_mob_phone() {
                return address_mob_phone;
            }

            private String area_info;
            public String getArea_info() {
                return area_info;
            }

            private String address_detail;
            public String getAddress_detail() {
                return address_detail;
            }
        }

        public static class AddressApiBean {
            private String offpay_hash;
            public String getOffpay_hash() {
                return offpay_hash;
            }

            private String offpay_hash_batch;
            public String getOffpay_hash_batch() {
                return offpay_hash_batch;
            }
        }

        /**
         * remarks is writable and the other fields are not, so one object holds both the server's
         * store data and the note typed for that store_id.
         */
        public static class StoreCartListApiBean {
            /** The buyer's note to this store, typed on the confirm screen. */
            private String remarks;
            public String getRemarks() {
                return remarks;
            }
            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            /**
             * The store's goods total exactly as the server gave it; nothing here recomputes it
             * from goods_list.
             */
            private String store_goods_total;
            public String getStore_goods_total() {
                return store_goods_total;
            }

            private List<GoodsListBeanX> goods_list;
            public List<GoodsListBeanX> getGoods_list() {
                return goods_list;
            }

            /**
             * One cart line; price, quantity and freight are all text, so a line cost such as
             * "12.50" times "2" = 25.00 needs both values parsed first.
             */
            public static class GoodsListBeanX {
                private String goods_id;
                public String getGoods_id() {
                    return goods_id;
                }

                private String goods_name;
                public String getGoods_name() {
                    return goods_name;
                }

                private String goods_price;
                public String getGoods_price() {
                    return goods_price;
                }

                private String goods_num;
                public String getGoods_num() {
                    return goods_num;
                }

                private String goods_freight;
                public String getGoods_freight() {
                    return goods_freight;
                }

                private String goods_image_url;
                public String getGoods_image_url() {
                    return goods_image_url;
                }
            }
        }
    }
}
