package com.ixtetor.app.im;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the IM user signature on the client from the app's IM account (SDKAPPID and SECRETKEY):
 * an HMAC-SHA256 over the identifier, the app id, the time and the validity.
 */
public class GenerateTestUserSig {

    /** The IM app's id and key: this build has none. */
    public static final int SDKAPPID = 0;
    private static final String SECRETKEY = "";
    private static final long EXPIRETIME = 604800;

    public static String genTestUserSig(String userId) {
        long time = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\nTLS.sdkappid:" + SDKAPPID + "\nTLS.time:" + time
                + "\nTLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRETKEY.isEmpty() ? new byte[1] : SECRETKEY.getBytes(StandardCharsets.UTF_8),
                    "HmacSHA256"));
            String sig = Base64.encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
            String json = "{\"TLS.ver\":\"2.0\",\"TLS.identifier\":\"" + userId + "\",\"TLS.sdkappid\":" + SDKAPPID
                    + ",\"TLS.time\":" + time + ",\"TLS.expire\":" + EXPIRETIME + ",\"TLS.sig\":\"" + sig + "\"}";
            return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
