/*
 * Holds the group-buy list reply: result wraps pintuan_list, and each entry gives the group-buy
 * id, its goods id, name and image URL, the normal price, the group price and the limit number.
 * All values are read-only text and stay null when never set.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Group-buy list (api/Pintuan/index): result.pintuan_list. */
public class HomePintuanInfo {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<PintuanListBean> pintuan_list;
        public List<PintuanListBean> getPintuan_list() {
            return pintuan_list;
        }

        public static class PintuanListBean {
            private String pintuan_id;
            public String getPintuan_id() {
                return pintuan_id;
            }

            private String pintuan_goods_id;
            public String getPintuan_goods_id() {
                return pintuan_goods_id;
            }

            private String pintuan_goods_name;
            public String getPintuan_goods_name() {
                return pintuan_goods_name;
            }

            private String pintuan_goods_image_url;
            public String getPintuan_goods_image_url() {
                return pintuan_goods_image_url;
            }

            private String pintuan_goods_price;
            public String getPintuan_goods_price() {
                return pintuan_goods_price;
            }

            /**
             * The group-buy price is kept beside pintuan_goods_price; "30.00" against "45.00"
             * shows a 15.00 saving only after both are parsed.
             */
            private String pintuan_price;
            public String getPintuan_price() {
                return pintuan_price;
            }

            /**
             * Held as text, so parse it to an int before comparing it with any count.
             */
            private String pintuan_limit_number;
            public String getPintuan_limit_number() {
                return pintuan_limit_number;
            }
        }
    }
}
