/*
 * Checks the list of followed users on a per-test copy of the backend data. open() waits for a
 * known row and verifies that the first guanzhu_lists request asked for page 1 with 10 items.
 * Tapping a user's text opens a chat with that user. Tapping the follow button in the user's row
 * sends guanzhu_user with type 2, and the row disappears once the answer is handled.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.shows;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.testing.Backend;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The users I follow: chat with them, or unfollow. */
@RunWith(RobolectricTestRunner.class)
public class MyCareActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private MyCareActivity open() {
        MyCareActivity care = Robolectric.buildActivity(MyCareActivity.class).setup().get();
        awaitText(care, "13700137000");
        Map<String, Object> list = awaitRequest(backend, "user/guanzhu_lists");
        assertEquals("1", param(list, "page"));
        assertEquals("10", param(list, "page_size"));
        return care;
    }

    @Test
    public void aFollowedUserOpensAChat() {
        MyCareActivity care = open();
        // Each entry gives the text to tap, the expected chat id and the expected chat name; for
        // both rows, the chat name is the text shown in that row.
        String[][] users = {{"小李", "20001", "小李"}, {"13700137000", "20002", "13700137000"}};
        for (String[] user : users) {
            tapText(care, user[0]);
            Intent chat = next(care, ChatActivity.class);
            ChatInfo info = (ChatInfo) chat.getSerializableExtra(ChatActivity.CHAT_INFO);
            assertEquals(user[1], info.getId());
            assertEquals(user[2], info.getChatName());
            // Chats opened from this list carry fromType 1, where the Mine tab's customer service
            // uses 3.
            assertEquals(1, chat.getIntExtra(ChatActivity.FROMTYPE, -1));
        }
    }

    @Test
    public void aUserIsUnfollowed() {
        MyCareActivity care = open();
        // row() climbs from the text to its list row, so the button tapped belongs to that user
        // and is not simply the first care_txt on the screen.
        tap(row(care, "小李").findViewById(R.id.care_txt));
        Map<String, Object> unfollow = awaitRequest(backend, "user/guanzhu_user");
        assertEquals("20001", param(unfollow, "user_id"));
        // The unfollow carries 20001, the same id the chat test gets from this row, together with
        // type 2.
        assertEquals("2", param(unfollow, "type"));
        awaitToast("操作成功");
        // The row goes away only after the answer is handled, so the test idles until the name is
        // no longer shown.
        Backend.idleUntil(() -> !shows(care, "小李"));
        assertFalse(shows(care, "小李"));
    }
}
