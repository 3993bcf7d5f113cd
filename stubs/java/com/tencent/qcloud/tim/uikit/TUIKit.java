/** Stand-in for Tencent's TUIKit entry point (not served here): remembers the app context; the IM stand-in needs no setup. */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static Context appContext;

    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }
}
