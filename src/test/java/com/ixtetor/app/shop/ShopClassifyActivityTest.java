/*
 * Tests ShopClassifyActivity, opened with class id 2 and name 服饰鞋包, against a Backend rule with
 * shipped answers. The left pane lists top classes and the right pane lists the children of the
 * picked class; picking on the left reloads the right and moves the zhuti_org highlight. A child
 * opens the goods search with its id, the search box opens the search screen, and a refused class
 * list leaves the left pane empty after showing the message.
 */
package com.ixtetor.app.shop;

import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static com.ixtetor.app.shop.ShopTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.SearchResultListActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.SearchAct;

import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The two-pane classes (ShopClassifyActivity, opened by a class tile with "id" and "name"). */
@RunWith(RobolectricTestRunner.class)
public class ShopClassifyActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    private static ShopClassifyActivity open() {
        return Robolectric.buildActivity(ShopClassifyActivity.class,
                new android.content.Intent().putExtra("id", 2).putExtra("name", "服饰鞋包")).setup().get();
    }

    @Test
    public void aClassPickedOnTheLeftShowsItsChildrenAndAChildOpensItsGoods() {
        ShopClassifyActivity screen = open();
        View left = screen.findViewById(R.id.recyclerView_left);
        View right = screen.findViewById(R.id.recyclerView_right);
        // The right pane fills only after the class answer arrives, so it is awaited before either
        // pane is read.
        waitForText(right, "手机");
        assertTrue(texts(left).containsAll(Arrays.asList("数码家电", "服饰鞋包", "食品生鲜")));
        assertTrue(texts(right).containsAll(Arrays.asList("手机", "耳机", "电脑")));
        int picked = screen.getResources().getColor(R.color.zhuti_org);
        // After opening, 数码家电 carries the highlight colour and its children fill the right pane,
        // although the intent named 服饰鞋包.
        assertEquals(picked, withText(left, "数码家电").getCurrentTextColor());

        // Taps the row's item_view rather than the text so that the row's own click handler runs.
        tapRow(left, "服饰鞋包", R.id.item_view);
        waitForText(right, "运动鞋");
        List<String> shown = texts(right);
        assertTrue(shown.contains("T恤"));
        assertFalse(shown.contains("手机"));
        assertEquals(picked, withText(left, "服饰鞋包").getCurrentTextColor());
        // Only the picked class keeps the highlight; the one picked before loses it.
        assertFalse(picked == withText(left, "数码家电").getCurrentTextColor());

        tapRow(right, "运动鞋", R.id.item_view);
        // cate_id is the child's id sent as a string, "22" for 运动鞋 in the shipped data.
        assertEquals("22", nextScreen(screen, SearchResultListActivity.class).getStringExtra("cate_id"));
        tap(screen.findViewById(R.id.search_edit));
        nextScreen(screen, SearchAct.class);
    }

    @Test
    public void aRefusedClassListShowsItsMessage() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // A code other than 10000 counts as a refusal, and its message is shown as a toast.
            own.answer("api/Goodsclass/index", "{\"code\":10001,\"message\":\"分类维护中\"}");
            ShopClassifyActivity screen = open();
            Backend.idleUntil(() -> ShadowToast.showedToast("分类维护中"));
            // After the refusal no classes are bound on the left.
            assertTrue(texts(screen.findViewById(R.id.recyclerView_left)).isEmpty());
        } finally {
            own.after();
        }
    }
}
