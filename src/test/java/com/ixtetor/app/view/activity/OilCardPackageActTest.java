/*
 * Tests the monthly package screen with data copied from the shipped backend, with a user logged
 * in before each test and logged out after it. open waits for the package months and settles the
 * layout, and pick taps an item in one of the screen's two recycler lists. The main test follows
 * the total as months, packages and a coupon change, checks the plan dialog and the oil_payi
 * request, and follows the pay_sn to PayAct. The other tests check a preselection passed in by
 * intent, the toasts for a missing amount or login, and a refused order that stays on the screen.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The oil-card monthly package (油卡套餐): months, discount, amount, coupon, order. */
@RunWith(RobolectricTestRunner.class)
public class OilCardPackageActTest {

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

    private OilCardPackageAct open(Intent intent) {
        OilCardPackageAct act = Robolectric.buildActivity(OilCardPackageAct.class, intent).setup().get();
        ScreenSupport.awaitShown(act, "12个月");
        ScreenSupport.settle(); // the amounts lie below the fold, laid out with the months
        return act;
    }

    private static void pick(Activity act, int list, int i) {
        // Taps the item_view inside row i of the given RecyclerView, which needs that row laid
        // out.
        tap(item((RecyclerView) act.findViewById(list), i).findViewById(R.id.item_view));
    }

    @Test
    public void ordersMonthlyRechargesAtThePackagesDiscountLessACoupon() {
        OilCardPackageAct act = open(new Intent()); // as the web page's link html.2 opens it
        assertShows(act, "油卡套餐", "3个月", "9.8折", "6个月", "9.5折", "热门", "中石化加油卡");
        assertEquals("1", text(act, R.id.yuechong_account));
        // The package load sends the logged-in user's uid, "7".
        assertEquals("7", params(ScreenSupport.lastRequest(backend, "/api/index/oil_meal")).get("uid"));

        pick(act, R.id.price_recycler, 0);
        // Amount 0 is 100 a month; with 1 month and no package, the total is plain 100.
        assertEquals("总计： ￥100", text(act, R.id.money_all));
        assertEquals("每月充值100元，共1个月", text(act, R.id.recharge_info));
        tap(act.findViewById(R.id.jia_btn));
        assertEquals("总计： ￥200", text(act, R.id.money_all)); // 2 months: below every package
        tap(act.findViewById(R.id.jia_btn));
        assertEquals("3", text(act, R.id.yuechong_account));
        // At 3 months the 9.8 package applies: 3 × 100 × 0.98 = 294, which saves 6.
        assertEquals("总计： ￥294", text(act, R.id.money_all));
        assertEquals("(省6元)", text(act, R.id.economy_txt));
        pick(act, R.id.recycler_view, 1);
        assertEquals("6", text(act, R.id.yuechong_account));
        // Picking the second package sets 6 months at 9.5: 6 × 100 × 0.95 = 570, which saves 30.
        assertEquals("总计： ￥570", text(act, R.id.money_all));
        assertEquals("(省30元)", text(act, R.id.economy_txt));

        tap(act.findViewById(R.id.recharge_plan_view));
        ListView plan = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The plan dialog has one entry per month, the sixth being period 6 of 100.
        assertEquals(6, plan.getAdapter().getCount());
        assertEquals("第6期  充值100元", plan.getAdapter().getItem(5));
        ShadowDialog.getLatestDialog().dismiss();

        tap(act.findViewById(R.id.my_coupon_view));
        Intent couponRequest = Host.nextScreen(act);
        assertEquals(SelectCouponAct.class.getName(), couponRequest.getComponent().getClassName());
        // The coupon screen gets the current total, 570, as its money extra.
        assertEquals("570", couponRequest.getStringExtra("money"));
        shadowOf(act).receiveResult(couponRequest, Activity.RESULT_OK,
                new Intent().putExtra("money", "10").putExtra("coupon_id", "31"));
        assertEquals("已选10元优惠券", text(act, R.id.coupon_count));
        // The 10 coupon comes off the package total: 570 − 10 = 560.
        assertEquals("总计： ￥560", text(act, R.id.money_all));

        tap(act.findViewById(R.id.recharge));
        Map<String, Object> sent = awaitRequest(backend, "/api/payi/oil_payi");
        assertEquals("POST", sent.get("method"));
        assertEquals("1", params(sent).get("oil_id"));
        assertEquals("101", params(sent).get("oil_item_id"));
        assertEquals("2", params(sent).get("type"));
        // The order sends the monthly amount, not the 560 total.
        assertEquals("100", params(sent).get("amount"));
        assertEquals("6", params(sent).get("total_periods"));
        assertEquals("9.5", params(sent).get("sale"));
        assertEquals("560", params(sent).get("price"));
        assertEquals("31", params(sent).get("coupon_id"));
        // The pay screen starts only after the order answer, so the test waits for the started
        // activity and reads the pay_sn from it.
        Intent pay = Host.waitForStartedActivity(act);
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("OIL20240001", pay.getStringExtra("pay_sn"));
    }

    @Test
    public void theHomeCardsChoiceIsPreselectedAndTheOrderNeedsALoginAndAnAmount() {
        Intent fromHomeCard = new Intent().putExtra("month", 3).putExtra("gt_money", 200.0)
                .putExtra("zhekou", 9.8).putExtra("select", 1);
        OilCardPackageAct chosen = open(fromHomeCard);
        assertEquals("3", text(chosen, R.id.yuechong_account));
        // Preselected 3 months of 200 at 9.8: 3 × 200 × 0.98 = 588.
        assertEquals("总计： ￥588", text(chosen, R.id.money_all));

        OilCardPackageAct none = open(new Intent());
        // Minus stops at 1 month.
        tap(none.findViewById(R.id.jian_btn));
        assertEquals("1", text(none, R.id.yuechong_account));
        tap(none.findViewById(R.id.recharge));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        tap(none.findViewById(R.id.recharge_plan_view));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());

        ScreenSupport.logOut();
        OilCardPackageAct out = Robolectric.buildActivity(OilCardPackageAct.class).setup().get();
        // Opening the screen logged out raises this toast at once; a recharge tap then gives the
        // system-error toast.
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        tap(out.findViewById(R.id.recharge));
        assertEquals("系统异常，请重新登陆尝试", ShadowToast.getTextOfLatestToast());
        // Two package loads, one for each logged-in open; the logged-out open sends none, and no
        // order goes out.
        assertEquals(2, count(backend, "/api/index/oil_meal"));
        assertEquals(0, count(backend, "/api/payi/oil_payi"));
    }

    @Test
    public void aRefusedOrderShowsTheServersMessage() throws Exception {
        backend.answer("api/payi/oil_payi", "{\"code\":400,\"message\":\"油卡维护中\"}");
        OilCardPackageAct act = open(new Intent());
        pick(act, R.id.price_recycler, 1);
        tap(act.findViewById(R.id.recharge));
        Backend.idleUntil(() -> ShadowToast.showedToast("油卡维护中"));
        // A refused order starts no screen, and the request carried 200, the second amount for one
        // month.
        assertEquals(null, Host.nextScreen(act));
        assertEquals("200", params(ScreenSupport.lastRequest(backend, "/api/payi/oil_payi")).get("price"));
    }
}
