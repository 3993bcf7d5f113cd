/*
 * Tests the Messages tab of MainActivity and the chat screen against the IM SDK as the test run
 * provides it. Each test starts logged in as user 7 and logs out afterwards. A peer's message is
 * delivered by logging in as the peer, sending to 7 and logging back in as 7. The first test
 * follows a text message from the unread badge through the conversation list to the chat and a
 * sent reply. The second opens a chat directly and checks a custom message and the toast its image
 * gives.
 */
package com.ixtetor.app.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The Messages tab (conversation list, badge) and the chat. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    @Rule
    public Backend backend = new Backend();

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
     * A peer sends user 7 (the logged-in user) a message through the IM stand-in. The stand-in
     * keeps its conversations for the whole run, so each test has a peer of its own.
     */
    private static void peerSends(String peer, TIMMessage message) {
        TIMManager im = TIMManager.getInstance();
        // Logging in as the peer makes the send come from it, into the C2C conversation with user
        // 7.
        im.login(peer, "", null);
        im.getConversation(TIMConversationType.C2C, "7").sendMessage(message, null);
        // Logging back in as 7 restores the session the screens expect, and idling the main looper
        // delivers the message before the caller checks the screen.
        im.login("7", "", null);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Collects every non-empty TextView text under the view in depth-first pre-order, so a row's
     * texts come out in layout order.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The texts of a list's rows, as its adapter draws them. */
    private static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is drawn fresh with a null convertView, so the texts come from the
            // adapter's data.
            texts(list.getAdapter().getView(i, null, list), out);
        }
        return out;
    }

    @Test
    public void anArrivingMessageShowsTheBadgeTheConversationAndTheChatWhereAReplyShows() {
        MainActivity main = Host.start();
        View badge = main.findViewById(R.id.tv_redPoint);
        peerSends("901", MessageInfoUtil.buildTextMessage("你好").getTIMMessage());
        // An unread message makes the badge visible before the tab is opened.
        assertEquals(View.VISIBLE, badge.getVisibility());

        Session.tap(main, R.id.rb_im);
        // The Messages tab is page 3 of the pager, and opening it hides the badge.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mainact_vp)).getCurrentItem());
        assertEquals(View.GONE, badge.getVisibility());
        IMFrag im = null;
        // The fragment is found by its type among those the manager holds; if there are several,
        // the last match is kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IMFrag) {
                im = (IMFrag) f;
            }
        }
        ConversationLayout conversations = im.getView().findViewById(R.id.conversation_layout);
        assertEquals("消息", conversations.getTitleBar().getMiddleTitle().getText().toString());
        // The conversation list's ListView is its first child.
        ListView list = (ListView) conversations.getConversationList().getChildAt(0);
        View row = list.getAdapter().getView(0, null, list);
        List<String> shown = texts(row, new ArrayList<>());
        // The row shows the peer's id as its name first, then the last message.
        assertEquals("901", shown.get(0));
        assertEquals("你好", shown.get(1));

        // Clicking the first row records an intent for ChatActivity, which is built from that
        // intent and must carry a C2C ChatInfo under chatinfo.
        list.performItemClick(row, 0, 0);
        ChatActivity chat = (ChatActivity) Host.open(Host.nextScreen(main)).get();
        ChatInfo info = (ChatInfo) chat.getIntent().getSerializableExtra("chatinfo");
        assertEquals(TIMConversationType.C2C, info.getType());
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        assertEquals("901", layout.getTitleBar().getMiddleTitle().getText().toString());
        assertTrue(rows(layout.getMessageLayout()).contains("你好"));

        layout.getInputLayout().getInputText().setText("在的");
        Session.tap(layout.getInputLayout().getSendButton());
        // The reply appears asynchronously, so the test idles until it is among the rows, and then
        // expects the input field to be empty.
        Backend.idleUntil(() -> rows(layout.getMessageLayout()).contains("在的"));
        assertEquals("", layout.getInputLayout().getInputText().getText().toString());
    }

    @Test
    public void aCustomMessageShowsItsContentAndATapOnItsImageAnswers() {
        // The custom message is JSON with content and imageURl keys.
        peerSends("902", MessageInfoUtil.buildCustomMessage(
                "{\"content\":\"新品上架\",\"imageURl\":\"http://127.0.0.1/img/x.png\"}").getTIMMessage());
        ChatInfo info = new ChatInfo();
        info.setId("902");
        info.setChatName("店家");
        info.setType(TIMConversationType.C2C);
        // The chat is opened directly with the ChatInfo and a fromtype of 0, without going through
        // the list.
        Intent intent = new Intent().putExtra("chatinfo", info).putExtra("fromtype", 0);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ListView messages = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getMessageLayout();

        View row = messages.getAdapter().getView(0, null, messages);
        assertTrue(texts(row, new ArrayList<>()).contains("新品上架"));
        // Tapping the custom message's image shows a fixed toast text.
        Session.tap(row.findViewById(R.id.iv_iamge));
        assertEquals("我是自定义消息", ShadowToast.getTextOfLatestToast());
    }
}
