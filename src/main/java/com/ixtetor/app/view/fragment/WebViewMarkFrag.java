/*
 * Hosts a WebView that loads the url and title passed in the host activity's intent, and turns
 * certain links clicked in the page into native screens. MyWebViewClient matches each navigation
 * against fixed addresses. Some of these open a screen only when MyApplication reports a logged-in
 * user and fall back to LoginAct otherwise. Product detail links open ProductDetailAct, and
 * everything else is loaded back into the same WebView. Page scripts get a WebReturn object under
 * the name "webReturn", JavaScript alerts appear as native dialogs, and back presses step through
 * the page history before leaving the screen.
 */
package com.ixtetor.app.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.Logger;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.WebReturn;
import com.ixtetor.app.view.activity.AssetDetailsAct;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.OilCardPackageAct;
import com.ixtetor.app.view.activity.OilCardStraightAct;
import com.ixtetor.app.view.activity.PhoneChargeAct;
import com.ixtetor.app.view.activity.RegistAct;
import com.ixtetor.app.view.activity.VideoVipRechargeAct;
import com.ixtetor.app.view.viewholder.Frag_webview;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMarkFrag extends BasicFragment<Frag_webview> {


    private String title;
    private String url;
    /**
     * Passed to the WebReturn script bridge together with the activity.
     */
    private String type;
    public Dialog dialog;

    /**
     * Handles replies for request id 0. When code is 1 it reads data.id and opens AssetDetailsAct
     * with that id; if the id is empty, it stores 2 under the "home" preference and opens
     * MainActivity instead.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("是否为新手标", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        //有新手标，跳转新手标
                        String id = "";
                        try {
                            // getJSONObject throws when "data" is missing or is not an object; the
                            // catch only prints the trace, so no screen is opened.
                            id = jsonObject.getJSONObject("data").optString("id");
                            if (!StringUtil.isEmpty(id)) {
                                Intent intent = new Intent();
                                intent.putExtra("id", id);
                                ActivityUtils.push(getActivity(), AssetDetailsAct.class, intent);
                            } else {
                                //没有新手标，跳转理财列表
                                SPUtil.putAndApply(getContext(), "home", 2);
                                ActivityUtils.push(getActivity(), MainActivity.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }

        @Override
        public void onStart(int what) {

        }
    };


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All three strings are read from the host activity's intent, so that activity must be
        // started with "url", "title" and "type" extras; a missing extra reads as null.
        Intent intent = getActivity().getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        type = intent.getStringExtra("type");
        int size = intent.getIntExtra("size", 0);
        viewHolder.web_view.loadUrl(url);
        viewHolder.title_name.setText(title);


        viewHolder.ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends a synthetic back key so the title-bar arrow takes the same route as the
                // hardware back key.
                actionKey(KeyEvent.KEYCODE_BACK);
            }
        });

        Logger.e("跳转的url", ": " + url);

        //支持js
        viewHolder.web_view.getSettings().setJavaScriptEnabled(true);
        // Scripts in the page can call the WebReturn object's exposed methods through the global
        // name webReturn.
        viewHolder.web_view.addJavascriptInterface(new WebReturn(getActivity(), type), "webReturn");
        //自适应屏幕
        WebSettings setting = viewHolder.web_view.getSettings();
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        // The wide viewport plus overview mode lay the page out at its own width and then scale it
        // down to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        //不调用第三方浏览器即可处理返回键
        viewHolder.web_view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean flag = false;
                // While the page has history, both key-down and key-up of back are consumed, but
                // goBack runs only on up, so one press goes back exactly one page. With no
                // history, false lets the activity handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK && viewHolder.web_view.canGoBack()) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        viewHolder.web_view.goBack();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        //拦截跳转
        viewHolder.web_view.setWebViewClient(new MyWebViewClient());
        viewHolder.web_view.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(getString(R.string.hint_dialog));
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setCancelable(false);
                builder.create();
                builder.show();
                return true;
            }
        });

    }


    /**
     * 拦截跳转
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.e("=======", "拦截的url:" + url);
            switch (url) {
                case "http://main.service.example/api/index/html.1":
                    //直充油卡
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), LoginAct.class);
                    }
                    return true;
                case "http://main.service.example/api/index/html.2":
                    //油卡套餐
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), LoginAct.class);
                    }
                    return true;
                case "http://main.service.example/api/index/html.3":
                    //话费直充
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), PhoneChargeAct.class);


                    } else {
                        ActivityUtils.push(getActivity(), LoginAct.class);
                    }
                    return true;
                // Opens the same PhoneChargeAct as the previous case, under the same login check.
                case "http://main.service.example/api/index/html.4":
                    if (MyApplication.getInstance().isLand) {
                        ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                    } else {
                        ActivityUtils.push(getActivity(), LoginAct.class);
                    }
                    return true;
                case "http://main.service.example/api/index/html.5":
                    //视频会员充值
                    ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);
                    return true;
                case "http://main.service.example/api/index/html.6":
                    //注册
                    if (MyApplication.getInstance().isLand) {
                        AppTools.toast("您已登录");
                    } else {
                        ActivityUtils.push(getActivity(), RegistAct.class);
                    }
                    return true;
                case "http://main.service.example/api/index/html.7":
                    //登录
                    if (MyApplication.getInstance().isLand) {
                        AppTools.toast("您已登录");
                    } else {
                        ActivityUtils.push(getActivity(), LoginAct.class);
                    }
                    return true;
                case "http://main.service.example/api/index/html.8":
                    // Stores 4 under the "home" key before opening MainActivity, just as the
                    // listener above stores 2.
                    SPUtil.putAndApply(getActivity(), "home", 4);
                    ActivityUtils.push(getActivity(), MainActivity.class);

                    return true;
                default:
                    if (url.contains("detail.")) {
                        // Takes everything after the first "detail.". A url ending in detail.42
                        // gives "42" and opens ProductDetailAct with id 42. A url ending in
                        // detail.42.html gives "42.html", which fails to parse, so that url is
                        // loaded in the WebView instead.
                        String productId = url.substring(url.indexOf("detail.")).replace("detail.", "");
                        try {
                            Intent intent = new Intent();
                            intent.putExtra("id", Integer.parseInt(productId));
                            ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                        } catch (NumberFormatException e) {
                            viewHolder.web_view.loadUrl(url);
                        }
                        return true;
                    } else {
                        viewHolder.web_view.loadUrl(url);
                        return true;
                    }
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            System.out.println("开始加载..............");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            System.out.println("加载完成......................");
        }

        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource itself.
            return null;
        }

    }

    /**
     * Java模拟返回键
     *
     * @param key KeyEvent.KEYCODE_BACK
     */
    public void actionKey(final int key) {
        // The key is sent from a new thread because sendKeyDownUpSync waits for the main thread to
        // process the event and cannot be called from the main thread. Any exception is printed
        // and ignored.
        new Thread() {
            public void run() {
                try {
                    Instrumentation inst = new Instrumentation();
                    inst.sendKeyDownUpSync(key);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

}
