/*
 * Opens the points shop for a logged-in user and waits for the coupon rows to render. It checks
 * that each of the two tabs asks integral_shop for its own type. The finish button must open the
 * records screen with type 4 and the title set.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The points shop (积分商城): its coupons and the way to its exchange records. */
@RunWith(RobolectricTestRunner.class)
public class JiFenExchangeActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheCouponsAndOpensTheShopRecords() {
        // Logged in before opening, so the screen starts with a session.
        Session.loggedIn();
        JiFenExchangeActivity act = FinanceScreens.open(JiFenExchangeActivity.class);
        // awaitShown waits until every one of these texts is on screen, whatever their order.
        awaitShown(act, "积分商城", "优惠券", "实物", "红包券", "10元", "有效期30天", "满1000以上可以使用", "200分",
                "加息券", "1%", "预期收益增加1%");
        awaitSent(backend, "/api/user/integral_shop");
        // each tab asks for its own kind: 1 coupons, 2 goods
        Backend.idleUntil(() -> FinanceScreens.count(backend, "/api/user/integral_shop") == 2);
        List<String> kinds = new ArrayList<>();
        // Each recorded request is a map with its path and its params; only the type of the
        // integral_shop requests is kept.
        for (Map<String, Object> r : backend.requests()) {
            if ("/api/user/integral_shop".equals(r.get("path"))) {
                kinds.add((String) ((Map<?, ?>) r.get("params")).get("type"));
            }
        }
        // Sorting makes the check independent of which tab asked first, so "2" before "1" still
        // passes.
        Collections.sort(kinds);
        assertEquals(Arrays.asList("1", "2"), kinds);

        tap(act, R.id.finish_btn);
        Intent next = Host.nextScreen(act);
        assertEquals(IntegeralRecordAct.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes a missing extra fail the check, instead of reading as zero.
        assertEquals(4, next.getIntExtra("type", -1));
        assertEquals("商城记录", next.getStringExtra("title"));
    }
}
