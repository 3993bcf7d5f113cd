/** Stand-in for Umeng's ContextUtil (not served here): the application context, as set or as the running application. */
package com.umeng.socialize.utils;

import android.content.Context;

public class ContextUtil {
    private static Context context;

    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) {
                    context = (Context) app;
                }
            } catch (Exception ignored) {
                // no running application: stays null
            }
        }
        return context;
    }
}
