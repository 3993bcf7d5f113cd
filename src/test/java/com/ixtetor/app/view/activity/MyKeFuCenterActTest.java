/*
 * Tests the customer-service centre. On opening, it asks /api/user/service with the token and
 * shows the returned contacts. The phone row starts a dial intent for the number, the WeChat row
 * copies the id to the clipboard and shows "复制成功", and the feedback row opens YiJianAct. In the
 * second test the service call fails, and then taps on the phone and WeChat rows start nothing and
 * leave the server's message as the last toast.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ixtetor.app.R;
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

/** Info job 6: the customer-service centre (MyKeFuCenterAct): contacts, dial, copy WeChat, feedback. */
@RunWith(RobolectricTestRunner.class)
public class MyKeFuCenterActTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        Session.loggedIn();
    }

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void theContactsShowAndCanBeDialledCopiedOrAnswered() {
        MyKeFuCenterAct act = Robolectric.buildActivity(MyKeFuCenterAct.class).setup().get();
        assertEquals("客服中心", InfoScreens.text(act, R.id.title_name));
        // awaitAnswer lets the test go on only once the answer has been handled, so the contact
        // texts are already on screen when they are read.
        Map<String, Object> sent = Session.awaitAnswer(backend, "/api/user/service");
        assertEquals("t", sent.get("token"));
        assertTrue(InfoScreens.texts(act).containsAll(Arrays.asList(
                "800012345", "工作日 9:00-18:00", "service@example.com", "400-000-0000")));

        Session.tap(act, R.id.kefu_phone);
        Intent dial = shadowOf(act).getNextStartedActivity();
        // ACTION_DIAL with a tel: URI only fills in the dialler, so the test can read the intent
        // back without any call being placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        Session.tap(act, R.id.weixin_view);
        ClipboardManager clip = (ClipboardManager) act.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kefu_example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        Session.tap(act, R.id.fankui_view);
        assertEquals(YiJianAct.class.getName(), Host.nextScreen(act).getComponent().getClassName());
    }

    @Test
    public void withoutContactsNothingIsDialledOrCopied() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/user/service", "{\"code\":500,\"message\":\"客服暂不可用\",\"data\":null}");
            MyKeFuCenterAct act = Robolectric.buildActivity(MyKeFuCenterAct.class).setup().get();
            Session.awaitAnswer(own, "/api/user/service");
            assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
            Session.tap(act, R.id.kefu_phone);
            Session.tap(act, R.id.weixin_view);
            assertEquals(null, shadowOf(act).getNextStartedActivity());
            // The toast is still the server's message, which shows that the WeChat tap produced no
            // copy toast.
            assertEquals("客服暂不可用", ShadowToast.getTextOfLatestToast());
        } finally {
            own.after();
        }
    }
}
