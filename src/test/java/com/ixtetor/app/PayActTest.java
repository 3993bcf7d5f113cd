/*
 * Drives PayAct, the shop order payment screen. On opening it asks /api/memberbuy/pay about the
 * order named in the intent and lists the returned pay methods in a RecyclerView. The pay button
 * sends the chosen method to /api/Memberpayment/pay_new, and WeChat's answer then arrives through
 * EventBus. The tests check the sent parameters, the extras other callers use, and the toasts for
 * a missing order, no chosen method, empty WeChat data and a WeChat error. Controllers are
 * destroyed after each test so stale screens do not take later answers.
 */
package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.testing.WeChatPay;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Paying a shop order (methods listed, the choice sent, WeChat's answer). */
@RunWith(RobolectricTestRunner.class)
public class PayActTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Controllers opened by the current test; closeScreens destroys each one.
     */
    private final List<ActivityController<PayAct>> opened = new ArrayList<>();

    /** Pay screens wait on EventBus until destroyed: close them so later answers reach only new ones. */
    @After
    public void closeScreens() {
        for (ActivityController<PayAct> c : opened) {
            c.pause().stop().destroy();
        }
    }

    private PayAct open(Intent intent) {
        ActivityController<PayAct> c = Robolectric.buildActivity(PayAct.class, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The pay method rows as laid out on the screen. */
    private static RecyclerView methods(PayAct pay) {
        RecyclerView list = pay.findViewById(R.id.pay_type_recyclerview);
        // RecyclerView creates its row views only during a measure and layout pass, and without
        // this getChildCount would stay 0; 1080 by 1920 exactly is tall enough for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static String title(RecyclerView list, int row) {
        // The row is a child index among the laid-out views, which matches the adapter position
        // here because every row fits on screen.
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void theMethodsAreListedTheChoiceIsSentAndAWeChatCancelLeavesTheOrderUnpaid() {
        PayAct pay = open(new Intent().putExtra("pay_sn", "S1"));
        // The order query goes out as soon as the screen opens, with the intent's pay_sn and
        // is_app set to "1".
        Map<String, Object> asked = Session.awaitAnswer(backend, "/api/memberbuy/pay");
        assertEquals("S1", asked.get("pay_sn"));
        assertEquals("1", asked.get("is_app"));
        // The amount comes from the shipped answer and is shown with the ￥ sign and two decimals.
        assertEquals("￥99.00", ((TextView) pay.findViewById(R.id.pay_money)).getText().toString());
        RecyclerView list = methods(pay);
        assertEquals(2, list.getChildCount());
        assertEquals("支付宝", title(list, 0));
        assertEquals("微信支付", title(list, 1));

        // The check view of the second row picks WeChat, which is sent below as payment_code
        // wxpay_app.
        Session.tap(list.getChildAt(1).findViewById(R.id.check));
        Session.tap(pay, R.id.pay_btn);
        Map<String, Object> sent = Session.awaitAnswer(backend, "/api/Memberpayment/pay_new");
        assertEquals("S1", sent.get("pay_sn"));
        assertEquals("wxpay_app", sent.get("payment_code"));
        // With only WeChat chosen, the password goes out empty and both other amounts as 0.00.
        assertEquals("", sent.get("password"));
        assertEquals("0.00", sent.get("rcb_pay"));
        assertEquals("0.00", sent.get("pd_pay"));

        WeChatPay.answers(-2, null);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // A cancel only closes the screen; no other screen is started.
        assertNull(Host.nextScreen(pay));
    }

    @Test
    public void rechargeAndTicketCallersOrderNumbersAreSentAsPaySn() {
        // Recharge callers pass orderno and ticket callers pass train_orderno, and both arrive as
        // pay_sn; the price extras are given but not checked.
        open(new Intent().putExtra("orderno", "R7").putExtra("price", "30"));
        assertEquals("R7", Session.awaitSent(backend, "/api/memberbuy/pay").get("pay_sn"));
        open(new Intent().putExtra("train_orderno", "T8").putExtra("trainPrice", "120"));
        // The 2 waits for the second request to this path, because the first screen's request is
        // already recorded.
        assertEquals("T8", Session.awaitSent(backend, "/api/memberbuy/pay", 2).get("pay_sn"));
    }

    @Test
    public void withoutOrderInfoAMethodOrWeChatDataNothingIsPaid() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Code 10001 means no order info is loaded, so the message appears as a toast and
            // paying then fails at once.
            own.answer("api/memberbuy/pay", "{\"code\":10001,\"message\":\"订单不存在\",\"result\":null}");
            PayAct missing = open(new Intent().putExtra("pay_sn", "S0"));
            Backend.idleUntil(() -> ShadowToast.showedToast("订单不存在"));
            Session.tap(missing, R.id.pay_btn);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

            // The shipped answer is restored from SHIPPED_DATA so the next screen gets its pay
            // methods again.
            own.answer("api/memberbuy/pay", new String(Files.readAllBytes(
                    Backend.SHIPPED_DATA.toPath().resolve("api/memberbuy/pay.json")), StandardCharsets.UTF_8));
            // A success code with empty content leaves nothing to hand to WeChat, so the screen
            // toasts 支付失败 and stays open.
            own.answer("api/Memberpayment/pay_new", "{\"code\":10000,\"message\":\"ok\",\"result\":{\"content\":\"\"}}");
            PayAct pay = open(new Intent().putExtra("pay_sn", "S1"));
            Session.awaitAnswer(own, "/api/memberbuy/pay", 2);
            Session.tap(pay, R.id.pay_btn);
            // Pressing pay before any method is chosen only shows a toast.
            assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
            Session.tap(methods(pay).getChildAt(1).findViewById(R.id.check));
            Session.tap(pay, R.id.pay_btn);
            Session.awaitAnswer(own, "/api/Memberpayment/pay_new");
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertFalse(pay.isFinishing());

            // -1 is the WeChat SDK's general error code; the toast adds the answer's error text
            // after 支付错误：.
            WeChatPay.answers(-1, "签名错误");
            assertEquals("支付错误：签名错误", ShadowToast.getTextOfLatestToast());
            assertTrue(pay.isFinishing());
            assertNull(Host.nextScreen(pay));
        } finally {
            own.after();
        }
    }
}
