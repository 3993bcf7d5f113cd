package com.ixtetor.app.bean;

import java.io.Serializable;

/**
 * An oil-card order built on the phone (not parsed): OilCardStraightAct fills it and hands it to
 * PayAct as the "cardOrderInfo" extra. All values are text.
 */
public class OrderInfoBean implements Serializable {
    private String oil_id;
    private String price;
    private String amount;
    private String type;
    private String total_periods;
    private String sale;
    private String coupon_id;
    private String oil_item_id;
    private String integral;

    public void setOil_id(String oil_id) {
        this.oil_id = oil_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTotal_periods(String total_periods) {
        this.total_periods = total_periods;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setOil_item_id(String oil_item_id) {
        this.oil_item_id = oil_item_id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }
}
