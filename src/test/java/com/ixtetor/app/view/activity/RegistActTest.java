/*
 * Tests registration: reaching it from the login screen, requesting an SMS code, submitting a full
 * form that logs the new user in and opens MainActivity, and the order in which the form's inputs
 * are checked. Each test starts and ends with nobody logged in.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account job 4: registering an account. */
@RunWith(RobolectricTestRunner.class)
public class RegistActTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void loggedOut() {
        Session.loggedOut();
    }

    /** The login state outlives the test (SharedInfo, IM): leave nobody logged in. */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    /**
     * Sets all four checked fields together. Each call overwrites every one of them, so each case
     * below starts from a fully known form.
     */
    private static void fill(RegistAct regist, String phone, String pwd, String again, String code) {
        Session.type(regist, R.id.login_et_phone, phone);
        Session.type(regist, R.id.login_et_password, pwd);
        Session.type(regist, R.id.login_et_password_again, again);
        Session.type(regist, R.id.regist_et_code, code);
    }

    @Test
    public void aRegistrationLogsTheNewUserInAndOpensMainActivity() {
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        // The register link on the login screen starts RegistAct, and Host.open builds that screen
        // from the started intent.
        Session.tap(login, R.id.login_tv_register);
        RegistAct regist = (RegistAct) Host.open(Host.nextScreen(login)).get();

        Session.type(regist, R.id.login_et_phone, "13800138000");
        // Waits for the code-sent toast before checking the request, because the request's answer
        // arrives on the looper.
        Session.tap(regist, R.id.regist_code);
        Backend.idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        assertEquals("1", Session.sent(backend, "/api/Connect/get_sms_captcha").get("type"));

        fill(regist, "13800138000", "secret", "secret", "1234");
        Session.type(regist, R.id.referrer_phone, "13900000000");
        Session.type(regist, R.id.email_edit, "a@b.cn");
        // select_icon ticks the service agreement. Without it, submitting fails with 请阅读并同意服务协议,
        // as the last case of the next test shows.
        Session.tap(regist, R.id.select_icon);
        Session.tap(regist, R.id.login_tv_register);
        // Registering logs the user in, starts MainActivity and finishes the registration screen.
        Intent next = Host.waitForStartedActivity(regist);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(regist.isFinishing());
        Map<String, Object> sent = Session.sent(backend, "/api/login/register");
        assertEquals("13800138000", sent.get("username"));
        assertEquals("1234", sent.get("code"));
        assertEquals("secret", sent.get("password"));
        assertEquals("secret", sent.get("password_confirm"));
        assertEquals("a@b.cn", sent.get("email"));
        // The referrer's phone goes out as inviter_id, and client is always android.
        assertEquals("13900000000", sent.get("inviter_id"));
        assertEquals("android", sent.get("client"));
        // The token from the register answer is stored in SharedInfo, so the new user is logged in
        // without a separate login.
        assertEquals("tok-10086", SharedInfo.getInstance().gettToken());
    }

    @Test
    public void eachInputIsCheckedInTurn() {
        RegistAct regist = Robolectric.buildActivity(RegistAct.class).setup().get();
        // Ten digits is one short of a phone number, so even the code request is refused.
        Session.type(regist, R.id.login_et_phone, "1380013800");
        Session.tap(regist, R.id.regist_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Each case makes one field wrong while every field before it is right, so the toast names
        // the first check that fails. The rows are therefore in the order the screen checks its
        // inputs. The last case has every field right but the agreement unticked, because this
        // test never taps select_icon.
        String[][] cases = {
                {"1380013800", "p", "p", "1", "请输入正确的手机号"},
                {"13800138000", "", "p", "1", "请输入密码"},
                {"13800138000", "p", "", "1", "请再次输入密码"},
                {"13800138000", "p", "q", "1", "两次密码输入不一致"},
                {"13800138000", "p", "p", "", "请输入验证码"},
                {"13800138000", "p", "p", "1", "请阅读并同意服务协议"},
        };
        for (String[] c : cases) {
            fill(regist, c[0], c[1], c[2], c[3]);
            Session.tap(regist, R.id.login_tv_register);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No attempt logged anyone in.
        assertEquals(null, SharedInfo.getInstance().getUserInfoBean());
    }
}
