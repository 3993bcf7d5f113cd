/*
 * Drives phone-and-password login against the shared Backend and the Backend of one test. In the
 * first test, tapping the Mine tab while logged out opens the login screen. A good login then
 * stores the token in memory and in preferences, after which the Messages and Mine tabs open as
 * pages rather than sending the user to login. The second test feeds one refusal and then an
 * answer that is not JSON, and checks that nobody ends up logged in. A third test checks that
 * WeChat login fails locally without any request.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.SPUtil;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account jobs 1 and 2: logging in with phone and password (and the login gate of the start), WeChat. */
@RunWith(RobolectricTestRunner.class)
public class LoginActTest {

    @Rule
    public Backend backend = new Backend();
    /**
     * Gives the second test an empty root for its own Backend.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedOut() {
        Session.loggedOut();
    }

    /** The login state outlives the test (SharedInfo, IM): leave nobody logged in. */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void aLoginFromTheMineTabStoresTheUserAndOpensMessagesAndMine() {
        MainActivity main = Host.start();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        // Logged out, the Mine tab opens the login screen instead of its page.
        Session.tap(main, R.id.rb_mine);
        LoginAct login = (LoginAct) Host.open(Host.nextScreen(main)).get();

        Session.type(login, R.id.login_et_phone, "13800138000");
        Session.type(login, R.id.login_et_password, "secret");
        Session.tap(login, R.id.login_tv_login);
        // Login finishes only after the login answer has been handled, so the stored values below
        // can be read from here on.
        Backend.idleUntil(login::isFinishing);

        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = Session.sent(backend, "/api/login/index");
        assertEquals("13800138000", sent.get("username"));
        assertEquals("secret", sent.get("password"));
        // client_type is always sent as "android", alongside the typed fields.
        assertEquals("android", sent.get("client_type"));
        // The same token lands in SharedInfo and in the user_token preference; the seller token is
        // stored under its own key.
        assertEquals("tok-10086", SharedInfo.getInstance().gettToken());
        assertEquals("tok-10086", SPUtil.get(login, "user_token", ""));
        assertEquals("seller-10086", SPUtil.get(login, "seller_token", ""));

        Session.tap(main, R.id.rb_im);
        // Now logged in, the Messages tab shows page 3 of the pager instead of asking for login.
        assertEquals(3, pager.getCurrentItem());
        // the page next to it (publish) loads behind its loading dialog, which no user taps through
        Session.awaitAnswer(backend, "/api/job/fabu");
        Session.tap(main, R.id.rb_mine);
        assertEquals(4, pager.getCurrentItem());
        // Mine now shows page 4, and no login screen was started.
        assertNull(Host.nextScreen(main));
    }

    @Test
    public void badInputARefusalAndAFailureKeepTheUserOut() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Code 10001 with a message is a refusal, shown as that message.
            own.answer("api/login/index", "{\"code\":10001,\"message\":\"密码错误\",\"result\":null}");
            LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
            // Ten digits fail the phone check before any request is sent.
            Session.type(login, R.id.login_et_phone, "1380013800");
            Session.type(login, R.id.login_et_password, "secret");
            Session.tap(login, R.id.login_tv_login);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            Session.type(login, R.id.login_et_phone, "13800138000");
            // A single space counts as no password.
            Session.type(login, R.id.login_et_password, " ");
            Session.tap(login, R.id.login_tv_login);
            assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

            Session.type(login, R.id.login_et_password, "wrong");
            Session.tap(login, R.id.login_tv_login);
            Backend.idleUntil(() -> ShadowToast.showedToast("密码错误"));
            // Only the wrong-password attempt reached the Backend; both checks before it stopped
            // locally.
            assertEquals(1, own.requests().size());

            // An HTML body where JSON is expected ends in the network-error toast.
            own.answer("api/login/index", "<html>busy</html>");
            Session.tap(login, R.id.login_tv_login);
            Backend.idleUntil(() -> ShadowToast.showedToast("网络异常"));
            assertFalse(login.isFinishing());
            // After a refusal and a failure, no user info has been stored.
            assertNull(SharedInfo.getInstance().getUserInfoBean());
        } finally {
            own.after();
        }
    }

    @Test
    public void weChatLoginReportsThatTheSignInServiceIsUnavailable() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Session.tap(login, R.id.weixin_login);
        // WeChat login reports through a toast, so the test waits until any toast has appeared.
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信登录失败："));
        // The failure happens before any request, so the Backend records nothing.
        assertTrue(backend.requests().isEmpty());
        assertFalse(login.isFinishing());
    }
}
