/*
 * Carries the fields of one product order as plain strings, each with a getter and a setter and no
 * checks. It implements Serializable, and every field is a String, so the whole object can be
 * serialized as it is.
 */
package com.ixtetor.app.bean;

import java.io.Serializable;

public class ProductOrderInfo implements Serializable {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without the setters. Any field that was never set is null.
     */
    String pid;
    String spec_id;
    /**
     * price, money, postage, num and integral are text; nothing here parses them or relates one to
     * another.
     */
    String price;
    String money;
    String postage;
    String num;
    String coupon_id;
    String integral;
    String addr_id;
    String remark;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPostage() {
        return postage;
    }

    public void setPostage(String postage) {
        this.postage = postage;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
