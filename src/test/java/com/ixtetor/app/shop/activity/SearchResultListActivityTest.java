/*
 * Checks the goods search results screen, opened with a keyword, a cate_id or a brand b_id, and
 * the goods_list request each start sends. Parameters that were not given are sent as empty
 * strings rather than left out, and a fresh search asks for page 1. One test gives its own Backend
 * an empty list and then an error answer to reach the no-data view and the failure toast.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The goods search results, also behind the class and brand tiles. */
@RunWith(RobolectricTestRunner.class)
public class SearchResultListActivityTest {

    /**
     * Path of the goods list request whose parameters every test inspects.
     */
    private static final String GOODS = "/api/Goods/goods_list";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theWordsGoodsAreListedAndATapOpensOne() {
        SearchResultListActivity screen = Robolectric.buildActivity(SearchResultListActivity.class,
                new Intent().putExtra("content", "保温杯")).setup().get();
        // Waiting for the sold count shows the first list answer was drawn before the request is
        // read.
        waitForText(screen, "已售1203件");

        Map<String, Object> sent = lastParams(backend, GOODS);
        assertEquals("保温杯", sent.get("keyword"));
        // Without a cate_id extra the parameter is still sent, as an empty string, with page 1 and
        // 15 per page.
        assertEquals("", sent.get("cate_id"));
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("per_page"));
        // The searched keyword is put back into the search box as its text.
        assertEquals("保温杯", ((EditText) screen.findViewById(R.id.search_edit)).getText().toString());
        assertTrue(texts(screen).containsAll(Arrays.asList("保温杯 500ml 不锈钢", "￥49.00", "￥89.00")));

        // Tapping a goods row opens the detail with the goods id 101 as a String extra.
        tapRow(screen.findViewById(R.id.recycler_view), "保温杯 500ml 不锈钢", R.id.home_list_item_view);
        assertEquals("101", nextScreen(screen, ProductDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void aNewWordIsSearchedWithinTheClassAndNoGoodsShowTheEmptyView() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // An empty goods_list shows the no-data view and hides the list itself.
            own.answer("api/Goods/goods_list", "{\"code\":10000,\"result\":{\"goods_list\":[]}}");
            SearchResultListActivity screen = Robolectric.buildActivity(SearchResultListActivity.class,
                    new Intent().putExtra("cate_id", "12")).setup().get();
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());

            ((EditText) screen.findViewById(R.id.search_edit)).setText("耳机");
            // Searching a new word keeps the class from the intent: the second request carries the
            // word, cate_id 12, and page 1 again.
            tap(screen.findViewById(R.id.search_btn));
            Backend.idleUntil(() -> requests(own, GOODS).size() == 2);
            Map<String, Object> sent = lastParams(own, GOODS);
            assertEquals("耳机", sent.get("keyword"));
            assertEquals("12", sent.get("cate_id"));
            assertEquals("1", sent.get("page"));

            // With an error answer, searching again shows the answer's message as a toast.
            own.answer("api/Goods/goods_list", "{\"code\":500,\"message\":\"搜索失败\"}");
            tap(screen.findViewById(R.id.search_btn));
            Backend.idleUntil(() -> ShadowToast.showedToast("搜索失败"));
        } finally {
            own.after();
        }
    }

    @Test
    public void aBrandsGoodsAreAskedForByItsIdUnderItsName() {
        // A brand start sends b_id 3 with an empty keyword and puts the title in the search box as
        // its hint, not as its text.
        SearchResultListActivity screen = Robolectric.buildActivity(SearchResultListActivity.class,
                new Intent().putExtra("b_id", "3").putExtra("title", "优衣库")).setup().get();
        waitForText(screen, "已售1203件");
        assertEquals("3", lastParams(backend, GOODS).get("b_id"));
        assertEquals("", lastParams(backend, GOODS).get("keyword"));
        assertEquals("优衣库", ((EditText) screen.findViewById(R.id.search_edit)).getHint().toString());
    }
}
