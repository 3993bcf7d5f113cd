/*
 * Static wrappers over android.util.Log for debug and error lines.
 */
package com.ixtetor.app.framework.log;

/**
 * The framework's log: forwards to android.util.Log.
 */
public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message print as the text null.
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
