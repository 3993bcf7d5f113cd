/*
 * Checks the sale list. It loads goods from the shared goods endpoint with xianshi set to 1, page
 * 1 and 15 per page, shows each sale price beside the regular price, and a tapped row opens the
 * goods detail with its id.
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
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The sale goods (HomeTeMaiActivity, opened by the shop tab's "特卖"). */
@RunWith(RobolectricTestRunner.class)
public class HomeTeMaiActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theSaleGoodsAreListedAndOneOpensItsGoods() {
        HomeTeMaiActivity screen = Robolectric.buildActivity(HomeTeMaiActivity.class).setup().get();
        waitForText(screen, "已售2301件");

        // The class screen uses the same endpoint. The xianshi flag is what sets this request
        // apart, so it is checked first.
        Map<String, Object> sent = lastParams(backend, "/api/Goods/goods_list");
        assertEquals("1", sent.get("xianshi"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("per_page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("限时特卖", "纯棉短袖T恤", "￥29.90", "￥69.00")));
        // Rows here use the goods-row layout, so the row is found by its home_list_item_view id.
        tapRow(screen.findViewById(R.id.recycler_view), "纯棉短袖T恤", R.id.home_list_item_view);
        assertEquals("103", nextScreen(screen, ProductDetailAct.class).getStringExtra("id"));
    }
}
