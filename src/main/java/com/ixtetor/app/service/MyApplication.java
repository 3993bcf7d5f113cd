package com.ixtetor.app.service;

import android.app.Application;

import com.ixtetor.app.im.GenerateTestUserSig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.yolanda.nohttp.NoHttp;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: starts the request layer, the IM kit and push, and holds whether a user is
 * logged in (isLand).
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** A user is logged in (and into IM): the Messages and Mine tabs open. */
    public boolean isLand;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NoHttp.initialize(this);
        TUIKit.init(this, GenerateTestUserSig.SDKAPPID, TUIKitConfigs.getConfigs());
        JPushInterface.init(this);
    }
}
