/*
 * Checks the bargain list. It asks for page 1 with 15 per page and shows each bargain with its
 * price and original price. A tapped row opens the goods detail, carrying both the goods "id" and
 * the "bargain_id" so that the detail treats it as a bargain. A second test serves a failure code
 * and checks that its message appears as a toast while no rows are shown.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The bargain list (HomeKanJiaActivity, opened from the shop tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeKanJiaActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theBargainsAreListedAndOneOpensItsGoodsAsABargain() {
        HomeKanJiaActivity screen = Robolectric.buildActivity(HomeKanJiaActivity.class).setup().get();
        // Waiting for a row title ensures the list answer has been rendered before anything is
        // asserted.
        waitForText(screen, "保温杯 500ml 不锈钢");

        assertEquals("1", lastParams(backend, "/api/Bargain/get_list").get("page"));
        assertEquals("15", lastParams(backend, "/api/Bargain/get_list").get("per_page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("砍价商城", "￥19.90", "原价:￥59.00")));
        tapRow(screen.findViewById(R.id.recycler_view), "纯棉短袖T恤", R.id.item_view);
        Intent detail = nextScreen(screen, ProductDetailAct.class);
        assertEquals("103", detail.getStringExtra("id"));
        // The bargain id 6 travels with the goods id 103, which lets the detail screen open in
        // bargain mode.
        assertEquals("6", detail.getStringExtra("bargain_id"));
    }

    @Test
    public void aFailedAnswerShowsItsMessageAndNoRows() throws Exception {
        // A second Backend on a fresh temp folder serves only the failing answer set below. It is
        // started and stopped by hand, with after in finally.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Bargain/get_list", "{\"code\":10002,\"message\":\"活动已结束\"}");
            HomeKanJiaActivity screen = Robolectric.buildActivity(HomeKanJiaActivity.class).setup().get();
            // The toast shows the answer's own message text whenever the code is not success.
            Backend.idleUntil(() -> ShadowToast.showedToast("活动已结束"));
            // The original-price label appears only on bargain rows, so its absence means no rows
            // were added.
            assertFalse(texts(screen).toString().contains("原价"));
        } finally {
            own.after();
        }
    }
}
