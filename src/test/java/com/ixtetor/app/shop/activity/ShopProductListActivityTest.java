/*
 * Tests two shop-tab product lists, each built from an intent with a title and a type. Each screen
 * asks getProductList for that type and page 1 and shows the returned goods with prices and paid
 * counts. Tapping a goods in the new list opens its detail with the goods id.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new goods (TuiJianNewListActivity) and hot goods (ShopProductListActivity) of the shop tab. */
@RunWith(RobolectricTestRunner.class)
public class ShopProductListActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theNewGoodsListAsksForItsKindAndOpensAGoods() {
        TuiJianNewListActivity screen = Robolectric.buildActivity(TuiJianNewListActivity.class,
                new Intent().putExtra("title", "推荐新品").putExtra("type", 1)).setup().get();
        // The paid count appears once the list answer is bound.
        waitForText(screen, "856人付款");

        // The int type extra 1 reaches the backend as the string "1".
        assertEquals("1", lastParams(backend, "/api/Index/getProductList").get("type"));
        assertEquals("1", lastParams(backend, "/api/Index/getProductList").get("page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("推荐新品", "无线蓝牙耳机", "￥129.00", "￥199.00")));
        // tapRow taps the home_list_item_view that holds the earphone name, which opens the detail
        // screen with id 102.
        tapRow(screen.findViewById(R.id.recycler_view), "无线蓝牙耳机", R.id.home_list_item_view);
        assertEquals("102", nextScreen(screen, ProductDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void theHotGoodsListAsksForItsKind() {
        ShopProductListActivity screen = Robolectric.buildActivity(ShopProductListActivity.class,
                new Intent().putExtra("title", "精品热卖").putExtra("type", 2)).setup().get();
        waitForText(screen, "856人付款");

        // Type 2 from the intent is sent as "2", and the title extra shows on the screen.
        assertEquals("2", lastParams(backend, "/api/Index/getProductList").get("type"));
        assertTrue(texts(screen).contains("精品热卖"));
    }
}
