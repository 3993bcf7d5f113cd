/*
 * Carries the shop-category reply; only the result list can be read, and each entry gives a
 * category's id, title and image as sent.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Shop categories of Calculation/getClassList: {"code":10000,"message","result":[{"id","title",
 * "image"}]}.
 */
public class YunYigJisuanBean {
    private int code;
    private String message;
    /**
     * Null when the reply has no result array, so check it before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private int id;
        private String title;
        private String image;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
