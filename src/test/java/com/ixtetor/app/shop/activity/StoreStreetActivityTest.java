/*
 * Tests the store street screen. It asks store_list for page 1 at 15 per page and shows each
 * store's name, area and its goods and follower counts. Tapping the item_view of 数码优选 opens that
 * store's screen with store_id 2.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixtetor.app.R;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The store street (StoreStreetActivity, opened by the shop tab's "店铺街"). */
@RunWith(RobolectricTestRunner.class)
public class StoreStreetActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theStoresAreListedAndOneOpensItsStore() {
        StoreStreetActivity screen = Robolectric.buildActivity(StoreStreetActivity.class).setup().get();
        waitForText(screen, "数码优选");

        // Both paging values are sent as strings.
        assertEquals("1", lastParams(backend, "/api/Store/store_list").get("page"));
        assertEquals("15", lastParams(backend, "/api/Store/store_list").get("per_page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("店铺街", "好物旗舰店", "浙江 杭州", "在售商品36件  1280人关注")));
        tapRow(screen.findViewById(R.id.recycler_view), "数码优选", R.id.item_view);
        assertEquals("2", nextScreen(screen, MyStroeActivity.class).getStringExtra("store_id"));
    }
}
