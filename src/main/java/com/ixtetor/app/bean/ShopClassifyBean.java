package com.ixtetor.app.bean;

/** Ads of the class screen: only the type ShopClassifyBean.DataBean.AdBean is named (a list nothing fills). */
public class ShopClassifyBean {
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public static class AdBean {
        }
    }
}
