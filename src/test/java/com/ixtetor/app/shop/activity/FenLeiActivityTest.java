/*
 * Drives the class screen against the canned backend and checks its two-pane browser. The left
 * list holds the top classes. The first of them starts highlighted with its marker line and the
 * theme text color. Tapping another left row loads that class's children into the right list and
 * moves the marker to the tapped row. Tapping a child opens the search results with the child's id
 * as "cate_id", and the search box opens the product search screen.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.row;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The class screen behind the shop tab's class button (FenLeiActivity with its fragment). */
@RunWith(RobolectricTestRunner.class)
public class FenLeiActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aLeftClassShowsItsChildrenAndAChildOpensItsGoods() {
        FenLeiActivity screen = Robolectric.buildActivity(FenLeiActivity.class).setup().get();
        // This text belongs to a child of the first class, so once it shows, the class list and
        // the first class's children have both loaded.
        waitForText(screen, "手机");
        View left = screen.findViewById(R.id.recyclerView_left);
        View right = screen.findViewById(R.id.recyclerView_right);
        assertEquals(Arrays.asList("数码家电", "服饰鞋包", "食品生鲜"), texts(left));
        assertEquals(View.VISIBLE, row(left, "数码家电", R.id.item_view).findViewById(R.id.left_line).getVisibility());
        assertEquals(screen.getResources().getColor(R.color.zhuti_org),
                ((TextView) row(left, "数码家电", R.id.item_view).findViewById(R.id.tv_text)).getCurrentTextColor());

        tapRow(left, "服饰鞋包", R.id.item_view);
        // The right list is refilled after the tap, so its texts are read only after a child of
        // the new class has appeared.
        waitForText(right, "运动鞋");
        assertEquals(Arrays.asList("T恤", "运动鞋"), texts(right));
        assertTrue(row(left, "服饰鞋包", R.id.item_view).findViewById(R.id.left_line).isShown());
        // isShown is used here because the marker is hidden on rows that are not selected.
        assertFalse(row(left, "数码家电", R.id.item_view).findViewById(R.id.left_line).isShown());

        tapRow(right, "运动鞋", R.id.item_view);
        // nextScreen returns the intent the tap started, so the child id is read from its extras.
        assertEquals("22", nextScreen(screen, SearchResultListActivity.class).getStringExtra("cate_id"));
        tap(screen.findViewById(R.id.search_edit));
        nextScreen(screen, SearchShopProductAct.class);
    }
}
