/*
 * Drives the forgotten-login-password screen under Robolectric and checks its requests and screen
 * changes. The first test uses the shared Backend rule and walks from the login screen through
 * sending a code and checking it, then on to the new-password screen that sends the reset. The
 * second test builds a Backend of its own in the temporary folder so the code check can answer
 * with a refusal. It starts that Backend by hand and stops it in a finally block, so a failed
 * assertion still runs after().
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account job 6: a forgotten login password, reset with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPWDActivityTest {

    /**
     * The rule serves the first test; the second test sends its requests to its own Backend
     * instead.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Gives the second test an empty root for its own Backend; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedOut() {
        // Each test starts with nobody logged in, as a user who has forgotten the password would
        // be.
        Session.loggedOut();
    }

    @Test
    public void aCheckedCodeLeadsToSettingTheNewPassword() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first tap.
        LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
        Session.tap(login, R.id.login_forget_password);
        // nextScreen reads the intent the login screen started, and open builds that activity, so
        // the reset screen is reached the way a user reaches it.
        ForgetPWDActivity forget = (ForgetPWDActivity) Host.open(Host.nextScreen(login)).get();
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.actionbar_tv_title)).getText().toString());

        Session.type(forget, R.id.login_et_phone, "13800138000");
        Session.tap(forget, R.id.message_code);
        // The send request answers asynchronously, so the test waits for the toast instead of
        // checking at once.
        Backend.idleUntil(() -> ShadowToast.showedToast("验证码已发送"));
        // The send carries type "3"; the check request must carry the same type (see the check
        // below).
        assertEquals("3", Session.sent(backend, "/api/Connect/get_sms_captcha").get("type"));
        Session.type(forget, R.id.login_et_code, "1234");
        Session.tap(forget, R.id.confirm_btn);
        // Waits until the check answers and the confirm tap starts the next screen.
        Intent next = Host.waitForStartedActivity(forget);

        Map<String, Object> check = Session.sent(backend, "/api/Connect/check_sms_captcha");
        assertEquals("13800138000", check.get("phone"));
        assertEquals("3", check.get("type"));
        assertEquals("1234", check.get("captcha"));
        assertEquals(ConfirmPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("phone"));
        // The reset screen finishes as it hands over, so back from the password screen does not
        // return to it.
        assertTrue(forget.isFinishing());

        ConfirmPwdActivity confirm = (ConfirmPwdActivity) Host.open(next).get();
        Session.type(confirm, R.id.login_et_password, "newpass");
        Session.type(confirm, R.id.login_et_password_again, "newpass");
        Session.tap(confirm, R.id.confirm_btn);
        // The confirm screen finishes only after the forget_password answer, so this is the point
        // where the reset has come back.
        Backend.idleUntil(confirm::isFinishing);
        assertEquals("密码设置成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> reset = Session.sent(backend, "/api/login/forget_password");
        assertEquals("13800138000", reset.get("phone"));
        assertEquals("newpass", reset.get("password"));
    }

    @Test
    public void badInputAndARefusedCodeStayOnTheScreen() throws Exception {
        // Not a Rule, so before() and after() are called here by hand.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Code 10001 with a message is a refusal, and the screen shows that message as its
            // toast.
            own.answer("api/Connect/check_sms_captcha", "{\"code\":10001,\"message\":\"验证码错误\",\"result\":null}");
            // Opened directly with a type extra of 1, not through the login screen.
            ForgetPWDActivity forget = Robolectric.buildActivity(ForgetPWDActivity.class,
                    new Intent().putExtra("type", 1)).setup().get();
            // "138" has too few digits, so the phone check stops the send before any request.
            Session.type(forget, R.id.login_et_phone, "138");
            Session.tap(forget, R.id.message_code);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            Session.type(forget, R.id.login_et_code, "1234");
            // The phone is checked again on confirm, before the typed code is looked at.
            Session.tap(forget, R.id.confirm_btn);
            assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
            Session.type(forget, R.id.login_et_phone, "13800138000");
            // With a valid phone, an empty code gets its own prompt.
            Session.type(forget, R.id.login_et_code, "");
            Session.tap(forget, R.id.confirm_btn);
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

            Session.type(forget, R.id.login_et_code, "9999");
            Session.tap(forget, R.id.confirm_btn);
            Backend.idleUntil(() -> ShadowToast.showedToast("验证码错误"));
            // Only the check was requested: the three taps with bad input sent nothing, and no
            // code was sent for the valid phone.
            assertEquals(Arrays.asList("/api/Connect/check_sms_captcha"), Session.paths(own));
            assertFalse(forget.isFinishing());
            // A refused code keeps the user here: the screen is not finishing and started nothing.
            assertEquals(null, Host.nextScreen(forget));
        } finally {
            own.after();
        }
    }
}
