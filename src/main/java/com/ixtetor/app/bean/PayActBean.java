/*
 * Holds the values of one payment action in String and int fields, with one getter and one setter
 * per field and no logic between them. It implements Serializable, and every field is a String or
 * an int, so a whole instance can be written out by Java serialization. Amounts stay as text, so
 * any arithmetic happens in callers after parsing.
 */
package com.ixtetor.app.bean;

import android.support.annotation.Nullable;

import java.io.Serializable;

public class PayActBean implements Serializable {

    private String job_id;
    private String num;
    /**
     * money, show_money and pure_price are kept as unparsed text; nothing here checks that they
     * hold numbers or that they agree with one another.
     */
    private String money;
    private String show_money;
    private String golds_num; //群友金币数量
    /**
     * vip_id and gole_tz_id are ints, so an id that was never set reads 0 rather than null.
     */
    private int vip_id;   //vip的会员id
    private int gole_tz_id; //金币投资的id

    public String getPure_price() {
        return pure_price;
    }

    public void setPure_price(String pure_price) {
        this.pure_price = pure_price;
    }

    private String pure_price;

    public String getCoupon_limit() {
        return coupon_limit;
    }

    public void setCoupon_limit(String coupon_limit) {
        this.coupon_limit = coupon_limit;
    }

    private String coupon_limit;

    public String getGolds_num() {
        return golds_num;
    }

    public void setGolds_num(String golds_num) {
        this.golds_num = golds_num;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    private String coupon_num; //优惠券个数

    public String getShow_money() {
        return show_money;
    }

    public void setShow_money(String show_money) {
        this.show_money = show_money;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Nullable
    private String title;

    public int getGole_tz_id() {
        return gole_tz_id;
    }

    public void setGole_tz_id(int gole_tz_id) {
        this.gole_tz_id = gole_tz_id;
    }

    public int getVip_id() {
        return vip_id;
    }

    public void setVip_id(int vip_id) {
        this.vip_id = vip_id;
    }
   /**
    * fromType defaults to 0 until setFromType is called.
    */
   private @Nullable int fromType;


    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }


}
