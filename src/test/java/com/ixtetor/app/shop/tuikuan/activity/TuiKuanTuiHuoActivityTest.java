/*
 * Tests the signed-in after-sale list. With an empty intentType it opens on refunds, asks
 * get_refund_list for page 1 and shows each refund's store, state, goods and amount. Selecting the
 * second tab loads the returns list once and shows it in place of the refunds.
 */
package com.ixtetor.app.shop.tuikuan.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** After-sale: refunds and returns (TuiKuanTuiHuoActivity, opened by the mine tab). */
@RunWith(RobolectricTestRunner.class)
public class TuiKuanTuiHuoActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theRefundsAreListedAndTheReturnsTabListsTheReturns() {
        ShopTesting.login();
        TuiKuanTuiHuoActivity screen = Robolectric.buildActivity(TuiKuanTuiHuoActivity.class,
                new Intent().putExtra("intentType", "")).setup().get();
        // The refund amount appears once the list answer is bound.
        waitForText(screen, "退款金额：￥129.00");
        assertEquals("1", lastParams(backend, "/api/Memberrefund/get_refund_list").get("page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("退款/退货", "数码优选", "处理中", "无线蓝牙耳机")));

        ((XTabLayout) screen.findViewById(R.id.xtablayout)).getTabAt(1).select();
        waitForText(screen, "待商家收货");
        assertEquals(1, requests(backend, "/api/Memberreturn/get_return_list").size());
        assertFalse(texts(screen).contains("处理中"));
    }
}
