package com.ixtetor.app.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.ixtetor.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.shadows.ShadowLooper;

/**
 * What WeChat does when a payment ends: it opens the app's wxapi.WXPayEntryActivity with the
 * answer, sent through the SDK's own channel (MMessageActV2) and marked with WeChat's token.
 */
public final class WeChatPay {

    private WeChatPay() {
    }

    public static void answers(int errCode, String errStr) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = errStr;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Host.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        args.token = "com.tencent.mm.openapi.token";
        MMessageActV2.send(Host.app(), args);
        Intent intent;
        do {
            intent = shadowOf(Host.app()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null
                || !WXPayEntryActivity.class.getName().equals(intent.getComponent().getClassName())));
        // WeChat marks its answers with this key; the SDK's handleIntent checks it
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        Host.open(intent);
        ShadowLooper.idleMainLooper();
    }
}
