/*
 * Drives the shop tab of the main screen under Robolectric against a test backend, and checks what
 * the tab lists, which requests it sends and which screen each tap starts. Every test first signs
 * out and then calls openShopTab, which starts the program, switches to the tab, waits until a
 * goods row shows and keeps the activity in main for the later nextScreen checks. Request
 * parameters are read back from the backend rule through lastParams and requests. Two tests read
 * shipped answer files from Backend.SHIPPED_DATA, and one builds its own Backend on the temporary
 * folder to give empty answers per path.
 */
package com.ixtetor.app.shop;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.tapRow;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.mine.MyCollectionActivity;
import com.ixtetor.app.shop.activity.FenLeiActivity;
import com.ixtetor.app.shop.activity.FirstCateActivity;
import com.ixtetor.app.shop.activity.HomeBrandActivity;
import com.ixtetor.app.shop.activity.HomeKanJiaActivity;
import com.ixtetor.app.shop.activity.HomePinTuanActivity;
import com.ixtetor.app.shop.activity.HomeTeMaiActivity;
import com.ixtetor.app.shop.activity.MsgActivity;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.shop.activity.SearchShopProductAct;
import com.ixtetor.app.shop.activity.ShopProductListActivity;
import com.ixtetor.app.shop.activity.StoreStreetActivity;
import com.ixtetor.app.shop.activity.TuiJianNewListActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;

import java.io.File;
import java.util.Collections;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shop tab (ShopFrag) of MainActivity. A tall screen, so that the whole list is laid out. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopFragTest {

    /**
     * Gives emptyPreviewsAndActivityPicturesAreHidden a fresh directory for the answers of its own
     * Backend.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The shared backend whose recorded requests lastParams and requests read in the tests.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * The signed-in user lives in memory across tests, so each test starts signed out;
     * classesAndCollectionsNeedASignedInMember relies on this to see the login screen first.
     */
    @Before
    public void signedOut() {
        ShopTesting.logout();
    }

    /**
     * Set only by openShopTab, so every test must call it before nextScreen(main, ...) is used.
     */
    private MainActivity main;

    /** Starts the program and opens the shop tab; returns the tab's view once the goods show. */
    private View openShopTab() {
        // Checking rb_find is what switches the main screen to the shop tab; the fragment is
        // looked up only afterwards.
        main = Host.start();
        ((RadioButton) main.findViewById(R.id.rb_find)).setChecked(true);
        View root = ShopTesting.fragment(main, ShopFrag.class).getView();
        // "1203人付款" comes from the goods list answer, so once it shows, the first goods page has
        // been handled.
        waitForText(root, "1203人付款");
        return root;
    }

    @Test
    public void theShopTabShowsItsListsAndAGoodsTapOpensTheGoods() {
        View root = openShopTab();

        assertTrue(texts(root).containsAll(java.util.Arrays.asList(
                "首页", "数码家电", "服饰鞋包", "食品生鲜",
                "保温杯 500ml 不锈钢", "￥59.00", "￥89.00", "1203人付款")));
        // The first goods page asks for page 1 with 15 per page; the three preview lists below
        // each ask for only 3 items.
        Map<String, Object> goods = lastParams(backend, "/api/Index/getProductList");
        assertEquals("1", goods.get("page"));
        assertEquals("15", goods.get("per_page"));
        Map<String, Object> sale = lastParams(backend, "/api/Goods/goods_list");
        assertEquals("1", sale.get("xianshi"));
        assertEquals("goods_price", sale.get("sort_key"));
        assertEquals("3", sale.get("per_page"));
        assertEquals("3", lastParams(backend, "/api/Pintuan/index").get("per_page"));
        assertEquals("3", lastParams(backend, "/api/Bargain/get_list").get("per_page"));
        // The activity pictures block shows only when its answer has content; the empty-answer
        // test checks the GONE case.
        assertEquals(View.VISIBLE, root.findViewById(R.id.act_view).getVisibility());

        // The tap goes to the row ancestor with home_list_item_view, not to the text itself, and
        // the started detail screen gets goods id 101.
        tapRow(root, "保温杯 500ml 不锈钢", R.id.home_list_item_view);
        assertEquals("101", nextScreen(main, ProductDetailAct.class).getStringExtra("id"));
    }

    @Test
    public void loadMoreAddsTheNextGoodsPageAndRefreshReloadsTheLists() {
        View root = openShopTab();
        RecyclerView list = root.findViewById(R.id.rcyview);
        ShopTesting.loadMore(list);
        // The next page repeats the shipped goods, so the payment text appears twice once page 2
        // has been appended.
        Backend.idleUntil(() -> Collections.frequency(texts(list), "1203人付款") == 2);
        assertEquals("2", lastParams(backend, "/api/Index/getProductList").get("page"));

        ShopTesting.pullToRefresh(list);
        for (String path : new String[] {"/api/Index/getProductList", "/api/Pintuan/index", "/api/Bargain/get_list",
                "/api/Goods/goods_list"}) {
            // Each list is asked for once on open and once on refresh, and the goods list also
            // once for load more: 3 requests for getProductList and 2 for each other path.
            Backend.idleUntil(() -> ShopTesting.requests(backend, path).size() == (path.contains("Index") ? 3 : 2));
        }
        assertEquals("1", lastParams(backend, "/api/Index/getProductList").get("page"));
        // After the refresh, page 1 replaces the appended list rather than adding to it, so the
        // payment text drops back to a single occurrence.
        Backend.idleUntil(() -> Collections.frequency(texts(list), "1203人付款") == 1);
    }

    @Test
    public void eachEntryOpensItsScreen() {
        View root = openShopTab();
        // Each pair is a view id and the screen that tapping it must start; several sections have
        // both a heading and a preview view that lead to the same screen.
        Object[][] entries = {
                {R.id.search_edit, SearchShopProductAct.class},
                {R.id.message_btn, MsgActivity.class},
                {R.id.pintuan, HomePinTuanActivity.class},
                {R.id.home_pintuan_view, HomePinTuanActivity.class},
                {R.id.kanjia, HomeKanJiaActivity.class},
                {R.id.home_kanjia_view, HomeKanJiaActivity.class},
                {R.id.temai, HomeTeMaiActivity.class},
                {R.id.home_temai_view, HomeTeMaiActivity.class},
                {R.id.pinpaiguan, HomeBrandActivity.class},
                {R.id.dianpujie, StoreStreetActivity.class},
                {R.id.order, MyOrderAct.class},
        };
        // Each tap is checked against its started screen before the next tap, so a wrong or
        // missing start fails at the entry that caused it.
        for (Object[] entry : entries) {
            tap(root.findViewById((Integer) entry[0]));
            @SuppressWarnings("unchecked")
            Class<? extends android.app.Activity> screen = (Class<? extends android.app.Activity>) entry[1];
            nextScreen(main, screen);
        }

        // The recommended and hot entries share a list screen kind, told apart by the title and
        // the type extra, 1 and 2.
        tap(root.findViewById(R.id.tuijian));
        Intent news = nextScreen(main, TuiJianNewListActivity.class);
        assertEquals("推荐新品", news.getStringExtra("title"));
        assertEquals(1, news.getIntExtra("type", 0));
        tap(root.findViewById(R.id.hot_ref_view));
        Intent hot = nextScreen(main, ShopProductListActivity.class);
        assertEquals("精品热卖", hot.getStringExtra("title"));
        assertEquals(2, hot.getIntExtra("type", 0));

        // a class tab opens the class screen, and the tab bar stays on "首页"
        XTabLayout tabs = root.findViewById(R.id.xtablayout);
        // Selecting the third tab opens the class screen, and the assertion after it shows the bar
        // is put back on the first tab.
        tabs.getTabAt(2).select();
        nextScreen(main, FirstCateActivity.class);
        assertTrue(tabs.getTabAt(0).isSelected());

        // the activity pictures jump by their target: 3 goods, 1 a web page
        tap(root.findViewById(R.id.act_img2));
        // act_img2 targets goods 103 and act_img3 a web page URL, so one view tap covers each kind
        // of target.
        assertEquals("103", nextScreen(main, ProductDetailAct.class).getStringExtra("id"));
        tap(root.findViewById(R.id.act_img3));
        assertEquals("http://127.0.0.1/page/sale.html", nextScreen(main, WebViewMarkAct.class).getStringExtra("url"));
    }

    /**
     * Both the classes button and the collection button start the login screen while signed out;
     * after login they start the class screen and the collection screen, which gets type 0.
     */
    @Test
    public void classesAndCollectionsNeedASignedInMember() {
        View root = openShopTab();
        tap(root.findViewById(R.id.time_btn));
        nextScreen(main, LoginAct.class);
        tap(root.findViewById(R.id.dianpuguanli));
        nextScreen(main, LoginAct.class);

        ShopTesting.login();
        tap(root.findViewById(R.id.time_btn));
        nextScreen(main, FenLeiActivity.class);
        tap(root.findViewById(R.id.dianpuguanli));
        assertEquals(0, nextScreen(main, MyCollectionActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void theMessageIconShowsADotUntilTheMessagesHaveBeenRead() throws Exception {
        View root = openShopTab();
        ImageView icon = root.findViewById(R.id.message_btn);
        // The dot icon is set only after the message list answer arrives, so the test waits
        // instead of checking at once.
        Backend.idleUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.xiaoxi_dian);

        // the messages screen keeps the answer it read; the same answer then means nothing new
        String read = new String(Files.readAllBytes(new File(Backend.SHIPPED_DATA,
                "api/Member_message/get_list.json").toPath()), "UTF-8");
        // Saving the shipped messages answer as the stored msg_num value makes the next identical
        // answer count as already read.
        SPUtil.putAndApply(Host.app(), "msg_num", new org.json.JSONObject(read).toString());
        View again = openShopTab();
        ImageView icon2 = again.findViewById(R.id.message_btn);
        // The second opening sends the second get_list request; the icon is checked only after its
        // loading dialog has closed, when the answer has been handled.
        Backend.idleUntil(() -> ShopTesting.requests(backend, "/api/Member_message/get_list").size() == 2);
        ShopTesting.waitForLoadingDialogs();
        assertEquals(R.mipmap.home_msg_btn, shadowOf(icon2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void emptyPreviewsAndActivityPicturesAreHidden() throws Exception {
        // A separate backend with its own data folder, so the empty answers below apply to this
        // test only; after() in finally runs even when the wait fails.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // The goods, class and message answers stay as shipped so that openShopTab can still
            // find its goods text.
            copyShipped(own, "api/Index/getProductList", "api/Goodsclass/index", "api/Member_message/get_list");
            own.answer("api/index/getindexappbanner", "{\"code\":10000,\"result\":{\"banner\":[],\"shop_banner\":[]}}");
            own.answer("api/Pintuan/index", "{\"code\":10000,\"result\":{\"pintuan_list\":[]}}");
            own.answer("api/Bargain/get_list", "{\"code\":10000,\"result\":{\"bargain_list\":[]}}");
            own.answer("api/Goods/goods_list", "{\"code\":10000,\"result\":{\"goods_list\":[]}}");
            View root = openShopTab();
            // All four blocks must be GONE in the same idle pass; one that stays visible on an
            // empty list makes the wait fail.
            Backend.idleUntil(() -> root.findViewById(R.id.act_view).getVisibility() == View.GONE
                    && root.findViewById(R.id.pintuan_recycler).getVisibility() == View.GONE
                    && root.findViewById(R.id.kanjia_recycler).getVisibility() == View.GONE
                    && root.findViewById(R.id.temai_recycler).getVisibility() == View.GONE);
        } finally {
            own.after();
        }
    }

    /**
     * Reads each path's shipped file, SHIPPED_DATA/path.json, as UTF-8 and registers it unchanged
     * as the answer for that path on the given backend.
     */
    private static void copyShipped(Backend own, String... paths) throws Exception {
        for (String path : paths) {
            own.answer(path, new String(Files.readAllBytes(new File(Backend.SHIPPED_DATA, path + ".json").toPath()), "UTF-8"));
        }
    }
}
