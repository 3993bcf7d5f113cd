package com.ixtetor.app.utils;

import android.util.Log;

/**
 * The web screens' log.
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
