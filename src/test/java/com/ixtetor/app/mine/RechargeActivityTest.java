/*
 * Drives the recharge screen for a signed-in user. It waits for the balance line, checks the toast
 * for an empty amount, then types an amount and follows the intent into the pay chooser, where
 * tapping pay must post the recharge order. The same recharge activity is then tapped again to
 * check which record list each of its two buttons opens, so the later steps need that first screen
 * to still be alive.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.RechargeRecordAct;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Topping up the balance. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * Gives each test its own fake backend; awaitRequest and param read the requests that this
     * rule records.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        // The screen sends its balance request as soon as it is built, so the user must be signed
        // in before any activity is created.
        login();
    }

    @Test
    public void theAmountGoesToPaymentAndTheRecordsOpen() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        awaitText(recharge, "当前余额:￥268.50");
        tap(recharge, R.id.tx_go);
        // With the amount field empty, the go button must stop at this toast and must not start
        // the pay screen.
        assertEquals("请输入要充值的金额", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.tx_et_money, "100");
        tap(recharge, R.id.tx_go);
        Intent pay = next(recharge, SelectPayActivity.class);
        PayActBean bean = (PayActBean) pay.getSerializableExtra("PayActBean");
        // The pay bean carries the typed amount unchanged as the string "100" and uses from type 3
        // for a recharge.
        assertEquals(3, bean.getFromType());
        assertEquals("100", bean.getMoney());
        assertEquals("选择支付方式", bean.getTitle());

        SelectPayActivity payment = (SelectPayActivity) Host.open(pay).get();
        tap(payment, R.id.pay_btn);
        Map<String, Object> order = awaitRequest(backend, "payi/money_payi");
        assertEquals("100", param(order, "money"));
        // Without any method being picked on the pay screen, the order is expected to go out with
        // pay_type "0" and the same amount the bean carried.
        assertEquals("0", param(order, "pay_type"));

        tap(recharge, R.id.finish_btn);
        // The two record buttons differ only in the extra: finish_btn passes type "0", while
        // withdraw_record passes no type, so getStringExtra returns null.
        assertEquals("0", next(recharge, RechargeRecordAct.class).getStringExtra("type"));
        tap(recharge, R.id.withdraw_record);
        assertNull(next(recharge, RechargeRecordAct.class).getStringExtra("type"));
    }
}
