package com.ixtetor.app.utils;

import android.app.Activity;

/**
 * Hides the keyboard after a search is sent.
 */
public class editUtils {

    public static void hintKbOne(Activity activity) {
        SoftKeyboardUtil.hideSoftKeyboard(activity);
    }
}
