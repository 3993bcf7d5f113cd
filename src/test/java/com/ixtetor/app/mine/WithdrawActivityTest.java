/*
 * Tests the withdrawal screen, which loads the bound card and the balance on creation. The first
 * test shows the card, refuses an empty amount, and fills the whole balance. It confirms the
 * dialog, checks the POSTed amount and the card reload, then checks which record list each button
 * opens. The second test follows the change button to the card list. The third covers a null card
 * result and a failed card request; neither may send a withdrawal.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.RechargeRecordAct;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawing the balance to the bound card. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theWholeBalanceIsWithdrawnAndTheRecordsOpen() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        awaitText(withdraw, "当前余额:￥268.50");
        // Card number and bank name both come from the show_bank answer.
        assertEquals("(尾号5678)", text(withdraw, R.id.bank_num));
        assertEquals("招商银行", text(withdraw, R.id.bank_name));

        tap(withdraw, R.id.tx_go);
        // An empty amount stops at a toast before any dialog is shown.
        assertEquals("请输入要提现的金额", ShadowToast.getTextOfLatestToast());
        tap(withdraw, R.id.withdraw_all);
        // Withdraw-all copies the balance text with both decimals, so 268.50 stays "268.50" and is
        // not turned into "268.5".
        assertEquals("268.50", text(withdraw, R.id.tx_et_money));
        tap(withdraw, R.id.tx_go);
        assertEquals("确定要申请提现吗?", dialogMessage());
        // Nothing is sent until the confirmation dialog is accepted.
        confirm();
        Map<String, Object> sent = awaitRequest(backend, "user/withdraw");
        assertEquals("POST", sent.get("method"));
        assertEquals("268.50", param(sent, "money"));
        awaitToast("提现申请已提交");
        // A successful withdrawal reloads the card info, so show_bank is asked a second time.
        awaitRequest(backend, "user/show_bank", 2);

        tap(withdraw, R.id.withdraw_record);
        // withdraw_record passes no type extra, while finish_btn passes "3"; the recharge screen
        // passes "0" on its own finish button.
        assertNull(next(withdraw, RechargeRecordAct.class).getStringExtra("type"));
        tap(withdraw, R.id.finish_btn);
        assertEquals("3", next(withdraw, RechargeRecordAct.class).getStringExtra("type"));
    }

    @Test
    public void theChangeButtonOfTheShownCardOpensTheCardList() {
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        awaitText(withdraw, "招商银行");
        // When a card is shown, the change button carries the 更换 label.
        assertEquals("更换", text(withdraw, R.id.change_bank));
        tap(withdraw, R.id.change_bank);
        next(withdraw, MyBankListActivity.class);
    }

    @Test
    public void withoutACardOrItsDataNothingIsWithdrawn() throws Exception {
        // A success answer with a null result means no card: the no-card view shows and the card
        // view is hidden.
        backend.answer("api/user/show_bank", "{\"code\":10000,\"message\":\"成功\",\"result\":null}");
        WithdrawActivity noCard = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        View noBankView = noCard.findViewById(R.id.no_bank_view);
        Backend.idleUntil(() -> noBankView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, noCard.findViewById(R.id.have_bank_view).getVisibility());
        type(noCard, R.id.tx_et_money, "10");
        tap(noCard, R.id.tx_go);
        // With no card, an amount is refused with a toast asking the user to bind one first.
        assertEquals("请先绑定银行卡", ShadowToast.getTextOfLatestToast());

        // With a failure code the server message is shown as a toast, and a later withdrawal
        // attempt is refused with a different toast.
        backend.answer("api/user/show_bank", "{\"code\":10001,\"message\":\"系统维护中\"}");
        WithdrawActivity unknown = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        awaitToast("系统维护中");
        type(unknown, R.id.tx_et_money, "10");
        tap(unknown, R.id.tx_go);
        assertEquals("信息异常", ShadowToast.getTextOfLatestToast());
        // Neither the missing card nor the failed card request may let a withdrawal request
        // through.
        assertTrue(requests(backend, "user/withdraw").isEmpty());
    }
}
