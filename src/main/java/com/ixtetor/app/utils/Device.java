/*
 * Gives the screen's width in pixels from the application's display metrics.
 */
package com.ixtetor.app.utils;

import com.ixtetor.app.service.MyApplication;

/**
 * The device's screen.
 */
public class Device {

    public static int getScreenWidth() {
        return MyApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
