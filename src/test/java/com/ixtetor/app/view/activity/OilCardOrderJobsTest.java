/*
 * Covers the order-type menu, the oil-card order list in its recharge (type 1) and claim (type 3)
 * modes, and the two detail screens, all with a logged-in Session. The list helper builds the list
 * screen from the orderType and title extras that the menu sends. List tests read the request the
 * screen made, tap buttons inside rows found by their order number, and check the intent started
 * next. Cancelling goes through a confirm dialog and a cancel_order request, then the same list or
 * detail reloads. Detail tests open their screen with id and type extras and follow pay to PayAct.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.confirmDialog;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.dialogHint;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.popup;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The recharge-order menu, oil-card recharge and claim orders and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OilCardOrderJobsTest {

    /**
     * Recharge and claim orders come from separate endpoints; the claim test checks that the
     * recharge one stays unused.
     */
    private static final String RECHARGES = "/api/user/fuelcard_order";
    private static final String CLAIMS = "/api/user/oil_receive";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /**
     * Mirrors what the menu passes: orderType picks the kind of order and thus the endpoint, and
     * title names the list.
     */
    private static MyOilCardOrderListAct list(int orderType, String title) {
        Intent intent = new Intent().putExtra("orderType", orderType).putExtra("title", title);
        return Robolectric.buildActivity(MyOilCardOrderListAct.class, intent).setup().get();
    }

    @Test
    public void theMenuOpensEachKindOfRechargeOrders() {
        RechargeOrderListActivity menu = Robolectric.buildActivity(RechargeOrderListActivity.class).setup().get();
        assertEquals("选择订单类型", text(menu, R.id.title_name));
        Session.tap(menu, R.id.oid_recharge_view);
        Intent recharges = next(menu, MyOilCardOrderListAct.class);
        assertEquals(1, recharges.getIntExtra("orderType", 0));
        assertEquals("油卡充值订单", recharges.getStringExtra("title"));
        Session.tap(menu, R.id.oid_get_view);
        // The claim entry opens the same list screen with orderType 3; phone, video and traffic
        // orders each open their own list screen.
        assertEquals(3, next(menu, MyOilCardOrderListAct.class).getIntExtra("orderType", 0));
        Session.tap(menu, R.id.phone_recharge_view);
        assertEquals("手机充值订单", next(menu, MyPhoneOrderListAct.class).getStringExtra("title"));
        Session.tap(menu, R.id.video_rech_view);
        assertEquals("视频充值订单", next(menu, MyVdieoRechOrderListAct.class).getStringExtra("title"));
        Session.tap(menu, R.id.weizhang_view);
        assertEquals("违章查询订单", next(menu, MyTrafficVQueryOrdeListrAct.class).getStringExtra("title"));
    }

    @Test
    public void rechargeOrdersAreListedPaidAndOpened() {
        MyOilCardOrderListAct list = list(1, "油卡充值订单");
        Map<String, Object> sent = answered(backend, RECHARGES);
        // The first load asks for status "-1", type "1", page 1 and 15 orders a page.
        assertEquals("-1", sent.get("status"));
        assertEquals("1", sent.get("type"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("page_size"));
        assertTrue(texts(list).containsAll(Arrays.asList("油卡充值订单", "中石化加油卡 6个月套餐", "待支付",
                "优惠券： -￥10", "￥500", "6个月", "合计：￥2990", "优惠券：无")));

        tapInRow(list, "订单号： Y2030060100001", R.id.order_btn2);
        Intent pay = next(list, PayAct.class);
        assertEquals("Y2030060100001", pay.getStringExtra("orderno"));
        // Pay gets the order number and the row's total, 2990, not the monthly 500.
        assertEquals("2990", pay.getStringExtra("price"));
        tapInRow(list, "订单号： Y2030050100002", R.id.order_item_view);
        Intent detail = next(list, MyOilCardOrderDetail2Act.class);
        // Tapping the row body opens the recharge detail with the order's numeric id and the
        // list's type.
        assertEquals(502, detail.getIntExtra("id", 0));
        assertEquals(1, detail.getIntExtra("type", 0));

        ((XTabLayout) list.findViewById(R.id.xtablayout)).getTabAt(4).select();
        // The fifth tab, index 4, reloads the list as the second request with status "3".
        assertEquals("3", answered(backend, RECHARGES, 2).get("status"));
    }

    @Test
    public void aClaimOrderIsCancelledAndTheClaimListReloads() {
        MyOilCardOrderListAct list = list(3, "油卡领取订单");
        assertEquals("-1", answered(backend, CLAIMS).get("status"));
        // The claim list has four tabs.
        assertEquals(4, ((XTabLayout) list.findViewById(R.id.xtablayout)).getTabCount());
        assertTrue(texts(list).containsAll(Arrays.asList("中石化加油卡（邮寄）", "x1", "￥10", "合计：￥15")));

        tapInRow(list, "订单号： L2030060100001", R.id.order_btn1);
        // Order button 1 asks for confirmation before cancelling.
        assertEquals("确定取消该订单吗？", dialogHint());
        confirmDialog();
        Map<String, Object> cancelled = answered(backend, "/api/order/cancel_order");
        // Claim orders cancel with type "2" and their id; the detail test shows recharge orders
        // cancelling with type "1".
        assertEquals("2", cancelled.get("type"));
        assertEquals("601", cancelled.get("id"));
        // After cancelling, the claim list reloads as its second request, and the recharge
        // endpoint is not called.
        answered(backend, CLAIMS, 2);
        assertEquals(0, count(backend, RECHARGES));

        tapInRow(list, "订单号： L2030050100002", R.id.order_item_view);
        Intent detail = next(list, MyOilOrderDetailAct.class);
        assertEquals(602, detail.getIntExtra("id", 0));
        // Claim rows open MyOilOrderDetailAct rather than the recharge detail screen.
        assertEquals(3, detail.getIntExtra("type", 0));
    }

    @Test
    public void aRechargeOrdersDetailShowsItsPlanAndIsPaidOrCancelled() {
        MyOilCardOrderDetail2Act detail = Robolectric.buildActivity(MyOilCardOrderDetail2Act.class,
                new Intent().putExtra("id", 501).putExtra("type", 1)).setup().get();
        // The detail loads by the id extra, sent as the string "501".
        assertEquals("501", answered(backend, "/api/user/fuelcard_details").get("id"));
        assertTrue(texts(detail).containsAll(Arrays.asList("待支付", "中石化", "6个月套餐", "￥500/月", "-￥10",
                "￥2990", "共6期", "Y2030060100001")));

        Session.tap(detail, R.id.copy_btn);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the order number on the system clipboard as the first clip item.
        assertEquals("Y2030060100001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Session.tap(detail, R.id.recharge_plan_view);
        // The plan popup lists each period with its date, for example period 2 on 2030-07-01.
        assertTrue(texts(popup()).containsAll(Arrays.asList("充值计划", "第2期", "2030-07-01")));

        Session.tap(detail, R.id.pay_btn);
        assertEquals("Y2030060100001", next(detail, PayAct.class).getStringExtra("orderno"));
        Session.tap(detail, R.id.cancel_order_btn);
        confirmDialog();
        Map<String, Object> cancelled = answered(backend, "/api/order/cancel_order");
        assertEquals("1", cancelled.get("type"));
        assertEquals("501", cancelled.get("id"));
        // After cancelling, the detail reloads, making its second fuelcard_details request.
        answered(backend, "/api/user/fuelcard_details", 2);
    }

    @Test
    public void aClaimOrdersDetailShowsTheShippingAndIsPaid() {
        MyOilOrderDetailAct detail = Robolectric.buildActivity(MyOilOrderDetailAct.class,
                new Intent().putExtra("id", 601).putExtra("type", 3)).setup().get();
        // Claim details come from receive_details, by id.
        assertEquals("601", answered(backend, "/api/user/receive_details").get("id"));
        assertTrue(texts(detail).containsAll(Arrays.asList("张三  13800000001", "浙江省杭州市西湖区文三路1号", "实体卡",
                "100积分", "￥5", "需付款", "￥15")));
        Session.tap(detail, R.id.pay_btn);
        Intent pay = next(detail, PayAct.class);
        // Pay receives the claim's order number rather than the numeric id the screen was opened
        // with.
        assertEquals("L2030060100001", pay.getStringExtra("orderno"));
    }
}
