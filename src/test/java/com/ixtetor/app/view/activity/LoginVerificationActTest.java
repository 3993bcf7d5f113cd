/*
 * Drives the SMS-code login screen end to end under Robolectric. The Backend rule stands in for
 * the server, and Session and Host type, tap and follow the activities that get started. The first
 * test reaches LoginVerificationAct from LoginAct, asks for a code and logs in. It then checks the
 * requests that were sent, the MainActivity that opens and the token that is stored. The second
 * test feeds a bad phone, an empty code and a refused code check, and checks that nobody ends up
 * logged in. Every test starts and ends with Session.loggedOut().
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;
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

/** Account job 3: logging in with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginVerificationActTest {

    @Rule
    public Backend backend = new Backend();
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
    public void aCheckedSmsCodeLogsTheUserInAndOpensMainActivity() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Session.tap(login, R.id.login_code_btn);
        // LoginAct only starts the next screen, so the started intent is read back and built with
        // Host.open to get a real LoginVerificationAct to drive.
        LoginVerificationAct sms = (LoginVerificationAct) Host.open(Host.nextScreen(login)).get();

        Session.type(sms, R.id.login_et_phone, "13800138000");
        TextView send = sms.findViewById(R.id.regist_code);
        // The button's label before the tap is kept so the test can tell, once the "验证码已发送" toast
        // has appeared, that the button's text changed after a code was requested.
        String label = send.getText().toString();
        Session.tap(send);
        // The code request answers asynchronously, so the test idles until the toast shows instead
        // of asserting right after the tap.
        Backend.idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        assertNotEquals(label, send.getText().toString());
        Map<String, Object> code = Session.sent(backend, "/api/Connect/get_sms_captcha");
        assertEquals("13800138000", code.get("phone"));
        // Type "2" is the value this screen sends both when asking for a code and when checking
        // it, as the check_sms_captcha assertions below repeat.
        assertEquals("2", code.get("type"));

        Session.type(sms, R.id.login_et_code, "1234");
        Session.tap(sms, R.id.login_tv_login);
        // Logging in needs the code check and then mobileLogin to be answered, so the test waits
        // for the started activity rather than reading it at once.
        Intent next = Host.waitForStartedActivity(sms);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, sms.isFinishing());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", Session.sent(backend, "/api/Connect/check_sms_captcha").get("captcha"));
        assertEquals("2", Session.sent(backend, "/api/Connect/check_sms_captcha").get("type"));
        assertEquals("13800138000", Session.sent(backend, "/api/login/mobileLogin").get("phone"));
        // Checks that the login result reached the SharedInfo singleton, not only the screen.
        assertEquals("tok-10086", SharedInfo.getInstance().gettToken());
    }

    @Test
    public void badInputAndARefusedCodeLogNobodyIn() throws Exception {
        // This test's refusing answer is set on its own Backend instance, rooted in the temporary
        // folder and started by hand with before(); the finally block always stops it, even when
        // an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Connect/check_sms_captcha", "{\"code\":10001,\"message\":\"验证码错误\",\"result\":null}");
            LoginVerificationAct sms = Robolectric.buildActivity(LoginVerificationAct.class).setup().get();
            // "12345" has only five digits, so both the code button and the login button are
            // refused with the same phone toast. After that, a valid phone with an empty code gets
            // the missing-code toast.
            Session.type(sms, R.id.login_et_phone, "12345");
            Session.tap(sms, R.id.regist_code);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            Session.type(sms, R.id.login_et_code, "1234");
            Session.tap(sms, R.id.login_tv_login);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            Session.type(sms, R.id.login_et_phone, "13800138000");
            Session.type(sms, R.id.login_et_code, "");
            Session.tap(sms, R.id.login_tv_login);
            assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());

            Session.type(sms, R.id.login_et_code, "9999");
            Session.tap(sms, R.id.login_tv_login);
            Backend.idleUntil(() -> ShadowToast.showedToast("验证码错误"));
            // Exactly one request was recorded: no get_sms_captcha went out for the bad phone, and
            // no mobileLogin followed the refused check.
            assertEquals(Arrays.asList("/api/Connect/check_sms_captcha"), Session.paths(own));
            assertFalse(sms.isFinishing());
            // A refused code leaves the screen open and stores no user.
            assertNull(SharedInfo.getInstance().getUserInfoBean());
        } finally {
            own.after();
        }
    }
}
