/*
 * Drives SelectPayActivity, the one screen that six callers share. The PayActBean's fromType picks
 * the endpoint, the HTTP method and the parameters, and the bean's title is shown. The first test
 * runs all six callers in turn on the shared backend. The second scripts a refused promotion on
 * its own backend. The third checks that the budget is validated before anything is sent. The
 * calculation caller's order number lands in the static RunTimeBean.order_no, so it is cleared
 * before use and after each test.
 */
package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixtetor.app.app.RunTimeBean;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.testing.WeChatPay;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying gold, a promotion, a reward, a recharge, a month card or a calculation. */
@RunWith(RobolectricTestRunner.class)
public class SelectPayActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Controllers opened by the current test; closeScreens destroys each one.
     */
    private final List<ActivityController<SelectPayActivity>> opened = new ArrayList<>();

    /**
     * Pay screens wait on EventBus until destroyed: close them so later answers reach only new
     * ones; the calculation's order number is kept for the run: clear it.
     */
    @After
    public void closeScreens() {
        for (ActivityController<SelectPayActivity> c : opened) {
            c.pause().stop().destroy();
        }
        // The static field outlives the test, and a leftover value would hide whether the next run
        // sets it.
        RunTimeBean.order_no = null;
    }

    /** Opens the screen as SelectPayActivity.start does for the caller's bean. */
    private SelectPayActivity open(PayActBean bean) {
        ActivityController<SelectPayActivity> c = Robolectric.buildActivity(SelectPayActivity.class,
                new Intent().putExtra("PayActBean", bean)).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Only fromType and title are set here; each case adds the fields its caller sets.
     */
    private static PayActBean bean(int fromType, String title) {
        PayActBean bean = new PayActBean();
        bean.setFromType(fromType);
        bean.setTitle(title);
        return bean;
    }

    @Test
    public void eachCallerSendsItsOrderToItsEndpoint() {
        PayActBean gold = bean(0, "购买金币");                      // JinBiActivity
        gold.setVip_id(3);
        PayActBean spread = bean(1, "立即推广");                    // GoldSpreadActivity
        spread.setGole_tz_id(12);
        PayActBean reward = bean(2, "悬赏支付");                    // PublishRewardActivity
        reward.setMoney("5.0");
        reward.setShow_money("15.0");
        reward.setPure_price("4.5");
        reward.setNum("3");
        reward.setJob_id("88");
        PayActBean recharge = bean(3, "选择支付方式");              // RechargeActivity
        recharge.setMoney("50");
        PayActBean card = bean(4, "开通月卡");                      // VipActivity
        card.setMoney("30");
        card.setGolds_num("100");
        card.setCoupon_num("2");
        card.setCoupon_limit("10");
        PayActBean calc = bean(5, "支付");                          // YunYingJisuanAct
        // Cleared so that the check after the loop proves the calculation request set the value.
        RunTimeBean.order_no = null;
        // Each row holds the bean, path, method and expected key=value pairs, comma separated; the
        // calculation row expects none. The promotion's price and price_num come from the two
        // typed fields.
        Object[][] cases = {
                {gold, "/api/payi/gold_payi", "POST", "id=3"},
                {spread, "/api/payi/price_payi", "GET", "id=12,price=100,price_num=2.5"},
                {reward, "/api/payi/commission", "POST", "money=5.0,pure_price=4.5,num=3,job_id=88"},
                {recharge, "/api/payi/money_payi", "POST", "money=50"},
                {card, "/api/payi/monthcard_payi", "POST", "money=30,golds_num=100,coupon_num=2,coupon_limit=10"},
                {calc, "/api/Payi/calculationPay", "POST", ""},
        };
        for (Object[] c : cases) {
            SelectPayActivity pay = open((PayActBean) c[0]);
            assertEquals(((PayActBean) c[0]).getTitle(), ((TextView) pay.findViewById(R.id.title_name)).getText().toString());
            // Both fields are typed for every caller, but only the promotion's row expects them to
            // be sent.
            Session.type(pay, R.id.ed_allprice, "100");
            Session.type(pay, R.id.ed_price, "2.5");
            Session.tap(pay, R.id.ll_wx);
            Session.tap(pay, R.id.pay_btn);
            Map<String, Object> sent = Session.awaitAnswer(backend, (String) c[1]);
            // Rounds run one after another, so the last recorded request belongs to this round.
            Map<String, Object> request = backend.requests().get(backend.requests().size() - 1);
            assertEquals(c[1], request.get("path"));
            assertEquals(c[2], request.get("method"));
            assertEquals("shop.example", request.get("host"));
            assertEquals("1", sent.get("pay_type"));
            for (String kv : ((String) c[3]).split(",")) {
                if (!kv.isEmpty()) {
                    // Each pair is split into key and expected value; the message names the path
                    // and pair, so a failure shows which case broke.
                    assertEquals(c[1] + " " + kv, kv.split("=")[1], sent.get(kv.split("=")[0]));
                }
            }
        }
        // JS10086 is the order number the calculation answer carries, kept after its screen took
        // it.
        assertEquals("JS10086", RunTimeBean.order_no);

        // All six screens are still open and listening on EventBus; the toast and the closing are
        // checked on the calculation screen, the sixth opened.
        WeChatPay.answers(-1, "余额不足");
        assertEquals("支付错误：余额不足", ShadowToast.getTextOfLatestToast());
        assertTrue(opened.get(5).get().isFinishing());
    }

    @Test
    public void aPromotionNeedsABudgetAndARefusedOrderIsShownInADialog() throws Exception {
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/payi/price_payi", "{\"code\":10001,\"message\":\"推广已结束\",\"result\":\"\"}");
            PayActBean spread = bean(1, "立即推广");
            spread.setGole_tz_id(12);
            SelectPayActivity pay = open(spread);
            Session.tap(pay, R.id.pay_btn);
            // An empty budget is refused with a toast before any request is sent.
            assertEquals("请输入每笔预算", ShadowToast.getTextOfLatestToast());

            Session.type(pay, R.id.ed_allprice, "100");
            Session.tap(pay, R.id.pay_btn);
            Map<String, Object> sent = Session.awaitAnswer(own, "/api/payi/price_payi");
            assertEquals("0", sent.get("pay_type"));
            // With ed_price left empty, price_num is left out rather than sent blank.
            assertFalse(sent.containsKey("price_num"));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("推广已结束", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // Exactly one request was made: the refusal is shown, not retried.
            assertEquals(1, own.requests().size());
            assertFalse(pay.isFinishing());
        } finally {
            own.after();
        }
    }

    @Test
    public void aBudgetTooLargeForAWholeNumberIsAskedForAgain() {
        PayActBean spread = bean(1, "立即推广");
        spread.setGole_tz_id(12);
        SelectPayActivity pay = open(spread);
        // 99999999999 is larger than the int maximum 2147483647; the test expects it to be treated
        // like a missing budget.
        Session.type(pay, R.id.ed_allprice, "99999999999");
        Session.tap(pay, R.id.pay_btn);
        assertEquals("请输入每笔预算", ShadowToast.getTextOfLatestToast());
        // No request reached the backend.
        assertTrue(backend.requests().isEmpty());
        assertFalse(pay.isFinishing());
    }
}
