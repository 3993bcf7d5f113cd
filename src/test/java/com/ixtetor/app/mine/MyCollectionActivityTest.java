/*
 * Exercises the collection screen's three tabs (products, stores and other posts), each backed by
 * its own list request. The main test switches tabs by their labels, checks the paging parameters
 * and HTTP method of each list request and that tapping an item opens the matching detail screen
 * with its id. The other tests make a store load-more fail and check that the same page is asked
 * for again, and that an empty product list shows the invitation text.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.store.MyStroeActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collected products, stores and posts. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void eachTabListsItsCollectionAndOpensTheCollected() {
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        awaitText(collection, "保温杯 500ml 不锈钢");
        Map<String, Object> products = awaitRequest(backend, "memberfavorites/favorites_list");
        // The product list asks for 15 items per page, starting at page 1.
        assertEquals("15", param(products, "per_page"));
        assertEquals("1", param(products, "page"));
        tapText(collection, "保温杯 500ml 不锈钢");
        assertEquals("101", next(collection, ProductDetailAct.class).getStringExtra("id"));

        tapText(collection, "店铺");
        awaitText(collection, "数码优选");
        // The store list is fetched with POST, while the other-posts list below uses GET and names
        // its page size page_size rather than per_page.
        assertEquals("POST", awaitRequest(backend, "memberfavoritesstore/favorites_list").get("method"));
        tapText(collection, "数码优选");
        assertEquals("2", next(collection, MyStroeActivity.class).getStringExtra("store_id"));

        tapText(collection, "其他");
        awaitText(collection, "家电上门维修");
        Map<String, Object> others = awaitRequest(backend, "job/other_collect_list");
        assertEquals("GET", others.get("method"));
        assertEquals("15", param(others, "page_size"));
        tapText(collection, "家电上门维修");
        assertEquals("105", next(collection, BrandJoinDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void aRefusedStoreLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        tapText(collection, "店铺");
        awaitText(collection, "数码优选");
        // The row's parent is the RecyclerView that load-more scrolls.
        RecyclerView stores = (RecyclerView) row(collection, "数码优选").getParent();
        // Counting the requests already made lets the waits below ask for the next one by
        // position, e.g. after 1 request they wait for request 2 and then 3.
        int sent = requests(backend, "memberfavoritesstore/favorites_list").size();
        // From here on every store list request fails with code 500.
        backend.answer("api/memberfavoritesstore/favorites_list", "{\"code\":500,\"message\":\"加载失败\"}");

        ShopTesting.loadMore(stores);
        assertEquals("2", param(awaitRequest(backend, "memberfavoritesstore/favorites_list", sent + 1), "page"));
        awaitToast("加载失败");

        ShopTesting.loadMore(stores);
        // The retry asks for page 2 again, so a failed load does not move the page counter
        // forward.
        assertEquals("2", param(awaitRequest(backend, "memberfavoritesstore/favorites_list", sent + 2), "page"));
    }

    @Test
    public void noCollectedProductsInvitesToCollect() throws Exception {
        // An empty favorites_list makes the product tab show its empty hint instead of rows.
        backend.answer("api/memberfavorites/favorites_list",
                "{\"code\":10000,\"message\":\"成功\",\"result\":{\"favorites_list\":[]}}");
        MyCollectionActivity collection = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        awaitText(collection, "暂时没有收藏的商品,快去收藏吧~");
    }
}
