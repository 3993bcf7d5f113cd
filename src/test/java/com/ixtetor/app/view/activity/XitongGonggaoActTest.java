/*
 * Tests XitongGonggaoAct, the notice list reached from the MyMsgeAct hub, against a Backend built
 * on a copy of the shipped replies. The `news_flag` extra picks the message type sent to
 * message_center and the title: the hub's entry gives 系统公告 and type "1", and no flag gives 系统消息
 * and type "0". A failed load toasts the server message and shows the no-data panel. Every test
 * runs logged in and logs out afterwards, since the login state outlives a test.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info 2: system notices (系统公告) of the message hub. */
@RunWith(RobolectricTestRunner.class)
public class XitongGonggaoActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    @Before
    public void loggedIn() {
        ScreenSupport.logIn();
    }

    /**
     * `setup()` starts the message_center request as the screen opens, so tests only wait for it.
     */
    private static XitongGonggaoAct open(Intent intent) {
        return Robolectric.buildActivity(XitongGonggaoAct.class, intent).setup().get();
    }

    @Test
    public void theHubsNoticesAreListedWithTheirTexts() {
        MyMsgeAct hub = Robolectric.buildActivity(MyMsgeAct.class).setup().get();
        tap(hub.findViewById(R.id.gg_view));
        XitongGonggaoAct notices = (XitongGonggaoAct) Host.open(Host.nextScreen(hub)).get();
        ScreenSupport.awaitShown(notices, "系统升级通知", "新用户福利");
        assertShows(notices, "系统公告", "本周六 00:00-02:00 系统升级，期间暂停服务。");
        // The request is a POST carrying the type together with the session's token "t" and uid
        // "7".
        Map<String, Object> sent = awaitRequest(backend, "/api/user/message_center");
        assertEquals("POST", sent.get("method"));
        assertEquals("1", params(sent).get("type"));
        assertEquals("t", params(sent).get("token"));
        assertEquals("7", params(sent).get("uid"));

        tap(notices.findViewById(R.id.ic_back));
        assertTrue(notices.isFinishing());
    }

    @Test
    public void withoutAFlagTheyAreSystemMessagesAndAFailedLoadSaysWhy() throws Exception {
        XitongGonggaoAct act = open(new Intent());
        ScreenSupport.awaitShown(act, "系统消息", "系统升级通知");
        // `lastRequest` is used because the request has already been awaited through the shown
        // texts.
        assertEquals("0", params(ScreenSupport.lastRequest(backend, "/api/user/message_center")).get("type"));

        // Replacing the reply before opening makes this screen's load fail with code 401, and its
        // message becomes the toast.
        backend.answer("api/user/message_center", "{\"code\":401,\"message\":\"请重新登录\"}");
        XitongGonggaoAct failed = open(new Intent().putExtra("news_flag", 1));
        Backend.idleUntil(() -> ShadowToast.showedToast("请重新登录"));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.ll_no_data).getVisibility());
    }

    @Test
    public void backFromAPushedNoticeGoesToTheMainScreen() {
        // A notice opened with `news_flag` 1 and a `type` extra acts like one opened from outside
        // the app: back starts MainActivity and finishes.
        XitongGonggaoAct act = open(new Intent().putExtra("news_flag", 1).putExtra("type", "overdue"));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), Host.nextScreen(act).getComponent().getClassName());
        assertTrue(act.isFinishing());
    }
}
