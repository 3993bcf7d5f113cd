/*
 * Shows a disclosure screen with a tab strip of nine titled sections above one WebView, and each
 * tab selection loads a different server page into that same WebView. onCreate binds the views and
 * sets the title from the "title" extra, falling back to a fixed label. It then calls
 * initTablayout, which builds the tabs, loads the first page and attaches the selection listener.
 * Each initWebview call loads a page and reapplies the settings and clients: JavaScript with the
 * "webReturn" bridge, in-view link handling, back-key history and a native dialog for JavaScript
 * alerts. onDestroy detaches the bridge and destroys the WebView before the views are unbound.
 */
package com.ixtetor.app.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.WebReturn;

public class XinxiPiLuAct extends AppCompatActivity {
    private Unbinder bind;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Title passed in by the caller; when it is empty the screen shows the default disclosure
     * label instead.
     */
    private String title;

    /**
     * Address of the page currently shown, overwritten on each tab change before initWebview is
     * called.
     */
    String url = "";
    /**
     * Handed to each WebReturn bridge created in initWebview; nothing in this class assigns it
     * again.
     */
    String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinxi_pi_lu);
        bind = ButterKnife.bind(this);
        title = getIntent().getStringExtra("title");
        if (StringUtil.isEmpty(title)) {
            titleName.setText("信息披露");
        } else {
            titleName.setText(title);
        }


        initTablayout();

    }

    private void initTablayout() {

        xtablayout.addTab(xtablayout.newTab().setText("平台简介"));
        xtablayout.addTab(xtablayout.newTab().setText("组织信息"));
        xtablayout.addTab(xtablayout.newTab().setText("工商信息"));
        xtablayout.addTab(xtablayout.newTab().setText("安全保障"));
        xtablayout.addTab(xtablayout.newTab().setText("银行存管"));
        xtablayout.addTab(xtablayout.newTab().setText("运营情况"));
        xtablayout.addTab(xtablayout.newTab().setText("风控系统"));
        xtablayout.addTab(xtablayout.newTab().setText("重大事项"));
        xtablayout.addTab(xtablayout.newTab().setText("联系我们"));

        // GRAVITY_FILL is set together with MODE_SCROLLABLE below, so nine tabs that are wider
        // than the screen can still be scrolled.
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);

        //设置Tab为可滚动模式
        xtablayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        //默认选中第一个Tab
        xtablayout.getTabAt(0).select();

        // The selection listener is attached only after tab 0 is selected, so the first page is
        // loaded directly here rather than through onTabSelected.
        url = "https://backend.example/api/index/html5/id/8";
        initWebview(url);
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tab positions follow the order of the addTab calls, and each maps to a fixed
                // page id. For example, position 3 loads the page ending in id 1 and position 8
                // the one ending in id 14; a position outside 0 to 8 loads nothing.
                int pos = tab.getPosition();
                if (pos == 0) {
                    url = "https://backend.example/api/index/html5/id/8";
                    initWebview(url);
                } else if (pos == 1) {
                    url = "https://backend.example/api/index/html5/id/13";
                    initWebview(url);
                } else if (pos == 2) {
                    url = "https://backend.example/api/index/html5/id/12";
                    initWebview(url);
                } else if (pos == 3) {
                    url = "https://backend.example/api/index/html5/id/1";
                    initWebview(url);
                } else if (pos == 4) {
                    url = "https://backend.example/api/index/html5/id/11";
                    initWebview(url);
                } else if (pos == 5) {
                    url = "https://backend.example/api/index/html5/id/3";
                    initWebview(url);
                } else if (pos == 6) {
                    url = "https://backend.example/api/index/html5/id/15";
                    initWebview(url);
                } else if (pos == 7) {
                    url = "https://backend.example/api/index/html5/id/16";
                    initWebview(url);
                } else if (pos == 8) {
                    url = "https://backend.example/api/index/html5/id/14";
                    initWebview(url);
                }
            }


            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            // Left empty, so tapping the tab that is already selected does not reload its page.
            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs on every tab change, so it loads the new url and then rebuilds the bridge, settings,
     * key listener and clients on the same WebView each time.
     */
    private void initWebview(String url) {
        webView.loadUrl(url);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new WebReturn(this, type), "webReturn");

        WebSettings setting = webView.getSettings();
        setting.setSupportZoom(true);                   //support zoom
        setting.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode lays pages out at their declared width and
        // then scales them down to fit the screen.
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);

        //响应返回键
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes both the down and the up event while there is history, so the activity
                // does not see back; going back only on ACTION_UP steps back one page per press.
                // With no history it returns false and normal back handling closes the screen.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        webView.goBack();   //后退
                    }
                    return true;    //已处理
                }
                return false;
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(XinxiPiLuAct.this);
                b.setTitle(getString(R.string.hint_dialog));
                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });
                b.setCancelable(false);
                b.create();
                b.show();
                return true;
            }
        });
    }

    @OnClick({R.id.ic_back, R.id.finish_btn})
    public void onViewClicked(View view) {
        // Only the back icon has a case here; it pops this activity through ActivityUtils, and
        // clicks on finish_btn fall through without action.
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy and bind.unbind, because unbind nulls the webView field and
        // later calls would fail.
        webView.removeJavascriptInterface("webReturn");
        webView.destroy();
        super.onDestroy();
        bind.unbind();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;    //当按下链接的时候,当前Activity处理
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.e("", "开始加载..............");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.e("", "加载完成..............");
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returning null lets the WebView fetch every resource normally; no request is
            // intercepted.
            WebResourceResponse response = null;

            return response;
        }
    }
}
