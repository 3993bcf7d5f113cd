/*
 * Writes error-level lines; a null message is logged as "null".
 */
package com.ixtetor.app.utils;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtils {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
