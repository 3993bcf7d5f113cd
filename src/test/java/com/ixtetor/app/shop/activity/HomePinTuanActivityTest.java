/*
 * Checks the group-buy list. It fetches page 1 with 15 per page, and each row shows the group
 * size, the group price and the single-buy price. A row's group button opens the goods detail.
 * Load-more appends page 2, pull-to-refresh starts again at page 1 and replaces the rows, and an
 * empty answer swaps the list for the no-data view. The 1600dp-high window lets several rows be
 * laid out together.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The group-buy list (HomePinTuanActivity, opened from the shop tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class HomePinTuanActivityTest {

    /**
     * Path of the group-buy list request, used to filter recorded requests and read the latest
     * parameters.
     */
    private static final String LIST = "/api/Pintuan/index";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theGroupBuysAreListedAndOneOpensItsGoods() {
        HomePinTuanActivity screen = Robolectric.buildActivity(HomePinTuanActivity.class).setup().get();
        waitForText(screen, "无线蓝牙耳机");

        assertEquals("1", lastParams(backend, LIST).get("page"));
        assertEquals("15", lastParams(backend, LIST).get("per_page"));
        assertTrue(texts(screen).containsAll(Arrays.asList("拼团", "无线蓝牙耳机", "3人团", "￥99.00", "单买价：￥129.00")));
        // The row is found by its title, so the tap below uses that row's own button.
        View row = ShopTesting.row(screen.findViewById(R.id.recycler_view), "坚果礼盒 1.5kg", R.id.item_view);
        // The button inside the row opens the detail for goods 104.
        tap(row.findViewById(R.id.go_pintuan_btn));
        assertEquals("104", nextScreen(screen, ProductDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsAgain() {
        HomePinTuanActivity screen = Robolectric.buildActivity(HomePinTuanActivity.class).setup().get();
        View list = screen.findViewById(R.id.recycler_view);
        waitForText(screen, "无线蓝牙耳机");

        ShopTesting.loadMore(screen.findViewById(R.id.recycler_view));
        // Page 2 carries the same rows, so a second copy of the title means page 2 was appended
        // and not swapped in.
        Backend.idleUntil(() -> Collections.frequency(texts(list), "无线蓝牙耳机") == 2);
        // The page is checked only after the rows have doubled, so it is read from the load-more
        // request.
        assertEquals("2", lastParams(backend, LIST).get("page"));

        ShopTesting.pullToRefresh(screen.findViewById(R.id.recycler_view));
        // The refresh is the third request in all: page 1, page 2, then the refresh.
        Backend.idleUntil(() -> requests(backend, LIST).size() == 3);
        assertEquals("1", lastParams(backend, LIST).get("page"));
        // One copy of the title again means the refresh replaced the list and did not append to
        // it.
        Backend.idleUntil(() -> Collections.frequency(texts(list), "无线蓝牙耳机") == 1);
    }

    @Test
    public void noGroupBuysShowTheEmptyView() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Pintuan/index", "{\"code\":10000,\"result\":{\"pintuan_list\":[]}}");
            HomePinTuanActivity screen = Robolectric.buildActivity(HomePinTuanActivity.class).setup().get();
            // An empty list answer shows ll_no_data and hides the list, so both visibilities are
            // checked.
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
        } finally {
            own.after();
        }
    }
}
