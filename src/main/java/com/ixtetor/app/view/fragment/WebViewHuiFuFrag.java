package com.ixtetor.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.WebReturn;
import com.ixtetor.app.view.viewholder.Frag_webview;

/**
 * The custody (HuiFu) pages hosted by WebViewHuiFuAct: 存管密码管理, 绑定银行卡, 手续签约, 实名认证.
 * Extras: "url" (the page the server made: an address, or the page's HTML itself), "title",
 * "type" ("bindcard", "sign" or none; handed to the page's "webReturn" bridge). Links open in
 * place; back goes back in the page history, then closes the screen.
 */
public class WebViewHuiFuFrag extends BasicFragment<Frag_webview> {

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Intent intent = getActivity().getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String type = intent.getStringExtra("type");
        LogUtils.e("存管页面", title + ": " + url);

        viewHolder.title_name.setText(title);
        viewHolder.ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.web_view.canGoBack()) {
                    viewHolder.web_view.goBack();
                } else {
                    ActivityUtils.pop(getActivity());
                }
            }
        });

        final WebView webView = viewHolder.web_view;
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setBuiltInZoomControls(false);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new WebReturn(getActivity(), type), "webReturn");
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        webView.goBack();
                    }
                    return true;
                }
                return false;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                view.loadUrl(link);
                return true;
            }
        });

        if (url == null) {
            return;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            webView.loadUrl(url);
        } else {
            // the server may answer with the page itself (a form that posts on to the custodian)
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
