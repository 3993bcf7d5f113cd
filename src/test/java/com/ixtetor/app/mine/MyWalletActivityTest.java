/*
 * Exercises the wallet screen, which loads the balance and gold from user/user_money and leads to
 * the wallet's other screens. open() waits for the gold text, so every test starts after the money
 * answer has arrived. The first test taps each entry and checks the screen it starts; the second
 * sets bankbind to 0 and checks that withdrawing and the card list ask to bind a card first.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.MyRewardAct;
import com.ixtetor.app.view.activity.RechargeRecordAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The wallet overview and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private MyWalletActivity open() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The gold count from the answer is shown wrapped in brackets, so this text means the data
        // is loaded.
        awaitText(wallet, "(120金币)");
        return wallet;
    }

    @Test
    public void theWalletShowsTheMoneyAndOpensItsScreens() {
        MyWalletActivity wallet = open();
        assertEquals("GET", awaitRequest(backend, "user/user_money").get("method"));
        assertEquals("268.50", text(wallet, R.id.balance_txt));

        // Each entry pairs a view id with the activity its tap must start; next() fails if another
        // screen opens.
        Object[][] entries = {
                {R.id.ll_golddetails, GoldDetailsActivity.class},
                {R.id.ll_gold, JinBiActivity.class},
                {R.id.recharge_view, RechargeActivity.class},
                {R.id.withdraw_view, WithdrawActivity.class},
                {R.id.bank_view, MyBankListActivity.class},
                {R.id.youhui_view, MyRewardAct.class},
        };
        for (Object[] entry : entries) {
            tap(wallet, (Integer) entry[0]);
            next(wallet, (Class<?>) entry[1]);
        }
        tap(wallet, R.id.jiaoyimx_view);
        // The transaction details entry opens the record screen with type "0".
        assertEquals("0", next(wallet, RechargeRecordAct.class).getStringExtra("type"));
    }

    @Test
    public void withoutABoundCardWithdrawAndCardAskToBindOne() throws Exception {
        // bankbind 0 with the same gold count, so open() still finds its text.
        backend.answer("api/user/user_money",
                "{\"code\":10000,\"message\":\"成功\",\"result\":{\"member_money\":\"0.00\",\"member_golds\":\"120\",\"bankbind\":0}}");
        MyWalletActivity wallet = open();
        for (int entry : new int[] {R.id.withdraw_view, R.id.bank_view}) {
            tap(wallet, entry);
            // No screen starts before the dialog is confirmed; confirming opens AddBankActivity.
            assertNull(Host.nextScreen(wallet));
            assertEquals("请先绑定银行卡", dialogMessage());
            confirm();
            next(wallet, AddBankActivity.class);
        }
    }
}
