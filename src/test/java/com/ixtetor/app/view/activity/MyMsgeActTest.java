/*
 * Tests the message hub reached from the home tab's message button. The hub posts
 * /api/find/message_list. The notices row opens XitongGonggaoAct with news_flag 1, the service row
 * opens a one-to-one ChatActivity, and the order-tracking row leads to LoginAct until the user
 * logs in. Each test starts and ends with nobody logged in. A failed load shows the server's
 * message as a toast.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.home.HomeFrag2;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info 1: the message hub (消息): notices, customer service, order tracking. */
@RunWith(RobolectricTestRunner.class)
public class MyMsgeActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    @Before
    public void nobodyLoggedIn() {
        ScreenSupport.logOut();
    }

    /**
     * Gives the class name of the activity an intent targets, for comparing with the expected
     * screen.
     */
    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theHubOpensFromHomeAndLeadsToNoticesServiceAndOrderTracking() {
        MainActivity main = Host.start();
        // The message button sits inside the HomeFrag2 tab of MainActivity, so tabView looks it up
        // within that fragment.
        tap(ScreenSupport.tabView(main, HomeFrag2.class, R.id.message_btn));
        MyMsgeAct hub = (MyMsgeAct) Host.open(Host.nextScreen(main)).get();
        assertShows(hub, "消息");
        Map<String, Object> sent = awaitRequest(backend, "/api/find/message_list");
        assertEquals("POST", sent.get("method"));

        tap(hub.findViewById(R.id.gg_view));
        Intent notices = Host.nextScreen(hub);
        assertEquals(XitongGonggaoAct.class.getName(), screenOf(notices));
        assertEquals(1, notices.getIntExtra("news_flag", 0));

        tap(hub.findViewById(R.id.tz_view));
        Intent chat = Host.nextScreen(hub);
        assertEquals(ChatActivity.class.getName(), screenOf(chat));
        // The chat target travels as a serialized ChatInfo under ChatActivity.CHAT_INFO: name
        // "人工客服", id "20", conversation type C2C.
        ChatInfo info = (ChatInfo) chat.getSerializableExtra(ChatActivity.CHAT_INFO);
        assertEquals("人工客服", info.getChatName());
        assertEquals("20", info.getId());
        assertEquals(TIMConversationType.C2C, info.getType());

        tap(hub.findViewById(R.id.bd_view));
        // While logged out, the order-tracking row leads to LoginAct. After ScreenSupport.logIn(),
        // the same tap on the same hub opens OrderTrackingActivity, so the login is checked when
        // the row is tapped, not when the hub opens.
        assertEquals(LoginAct.class.getName(), screenOf(Host.nextScreen(hub)));
        ScreenSupport.logIn();
        tap(hub.findViewById(R.id.bd_view));
        assertEquals(OrderTrackingActivity.class.getName(), screenOf(Host.nextScreen(hub)));

        tap(hub.findViewById(R.id.ic_back));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        backend.answer("api/find/message_list", "{\"code\":500,\"message\":\"服务器繁忙\"}");
        Robolectric.buildActivity(MyMsgeAct.class).setup();
        Backend.idleUntil(() -> ShadowToast.showedToast("服务器繁忙"));
    }
}
