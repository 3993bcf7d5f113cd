/** Stand-in for NoHttp 1.0.x's rest.OnResponseListener (not served here): main-thread callbacks of a queued request. */
package com.yolanda.nohttp.rest;

public interface OnResponseListener<T> {

    /** The request has started executing. */
    void onStart(int what);

    /** A reply arrived and its body was parsed. */
    void onSucceed(int what, Response<T> response);

    /**
     * The request failed. {@code responseCode} is the HTTP status, or -1 when no reply came;
     * {@code networkMillis} is the time spent on the network.
     */
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

    /** Last callback of a request (after onSucceed or onFailed). */
    void onFinish(int what);
}
