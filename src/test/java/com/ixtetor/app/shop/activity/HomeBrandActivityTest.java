/*
 * Opens the brand hall against the canned backend and checks that it POSTs to the brand list
 * endpoint. It also checks that the brands are shown under their class headings in order and that
 * the recommended brands fill the header. Tapping a brand, in the list or in the header, opens
 * search results filtered by its "b_id", with the brand name as the title.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.views;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The brand hall (HomeBrandActivity, opened by the shop tab's "品牌馆"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomeBrandActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theBrandsAreGroupedByClassAndABrandListsItsGoods() {
        HomeBrandActivity screen = Robolectric.buildActivity(HomeBrandActivity.class).setup().get();
        waitForText(screen, "李宁");

        // The brand list is the first request the screen sends, so index 0 is read.
        assertEquals("POST", backend.requests().get(0).get("method"));
        assertEquals("/api/Brand/get_list", backend.requests().get(0).get("path"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("品牌馆", "数码家电", "象印", "索尼", "服饰鞋包", "优衣库", "李宁")));
        // Grouping is checked by order in the flattened texts. The first heading comes before its
        // first brand, and the second heading comes after the first class's last brand.
        assertTrue(shown.indexOf("数码家电") < shown.indexOf("象印") && shown.indexOf("服饰鞋包") > shown.indexOf("索尼"));
        // the recommended brands fill the header, four a row
        List<View> recommended = views(screen.findViewById(R.id.head_recycler), R.id.item_view);
        // The canned answer has two recommended brands, and each one is a row item in the header
        // list.
        assertEquals(2, recommended.size());

        tapRow(screen.findViewById(R.id.recycler_view), "优衣库", R.id.item_view);
        Intent goods = nextScreen(screen, SearchResultListActivity.class);
        // The list brand carries id 3, and its name is passed along as the results title.
        assertEquals("3", goods.getStringExtra("b_id"));
        assertEquals("优衣库", goods.getStringExtra("title"));
        tap(recommended.get(0));
        // The first header brand has id 2, which differs from the list brand's 3, so this shows
        // that the header item's own id is sent.
        assertEquals("2", nextScreen(screen, SearchResultListActivity.class).getStringExtra("b_id"));
    }
}
