/*
 * Robolectric tests of SelectCouponAct, opened with a "money" amount as a string. The screen posts
 * user/my_coupons for page 1 of the unused coupons and lists them below a header row. A coupon
 * whose condition the amount does not reach gets a toast and the screen stays open. A reachable
 * one finishes the screen with RESULT_OK, its value in "money" and its id in "coupon_id". Pulling
 * up loads page 2 below page 1, and a failed load shows the server's message.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Choose a coupon (选择优惠券) for an amount, as the order and recharge screens ask. */
@RunWith(RobolectricTestRunner.class)
public class SelectCouponActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    private SelectCouponAct open(String money) {
        Intent intent = new Intent().putExtra("money", money); // as ConfirmOrderAct passes the amount
        SelectCouponAct act = Robolectric.buildActivity(SelectCouponAct.class, intent).setup().get();
        // Waiting for the second coupon's condition means the first page is loaded and listed.
        ScreenSupport.awaitShown(act, "满300以上可以使用");
        return act;
    }

    /**
     * item counts coupons from 0. getChildAt indexes only the rows on screen, so the first visible
     * position is subtracted; for item 1 with row 0 on top, position and child index are both 2.
     */
    private static void tapCoupon(Activity act, int item) {
        ListView list = ((PullToRefreshListView) act.findViewById(R.id.select_coupon_list)).getRefreshableView();
        int position = item + 1; // after the list's own header row
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    @Test
    public void aCouponTheAmountReachesIsReturnedAndOneItDoesNotReachIsRefused() {
        // Amount 150: coupon 0 needs 100 and is accepted, while coupon 1 needs 300 and is refused.
        SelectCouponAct act = open("150");
        ScreenSupport.assertShows(act, "选择优惠券", "10元", "满100以上可以使用", "注册赠送",
                "20元", "积分兑换");
        Map<String, Object> sent = ScreenSupport.lastRequest(backend, "/api/user/my_coupons");
        assertEquals("POST", sent.get("method"));
        assertEquals("1", params(sent).get("page"));
        assertEquals("0", params(sent).get("is_use"));

        tapCoupon(act, 1);
        // The refusal toast quotes the coupon's condition.
        assertEquals("满300才可以使用!", ShadowToast.getTextOfLatestToast());
        assertFalse(act.isFinishing());

        tapCoupon(act, 0);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        // The result carries the coupon's value and id, not the amount passed in.
        assertEquals("10", result.getStringExtra("money"));
        assertEquals("31", result.getStringExtra("coupon_id"));
    }

    @Test
    public void aPullUpAsksForTheNextPageAndKeepsTheFirstPageListed() throws Exception {
        SelectCouponAct act = open("150");
        // Replaced only after page 1 is shown, so the pull-up's page 2 returns just coupon 33,
        // worth 50 from 500.
        backend.answer("api/user/my_coupons", "{\"code\":10000,\"message\":\"成功\",\"result\":[{\"id\":\"33\","
                + "\"coupon\":\"50\",\"coupon_condition\":\"500\",\"expiration_time\":\"2025-12-31\",\"get_way\":1}]}");
        InfoScreens.pushUp(act.findViewById(R.id.select_coupon_list));
        // The pull-up sends a second my_coupons request.
        Backend.idleUntil(() -> ScreenSupport.count(backend, "/api/user/my_coupons") == 2);
        assertEquals("2", params(ScreenSupport.lastRequest(backend, "/api/user/my_coupons")).get("page"));
        // The page 2 coupon is added while the page 1 coupons stay listed.
        ScreenSupport.awaitShown(act, "50元", "10元", "满100以上可以使用", "20元", "满300以上可以使用");
    }

    @Test
    public void aFailedLoadShowsTheServersMessage() throws Exception {
        backend.answer("api/user/my_coupons", "{\"code\":40001,\"message\":\"登录已过期\"}");
        Robolectric.buildActivity(SelectCouponAct.class, new Intent().putExtra("money", "150")).setup();
        // The toast shows the server's message on a non-success code; no screen reference is
        // needed for that.
        Backend.idleUntil(() -> ShadowToast.showedToast("登录已过期"));
    }
}
