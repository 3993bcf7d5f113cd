/** Stand-in for Tencent IM's TIMCallBack (not served here): result of a call that returns nothing. */
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
