/*
 * Adapts NoHttp's OnResponseListener to the app's HttpListener, forwarding start, success and
 * failure events to the given callback with the same what id. When loading is requested, it builds
 * a loading dialog up front, shows it on start and dismisses it on success or failure. If the
 * dialog is cancellable, cancelling it also cancels the request. On success it logs the JSON body
 * and, when the server code is 10010, clears the stored user info and the landed flag. On failure
 * it toasts a message for three error types and logs every error.
 */
package com.ixtetor.app.nohttp;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.ixtetor.app.framework.log.Log;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.yolanda.nohttp.Logger;
import com.yolanda.nohttp.error.NetworkError;
import com.yolanda.nohttp.error.NotFoundCacheError;
import com.yolanda.nohttp.error.ParseError;
import com.yolanda.nohttp.error.TimeoutError;
import com.yolanda.nohttp.error.URLError;
import com.yolanda.nohttp.error.UnKnownHostError;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.net.ProtocolException;

import org.json.JSONObject;

public class HttpResponseListener<T> implements OnResponseListener<T> {
    private Activity mActivity;
    private Request<?> mRequest;
    private HttpListener<T> callback;
    private Dialog dialog;
    private boolean isLoading;

    /**
     * canCancel matters only when isLoading is true, since no dialog exists otherwise; every later
     * dialog access is guarded by isLoading for the same reason.
     */
    public HttpResponseListener(Activity activity, Request<?> request, HttpListener<T> httpCallback, boolean canCancel,
                                boolean isLoading) {
        this.mActivity = activity;
        this.mRequest = request;
        this.callback = httpCallback;
        this.isLoading = isLoading;
        if (isLoading) {
            dialog = AppTools.createLoadingDialog(activity, "加载中....");
            if (canCancel) {
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        // Cancelling the dialog, for example with the back key, stops the request
                        // the dialog is tied to.
                        mRequest.cancel();
                    }
                });
            }
        }
    }

    @Override
    public void onStart(int what) {
        // The dialog is shown only when a callback is set, and the callback's onStart runs before
        // it appears.
        if (callback != null){
            callback.onStart(what);
            if (isLoading) {
                dialog.show();
            }
        }
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void onSucceed(int what, Response<T> response) {
        response.getHeaders().getResponseCode();
        // The screen's callback runs first, then the body is logged, the dialog dismissed and the
        // code checked; the cast below requires the body to be a JSONObject.
        if (callback != null) {
            callback.onSucceed(what, response);
        }
        JSONObject jsonObject = (JSONObject)response.get();
        Log.d("NoHttpSample", response.url()+"    "+ jsonObject.toString());
        if (isLoading) {
            dialog.dismiss();
        }
        // 登录状态失效时清空本地存储的用户信息
        if (jsonObject.optInt("code") == 10010){
            SharedInfo.getInstance().setUserInfoBean(null);
            MyApplication.getInstance().isLand = false;
        }
    }

    @Override
    public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        // Only network, timeout and unknown-host errors produce a toast; the other listed types
        // and any unlisted exception are only logged below.
        if(exception instanceof NetworkError){
            AppTools.toast("请检查您的网络连接");
        }else if(exception instanceof TimeoutError){
            AppTools.toast("请求超时");
        }else if(exception instanceof UnKnownHostError){
            AppTools.toast("找不到服务器");
        }else if(exception instanceof URLError){
        }else if(exception instanceof NotFoundCacheError){
        }else if(exception instanceof ProtocolException){
        }else if(exception instanceof ParseError){
        }

        Logger.e("错误："+url+"   "+exception.getMessage());
        if (isLoading) {
            dialog.dismiss();
        }

        // The callback runs after the dialog has been dismissed.
        if (callback != null) {
            callback.onFailed(what, url, tag, exception, responseCode, networkMillis);
        }
    }
}
