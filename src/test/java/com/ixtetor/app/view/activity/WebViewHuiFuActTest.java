/*
 * Opens WebViewHuiFuAct two ways through its `url` extra. An address is loaded with loadUrl, with
 * JavaScript enabled and a WebReturn bridge registered as "webReturn", and the `title` extra
 * becomes the screen title. HTML markup passed in the same extra is loaded as data with a base URL
 * instead. The back icon finishes the screen.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.WebReturn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Info job 10: the custodian's (HuiFu) pages, an address or the page itself (WebViewHuiFuAct). */
@RunWith(RobolectricTestRunner.class)
public class WebViewHuiFuActTest {

    @Test
    public void theServersPageLoadsWithTheBridgeAndBackCloses() {
        WebViewHuiFuAct act = Robolectric.buildActivity(WebViewHuiFuAct.class, new Intent()
                .putExtra("url", "http://127.0.0.1/huifu/bindcard.html").putExtra("type", "bindcard")
                .putExtra("title", "绑定银行卡")).setup().get();
        assertEquals("绑定银行卡", InfoScreens.text(act, R.id.title_name));
        ShadowWebView web = shadowOf((WebView) act.findViewById(R.id.web_view));
        assertEquals("http://127.0.0.1/huifu/bindcard.html", web.getLastLoadedUrl());
        // The bridge name "webReturn" is what page scripts call; the test also checks that its
        // type is WebReturn.
        assertTrue(web.getJavascriptInterface("webReturn") instanceof WebReturn);
        assertTrue(((WebView) act.findViewById(R.id.web_view)).getSettings().getJavaScriptEnabled());
        Session.tap(act, R.id.ic_back);
        assertTrue(act.isFinishing());

        // A form's markup in place of an address is loaded as data, checked by comparing the data
        // of the last `loadDataWithBaseURL` call with the string passed in.
        String form = "<form action=\"https://custodian.example/open\" method=\"post\"></form>";
        WebViewHuiFuAct html = Robolectric.buildActivity(WebViewHuiFuAct.class, new Intent()
                .putExtra("url", form).putExtra("title", "实名认证")).setup().get();
        ShadowWebView page = shadowOf((WebView) html.findViewById(R.id.web_view));
        assertNotNull(page.getLastLoadDataWithBaseURL());
        assertEquals(form, page.getLastLoadDataWithBaseURL().data);
        // Loading markup leaves the screen open.
        assertFalse(html.isFinishing());
    }
}
