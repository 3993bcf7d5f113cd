/*
 * Holds the bargain list reply: result wraps bargain_list, and each entry ties a bargain id to its
 * goods id, name and image URL, the goods price and the floor price. There are only getters and
 * all values are text, so a field never set stays null.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Bargain list (api/Bargain/get_list): result.bargain_list. */
public class HomeBargainBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BargainListBean> bargain_list;
        public List<BargainListBean> getBargain_list() {
            return bargain_list;
        }

        public static class BargainListBean {
            private String bargain_id;
            public String getBargain_id() {
                return bargain_id;
            }

            private String bargain_goods_id;
            public String getBargain_goods_id() {
                return bargain_goods_id;
            }

            private String bargain_goods_name;
            public String getBargain_goods_name() {
                return bargain_goods_name;
            }

            private String bargain_goods_price;
            public String getBargain_goods_price() {
                return bargain_goods_price;
            }

            /**
             * Kept as text beside bargain_goods_price; any difference between them, e.g. "99.00"
             * minus "59.00" = 40.00, needs both values parsed first.
             */
            private String bargain_floorprice;
            public String getBargain_floorprice() {
                return bargain_floorprice;
            }

            private String bargain_goods_image_url;
            public String getBargain_goods_image_url() {
                return bargain_goods_image_url;
            }
        }
    }
}
