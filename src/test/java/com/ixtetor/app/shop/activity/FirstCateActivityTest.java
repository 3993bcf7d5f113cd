/*
 * Checks the class-tab screen when it is opened with no extras, as the shop tab opens it. Its tab
 * row starts with a home tab, followed by one tab per class. The first class tab starts selected,
 * and its goods are fetched from the goods endpoint with that class's id, page 1 and 15 per page.
 * The tests tap a child class and a goods row, switch tabs, load more and then switch tabs, use
 * the home tab, and serve an empty class list. The 3000dp-high window qualifier gives the lists
 * room to lay out their rows.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Browsing the shop by class (FirstCateActivity, opened by a class tab of the shop tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class FirstCateActivityTest {

    /**
     * Path of the goods request, used to pick out its requests and the parameters of the latest
     * one.
     */
    private static final String GOODS = "/api/Goods/goods_list";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /** Opens the screen as the shop tab does (no extras) and waits for the first class's goods. */
    private FirstCateActivity open() {
        FirstCateActivity screen = Robolectric.buildActivity(FirstCateActivity.class, new Intent()).setup().get();
        // The sold count is shown only on a goods row, so waiting for it proves that the classes
        // and the first class's goods have both arrived.
        waitForText(screen, "已售2301件");
        return screen;
    }

    @Test
    public void theFirstClassShowsItsChildrenAndGoods() {
        FirstCateActivity screen = open();

        XTabLayout tabs = screen.findViewById(R.id.xtablayout);
        // There are four tabs: the home tab at index 0 and three classes at indexes 1 to 3, so tab
        // i selects class id i here.
        assertEquals(4, tabs.getTabCount());
        assertEquals("数码家电", tabs.getTabAt(1).getText());
        assertTrue(tabs.getTabAt(1).isSelected());
        Map<String, Object> sent = lastParams(backend, GOODS);
        assertEquals("1", sent.get("cate_id"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("per_page"));
        // With no extras, own_shop is sent as an empty string, not left out.
        assertEquals("", sent.get("own_shop"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("手机", "耳机", "电脑",
                "纯棉短袖T恤", "￥29.90", "￥69.00", "已售2301件")));

        tapRow(screen.findViewById(R.id.fenlei_recycler), "耳机", R.id.item_view);
        assertEquals("12", nextScreen(screen, SearchResultListActivity.class).getStringExtra("cate_id"));
        tapRow(screen.findViewById(R.id.recycler_view), "纯棉短袖T恤", R.id.home_list_item_view);
        assertEquals("103", nextScreen(screen, ProductDetailAct.class).getStringExtra("id"));

        tabs.getTabAt(2).select();
        waitForText(screen, "运动鞋");
        assertFalse(texts(screen).contains("手机"));
        // Seeing the new children does not prove that the goods request has been recorded. The
        // test therefore waits for a second request (first class, then this one) before it reads
        // cate_id.
        Backend.idleUntil(() -> requests(backend, GOODS).size() == 2);
        assertEquals("2", lastParams(backend, GOODS).get("cate_id"));
    }

    @Test
    public void aTabSwitchAfterLoadMoreStartsAgainAtPageOne() {
        FirstCateActivity screen = open();
        SuperRecyclerView list = screen.findViewById(R.id.recycler_view);
        // Load-more asks for page 2 of the same class.
        ShopTesting.loadMore(list);
        Backend.idleUntil(() -> requests(backend, GOODS).size() == 2);
        assertEquals("2", lastParams(backend, GOODS).get("page"));
        // The page-2 answer carries the same row, so two copies of the sold count mean page 2 was
        // appended to page 1.
        Backend.idleUntil(() -> Collections.frequency(texts(list), "已售2301件") == 2);

        ((XTabLayout) screen.findViewById(R.id.xtablayout)).getTabAt(3).select();
        // The tab switch is the third goods request, and it must reset paging to page 1 for class
        // 3, not go on to page 3.
        Backend.idleUntil(() -> requests(backend, GOODS).size() == 3);
        assertEquals("1", lastParams(backend, GOODS).get("page"));
        assertEquals("3", lastParams(backend, GOODS).get("cate_id"));
        // the new class's goods replace the list instead of being added to the old one
        Backend.idleUntil(() -> Collections.frequency(texts(list), "已售2301件") == 1);
    }

    @Test
    public void theHomeTabGoesBackToTheShopTab() {
        FirstCateActivity screen = open();
        ((XTabLayout) screen.findViewById(R.id.xtablayout)).getTabAt(0).select();
        // Tab 0 leaves for the main screen instead of filtering goods.
        Intent next = nextScreen(screen, MainActivity.class);

        // Host.open launches the captured intent. The shop radio button being checked shows that
        // the intent selects the shop tab.
        MainActivity main = (MainActivity) Host.open(next).get();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_find)).isChecked());
    }

    @Test
    public void anEmptyClassListLeavesOnlyTheHomeTab() throws Exception {
        // A second Backend built on a fresh temp folder takes the empty answer below. It is not a
        // rule, so before and after are called by hand, and after sits in finally so it runs even
        // when an assertion fails.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Goodsclass/index", "{\"code\":10000,\"result\":{\"class_list\":[]}}");
            FirstCateActivity screen = Robolectric.buildActivity(FirstCateActivity.class, new Intent()).setup().get();
            // This one request is the class fetch.
            Backend.idleUntil(() -> own.requests().size() == 1);
            // Loading dialogs are let finish before counting, so any follow-up request would
            // already be recorded.
            ShopTesting.waitForLoadingDialogs();
            XTabLayout tabs = screen.findViewById(R.id.xtablayout);
            // With no classes, only the home tab is left, and the second count shows that no goods
            // request was sent.
            assertEquals(1, tabs.getTabCount());
            assertEquals(1, own.requests().size());
        } finally {
            own.after();
        }
    }
}
