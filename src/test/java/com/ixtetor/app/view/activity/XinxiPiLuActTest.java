/*
 * Opens XinxiPiLuAct and checks that it shows one web page per tab. The page is loaded from an
 * https address ending in the tab's page id, with JavaScript and the WebReturn bridge enabled. The
 * caller may replace the default title through the `title` extra, and the back icon finishes the
 * screen.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.WebReturn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** Info job 12: the information disclosure pages, one tab each (XinxiPiLuAct). */
@RunWith(RobolectricTestRunner.class)
public class XinxiPiLuActTest {

    /** No requests here; the rule also readies ButterKnife's clicks (ic_back). */
    @Rule
    public Backend backend = new Backend();

    /**
     * TABS and PAGES are parallel: tab i loads page PAGES[i], so 安全保障 loads id 1 and 联系我们 loads id
     * 14.
     */
    private static final String[] TABS = {"平台简介", "组织信息", "工商信息", "安全保障", "银行存管", "运营情况", "风控系统",
            "重大事项", "联系我们"};
    private static final int[] PAGES = {8, 13, 12, 1, 11, 3, 15, 16, 14};

    @Test
    public void eachTabLoadsItsPage() {
        XinxiPiLuAct act = Robolectric.buildActivity(XinxiPiLuAct.class).setup().get();
        assertEquals("信息披露", InfoScreens.text(act, R.id.title_name));
        WebView web = act.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(web);
        // The first tab's page, id 8, is loaded when the screen opens.
        assertTrue(shadow.getLastLoadedUrl().endsWith("/api/index/html5/id/8"));
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertTrue(shadow.getJavascriptInterface("webReturn") instanceof WebReturn);

        View tabs = act.findViewById(R.id.xtablayout);
        // Tapping from the last tab back to the first means every tap changes the selection. So
        // the final check for id 8 proves that tapping the first tab reloads its page, not just
        // that the page was loaded at start.
        for (int i = TABS.length - 1; i >= 0; i--) {
            Session.tap(InfoScreens.withText(tabs, TABS[i]));
            assertTrue(TABS[i], shadow.getLastLoadedUrl().endsWith("/api/index/html5/id/" + PAGES[i]));
            assertTrue(TABS[i], shadow.getLastLoadedUrl().startsWith("https://"));
        }
        Session.tap(act, R.id.ic_back);
        assertTrue(act.isFinishing());
    }

    @Test
    public void theCallerMayNameTheScreen() {
        XinxiPiLuAct act = Robolectric.buildActivity(XinxiPiLuAct.class,
                new Intent().putExtra("title", "平台信息")).setup().get();
        assertEquals("平台信息", InfoScreens.text(act, R.id.title_name));
    }
}
