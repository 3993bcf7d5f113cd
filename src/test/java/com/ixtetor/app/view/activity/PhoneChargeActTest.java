/*
 * Drives PhoneChargeAct through quick and monthly recharges against a Backend on a copy of the
 * shipped data; the login is set through ScreenSupport and reset after each test. open waits for
 * the price list, pick taps a row of the amount list, and orderAndPay taps recharge and expects
 * PayAct. The totals shown on screen are checked against the phone_payi request the order sends,
 * so id, type, total_periods, price and coupon_id must follow the chosen plan, month count and
 * coupon. The last test covers the checks made before any order is sent: login, number, number
 * format and amount.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static com.ixtetor.app.view.activity.ScreenSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge a phone bill (话费充值), at once or monthly. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChargeActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    private PhoneChargeAct open() {
        PhoneChargeAct act = Robolectric.buildActivity(PhoneChargeAct.class).setup().get();
        // Waits for a sale price from the shipped list, so each test starts with the amounts
        // loaded.
        ScreenSupport.awaitShown(act, "售价196元");
        return act;
    }

    private static void pick(Activity act, int i) {
        // The tap goes to the item_view child of row i in the amount list.
        tap(item((RecyclerView) act.findViewById(R.id.recyclerview), i).findViewById(R.id.item_view));
    }

    private Intent orderAndPay(Activity act) {
        tap(act.findViewById(R.id.recharge));
        Intent pay = Host.waitForStartedActivity(act);
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void rechargesANumberAtOnceAndShowsItsCarrier() {
        ScreenSupport.logIn();
        PhoneChargeAct act = open();
        assertShows(act, "话费充值", "话费快充", "分月充值", "50元", "售价49.5元", "100元");
        type(act.getWindow().getDecorView(), R.id.recharge_et_phone, "13800000000");
        // Typing a full number sends a carrier lookup with the number as its phone parameter, and
        // its answer is shown as province and carrier.
        Map<String, Object> query = awaitRequest(backend, "/api/index/telquery");
        assertEquals("13800000000", params(query).get("phone"));
        ScreenSupport.awaitShown(act, "广东 移动");

        pick(act, 1);
        // Row 1 is the 100 yuan amount: its sale price of 98.5 becomes the total, and the saving
        // is 100 − 98.5 = 1.5.
        assertEquals("总计： ￥98.5", text(act, R.id.money_all));
        assertEquals("(省1.5元)", text(act, R.id.economy_txt));
        assertEquals("即时到账", text(act, R.id.recharge_plan));
        Intent pay = orderAndPay(act);
        assertEquals("PHONE20240001", pay.getStringExtra("pay_sn"));
        Map<String, Object> sent = ScreenSupport.lastRequest(backend, "/api/payi/phone_payi");
        assertEquals("POST", sent.get("method"));
        assertEquals("13800000000", params(sent).get("phone"));
        // A quick recharge sends the chosen row's id 2, type 1 and a single period.
        assertEquals("2", params(sent).get("id"));
        assertEquals("1", params(sent).get("type"));
        assertEquals("1", params(sent).get("total_periods"));
        assertEquals("98.5", params(sent).get("price"));
        assertEquals("7", params(sent).get("uid"));
    }

    @Test
    public void aMonthlyPlanCostsItsPriceTimesTheMonthsLessACoupon() {
        ScreenSupport.logIn();
        PhoneChargeAct act = open();
        type(act.getWindow().getDecorView(), R.id.recharge_et_phone, "13900000000");
        ((XTabLayout) act.findViewById(R.id.xtablayout)).getTabAt(1).select();
        ScreenSupport.awaitShown(act, "每月100元");
        assertEquals("t", params(ScreenSupport.lastRequest(backend, "/api/index/phone_team")).get("token"));

        pick(act, 1);
        // Monthly row 1 is 100 a month for 3 months: the total is 285 and the saving is 300 − 285
        // = 15.
        assertEquals("每月充值100元，共3个月", text(act, R.id.recharge_plan));
        assertEquals("总计： ￥285", text(act, R.id.money_all));
        assertEquals("(省15元)", text(act, R.id.economy_txt));
        // The plus button adds a month: 285 / 3 = 95 per month, so 4 months give 380.
        tap(act.findViewById(R.id.jia_btn));
        assertEquals("总计： ￥380", text(act, R.id.money_all));

        tap(act.findViewById(R.id.coupon_view));
        Intent couponRequest = Host.nextScreen(act);
        assertEquals(SelectCouponAct.class.getName(), couponRequest.getComponent().getClassName());
        // The coupon screen receives the current total as the string "380".
        assertEquals("380", couponRequest.getStringExtra("money"));
        // Hands back a 20 yuan coupon as if one was chosen, so the total drops to 380 − 20 = 360.
        shadowOf(act).receiveResult(couponRequest, Activity.RESULT_OK,
                new Intent().putExtra("money", "20").putExtra("coupon_id", "32"));
        assertEquals("总计： ￥360", text(act, R.id.money_all));

        orderAndPay(act);
        Map<String, Object> sent = ScreenSupport.lastRequest(backend, "/api/payi/phone_payi");
        // The monthly order sends id 12, type 2, the 4 periods, the coupon-reduced price and the
        // coupon id.
        assertEquals("12", params(sent).get("id"));
        assertEquals("2", params(sent).get("type"));
        assertEquals("4", params(sent).get("total_periods"));
        assertEquals("360", params(sent).get("price"));
        assertEquals("32", params(sent).get("coupon_id"));
    }

    @Test
    public void theRechargeNeedsALoginANumberAndAnAmount() {
        ScreenSupport.logOut();
        PhoneChargeAct out = open();
        // While logged out, the recharge tap stops at the login toast.
        tap(out.findViewById(R.id.recharge));
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());

        ScreenSupport.logIn();
        PhoneChargeAct act = open();
        tap(act.findViewById(R.id.recharge));
        assertEquals("请输入充值手机号", ShadowToast.getTextOfLatestToast());
        // Seven digits fail the format check, while the eleven-digit number typed next moves on to
        // the amount check.
        type(act.getWindow().getDecorView(), R.id.recharge_et_phone, "1380000");
        tap(act.findViewById(R.id.recharge));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(act.getWindow().getDecorView(), R.id.recharge_et_phone, "13800000000");
        tap(act.findViewById(R.id.recharge));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // The coupon row also needs an amount to be chosen first.
        tap(act.findViewById(R.id.coupon_view));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // None of the rejected taps sent an order.
        assertEquals(0, count(backend, "/api/payi/phone_payi"));
    }
}
