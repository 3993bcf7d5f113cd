/*
 * Carries the goods detail page reply. getResult leads to the goods, its picture URLs, its store,
 * the evaluation summary, the evaluations sent along and the cart count. Prices, counts and stock
 * are text, so any arithmetic needs parsing first. Only cart_count and is_favorate have setters,
 * so the page can change the count and the favourite mark it shows without parsing a new reply.
 * The group-buy rows are Serializable, so they can travel in an Intent or Bundle; the other nested
 * types cannot.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;
import java.util.List;

/** Goods detail (api/Goods/goods_detail_app): the goods, its pictures, its store, its first evaluations and the cart count. */
public class ProductDetailBean {
    /**
     * Only result is declared, so the reply's other top-level keys are not kept. A failed reply
     * without result leaves getResult null.
     */
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private GoodsInfoBean goods_info;
        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        /**
         * goods_image holds picture URLs as plain strings in reply order. It is null when the key
         * is absent.
         */
        private List<String> goods_image;
        public List<String> getGoods_image() {
            return goods_image;
        }

        private StoreInfoBean store_info;
        public StoreInfoBean getStore_info() {
            return store_info;
        }

        private GoodsEvaluateInfoBean goods_evaluate_info;
        public GoodsEvaluateInfoBean getGoods_evaluate_info() {
            return goods_evaluate_info;
        }

        /**
         * goods_eval_list keeps the evaluations in reply order. An absent key leaves it null, not
         * empty.
         */
        private List<GoodsEvalListBean> goods_eval_list;
        public List<GoodsEvalListBean> getGoods_eval_list() {
            return goods_eval_list;
        }

        /**
         * cart_count is the only int in ResultBean and has a setter, so a screen can raise it
         * locally, e.g. from 2 to 3 after one item is added, without a new request.
         */
        private int cart_count;
        public int getCart_count() {
            return cart_count;
        }
        public void setCart_count(int cart_count) {
            this.cart_count = cart_count;
        }

        public static class GoodsInfoBean {
            private String goods_id;
            public String getGoods_id() {
                return goods_id;
            }

            private String goods_name;
            public String getGoods_name() {
                return goods_name;
            }

            private String goods_jingle;
            public String getGoods_jingle() {
                return goods_jingle;
            }

            /**
             * goods_price, goods_marketprice, goods_salenum and goods_storage are all text.
             * Checking stock against a wanted quantity, e.g. "5" against 6, needs
             * Integer.parseInt, which throws NumberFormatException on null or blank.
             */
            private String goods_price;
            public String getGoods_price() {
                return goods_price;
            }

            private String goods_marketprice;
            public String getGoods_marketprice() {
                return goods_marketprice;
            }

            private String goods_salenum;
            public String getGoods_salenum() {
                return goods_salenum;
            }

            private String goods_storage;
            public String getGoods_storage() {
                return goods_storage;
            }

            private String goods_freight;
            public String getGoods_freight() {
                return goods_freight;
            }

            private String goods_spec;
            public String getGoods_spec() {
                return goods_spec;
            }

            private String area_name;
            public String getArea_name() {
                return area_name;
            }

            private String delivery_intro;
            public String getDelivery_intro() {
                return delivery_intro;
            }

            private String mobile_body;
            public String getMobile_body() {
                return mobile_body;
            }

            private String promotion_type;
            public String getPromotion_type() {
                return promotion_type;
            }

            private String promotion_desc;
            public String getPromotion_desc() {
                return promotion_desc;
            }

            private String voucher_desc;
            public String getVoucher_desc() {
                return voucher_desc;
            }

            /**
             * is_favorate is the only goods field with a setter. It reads false when the key is
             * absent. setIs_favorate lets a caller flip the mark it shows, e.g. from false to
             * true, without parsing a new reply.
             */
            private boolean is_favorate;
            public boolean isIs_favorate() {
                return is_favorate;
            }
            public void setIs_favorate(boolean is_favorate) {
                this.is_favorate = is_favorate;
            }

            private String pintuan_id;
            public String getPintuan_id() {
                return pintuan_id;
            }

            /**
             * pintuan_price and pintuan_limit_number are text like the other prices, so comparing
             * them with goods_price or a wanted quantity needs parsing first.
             */
            private String pintuan_price;
            public String getPintuan_price() {
                return pintuan_price;
            }

            private String pintuan_limit_number;
            public String getPintuan_limit_number() {
                return pintuan_limit_number;
            }

            /**
             * pintuangroup_list holds the open groups. A missing key leaves it null, not empty, so
             * check before counting rows.
             */
            private List<PintuangroupListBean> pintuangroup_list;
            public List<PintuangroupListBean> getPintuangroup_list() {
                return pintuangroup_list;
            }

            private String bargain_floorprice;
            public String getBargain_floorprice() {
                return bargain_floorprice;
            }

            private String bargain_limit;
            public String getBargain_limit() {
                return bargain_limit;
            }

            /**
             * Implements Serializable so a row, or a Serializable list of rows, can be put in an
             * Intent or Bundle. That works only because all four fields are String, which is
             * itself Serializable.
             */
            public static class PintuangroupListBean implements Serializable {
                private String pintuangroup_id;
                public String getPintuangroup_id() {
                    return pintuangroup_id;
                }

                private String member_name;
                public String getMember_name() {
                    return member_name;
                }

                private String pintuangroup_avatar;
                public String getPintuangroup_avatar() {
                    return pintuangroup_avatar;
                }

                /**
                 * pintuangroup_surplus is text; showing or comparing it as a number needs parsing.
                 */
                private String pintuangroup_surplus;
                public String getPintuangroup_surplus() {
                    return pintuangroup_surplus;
                }
            }
        }

        /**
         * Every store value is text and read-only, including goods_count, which must be parsed
         * before any arithmetic.
         */
        public static class StoreInfoBean {
            private String store_id;
            public String getStore_id() {
                return store_id;
            }

            private String store_name;
            public String getStore_name() {
                return store_name;
            }

            private String store_avatar;
            public String getStore_avatar() {
                return store_avatar;
            }

            private String goods_count;
            public String getGoods_count() {
                return goods_count;
            }

            private String member_id;
            public String getMember_id() {
                return member_id;
            }
        }

        /**
         * all and good_percent are both text and must be parsed before any math; an absent key
         * gives null.
         */
        public static class GoodsEvaluateInfoBean {
            private String all;
            public String getAll() {
                return all;
            }

            private String good_percent;
            public String getGood_percent() {
                return good_percent;
            }
        }

        public static class GoodsEvalListBean {
            private String geval_frommembername;
            public String getGeval_frommembername() {
                return geval_frommembername;
            }

            private String member_avatar;
            public String getMember_avatar() {
                return member_avatar;
            }

            /**
             * geval_scores is the only int in an evaluation, so it can be used as a number without
             * parsing. An absent key reads as 0.
             */
            private int geval_scores;
            public int getGeval_scores() {
                return geval_scores;
            }

            private String geval_addtime;
            public String getGeval_addtime() {
                return geval_addtime;
            }

            private String geval_goodsspec;
            public String getGeval_goodsspec() {
                return geval_goodsspec;
            }

            private String geval_content;
            public String getGeval_content() {
                return geval_content;
            }

            private String geval_explain;
            public String getGeval_explain() {
                return geval_explain;
            }

            /**
             * An absent key leaves geval_image null, so check it before showing an evaluation's
             * pictures.
             */
            private List<String> geval_image;
            public List<String> getGeval_image() {
                return geval_image;
            }
        }
    }
}
