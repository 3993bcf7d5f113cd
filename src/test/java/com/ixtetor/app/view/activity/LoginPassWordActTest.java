/*
 * Each test opens a screen directly and drives it with taps and typing, with the permission for
 * phone state granted or answered by hand. The first test relies on the shared Backend's answers.
 * The register and reset tests use a Backend of their own with old-API answers, stopped in
 * finally. The last test runs only local checks and asserts at the end that the shared Backend
 * received nothing. Small helpers read and set text under any root view, so the fragment's own
 * view can be driven the same way as an activity.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.fragment.ForgetLoginPwdFrag;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Account job 5: the old two-step login (old API, code 1) from LoginPassWordAct, its password step
 * (LoginPassWordAct2), registration (RegisterAct) and forgotten login password (ForgetLoginPwdFrag).
 * The shipped get_sms_captcha, login/register and login/forget_password answer the new API (code
 * 10000), so the paths of this API that need them use the test's own data.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPassWordActTest {

    /**
     * An old-API login answer with code 1 and token tok-5. It is used as the register answer,
     * which is why the token after registering is tok-5.
     */
    private static final String USER = "{\"code\":1,\"str\":\"ok\",\"result\":{\"token\":\"tok-5\",\"userid\":5,"
            + "\"username\":\"13800138000\",\"info\":{\"member_id\":5}}}";

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Tests start logged out, and the logout after each test stops a login made here from leaking
     * into other test classes.
     */
    @Before
    public void loggedOut() {
        Session.loggedOut();
    }

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void aRegisteredPhoneGoesOnToThePasswordStep() {
        LoginPassWordAct first = Robolectric.buildActivity(LoginPassWordAct.class).setup().get();
        assertEquals("登录/注册", text(first, R.id.actionbar_tv_title));
        Session.type(first, R.id.login_et_phone, "13800138000");
        Session.tap(first, R.id.login_tv_login);
        // The registration check carries the typed phone as "mobile"; the shared Backend's answer
        // leads to the password step, not to registration.
        assertEquals("13800138000", Session.awaitAnswer(backend, "/api/public/is_register").get("mobile"));
        Intent next = Host.nextScreen(first);
        assertEquals(LoginPassWordAct2.class.getName(), next.getComponent().getClassName());
        assertEquals("13800138000", next.getStringExtra("mobile"));

        // The password screen is driven as a plain FragmentActivity through open, which builds it
        // from the started intent.
        FragmentActivity second = (FragmentActivity) Host.open(next).get();
        assertEquals("登录", text(second, R.id.actionbar_tv_title));
        // Granted in advance so the login tap sends at once, without a permission request to
        // answer.
        shadowOf(second.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The padding is trimmed: the request below carries "secret".
        Session.type(second, R.id.login_et_password, " secret ");
        Session.tap(second, R.id.login_tv_login);
        Map<String, Object> sent = Session.awaitAnswer(backend, "/api/public/pwd_login");
        assertEquals("13800138000", sent.get("mobile"));
        assertEquals("secret", sent.get("password"));
        // deviceType is sent as "2".
        assertEquals("2", sent.get("deviceType"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // tok-10086 comes from the shared Backend's pwd_login answer.
        assertEquals("tok-10086", SharedInfo.getInstance().gettToken());
    }

    @Test
    public void aNewPhoneRegistersWithTheSmsCode() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // A data of 1 from is_register sends the phone to registration instead of the password
            // step.
            own.answer("api/public/is_register", "{\"code\":1,\"str\":\"ok\",\"data\":1}");
            own.answer("api/Connect/get_sms_captcha", "{\"code\":1,\"str\":\"ok\",\"data\":null}");
            own.answer("api/login/register", USER);
            LoginPassWordAct first = Robolectric.buildActivity(LoginPassWordAct.class).setup().get();
            Session.type(first, R.id.login_et_phone, "13800138000");
            Session.tap(first, R.id.login_tv_login);
            // The check answers asynchronously, so the test waits for the started intent.
            Intent next = Host.waitForStartedActivity(first);
            assertEquals(RegisterAct.class.getName(), next.getComponent().getClassName());

            RegisterAct register = (RegisterAct) Host.open(next).get();
            shadowOf(register.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            // Kept as a View so its enabled state can be read as the fields fill.
            View go = register.findViewById(R.id.login_tv_login);
            Session.tap(register, R.id.login_code);
            assertEquals("13800138000", Session.awaitAnswer(own, "/api/Connect/get_sms_captcha").get("mobile"));
            assertEquals("已发送", ShadowToast.getTextOfLatestToast());
            Session.type(register, R.id.login_et_code, "1234");
            Session.type(register, R.id.login_et_password, "abc");
            // The register button stays disabled until the second password field is filled as
            // well.
            assertFalse(go.isEnabled());
            Session.type(register, R.id.login_et_password2, "abc");
            assertTrue(go.isEnabled());
            Session.tap(go);
            // Length and match are checked on tap, length first: "abc" fails on length before the
            // mismatch is looked at.
            assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
            Session.type(register, R.id.login_et_password, "abcdef");
            Session.tap(go);
            assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
            // Neither refusal sent a register request.
            assertNull(Session.sent(own, "/api/login/register"));

            Session.type(register, R.id.login_et_password2, "abcdef");
            Session.type(register, R.id.login_et_invite, "88");
            Session.tap(go);
            // Registration finishes the screen once its answer is handled.
            Backend.idleUntil(register::isFinishing);
            Map<String, Object> sent = Session.sent(own, "/api/login/register");
            assertEquals("13800138000", sent.get("mobile"));
            assertEquals("1234", sent.get("mobile_auth_code"));
            assertEquals("abcdef", sent.get("password"));
            assertEquals("88", sent.get("invite"));
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertEquals("tok-5", SharedInfo.getInstance().gettToken());
            // A successful registration also stores true under "shoushi".
            assertEquals(true, SPUtil.get(register, "shoushi", false));
        } finally {
            own.after();
        }
    }

    @Test
    public void aForgottenLoginPasswordIsResetWithTheSmsCode() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Connect/get_sms_captcha", "{\"code\":1,\"str\":\"ok\",\"data\":null}");
            own.answer("api/login/forget_password", "{\"code\":1,\"str\":\"ok\",\"data\":null}");
            LoginPassWordAct act = Robolectric.buildActivity(LoginPassWordAct.class).setup().get();
            // This tap shows ForgetLoginPwdFrag; idling lets the fragment transaction run so the
            // fragment can be found by its class-name tag.
            Session.tap(act, R.id.login_tv_password);
            ShadowLooper.idleMainLooper();
            View forget = act.getSupportFragmentManager()
                    .findFragmentByTag(ForgetLoginPwdFrag.class.getName()).getView();
            assertEquals("忘记登录密码", text(forget, R.id.actionbar_tv_title));

            View code = forget.findViewById(R.id.login_code);
            View next = forget.findViewById(R.id.forget_paypwd_next);
            // Ten digits keep the get-code button disabled, and eleven enable it.
            type(forget, R.id.login_et_phone, "1380013800");
            assertFalse(code.isEnabled());
            type(forget, R.id.login_et_phone, "13800138000");
            assertTrue(code.isEnabled());
            Session.tap(code);
            assertEquals("13800138000", Session.awaitAnswer(own, "/api/Connect/get_sms_captcha").get("mobile"));
            assertEquals("已发送", ShadowToast.getTextOfLatestToast());
            // Next stays disabled until a code is typed.
            assertFalse(next.isEnabled());
            type(forget, R.id.login_et_code, "4321");
            assertTrue(next.isEnabled());
            Session.tap(next);
            // Next switches the fragment to its second step, which shows the phone.
            assertEquals(View.VISIBLE, forget.findViewById(R.id.foeget_paypwd_two).getVisibility());
            assertEquals("13800138000", text(forget, R.id.forget_paypwd_iphone));

            View go = forget.findViewById(R.id.forget_paypwd_go);
            type(forget, R.id.login_et_password, "abc");
            type(forget, R.id.login_et_password2, "abc");
            Session.tap(go);
            // A five-character password is refused on tap before any reset request.
            assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
            type(forget, R.id.login_et_password, "newpass");
            type(forget, R.id.login_et_password2, "newpass");
            Session.tap(go);
            // The reset sends phone, new password and the typed code together.
            Map<String, Object> sent = Session.awaitAnswer(own, "/api/login/forget_password");
            assertEquals("13800138000", sent.get("mobile"));
            assertEquals("newpass", sent.get("password"));
            assertEquals("4321", sent.get("mobile_auth_code"));
            assertEquals("修改密码成功!", ShadowToast.getTextOfLatestToast());
            ShadowLooper.idleMainLooper();
            // After success the fragment is popped, leaving an empty back stack while the activity
            // stays open.
            assertEquals(0, act.getSupportFragmentManager().getBackStackEntryCount());
            assertFalse(act.isFinishing());
        } finally {
            own.after();
        }
    }

    @Test
    public void theChecksBeforeAnyRequest() {
        LoginPassWordAct first = Robolectric.buildActivity(LoginPassWordAct.class).setup().get();
        Session.type(first, R.id.login_et_phone, "1380013800");
        Session.tap(first, R.id.login_tv_login);
        // A ten-digit phone is refused locally with the format message.
        assertEquals("手机格式不正确", ShadowToast.getTextOfLatestToast());

        // without READ_PHONE_STATE the login asks for it; a refusal sends nothing
        FragmentActivity second = Robolectric.buildActivity(LoginPassWordAct2.class,
                new Intent().putExtra("mobile", "13800138000")).setup().get();
        Session.type(second, R.id.login_et_password, "secret");
        Session.tap(second, R.id.login_tv_login);
        // A refusal of the permission ends in a toast, with no request.
        answerPermission(second, PackageManager.PERMISSION_DENIED);
        assertEquals("请获取权限后重试!", ShadowToast.getTextOfLatestToast());

        // a grant after the request still runs the password checks before registering
        RegisterAct register = Robolectric.buildActivity(RegisterAct.class,
                new Intent().putExtra("mobile", "13800138000")).setup().get();
        Session.type(register, R.id.login_et_code, "1234");
        Session.type(register, R.id.login_et_password, "abc");
        Session.type(register, R.id.login_et_password2, "abc");
        Session.tap(register, R.id.login_tv_login);
        answerPermission(register, PackageManager.PERMISSION_GRANTED);
        // After the grant, the short password is still refused before registering.
        assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        // None of the screens in this test sent anything to the shared Backend.
        assertTrue(backend.requests().isEmpty());

        // a host opened with type "overdue" goes to the home screen on back
        LoginPassWordAct overdue = Robolectric.buildActivity(LoginPassWordAct.class,
                new Intent().putExtra("type", "overdue")).setup().get();
        // A key-down alone is enough for the "overdue" host to start MainActivity and finish.
        overdue.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), Host.nextScreen(overdue).getComponent().getClassName());
        assertTrue(overdue.isFinishing());
    }

    /** The system's answer to the screen's last permission request. */
    private static void answerPermission(Activity activity, int result) {
        // Reads the screen's latest permission request, to answer with its own request code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // On a grant, the permission is also set on the application, so a check after the callback
        // agrees with the result passed in.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {result});
        // Idling lets any toast posted by the callback show before the test reads it.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Sets the text directly under a root view, so fields inside a fragment's view can be filled
     * too.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        // Throws if the id is missing or the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        // Searches the whole window from its decor view.
        return text(activity.getWindow().getDecorView(), id);
    }
}
