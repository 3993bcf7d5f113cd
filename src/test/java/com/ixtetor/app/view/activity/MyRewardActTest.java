/*
 * Checks the coupon list screen against data copied from the shipped backend files. The first load
 * asks for unused coupons on page 1. Selecting the second tab reloads with is_use "1" from a
 * canned answer. Returning to the first tab with a 40001 answer brings up its message as a toast.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static org.junit.Assert.assertEquals;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My coupons (我的优惠券, from the wallet), unused and used. */
@RunWith(RobolectricTestRunner.class)
public class MyRewardActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @Test
    public void listsTheUnusedCouponsAndTheUsedOnesOnTheSecondTab() throws Exception {
        MyRewardAct act = Robolectric.buildActivity(MyRewardAct.class).setup().get();
        // Waiting on one text of the loaded list makes sure the answer has been bound before the
        // assertions read the screen.
        ScreenSupport.awaitShown(act, "满300以上可以使用");
        assertShows(act, "我的优惠券", "未使用", "已使用", "10元", "满100以上可以使用", "注册赠送", "20元", "积分兑换");
        Map<String, Object> sent = ScreenSupport.lastRequest(backend, "/api/user/my_coupons");
        assertEquals("POST", sent.get("method"));
        assertEquals("0", params(sent).get("is_use"));
        assertEquals("1", params(sent).get("page"));

        // This canned answer replaces the shipped one for the next call, so the tab switch below
        // loads this single coupon.
        backend.answer("api/user/my_coupons", "{\"code\":10000,\"message\":\"成功\",\"result\":[{\"id\":\"40\","
                + "\"coupon\":\"5\",\"coupon_condition\":\"50\",\"expiration_time\":\"2025-06-30\",\"get_way\":3}]}");
        ((XTabLayout) act.findViewById(R.id.xtablayout)).getTabAt(1).select();
        // The new coupon's get_way 3 is shown as this text, so seeing it proves the canned answer
        // was bound.
        ScreenSupport.awaitShown(act, "月卡购买");
        assertShows(act, "5元", "满50以上可以使用");
        assertEquals("1", params(ScreenSupport.lastRequest(backend, "/api/user/my_coupons")).get("is_use"));
        // Two loads so far, one for each tab selected.
        assertEquals(2, count(backend, "/api/user/my_coupons"));

        backend.answer("api/user/my_coupons", "{\"code\":40001,\"message\":\"登录已过期\"}");
        ((XTabLayout) act.findViewById(R.id.xtablayout)).getTabAt(0).select();
        // A non-success code makes the screen toast the answer's message field.
        Backend.idleUntil(() -> ShadowToast.showedToast("登录已过期"));
    }
}
