package com.ixtetor.app.utils;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The web pages' bridge "webReturn": a page calls webReturn.back() to leave the web screen.
 */
public class WebReturn {

    private final Activity activity;
    private final String type;

    public WebReturn(Activity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @JavascriptInterface
    public void back() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        });
    }
}
