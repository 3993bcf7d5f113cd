/*
 * Tests sending feedback from YiJianAct. The text is posted to feedback_add and an AlertDialog
 * reports success; its positive button finishes the screen. Before any request the screen checks
 * for empty text, then for a login, so neither failure reaches the Backend. A refusal from the
 * server is shown by its message and leaves the screen open. The user is logged out after each
 * test.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Info job 7: sending feedback (YiJianAct / YiJianFrag). */
@RunWith(RobolectricTestRunner.class)
public class YiJianActTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void feedbackIsSentAndConfirmed() {
        Session.loggedIn();
        YiJianAct act = Robolectric.buildActivity(YiJianAct.class).setup().get();
        assertEquals("意见反馈", InfoScreens.text(act, R.id.actionbar_tv_title));
        Session.type(act, R.id.yijian_et_yijian, "希望增加夜间模式");
        Session.tap(act, R.id.yijian_tv_go);
        assertEquals("希望增加夜间模式", Session.awaitAnswer(backend, "/api/Memberfeedback/feedback_add").get("feedback"));

        // Picks the first AlertDialog among all dialogs shown, skipping any dialog of another
        // type.
        AlertDialog done = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog).findFirst().get();
        assertEquals("提交成功", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        Session.tap(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(act.isFinishing());
    }

    @Test
    public void emptyFeedbackNoUserAndARefusalAreShown() throws Exception {
        Session.loggedOut();
        YiJianAct act = Robolectric.buildActivity(YiJianAct.class).setup().get();
        // Empty text is checked before the login: with both missing, the empty-text toast appears.
        Session.tap(act, R.id.yijian_tv_go);
        assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.yijian_et_yijian, "意见");
        Session.tap(act, R.id.yijian_tv_go);
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        // Neither local check sends anything, so the rule has recorded no request.
        assertTrue(backend.requests().isEmpty());

        // The refusal comes from a second Backend on the temporary folder. It is started and
        // stopped in try/finally so it stops even if an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/Memberfeedback/feedback_add", "{\"code\":10001,\"message\":\"内容过短\"}");
            Session.loggedIn();
            Session.tap(act, R.id.yijian_tv_go);
            Session.awaitAnswer(own, "/api/Memberfeedback/feedback_add");
            assertEquals("内容过短", ShadowToast.getTextOfLatestToast());
            // A refusal only shows the server's message; the screen stays open.
            assertFalse(act.isFinishing());
        } finally {
            own.after();
        }
    }
}
