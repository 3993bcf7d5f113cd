/*
 * Holds the goods reply as code, message and a result wrapping goods_list; GoodsListBean is the
 * item type of AdSelectProListAdapter, which shows only goods_name.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Reply of api/member/goods_list: my goods, to pick one as the target of a product ad.
 */
public class AdSelectProListBean {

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
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public static class GoodsListBean {
            /**
             * goods_id is an int, so a good sent without an id reads as 0.
             */
            private int goods_id;
            private String goods_name;

            public int getGoods_id() {
                return goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }
        }
    }
}
