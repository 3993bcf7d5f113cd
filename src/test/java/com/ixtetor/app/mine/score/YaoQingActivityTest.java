/*
 * Tests the team screen. Its first tab POSTs my_team with type 1 and the stored uid, and the
 * second tab sends type 2. The third tab switches to the earnings endpoint. Rows show signed
 * amounts, with a label line above them when the entry has one. A second test checks the uid sent
 * when none is stored.
 */
package com.ixtetor.app.mine.score;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My team members and my earnings. */
@RunWith(RobolectricTestRunner.class)
public class YaoQingActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Reads a row's amount text, which can hold a label line and a signed amount.
     */
    private static String money(View row) {
        return ((TextView) row.findViewById(R.id.tv_money)).getText().toString();
    }

    @Test
    public void theTeamAndTheEarningsShowByTab() {
        // The uid must be stored before the screen is built, because the first team request is
        // sent during setup.
        SPUtil.putAndApply(Host.app(), "uid", 10086);
        YaoQingActivity team = Robolectric.buildActivity(YaoQingActivity.class).setup().get();
        awaitText(team, "88.00");
        Map<String, Object> first = awaitRequest(backend, "user/my_team");
        assertEquals("POST", first.get("method"));
        assertEquals("1", param(first, "type"));
        // The stored int 10086 is sent as the string "10086".
        assertEquals("10086", param(first, "uid"));
        assertEquals("我的组员", text(team, R.id.title_name));
        assertEquals("+20.00", money(row(team, "小李")));
        // An entry with a label shows it on its own line above the amount, inside the same text
        // view.
        assertEquals("分享奖励\n+68.00", money(row(team, "小张")));

        tap(team, R.id.rdb_tab2);
        assertEquals("2", param(awaitRequest(backend, "user/my_team", 2), "type"));
        tap(team, R.id.rdb_tab3);
        // The third tab asks my_earnings instead of sending a third type to my_team.
        awaitRequest(backend, "user/my_earnings");
        // Polls because the same row is rebound with the earnings entry only after the answer is
        // handled.
        Backend.idleUntil(() -> "消费返利\n+12.00".equals(money(row(team, "小李"))));
        assertEquals("2023-11-05", ((TextView) row(team, "小李").findViewById(R.id.tv_time)).getText().toString());
    }

    @Test
    public void withoutAStoredUserTheTeamIsAskedForUserMinusOne() {
        // Nothing is stored under uid here, so the team request is expected to carry "-1".
        Robolectric.buildActivity(YaoQingActivity.class).setup();
        assertEquals("-1", param(awaitRequest(backend, "user/my_team"), "uid"));
    }
}
