package com.ixtetor.app.utils;

/**
 * An EventBus message between the cart's rows and the cart screen: a key and its value, and the
 * row's group and item positions.
 */
public class MessageEvent {

    private final String key;
    private final String value;
    private int parentPosition;
    private int childPosition;

    public MessageEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public int getChildPosition() {
        return childPosition;
    }
}
