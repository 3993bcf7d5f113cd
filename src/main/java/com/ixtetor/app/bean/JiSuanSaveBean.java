package com.ixtetor.app.bean;

/**
 * The last calculation input of YunYingJisuanAct, kept as JSON in SP "jiSuanSaveBean": the
 * category id and the four JSON strings that were sent (eleme/meituan shop fees, dinner/food
 * deal lists).
 */
public class JiSuanSaveBean {
    private String cate_id;
    private String dealList_d;
    private String dealList_f;
    private String shopList_e;
    private String shopList_m;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getDealList_d() {
        return dealList_d;
    }

    public void setDealList_d(String dealList_d) {
        this.dealList_d = dealList_d;
    }

    public String getDealList_f() {
        return dealList_f;
    }

    public void setDealList_f(String dealList_f) {
        this.dealList_f = dealList_f;
    }

    public String getShopList_e() {
        return shopList_e;
    }

    public void setShopList_e(String shopList_e) {
        this.shopList_e = shopList_e;
    }

    public String getShopList_m() {
        return shopList_m;
    }

    public void setShopList_m(String shopList_m) {
        this.shopList_m = shopList_m;
    }
}
