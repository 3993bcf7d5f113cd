/** Stand-in for TUIKit's TUIKitConfigs (not served here): the (empty) set of kit options passed to TUIKit.init. */
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
