package com.ixtetor.app.utils;

import android.content.res.Resources;

/**
 * Size conversions without a Context.
 */
public class AppUtil {

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
