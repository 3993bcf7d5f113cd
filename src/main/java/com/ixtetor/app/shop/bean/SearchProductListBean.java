/*
 * Gson fills these classes by matching field names to JSON keys; the hot words arrive as plain
 * strings in result.list.
 */
package com.ixtetor.app.shop.bean;

import java.util.List;

/** Hot search words (api/goods/hotsearch): result.list. */
public class SearchProductListBean {
    private ResultBean result;
    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<String> list;
        public List<String> getList() {
            return list;
        }
    }
}
