/*
 * Drives the trade-password reset screen for a logged-in user. Opening the screen already requests
 * an SMS code with the session token and the account phone. The reference number from that answer
 * goes out again with the code check and with the password update. A passing check hides the first
 * step's container and shows the second, and the update then finishes the screen. Two tests use a
 * Backend of their own to make the code send or the code check fail. Those tests check that step
 * one stays and no check is sent.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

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

/** Account job 8: resetting the trade (pay) password with an SMS code (ForgetPwdAct / ForgetPwdFrag). */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActTest {

    /**
     * Serves the first test; the other two tests route requests through their own Backend.
     */
    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        // The phone and token the screen sends come from the logged-in session ("13800000000" and
        // "t" in the assertions).
        Session.loggedIn();
    }

    @After
    public void logOut() {
        // Logs out after each test so the session does not carry over into other test classes.
        Session.loggedOut();
    }

    @Test
    public void theCodeSentToTheAccountPhoneUnlocksTheReset() {
        ForgetPwdAct act = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        // No tap is needed: the applyformes request goes out while the activity is being created,
        // and awaitAnswer waits for its reply.
        Map<String, Object> sms = Session.awaitAnswer(backend, "/api/bank/applyformes");
        assertEquals("t", sms.get("token"));
        assertEquals("13800000000", sms.get("telNo"));
        assertEquals("46709", sms.get("transcode"));
        assertEquals("忘记交易密码", text(act, R.id.actionbar_tv_title));
        assertEquals("13800000000", text(act, R.id.forget_code_iphone));
        // Once the code is sent, the get-code button shows a countdown ending in the seconds unit
        // and stays disabled while it runs.
        assertTrue(text(act, R.id.forget_code_get).endsWith("秒"));
        assertFalse(act.findViewById(R.id.forget_code_get).isEnabled());

        Session.type(act, R.id.foeget_paypwd_code, "123456");
        Session.tap(act, R.id.forget_paypwd_next);
        Map<String, Object> check = Session.awaitAnswer(backend, "/api/bank/checkmsgcode");
        assertEquals("123456", check.get("msgCode"));
        // The check carries REF20240001, and the same number goes out again with the update below.
        assertEquals("REF20240001", check.get("refnumber"));
        // A passing check switches the steps: the first container is GONE and the second is
        // VISIBLE.
        assertEquals(View.GONE, act.findViewById(R.id.foeget_paypwd_one).getVisibility());
        assertEquals(View.VISIBLE, act.findViewById(R.id.foeget_paypwd_two).getVisibility());
        assertEquals("13800000000", text(act, R.id.forget_paypwd_iphone));

        Session.tap(act, R.id.forget_paypwd_go);
        // Waits for the screen to finish, which follows the update answer.
        Backend.idleUntil(act::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("REF20240001", Session.sent(backend, "/api/bank/updatePassword").get("refnumber"));
    }

    @Test
    public void anEmptyOrRefusedCodeKeepsStepOne() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Code 1 grants the send and hands back reference R9. Code 0 on the check is a
            // refusal, and its str becomes the toast.
            own.answer("api/bank/applyformes", "{\"code\":1,\"str\":\"已发送\",\"data\":{\"refnumber\":\"R9\"}}");
            own.answer("api/bank/checkmsgcode", "{\"code\":0,\"str\":\"验证码错误\",\"data\":null}");
            ForgetPwdAct act = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
            // Waits for the send to come back, so a reference exists before next is tapped.
            Session.awaitAnswer(own, "/api/bank/applyformes");

            // With the code field empty, the prompt comes before any request, so no check is
            // recorded.
            Session.tap(act, R.id.forget_paypwd_next);
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            assertNull(Session.sent(own, "/api/bank/checkmsgcode"));

            Session.type(act, R.id.foeget_paypwd_code, "000000");
            Session.tap(act, R.id.forget_paypwd_next);
            // The refused check leaves step one visible and step two hidden, with the answer's str
            // as toast.
            Session.awaitAnswer(own, "/api/bank/checkmsgcode");
            assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, act.findViewById(R.id.foeget_paypwd_one).getVisibility());
            assertEquals(View.GONE, act.findViewById(R.id.foeget_paypwd_two).getVisibility());
        } finally {
            own.after();
        }
    }

    @Test
    public void nextWithoutAGrantedCodeAsksForACodeFirstAndChecksNothing() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // A send that answers code 0 grants no reference, and its str is shown as a toast.
            own.answer("api/bank/applyformes", "{\"code\":0,\"str\":\"发送失败\",\"data\":null}");
            ForgetPwdAct act = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
            Session.awaitAnswer(own, "/api/bank/applyformes");
            assertEquals("发送失败", ShadowToast.getTextOfLatestToast());

            Session.type(act, R.id.foeget_paypwd_code, "123456");
            Session.tap(act, R.id.forget_paypwd_next);
            // Next with a typed code but no granted reference asks for a code first and sends no
            // check.
            FinanceScreens.awaitToast("请先获取验证码");
            assertNull(Session.sent(own, "/api/bank/checkmsgcode"));
            assertEquals(View.VISIBLE, act.findViewById(R.id.foeget_paypwd_one).getVisibility());
        } finally {
            own.after();
        }
    }

    /**
     * Reads the text of the view with this id. It throws if the view is missing or is not a
     * TextView.
     */
    private static String text(android.app.Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
