/*
 * Converts dp to pixels with the system density, adding 0.5 so truncation rounds to nearest.
 */
package com.ixtetor.app.view.customview.signseekbar;

import android.content.res.Resources;

/**
 * Size conversions.
 */
public class SignUtils {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
