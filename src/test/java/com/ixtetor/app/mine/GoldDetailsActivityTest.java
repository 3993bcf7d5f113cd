/*
 * Tests GoldDetailsActivity, the gold history, against the recording backend. Each of the three
 * tabs requests the log with its own type: "1" first, then "2" and "3" as the tabs are tapped.
 * Rows are checked for their amount and time. An empty result array shows the placeholder and
 * hides the list.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.text.SimpleDateFormat;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The gold coin history by tab. */
@RunWith(RobolectricTestRunner.class)
public class GoldDetailsActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Reads a TextView inside a given row view, not in the whole activity.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eachTabLoadsItsKindOfCoins() {
        GoldDetailsActivity details = Robolectric.buildActivity(GoldDetailsActivity.class).setup().get();
        awaitText(details, "帖子置顶推广");
        // The first tab loads type "1", page "1", 20 per page.
        Map<String, Object> used = awaitRequest(backend, "user/gold_log");
        assertEquals("1", param(used, "type"));
        assertEquals("1", param(used, "page"));
        assertEquals("20", param(used, "page_size"));
        View row = row(details, "帖子置顶推广");
        // The spent tab shows the amount without a sign. The row time uses the JVM's default time
        // zone, so the test computes the expected text with the same format instead of writing a
        // literal.
        assertEquals("20", text(row, R.id.tv_goldnum));
        // create_time is in seconds
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(1700000000000L), text(row, R.id.tv_time));

        tapText(details, "购买金币");
        // Each tab tap issues a new request, so the purchase tab is the second gold_log call, with
        // type "2".
        assertEquals("2", param(awaitRequest(backend, "user/gold_log", 2), "type"));
        // The list refreshes asynchronously. On this tab the same row shows "+20".
        Backend.idleUntil(() -> "+20".equals(text(row(details, "帖子置顶推广"), R.id.tv_goldnum)));
        tapText(details, "奖励金币");
        assertEquals("3", param(awaitRequest(backend, "user/gold_log", 3), "type"));
    }

    @Test
    public void anEmptyHistoryShowsItsPlaceholder() throws Exception {
        backend.answer("api/user/gold_log", "{\"code\":10000,\"message\":\"成功\",\"result\":[]}");
        GoldDetailsActivity details = Robolectric.buildActivity(GoldDetailsActivity.class).setup().get();
        View noData = details.findViewById(R.id.ll_no_data);
        // An empty array shows the no-data view, and the list itself is GONE.
        Backend.idleUntil(() -> noData.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, details.findViewById(R.id.rcyview).getVisibility());
    }
}
