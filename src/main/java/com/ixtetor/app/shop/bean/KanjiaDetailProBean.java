/*
 * Holds one bargain order's goods: result wraps a single bargainorder_info object, not a list,
 * with the goods image URL, name, the order's current price and the goods price. All values are
 * read-only text and stay null when never set.
 */
package com.ixtetor.app.shop.bean;

/**
 * A bargain order's goods (api/Bargain/get_order_info): {"code":10000,"result":{"bargainorder_info":
 * {"bargain_goods_image_url","bargain_goods_name","bargainorder_current_price","bargain_goods_price"}}}.
 */
public class KanjiaDetailProBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private BargainorderInfoBean bargainorder_info;
        public BargainorderInfoBean getBargainorder_info() {
            return bargainorder_info;
        }

        public static class BargainorderInfoBean {
            private String bargain_goods_image_url;
            public String getBargain_goods_image_url() {
                return bargain_goods_image_url;
            }

            private String bargain_goods_name;
            public String getBargain_goods_name() {
                return bargain_goods_name;
            }

            /**
             * Held beside bargain_goods_price; "80.00" against "100.00" gives a 20.00 gap, found
             * only after both are parsed.
             */
            private String bargainorder_current_price;
            public String getBargainorder_current_price() {
                return bargainorder_current_price;
            }

            private String bargain_goods_price;
            public String getBargain_goods_price() {
                return bargain_goods_price;
            }
        }
    }
}
