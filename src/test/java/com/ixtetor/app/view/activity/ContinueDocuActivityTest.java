/*
 * Robolectric tests for continuous follow-bets with a logged-in user. They cover setting one up,
 * leaving a running one and opening a record's rounds. choose taps a selector and picks an item on
 * the wheel dialog it opens. The tests then check the params posted to plan/with,
 * plan/cancelPlanWith and plan/planWithDetais. Missing input is refused in a fixed order, with
 * nothing sent.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitToast;
import static com.ixtetor.app.view.activity.FinanceScreens.pick;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Continuous follow-bets (连续跟单), their records and a record's detail. */
@RunWith(RobolectricTestRunner.class)
public class ContinueDocuActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /**
     * The tap opens the option picker; pick then sets its first wheel to item and confirms.
     */
    private static void choose(ContinueDocuActivity act, int view, int item) {
        tap(act, view);
        pick(item);
    }

    @Test
    public void followsAnExpertAndOpensTheRecords() {
        ContinueDocuActivity act = FinanceScreens.open(ContinueDocuActivity.class);
        choose(act, R.id.select_zhuanjia_view, 2);
        // Choosing an expert already asks member_list, with type 1.
        assertEquals("1", awaitSent(backend, "/api/member/member_list").get("type"));
        // the play types without a title (the first one here) are not offered
        choose(act, R.id.wanfa_view, 1);
        // Choosing the play type asks member_list again, now with type 2, the same type later
        // posted to plan/with.
        assertEquals("2", awaitSent(backend, "/api/member/member_list").get("type"));
        awaitShown(act, "足球先生", "让球胜平负");
        ((EditText) act.findViewById(R.id.jifen_txt)).setText("100");
        ((EditText) act.findViewById(R.id.lunshu_txt)).setText(" 5 ");
        tap(act, R.id.confirm_btn);

        Map<String, Object> sent = awaitSent(backend, "/api/plan/with");
        assertEquals("t", sent.get("token"));
        // Id 12 is the expert at wheel index 2 in the served list.
        assertEquals("12", sent.get("id"));
        assertEquals("2", sent.get("type"));
        assertEquals("100", sent.get("value"));
        assertEquals("5", sent.get("count"));
        awaitToast("跟单成功");
        // A successful follow opens the records screen.
        ContinueDocuRecordAct records = (ContinueDocuRecordAct) FinanceScreens.follow(act);
        awaitShown(records, "跟单记录", "胜平负", "退出连续跟单", "跟单已结束");
    }

    @Test
    public void eachMissingInputIsNamedAndNothingIsSent() {
        ContinueDocuActivity act = FinanceScreens.open(ContinueDocuActivity.class);
        // The checks run in order: expert, play type, points, rounds. Each submit names only the
        // first gap.
        tap(act, R.id.confirm_btn);
        assertEquals("请选择专家", ShadowToast.getTextOfLatestToast());
        choose(act, R.id.select_zhuanjia_view, 0);
        tap(act, R.id.confirm_btn);
        assertEquals("请选择玩法", ShadowToast.getTextOfLatestToast());
        choose(act, R.id.wanfa_view, 0);
        ((EditText) act.findViewById(R.id.jifen_txt)).setText("  ");
        tap(act, R.id.confirm_btn);
        assertEquals("请输入要跟投的积分", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.jifen_txt)).setText("50");
        // The rounds field was never filled.
        tap(act, R.id.confirm_btn);
        assertEquals("请输入跟投的轮数", ShadowToast.getTextOfLatestToast());
        assertNull(FinanceScreens.lastRequest(backend, "/api/plan/with"));
    }

    @Test
    public void aRunningRecordCanBeLeftAnEndedOneNotAndARecordOpensItsRounds() {
        ContinueDocuRecordAct records = FinanceScreens.open(ContinueDocuRecordAct.class);
        awaitShown(records, "退出连续跟单", "跟单已结束");
        PullToRefreshListView list = records.findViewById(R.id.cd_record_listview);

        // Row 1 is an ended follow. Leaving it only shows a toast and sends no cancel request.
        tap(FinanceScreens.row(list, 1).findViewById(R.id.exit_btn));
        assertEquals("此跟单已结束", ShadowToast.getTextOfLatestToast());
        assertNull(FinanceScreens.lastRequest(backend, "/api/plan/cancelPlanWith"));

        // Row 0 is running, and leaving it sends its id, 21.
        tap(FinanceScreens.row(list, 0).findViewById(R.id.exit_btn));
        assertEquals("21", awaitSent(backend, "/api/plan/cancelPlanWith").get("id"));
        awaitToast("已退出连续跟单");
        // After leaving, the records are loaded again, so planWith has now been asked twice.
        Backend.idleUntil(() -> FinanceScreens.count(backend, "/api/plan/planWith") == 2);

        // Tapping a record opens its detail with one line per round and each round's outcome.
        tap(FinanceScreens.row(list, 0).findViewById(R.id.plan_with_record_view));
        ContinueDocuDetailAct detail = (ContinueDocuDetailAct) FinanceScreens.follow(records);
        awaitShown(detail, "跟单详情", "第1轮 胜平负", "中奖", "第2轮 胜平负", "未中奖", "待开奖");
        assertEquals("21", awaitSent(backend, "/api/plan/planWithDetais").get("id"));
    }
}
