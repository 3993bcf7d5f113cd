/*
 * Holds one reply shape for both FAQ calls: a list of DataBean rows, read through getData, where
 * each row carries the keys of both the category and the question replies; code and message have
 * no getters.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * FAQ data (code 200). user/problem_class: {"code":200,"data":[{"id","title","pics"}]} (categories);
 * user/problem: {"code":200,"data":[{"id","title","content"}]} (questions and answers).
 */
public class QuestionAnwserBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Category rows carry pics and question rows carry content, so a reader must pick the
         * field by which call produced the list.
         */
        private String pics;
        private String content;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPics() {
            return pics;
        }

        public String getContent() {
            return content;
        }
    }
}
