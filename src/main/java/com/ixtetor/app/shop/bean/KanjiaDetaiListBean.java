/*
 * Holds the members who helped cut one bargain: result wraps bargainlog_list, and each entry is a
 * helper's avatar URL, name and cut amount. All values are text with only getters, and stay null
 * when never set.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/**
 * Helpers of a bargain (api/Bargain/get_log_list): {"code":10000,"result":{"bargainlog_list":
 * [{"pbargainlog_member_avatar","pbargainlog_member_name","pbargainlog_price"}]}}.
 */
public class KanjiaDetaiListBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<BargainlogListBean> bargainlog_list;
        /**
         * Null when never set, so check it before iterating or deciding to show an empty state.
         */
        public List<BargainlogListBean> getBargainlog_list() {
            return bargainlog_list;
        }

        public static class BargainlogListBean {
            private String pbargainlog_member_avatar;
            public String getPbargainlog_member_avatar() {
                return pbargainlog_member_avatar;
            }

            private String pbargainlog_member_name;
            public String getPbargainlog_member_name() {
                return pbargainlog_member_name;
            }

            /** The amount this helper cut. */
            private String pbargainlog_price;
            /**
             * The cut is text; sum several cuts only after parsing, e.g. "1.50" and "2.30" give
             * 3.80.
             */
            public String getPbargainlog_price() {
                return pbargainlog_price;
            }
        }
    }
}
