/*
 * Carries one goods' evaluations: result holds goods_eval_list, and each entry is one buyer's
 * review with name, avatar, star score, posting time, chosen spec, text, the store's reply and
 * image URLs. There are only getters, so values stay exactly as they were read. Fields that are
 * never set stay null, or 0 for the int score.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/**
 * Evaluations of one goods (api/goods/goods_evaluate): {"code":10000,"result":{"goods_eval_list":
 * [{"geval_frommembername","member_avatar","geval_scores":5,"geval_addtime":"unix secs",
 * "geval_goodsspec","geval_content","geval_explain","geval_image":["url"]}]}}.
 */
public class CommentListBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<GoodsEvalListBean> goods_eval_list;
        public List<GoodsEvalListBean> getGoods_eval_list() {
            return goods_eval_list;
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
             * Held as an int, unlike the text fields beside it, so a review whose score is never
             * set reads 0 rather than null.
             */
            private int geval_scores;
            public int getGeval_scores() {
                return geval_scores;
            }

            /**
             * Unix seconds held as text; parse it to a long and multiply by 1000 for a millisecond
             * time, e.g. "60" gives 60000.
             */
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

            /** The store's reply. */
            private String geval_explain;
            public String getGeval_explain() {
                return geval_explain;
            }

            /**
             * Null when never set, so check it before iterating for pictures.
             */
            private List<String> geval_image;
            public List<String> getGeval_image() {
                return geval_image;
            }
        }
    }
}
