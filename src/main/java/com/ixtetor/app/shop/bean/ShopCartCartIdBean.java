package com.ixtetor.app.shop.bean;

/** One selected cart line: its cart id and quantity. */
public class ShopCartCartIdBean {
    private String cart_id;
    public String getCart_id() {
        return cart_id;
    }
    public void setCart_id(String cart_id) {
        this.cart_id = cart_id;
    }

    private String num;
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }
}
