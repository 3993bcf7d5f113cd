/*
 * Holds the classes of the shop picks as a list of id and name pairs, reached through getData. An
 * absent data key leaves the list null.
 */
package com.ixtetor.app.bean;

import java.util.List;

/**
 * Classes of the shop picks, shop/product_class: {"code":200,"data":[{"id","name"}]}.
 */
public class ProductClassifyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
