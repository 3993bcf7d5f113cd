/*
 * Tests a store's goods search fragment, hosted by StoreTesting with store_id 1. The fragment GETs
 * store_goods with store_id, keyword, page and per_page. A keyboard search sends the typed keyword
 * from page 1 and replaces the grid. Scrolling to the end asks for the next page and appends it.
 * An empty goods_list swaps the grid for a no-data view. The paging test answers from its own
 * backend with two-goods pages built by page and goods.
 */
package com.ixtetor.app.store;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.loadMore;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Searching a store's goods (StoreSearchFragment in a screen with "store_id"). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class StoreSearchFragmentTest {

    /**
     * Path of the goods request. Its recorded count and last parameters show each load.
     */
    private static final String GOODS = "/api/store/store_goods";

    /**
     * Gives the paging test a fresh data folder for its own backend.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * Types the keyword, then fires the same editor action the keyboard's search key sends.
     */
    private static void search(FragmentActivity host, String keyword) {
        EditText field = host.findViewById(R.id.search_edit);
        field.setText(keyword);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void theStoresGoodsAreListedAndASearchAsksForTheKeyword() {
        FragmentActivity host = StoreTesting.host(new StoreSearchFragment(), "1");
        View grid = host.findViewById(R.id.recycler_view);
        waitForText(grid, "纯棉短袖T恤");
        Map<String, Object> sent = lastParams(backend, GOODS);
        // The first load is a GET with an empty keyword, page 1 and 15 per page.
        assertEquals("GET", requests(backend, GOODS).get(0).get("method"));
        assertEquals("1", sent.get("store_id"));
        assertEquals("", sent.get("keyword"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("per_page"));
        assertTrue(texts(grid).containsAll(Arrays.asList("保温杯 500ml 不锈钢", "￥59.00", "已售1203件")));

        search(host, "杯");
        // The search is the second request. The test waits out its loading dialogs before tapping
        // a row.
        Backend.idleUntil(() -> requests(backend, GOODS).size() == 2);
        ShopTesting.waitForLoadingDialogs();
        assertEquals("杯", lastParams(backend, GOODS).get("keyword"));
        tapRow(grid, "保温杯 500ml 不锈钢", R.id.home_list_item_view);
        assertEquals("101", nextScreen(host, ProductDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void laterPagesAddToTheGridAndASearchStartsAgainFromPageOne() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/store/store_goods", page("101", "保温杯", "103", "T恤"));
            FragmentActivity host = StoreTesting.host(new StoreSearchFragment(), "1");
            RecyclerView grid = host.findViewById(R.id.recycler_view);
            waitForText(grid, "T恤");

            // Each answer replaces the previous one, so the next request gets this page.
            own.answer("api/store/store_goods", page("105", "帆布包", "106", "雨伞"));
            // Scrolling to the end asks for page 2, and its goods join the first page's goods
            // instead of replacing them.
            loadMore(grid);
            waitForText(grid, "雨伞");
            assertEquals("2", lastParams(own, GOODS).get("page"));
            assertTrue(texts(grid).containsAll(Arrays.asList("保温杯", "T恤", "帆布包")));

            own.answer("api/store/store_goods", page("107", "保温饭盒", "108", "保温壶"));
            // A new keyword restarts at page 1 and clears the grid, so 雨伞 from page 2 is gone.
            search(host, "保温");
            waitForText(grid, "保温壶");
            assertEquals("1", lastParams(own, GOODS).get("page"));
            List<String> shown = texts(grid);
            assertTrue(shown.contains("保温饭盒"));
            assertFalse(shown.contains("雨伞"));

            // An empty goods_list shows ll_no_data and hides the grid.
            own.answer("api/store/store_goods", "{\"code\":10000,\"result\":{\"goods_list\":[]}}");
            search(host, "没有的");
            Backend.idleUntil(() -> host.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, grid.getVisibility());
        } finally {
            own.after();
        }
    }

    /**
     * Builds a successful store_goods answer holding exactly two goods, in the given order.
     */
    private static String page(String id1, String name1, String id2, String name2) {
        return "{\"code\":10000,\"result\":{\"goods_list\":[" + goods(id1, name1) + "," + goods(id2, name2) + "]}}";
    }

    /**
     * Only id and name vary. Price 10.00, market price 20.00, sale count 3 and the image URL are
     * the same for every goods.
     */
    private static String goods(String id, String name) {
        return "{\"goods_id\":\"" + id + "\",\"goods_name\":\"" + name + "\",\"goods_price\":\"10.00\","
                + "\"goods_marketprice\":\"20.00\",\"goods_salenum\":\"3\",\"goods_image_url\":\"http://127.0.0.1/img/g.png\"}";
    }
}
