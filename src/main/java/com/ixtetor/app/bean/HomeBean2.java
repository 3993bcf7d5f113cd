package com.ixtetor.app.bean;

import java.util.List;

/**
 * The old home index: shop goods, hot "haohuo" picks, oil-card packages and messages. HomeFrag2
 * keeps an always-empty ShopIndexBean list for its adapter; the other lists serve the older home
 * adapters.
 */
public class HomeBean2 {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopIndexBean> shop_index;
        private List<ShopPinBean> shop_pin;
        private List<OilIndexBean> oil_index;
        private List<MsgBean> msg;

        public List<ShopIndexBean> getShop_index() {
            return shop_index;
        }

        public List<ShopPinBean> getShop_pin() {
            return shop_pin;
        }

        public List<OilIndexBean> getOil_index() {
            return oil_index;
        }

        public List<MsgBean> getMsg() {
            return msg;
        }

        /** A product of the home goods list. */
        public static class ShopIndexBean {
            private String id;
            private String title;
            private String cover;
            private String dis_price;
            private String sold_num;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getDis_price() {
                return dis_price;
            }

            public String getSold_num() {
                return sold_num;
            }
        }

        /** A picked ("haohuo") product: image and title. */
        public static class ShopPinBean {
            private String id;
            private String title;
            private String images;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImages() {
                return images;
            }
        }

        /** An oil-card package: months, price, discounted price, discount and a tag ("热门"). */
        public static class OilIndexBean {
            private String num;
            private String price;
            private String dis_price;
            private String sale;
            private String tag;

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getDis_price() {
                return dis_price;
            }

            public String getSale() {
                return sale;
            }

            public String getTag() {
                return tag;
            }
        }

        /** A message line: text and create_time in seconds. */
        public static class MsgBean {
            private String msg;
            private String create_time;

            public String getMsg() {
                return msg;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
