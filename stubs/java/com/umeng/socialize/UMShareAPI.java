/**
 * Stand-in for Umeng's UMShareAPI (not served here): there is no share or sign-in service here, so
 * every platform request answers its listener with onError (on the main thread) and no platform
 * app counts as installed.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

public class UMShareAPI {
    /** The action code reported for a user-info request. */
    static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;
    private UMShareConfig config = new UMShareConfig();

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        if (context != null && ContextUtil.getContext() == null) {
            ContextUtil.setContext(context);
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    /** Answers onStart, then onError: sign-in with the platform is not available here. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, unavailable("sign-in with " + platform));
            }
        });
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    static Throwable unavailable(String what) {
        return new UnsupportedOperationException(what + " is not available here (no share/sign-in service)");
    }
}
