/** Stand-in for NoHttp 1.0.x's Logger (not served here): writes error lines to android.util.Log under tag "NoHttp". */
package com.yolanda.nohttp;

public final class Logger {

    private static final String TAG = "NoHttp";

    private Logger() {
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }
}
