/*
 * Tests the bank-card recharge flow, its success page, two pickers that hand a choice back to
 * their caller, and the WeChat follow page. Every test runs logged in on a tall 360 by 1600 dp
 * screen. The tests check what the screens sent by reading the requests back from the Backend
 * rule, and they check started activities through next().
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.tapListRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.SPUtil;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Recharging from a bank card, the success page, the pickers, the WeChat page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RechargeJobsTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void aRechargeFromAPickedCardOpensTheSuccessPage() {
        // Opening the recharge screen fetches the user's bank cards with the token.
        ChongZhiAct recharge = Robolectric.buildActivity(ChongZhiAct.class).setup().get();
        assertEquals("t", answered(backend, "/api/bank/userBank").get("token"));
        assertTrue(texts(recharge).containsAll(Arrays.asList("充值", "6222 **** **** 1234", "每笔限额50000每日限额200000")));
        // The taps walk through the screen's checks in order: first no card picked, then no
        // amount, then a complete request.
        Session.tap(recharge, R.id.cz_go);
        assertEquals("请选择银行卡", toast());
        // Card 6222 shows on the screen, yet the first toast proves that nothing is picked until a
        // row is tapped.
        tapListRow(recharge, "6225 **** **** 5678");
        assertEquals("已选：6225 **** **** 5678", text(recharge, R.id.cz_bank_selected));
        Session.tap(recharge, R.id.cz_go);
        assertEquals("请输入充值金额", toast());

        Session.type(recharge, R.id.cz_et_money, "500");
        Session.tap(recharge, R.id.cz_go);
        // The request carries the picked card's number exactly as shown, masked, and the typed
        // amount as a string.
        Map<String, Object> sent = answered(backend, "/api/bank/rechargeBankToP2P");
        assertEquals("6225 **** **** 5678", sent.get("bankCardNo"));
        assertEquals("500", sent.get("money"));
        // The success page receives the amount in the trfamt extra, and the recharge screen
        // finishes itself.
        assertEquals("500", next(recharge, RechargeSucceedAct.class).getStringExtra("trfamt"));
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void theSuccessPageShowsTheAmountAndBalanceAndLeadsOn() {
        RechargeSucceedAct done = Robolectric.buildActivity(RechargeSucceedAct.class,
                new Intent().putExtra("trfamt", "500")).setup().get();
        // The success page fetches the account summary, and the balance 1234.56 shown below comes
        // from that canned answer.
        assertEquals("t", answered(backend, "/api/user/account_general").get("token"));
        assertEquals("充值成功", text(done, R.id.actionbar_tv_title));
        assertEquals("500", text(done, R.id.chenggong_money));
        assertEquals("1234.56", text(done, R.id.chenggong_yue));

        // The invest button sets the home preference to 2 and starts MainActivity.
        Session.tap(done, R.id.chenggong_touzi);
        assertEquals(2, SPUtil.get(done, "home", 0));
        next(done, MainActivity.class);
        Session.tap(done, R.id.chenggong_wancheng);
        assertTrue(done.isFinishing());
    }

    @Test
    public void thePickersReturnTheCallersExtrasWithTheChoice() {
        // Both pickers must return the extras they were started with plus their choice. Each
        // picker gets its own copy of caller, so both start from the same extras.
        Intent caller = new Intent().putExtra("bank_name", "招商银行");
        Activity account = Robolectric.buildActivity(BindCardAccountTypeAct.class, new Intent(caller)).setup().get();
        assertEquals("账户类型", text(account, R.id.title_name));
        Session.tap(account, R.id.qiye);
        Intent picked = shadowOf(account).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(account).getResultCode());
        assertEquals("招商银行", picked.getStringExtra("bank_name"));
        assertEquals("企业用户", picked.getStringExtra("account_type_name"));
        // The caller receives 企业用户 as account type code 200204 and 代偿角色 as role type 3, each next
        // to its display name.
        assertEquals("200204", picked.getStringExtra("account_type"));
        assertTrue(account.isFinishing());

        Activity role = Robolectric.buildActivity(BindCardUserRoleAct.class, new Intent(caller)).setup().get();
        Session.tap(role, R.id.daichang);
        picked = shadowOf(role).getResultIntent();
        assertEquals("招商银行", picked.getStringExtra("bank_name"));
        assertEquals("3", picked.getStringExtra("role_type"));
        assertEquals("代偿角色", picked.getStringExtra("role_type_name"));
    }

    @Test
    public void theWeChatPageShowsHowToFollowAndCloses() {
        CareWeChatActivity page = Robolectric.buildActivity(CareWeChatActivity.class).setup().get();
        assertTrue(texts(page).containsAll(Arrays.asList("关注微信", "关注微信公众号")));
        // The back icon finishes the page.
        Session.tap(page, R.id.ic_back);
        assertTrue(page.isFinishing());
    }
}
