/*
 * Immutable holder for one int value, set in the constructor and read back.
 */
package com.ixtetor.app.view.customview;

public class Event {

    private int messgae;

    public Event(int messgae){
        this.messgae=messgae;
    }

    public int getMessgae() {
        return messgae;
    }
}
