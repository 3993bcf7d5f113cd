/*
 * Covers WebViewMarkAct, which shows a page from its `url` and `title` extras and intercepts the
 * links the page follows. Links under APP_LINK open app screens chosen by their trailing number,
 * and some of them need a login first. Product links open ProductDetailAct. Any other link is
 * loaded in the same view. Each test starts from a fresh page opened while logged out, and the
 * login is cleared again afterwards because the shared login state survives between tests.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info 9: show a web page (WebViewMarkAct), and the app's own links in it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewMarkActTest {

    /**
     * The number appended after this prefix picks the target screen; the tests below map 1 to 8.
     */
    private static final String APP_LINK = "http://main.service.example/api/index/html.";

    @Rule
    public Backend backend = new Backend();

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    private WebViewMarkAct page;
    private WebView web;

    @Before
    public void aPage() {
        ScreenSupport.logOut();
        page = Robolectric.buildActivity(WebViewMarkAct.class, new Intent()
                .putExtra("url", "http://shop.example/api/Article/article_show_h5?article_id=43")
                .putExtra("title", "隐私协议")).setup().get();
        web = page.findViewById(R.id.web_view);
    }

    /** The page follows a link, as the user's tap in it makes it do; the screen it opened, if any. */
    private String follow(String url) {
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(web, url));
        Intent next = Host.nextScreen(page);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void theServiceAgreementOpensFromAddingAnOilCardWithItsTitleAndPage() {
        AddOilCardAct add = Robolectric.buildActivity(AddOilCardAct.class).setup().get();
        tap(add.findViewById(R.id.service_protocol));
        WebViewMarkAct agreement = (WebViewMarkAct) Host.open(Host.nextScreen(add)).get();
        assertEquals("服务协议", text(agreement, R.id.title_name));
        WebView view = agreement.findViewById(R.id.web_view);
        assertEquals("https://api.example/api/Article/article_show_h5?id=7", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        assertNotNull(shadowOf(view).getJavascriptInterface("webReturn"));
    }

    @Test
    public void theAppsLinksOpenItsScreensAndAskForALoginWhereTheyNeedOne() {
        // While logged out, links 1 and 3 lead to LoginAct, but 6 (registration) and 5
        // (VideoVipRechargeAct) open without a login.
        assertEquals(LoginAct.class.getName(), follow(APP_LINK + "1"));
        assertEquals(LoginAct.class.getName(), follow(APP_LINK + "3"));
        assertEquals(RegistAct.class.getName(), follow(APP_LINK + "6"));
        assertEquals(VideoVipRechargeAct.class.getName(), follow(APP_LINK + "5"));

        ScreenSupport.logIn();
        assertEquals(OilCardStraightAct.class.getName(), follow(APP_LINK + "1"));
        assertEquals(OilCardPackageAct.class.getName(), follow(APP_LINK + "2"));
        assertEquals(PhoneChargeAct.class.getName(), follow(APP_LINK + "4"));
        // Once logged in, link 7 opens nothing and only toasts that the user is already logged in.
        assertNull(follow(APP_LINK + "7"));
        assertEquals("您已登录", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), follow(APP_LINK + "8"));
        // Link 8 opens MainActivity and stores 4 under "home".
        assertEquals(4, SPUtil.get(Host.app(), "home", 0));
    }

    @Test
    public void aProductLinkOpensTheProductAndOtherLinksLoadInThePage() {
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The number after "detail." becomes the product id: ".12" gives extra `id` 12.
        client.shouldOverrideUrlLoading(web, "http://shop.example/goods/detail.12");
        Intent product = Host.nextScreen(page);
        assertEquals(ProductDetailAct.class.getName(), product.getComponent().getClassName());
        assertEquals(12, product.getIntExtra("id", 0));

        // An ordinary link is still claimed, since `follow` asserts true, but opens no screen; it
        // is loaded into the same view and the title stays.
        assertNull(follow("http://shop.example/api/Article/article_show_h5?article_id=44"));
        assertEquals("http://shop.example/api/Article/article_show_h5?article_id=44", shadowOf(web).getLastLoadedUrl());
        assertEquals("隐私协议", text(page, R.id.title_name));
    }

    @Test
    public void aLinkNamingDetailWithoutAProductNumberLoadsInThePage() {
        // A URL containing "detail" that has no number after "detail." is not treated as a
        // product: neither "detail?id=5" nor "detail.html" opens one.
        assertNull(follow("http://shop.example/news/detail?id=5"));
        assertEquals("http://shop.example/news/detail?id=5", shadowOf(web).getLastLoadedUrl());
        assertNull(follow("http://shop.example/help/detail.html"));
        assertEquals("http://shop.example/help/detail.html", shadowOf(web).getLastLoadedUrl());
    }
}
