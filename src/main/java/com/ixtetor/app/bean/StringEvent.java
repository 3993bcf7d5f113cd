package com.ixtetor.app.bean;

/**
 * EventBus message of ProductDetailActivity when its first tab (借款信息) is selected again: the
 * project id, for ProductDtailFragment to reload.
 */
public class StringEvent {
    private final String id;

    public StringEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
