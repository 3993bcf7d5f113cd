/*
 * Drives the account-cancellation screen through its SMS-code check and confirmation dialog,
 * asserting the requests it sends and what it does on success, on bad input and on refusals. Each
 * test starts logged in through Session and logs out afterwards. The shared Backend rule gives
 * successful answers without scripting. Two tests build their own Backend over the temporary
 * folder to script refusals; because that one is not a rule, the test must call before() and
 * after() around it itself.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.SPUtil;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Account job 11: cancelling (deleting) the account after an SMS check (ZhuXiaoActivity). */
@RunWith(RobolectricTestRunner.class)
public class ZhuXiaoActivityTest {

    /**
     * Shared backend used unchanged by the first test; its recorded requests are checked later
     * through requests() and Session.paths.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Root folder for the per-test Backend instances that script refused answers.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        Session.loggedIn();
    }

    /**
     * Undoes the login after every test, including the account wipe done by the first one, so no
     * state carries into the next test.
     */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void aConfirmedCancellationDeletesTheAccountAndLogsOut() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is typed or tapped.
        ZhuXiaoActivity act = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        assertEquals("注销", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
        Session.type(act, R.id.login_et_phone, "13800000000");
        Session.tap(act, R.id.message_code);
        // The code request goes out with type "3". The toast is checked only after the answer is
        // awaited, so it reflects the handled reply.
        assertEquals("3", Session.awaitAnswer(backend, "/api/Connect/get_sms_captcha").get("type"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.login_et_code, "2468");
        Session.tap(act, R.id.confirm_btn);
        // Confirm sends exactly the typed phone and code; the question dialog is looked for only
        // after this check has been answered.
        Map<String, Object> check = Session.awaitAnswer(backend, "/api/Connect/check_sms_captcha");
        assertEquals("13800000000", check.get("phone"));
        assertEquals("2468", check.get("captcha"));

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        // On this dialog the negative button carries 确定 and goes on with deletion; the positive
        // one closes the question, as the second test shows.
        assertEquals("确定", ask.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        Session.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        Session.awaitAnswer(backend, "/api/logout/del_account");
        assertEquals("销户成功", ShadowToast.getTextOfLatestToast());
        // A confirmed deletion clears the stored user info, sets isLand to false, writes 1 under
        // "home" and starts MainActivity.
        assertNull(SharedInfo.getInstance().getUserInfoBean());
        assertFalse(MyApplication.getInstance().isLand);
        assertEquals(1, SPUtil.get(act, "home", 0));
        assertEquals(MainActivity.class.getName(), Host.nextScreen(act).getComponent().getClassName());
    }

    @Test
    public void badInputARefusedCodeAndCancelKeepTheAccount() throws Exception {
        ZhuXiaoActivity act = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
        // "138" is too short, so both buttons stop at the phone toast; with a code typed, confirm
        // still shows that toast, so the phone is checked first.
        Session.type(act, R.id.login_et_phone, "138");
        Session.tap(act, R.id.message_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.login_et_code, "2468");
        Session.tap(act, R.id.confirm_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.login_et_phone, "13800000000");
        Session.type(act, R.id.login_et_code, "");
        Session.tap(act, R.id.confirm_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // None of the refused inputs reached the backend.
        assertTrue(backend.requests().isEmpty());

        // "取消" in the question only closes it
        Session.type(act, R.id.login_et_code, "2468");
        Session.tap(act, R.id.confirm_btn);
        Session.awaitAnswer(backend, "/api/Connect/check_sms_captcha");
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        Session.tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(ask.isShowing());

        // A failing check answer (code 10001) is scripted on a fresh Backend, and the same screen
        // is tapped again.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Connect/check_sms_captcha", "{\"code\":10001,\"message\":\"验证码错误\",\"result\":null}");
            Session.tap(act, R.id.confirm_btn);
            Session.awaitAnswer(own, "/api/Connect/check_sms_captcha");
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            // Only one AlertDialog has been shown in the whole test, the one closed above, so a
            // refused code opens no new question.
            assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count());
        } finally {
            own.after();
        }
        ShadowLooper.idleMainLooper();
        // The shared backend saw only the one check made before the own backend took over; the
        // token is unchanged and no screen was started.
        assertEquals(Arrays.asList("/api/Connect/check_sms_captcha"), Session.paths(backend));
        assertEquals("t", SharedInfo.getInstance().gettToken());
        assertNull(Host.nextScreen(act));
    }

    @Test
    public void aRefusedCancellationKeepsTheAccount() throws Exception {
        // The check succeeds (10000) but del_account answers 10001, so the screen shows the server
        // message and keeps the session, isLand and the current screen.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Connect/check_sms_captcha", "{\"code\":10000,\"message\":\"验证成功\",\"result\":null}");
            own.answer("api/logout/del_account", "{\"code\":10001,\"message\":\"注销失败\"}");
            ZhuXiaoActivity act = Robolectric.buildActivity(ZhuXiaoActivity.class).setup().get();
            Session.type(act, R.id.login_et_phone, "13800000000");
            Session.type(act, R.id.login_et_code, "2468");
            Session.tap(act, R.id.confirm_btn);
            Session.awaitAnswer(own, "/api/Connect/check_sms_captcha");
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            Session.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
            Session.awaitAnswer(own, "/api/logout/del_account");
            assertEquals("注销失败", ShadowToast.getTextOfLatestToast());
            assertEquals("t", SharedInfo.getInstance().gettToken());
            assertTrue(MyApplication.getInstance().isLand);
            assertNull(Host.nextScreen(act));
        } finally {
            own.after();
        }
    }
}
