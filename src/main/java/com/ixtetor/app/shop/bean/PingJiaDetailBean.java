/*
 * Holds the goods of one order being evaluated: result wraps order_goods, and each entry has id,
 * name, price, quantity and image URL from the server. Each entry also has a score and a comment
 * that the screen writes back. Those two writable fields keep the buyer's input for each goods
 * next to its goods_id.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/**
 * The goods of an order to evaluate (api/Memberevaluate/index): {"code":10000,"result":
 * {"order_goods":[{"goods_id","goods_name","goods_price","goods_num","goods_image_url"}]}}.
 * score and comment are filled on the screen.
 */
public class PingJiaDetailBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<OrderGoodsBean> order_goods;
        public List<OrderGoodsBean> getOrder_goods() {
            return order_goods;
        }

        public static class OrderGoodsBean {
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

            private String goods_image_url;
            public String getGoods_image_url() {
                return goods_image_url;
            }

            /** Stars given on the screen; 5 until the row's bar is moved, as the bar shows. */
            private int score = 5;
            /**
             * Because the field starts at 5, a row the buyer never touches reports 5, not 0, so
             * there is no unrated state to test for.
             */
            public int getScore() {
                return score;
            }
            public void setScore(int score) {
                this.score = score;
            }

            /**
             * Null until set, so a goods the buyer wrote nothing for keeps null rather than an
             * empty string.
             */
            private String comment;
            public String getComment() {
                return comment;
            }
            public void setComment(String comment) {
                this.comment = comment;
            }
        }
    }
}
