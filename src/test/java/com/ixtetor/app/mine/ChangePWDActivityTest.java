/*
 * Tests ChangePWDActivity with the Backend rule and Session helpers directly, rather than through
 * MineTesting. The first test reaches the screen from the profile's change-password row, submits a
 * valid pair, and checks the two posted passwords. The second test runs the local checks against a
 * separate Backend that refuses the change, and confirms the screen stays open throughout.
 */
package com.ixtetor.app.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.MyUserInfoSetActivity;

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

/** Account job 7: changing the login password of the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class ChangePWDActivityTest {

    /**
     * The default backend for the success test, which answers the change with success.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Supplies a fresh root directory for the hand-built Backend in the second test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        Session.loggedIn();
    }

    /** The login state outlives the test (SharedInfo, IM): leave nobody logged in. */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    /**
     * Every call sets all three fields, so values from an earlier case never leak into the next.
     */
    private static void fill(ChangePWDActivity change, String old, String pwd, String again) {
        Session.type(change, R.id.edit_pwd_old, old);
        Session.type(change, R.id.edit_pwd_new, pwd);
        Session.type(change, R.id.edit_pwd_confirm, again);
    }

    @Test
    public void theOldAndNewPasswordsAreSentFromTheProfile() {
        MyUserInfoSetActivity profile = Robolectric.buildActivity(MyUserInfoSetActivity.class).setup().get();
        Session.tap(profile, R.id.account_change_password);
        // nextScreen gives the intent the profile started, and Host.open launches it as a real
        // activity.
        ChangePWDActivity change = (ChangePWDActivity) Host.open(Host.nextScreen(profile)).get();

        fill(change, "old123", "new456", "new456");
        Session.tap(change, R.id.confirm);
        // The request is asynchronous, so the test idles until the screen closes before checking
        // the toast and request.
        Backend.idleUntil(change::isFinishing);

        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // This lookup uses the full path with its leading slash, unlike the MineTesting helpers.
        Map<String, Object> sent = Session.sent(backend, "/api/Memberaccount/modify_password");
        assertEquals("old123", sent.get("password"));
        // The old password goes as password and the new one as password1.
        assertEquals("new456", sent.get("password1"));
    }

    @Test
    public void badInputAndARefusalKeepTheScreenOpen() throws Exception {
        // This Backend is not a rule, so before() and after() are called by hand. The finally
        // block runs after() even when an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Memberaccount/modify_password", "{\"code\":10001,\"message\":\"旧密码错误\",\"result\":null}");
            ChangePWDActivity change = Robolectric.buildActivity(ChangePWDActivity.class).setup().get();
            // Each row lists old, new and confirmation, then the expected toast. An empty old
            // password is reported first, then an empty new one, then a mismatch.
            String[][] cases = {
                    {"", "n", "n", "请输入旧密码"},
                    {"o", "", "", "请输入新密码"},
                    {"o", "n", "m", "两次密码输入不一致"},
            };
            for (String[] c : cases) {
                fill(change, c[0], c[1], c[2]);
                Session.tap(change, R.id.confirm);
                assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            }
            fill(change, "bad", "n", "n");
            Session.tap(change, R.id.confirm);
            Backend.idleUntil(() -> ShadowToast.showedToast("旧密码错误"));
            // The three local failures sent nothing, so the refusal is the only recorded request.
            assertEquals(1, own.requests().size());
            // A server refusal keeps the screen open.
            assertFalse(change.isFinishing());
        } finally {
            own.after();
        }
    }
}
