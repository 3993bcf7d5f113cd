/*
 * Checks the shop message list. It fetches page 1 with 15 per page, shows each message with its
 * time formatted to the minute, and saves the whole answer under "msg_num" in preferences as read.
 * A second test serves an empty list, which shows the no-data view, and then a failure answer,
 * whose message must appear as a toast on a newly built screen.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop's messages (MsgActivity, opened by the shop tab's message button). */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theMessagesAreListedWithTheirTimeAndTheAnswerIsKeptAsRead() throws Exception {
        MsgActivity screen = Robolectric.buildActivity(MsgActivity.class).setup().get();
        waitForText(screen, "双十二活动开始啦，全场满199减30。");

        assertEquals("1", lastParams(backend, "/api/Member_message/get_list").get("page"));
        assertEquals("15", lastParams(backend, "/api/Member_message/get_list").get("per_page"));
        // The time is given in seconds, so it is multiplied by 1000 for Date. It is formatted with
        // the same pattern and default zone as the row, so the text matches in any time zone.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(1797480000L * 1000));
        assertTrue(texts(screen).containsAll(Arrays.asList("消息", "您的订单 2026121700001 已发货，请注意查收。", time)));
        // The answer is saved as JSON text under "msg_num", and an empty string is the default
        // when nothing was saved.
        String kept = (String) SPUtil.get(Host.app(), "msg_num", "");
        // Two notices in the saved copy show that it is the answer just loaded.
        assertEquals(2, new JSONObject(kept).getJSONObject("result").getJSONArray("notice_list").length());
    }

    @Test
    public void noMessagesShowTheEmptyViewAndAFailedAnswerItsMessage() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Member_message/get_list", "{\"code\":10000,\"result\":{\"notice_list\":[]}}");
            MsgActivity screen = Robolectric.buildActivity(MsgActivity.class).setup().get();
            // With an empty notice_list, ll_no_data is shown and the list is hidden.
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());

            // The same backend is answered again, now with failure code 10001.
            own.answer("api/Member_message/get_list", "{\"code\":10001,\"message\":\"请先登录\"}");
            // A new screen is built so that the new answer is fetched, since the first screen has
            // already loaded.
            Robolectric.buildActivity(MsgActivity.class).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("请先登录"));
        } finally {
            own.after();
        }
    }
}
