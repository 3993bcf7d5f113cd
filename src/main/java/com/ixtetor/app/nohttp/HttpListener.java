/*
 * Callback contract a screen implements to receive a request's start, parsed success, or failure
 * with its error details, each keyed by the caller's what id.
 */
package com.ixtetor.app.nohttp;

import com.yolanda.nohttp.rest.Response;

public interface HttpListener<T> {
    //请求开始时调用
    void onStart(int what);
    //请求正常返回
    void onSucceed(int what, Response<T> response);
    //请求错误返回
    void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis);

}
