/*
 * Tests the direct recharge screen against shipped backend data, with a user logged in before each
 * test and logged out after it. open waits for the first amount's price. pickAmount swaps in an
 * oil answer with five coupons, taps an amount and waits for the coupon count that proves the
 * reload. answerFor hands a finished screen's result back to the screen that started it. Recharge
 * gives PayAct a serialized cardOrderInfo, which order reads as JSON, and PayAct then sends
 * oil_payi and pays the returned number.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Recharge an oil card directly (油卡直充), with a card, an amount and a coupon. */
@RunWith(RobolectricTestRunner.class)
public class OilCardStraightActTest {

    /**
     * A canned member-index answer with two cards; the second, a type 2 card with only basic
     * fields, is the one picked in the card test.
     */
    static final String MY_CARDS = "{\"code\":200,\"message\":\"成功\",\"data\":{\"fuelcard\":["
            + "{\"id\":1,\"name\":\"中石化加油卡\",\"cardno\":\"1000113300012345678\",\"type\":1,\"pic\":\"\","
            + "\"fname\":\"王五\",\"phone\":\"13800000000\",\"latest_recharg\":\"100\",\"last_recharg\":\"200\","
            + "\"accumulation\":\"1200\",\"meal_accumulation\":\"600\"},"
            + "{\"id\":2,\"name\":\"中石油加油卡\",\"cardno\":\"9030000012345678\",\"type\":2,\"pic\":\"\"}]}}";

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    @Before
    public void loggedIn() {
        ScreenSupport.logIn();
    }

    private OilCardStraightAct open() {
        OilCardStraightAct act = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        ScreenSupport.awaitShown(act, "售价98元");
        return act;
    }

    /** Picks an amount and waits for the reload it makes (its answer gives 5 coupons, to be seen). */
    private void pickAmount(OilCardStraightAct act, int i) throws Exception {
        // Reads the shipped oil answer and raises its coupon count from 2 to 5 by a text replace,
        // which matches only the file's exact "coupon": 2 spacing.
        String shipped = new String(Files.readAllBytes(new File(Backend.SHIPPED_DATA, "api/index/oil.json").toPath()),
                StandardCharsets.UTF_8);
        backend.answer("api/index/oil", shipped.replace("\"coupon\": 2", "\"coupon\": 5"));
        tap(item((RecyclerView) act.findViewById(R.id.recycler_view), i).findViewById(R.id.item_view));
        Backend.idleUntil(() -> "5张".equals(text(act, R.id.coupon_count)));
    }

    /** Runs a screen the activity started for a result and hands that result back to it. */
    private static void answerFor(Activity act, Intent request, Activity screen) {
        shadowOf(act).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static JsonObject order(Intent pay) {
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        // Gson turns the serializable extra into a tree, so fields read as strings whatever their
        // Java types, which is why price reads as "88.0".
        return new Gson().toJsonTree(pay.getSerializableExtra("cardOrderInfo")).getAsJsonObject();
    }

    @Test
    public void rechargesTheFirstCardWithAnAmountLessACoupon() throws Exception {
        OilCardStraightAct act = open();
        // Before any amount is picked, the screen shows the first card and the shipped coupon
        // count of 2.
        assertShows(act, "油卡直充", "中石化加油卡", "1000113300012345678", "2张", "100元", "200元", "售价195元");
        Map<String, Object> load = ScreenSupport.lastRequest(backend, "/api/index/oil");
        assertEquals("POST", load.get("method"));
        assertEquals("7", params(load).get("uid"));
        assertEquals("t", params(load).get("token"));
        // The first load asks for 10 items a page and carries the session's uid and token.
        assertEquals("10", params(load).get("page_size"));

        pickAmount(act, 0);
        // The reload sends the picked amount as gt_money, written as a double.
        assertEquals("100.0", params(ScreenSupport.lastRequest(backend, "/api/index/oil")).get("gt_money"));
        // Amount 100 sells at 98, which saves 2.
        assertEquals("总计： ￥98", text(act, R.id.money_all));
        assertEquals("(省2元)", text(act, R.id.economy_txt));

        tap(act.findViewById(R.id.my_coupon_view));
        Intent couponRequest = Host.nextScreen(act);
        assertEquals(SelectCouponAct.class.getName(), couponRequest.getComponent().getClassName());
        assertEquals(2, couponRequest.getIntExtra("class_type", 0));
        Activity coupons = Host.open(couponRequest).get();
        ScreenSupport.awaitShown(coupons, "满100以上可以使用");
        ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.select_coupon_list)).getRefreshableView();
        // Clicks position 1, the coupon the order later sends as id 31 and that is worth 10.
        list.performItemClick(list.getChildAt(1), 1, 1);
        answerFor(act, couponRequest, coupons);
        assertEquals("已选10.0元优惠券", text(act, R.id.coupon_count));
        // The coupon comes off the sale price: 98 − 10 = 88, and the saving grows from 2 to 12.
        assertEquals("总计： ￥88", text(act, R.id.money_all));
        assertEquals("(省12元)", text(act, R.id.economy_txt));

        tap(act.findViewById(R.id.recharge));
        Intent pay = Host.nextScreen(act);
        JsonObject order = order(pay);
        assertEquals("1", order.get("oil_id").getAsString());
        assertEquals("101", order.get("oil_item_id").getAsString());
        assertEquals("100", order.get("amount").getAsString());
        // Price goes out as the computed double, 88.0, while amount stays at the face value of
        // 100.
        assertEquals("88.0", order.get("price").getAsString());
        assertEquals("31", order.get("coupon_id").getAsString());

        // the pay screen places the order and pays the number that it gets back
        Host.open(pay);
        // The request PayAct makes repeats the order's fields and adds the user's uid.
        Map<String, Object> placed = Session.awaitSent(backend, "/api/payi/oil_payi");
        assertEquals("1", placed.get("oil_id"));
        assertEquals("100", placed.get("amount"));
        assertEquals("31", placed.get("coupon_id"));
        assertEquals("7", placed.get("uid"));
        // The pay request carries the pay_sn from the oil_payi answer.
        assertEquals("OIL20240001", Session.awaitSent(backend, "/api/memberbuy/pay").get("pay_sn"));
    }

    @Test
    public void theSameCouponPickedTwiceIsTakenOffOnce() throws Exception {
        OilCardStraightAct act = open();
        pickAmount(act, 0);
        // The same coupon is chosen twice through the full coupon screen.
        for (int pick = 0; pick < 2; pick++) {
            tap(act.findViewById(R.id.my_coupon_view));
            Intent couponRequest = Host.nextScreen(act);
            Activity coupons = Host.open(couponRequest).get();
            ScreenSupport.awaitShown(coupons, "满100以上可以使用");
            ListView list = ((PullToRefreshListView) coupons.findViewById(R.id.select_coupon_list)).getRefreshableView();
            list.performItemClick(list.getChildAt(1), 1, 1);
            answerFor(act, couponRequest, coupons);
        }
        // The total is still 98 − 10 = 88, so the second pick did not subtract the coupon again.
        assertEquals("总计： ￥88", text(act, R.id.money_all));
        assertEquals("(省12元)", text(act, R.id.economy_txt));
        tap(act.findViewById(R.id.recharge));
        JsonObject order = order(Host.nextScreen(act));
        assertEquals("88.0", order.get("price").getAsString());
        assertEquals("31", order.get("coupon_id").getAsString());
    }

    @Test
    public void aCardPickedFromMyCardsStaysWhenTheAmountReloads() throws Exception {
        backend.answer("api/member/index", MY_CARDS);
        OilCardStraightAct act = open();
        tap(act.findViewById(R.id.have_oidcard_view));
        Intent pick = Host.nextScreen(act);
        // The card picker gets oid 1, the oil_id of the card shown first.
        assertEquals(1, pick.getIntExtra("oid", 0));
        Activity cards = Host.open(pick).get();
        ScreenSupport.awaitShown(cards, "9030000012345678");
        // Row 1 is the second card in MY_CARDS.
        tap(item((RecyclerView) cards.findViewById(R.id.recycler_view), 1).findViewById(R.id.item_view));
        answerFor(act, pick, cards);
        assertShows(act, "中石油加油卡", "9030000012345678");

        pickAmount(act, 1);
        // The amount reload keeps the picked card instead of going back to the first one.
        assertShows(act, "中石油加油卡", "9030000012345678");
        tap(act.findViewById(R.id.recharge));
        JsonObject order = order(Host.nextScreen(act));
        assertEquals("2", order.get("oil_id").getAsString());
        assertEquals("202", order.get("oil_item_id").getAsString());
        // The order uses the picked card's id 2 and the second amount's item 202, priced at 195
        // with no coupon.
        assertEquals("195.0", order.get("price").getAsString());
    }

    @Test
    public void theRechargeNeedsALoginACardAnAmountAndCoupons() throws Exception {
        ScreenSupport.logOut();
        OilCardStraightAct out = Robolectric.buildActivity(OilCardStraightAct.class).setup().get();
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        tap(out.findViewById(R.id.recharge));
        assertEquals("系统异常，请重新登陆尝试", ShadowToast.getTextOfLatestToast());
        // While logged out, no oil request is sent.
        assertEquals(0, count(backend, "/api/index/oil"));

        ScreenSupport.logIn();
        // This answer has one amount, no member cards and zero coupons.
        backend.answer("api/index/oil", "{\"code\":200,\"data\":{\"oil\":[{\"price\":\"100\",\"dis_price\":\"98\","
                + "\"oil_item_id\":101,\"zsy_oil_item_id\":201}],\"member_oil\":[],\"coupon\":0,\"integral\":\"0\"}}");
        OilCardStraightAct noCard = open();
        // With no member card, the no-card view is shown, recharge asks for a card and the coupon
        // button reports that there are none.
        assertEquals(View.VISIBLE, noCard.findViewById(R.id.no_oidcard_view).getVisibility());
        tap(noCard.findViewById(R.id.recharge));
        assertEquals("请添加油卡", ShadowToast.getTextOfLatestToast());
        tap(noCard.findViewById(R.id.my_coupon_view));
        assertEquals("暂无优惠券", ShadowToast.getTextOfLatestToast());
        tap(noCard.findViewById(R.id.add_oidcard));
        assertEquals(AddOilCardAct.class.getName(), Host.nextScreen(noCard).getComponent().getClassName());

        // Now there is one card and one coupon, but no amount has been picked.
        backend.answer("api/index/oil", "{\"code\":200,\"data\":{\"oil\":[{\"price\":\"100\",\"dis_price\":\"98\","
                + "\"oil_item_id\":101,\"zsy_oil_item_id\":201}],\"member_oil\":[{\"id\":1,\"name\":\"中石化加油卡\","
                + "\"cardno\":\"1\",\"type\":1,\"pic\":\"\"}],\"coupon\":1,\"integral\":\"0\"}}");
        OilCardStraightAct noAmount = open();
        tap(noAmount.findViewById(R.id.recharge));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        tap(noAmount.findViewById(R.id.my_coupon_view));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Neither tap started a screen, because both stopped at the missing amount.
        assertTrue(Host.nextScreen(noAmount) == null);
    }
}
