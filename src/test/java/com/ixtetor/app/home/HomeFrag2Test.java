/*
 * Checks the Home tab of MainActivity against the canned Backend. It covers the startup requests
 * and their parameters, the lists they fill, and the city picker reloading lists for the picked
 * area. It also covers a category tab steering the hot list across refreshes, the links and banner
 * or shop slots that start other screens, and what error answers show. startHome fills the shared
 * fields main and home, so it runs first in the tests that use them. Requests are counted with
 * sent and awaitSent, so later checks can tell new requests from earlier ones.
 */
package com.ixtetor.app.home;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.sent;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.tapRow;
import static com.ixtetor.app.home.Screen.tapText;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.home.activity.HomeFenleiActivity;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.reward.HotReleaseRewardActivity;
import com.ixtetor.app.shop.activity.ProductDetailAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.MyMsgeAct;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.YunYingAct;
import com.ixtetor.app.view.customview.FlyBanner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home tab and its city, and the banner and shop-slot jumps from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeFrag2Test {

    /**
     * The default answers give the index, rewards and hot posts named in the checks.
     */
    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by startHome, or by Host.start directly in the error test.
     */
    private MainActivity main;
    /**
     * Root view of HomeFrag2; null until startHome has run.
     */
    private View home;

    /** Starts the program on the Home tab and waits until its reward and hot lists show. */
    private void startHome() {
        main = Host.start();
        // The home fragment is looked up by type among the attached fragments; if none is there,
        // home stays null.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFrag2) {
                home = fragment.getView();
            }
        }
        // Waiting for one reward row and one hot row means both lists were answered and bound.
        awaitText(home, "赏金2.5元");
        awaitText(home, "九成新自行车转让");
    }

    @Test
    public void theHomeTabShowsCategoriesRewardsAndTheHotPostsOfTheFirstCategory() {
        startHome();

        // With no city picked the area id is 0.
        assertEquals("0", params(awaitSent(backend, "/api/job/index")).get("area_id"));
        Map<String, String> reward = params(awaitSent(backend, "/api/job/job_com"));
        assertEquals("0", reward.get("area_id"));
        assertEquals("1", reward.get("page"));
        assertEquals("10", reward.get("page_size"));
        // the hot list goes out once on create and again for the first category of the index
        assertEquals("1", params(awaitSent(backend, "/api/job/hots", 2)).get("cid"));

        List<String> shown = texts(home);
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList(
                "二手交易", "招聘求职", "帮忙转发招聘信息", "薪资 | 6000-8000", "赏金2.5元", "总赏金100.0元",
                "二手", "招聘", "房产", "服务", "推荐租客入住", "九成新自行车转让")));
        // One tab per category of the index, so four.
        assertEquals(4, ((XTabLayout) home.findViewById(R.id.xtablayout)).getTabCount());
    }

    @Test
    public void aPickedCityReloadsRewardsAndHotsForItsAreaAndCancellingSaysSo() {
        startHome();
        // The number of index requests so far, used below to show that picking a city adds none.
        int indexes = sent(backend, "/api/job/index").size();

        pickCity("北京");

        Map<String, Object> area = awaitSent(backend, "/api/store/area");
        // The picked name is looked up with a GET to store/area. The answer's area id, 110100
        // here, then filters both rewards and hots.
        assertEquals("北京市", params(area).get("name"));
        assertEquals("GET", area.get("method"));
        assertEquals("北京市", ((android.widget.TextView) home.findViewById(R.id.location_txt)).getText().toString());
        assertEquals("110100", params(awaitSent(backend, "/api/job/job_com", 2)).get("area_id"));
        assertEquals("110100", params(awaitSent(backend, "/api/job/hots", 3)).get("area_id"));
        // The third hot request keeps the first category.
        assertEquals("1", params(sent(backend, "/api/job/hots").get(2)).get("cid"));
        // before any refresh the index is not asked again
        assertEquals(indexes, sent(backend, "/api/job/index").size());

        tap(home.findViewById(R.id.location_txt));
        // Cancelling the dialog instead of picking shows a toast.
        cityPicker().cancel();
        Backend.idleUntil(() -> true);
        assertEquals("取消选择", ShadowToast.getTextOfLatestToast());
    }

    /** A refresh must not set the hot category back to the first one while another tab is selected. */
    @Test
    public void aTabPicksTheHotCategoryAndARefreshKeepsItWithoutAddingTabs() throws Exception {
        startHome();
        // A baseline count, so later hot requests can be awaited by their number.
        int hots = sent(backend, "/api/job/hots").size();

        // Selecting the second tab requests hots for category 2.
        tapText(home.findViewById(R.id.xtablayout), "招聘");
        assertEquals("2", params(awaitSent(backend, "/api/job/hots", hots + 1)).get("cid"));

        refresh();
        // A refresh asks for the index and rewards again, and for hots once more with the selected
        // category rather than the first.
        awaitSent(backend, "/api/job/index", 2);
        awaitSent(backend, "/api/job/job_com", 2);
        assertEquals("2", params(awaitSent(backend, "/api/job/hots", hots + 2)).get("cid"));
        Backend.idleUntil(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeLayout)).isRefreshing());
        // Rebinding the index must replace the tabs rather than add another four.
        assertEquals(4, ((XTabLayout) home.findViewById(R.id.xtablayout)).getTabCount());
        // The refresh sent exactly one hot request.
        assertEquals(hots + 2, sent(backend, "/api/job/hots").size());

        // after a refresh a picked city reloads the index too, and the hots keep the selected tab
        pickCity("北京");
        // After a refresh, a city pick also resends the index with the new area.
        assertEquals("110100", params(awaitSent(backend, "/api/job/index", 3)).get("area_id"));
        Map<String, String> hot = params(awaitSent(backend, "/api/job/hots", hots + 3));
        assertEquals("110100", hot.get("area_id"));
        assertEquals("2", hot.get("cid"));
    }

    @Test
    public void theHeaderLinksOpenTheirScreens() {
        startHome();

        // A category row opens the store list with that category's id and title.
        tapRow((RecyclerView) home.findViewById(R.id.home_classfy_recyler), "招聘求职");
        Intent list = nextScreen(main, HomeStoreListActivity.class);
        assertEquals(2, list.getIntExtra("cId", 0));
        assertEquals("招聘求职", list.getStringExtra("title"));

        tapRow((RecyclerView) home.findViewById(R.id.reward_recycler), "帮忙转发招聘信息");
        // Reward and hot rows open the detail screen with the post id as a string extra.
        assertEquals("101", nextScreen(main, BrandJoinDetailActivity.class).getStringExtra("id"));
        tapRow((RecyclerView) home.findViewById(R.id.hot_recycler), "九成新自行车转让");
        assertEquals("104", nextScreen(main, BrandJoinDetailActivity.class).getStringExtra("id"));

        tap(home.findViewById(R.id.xuanshanggonglue));
        Intent guide = nextScreen(main, WebViewMarkAct.class);
        // The guide URL ends in a fixed article path, so only its end is checked.
        assertTrue(guide.getStringExtra("url").endsWith("api/Article/article_show_h5?article_id=45"));
        assertEquals("悬赏攻略", guide.getStringExtra("title"));
        tap(home.findViewById(R.id.home_1));
        nextScreen(main, YunYingAct.class);

        tap(home.findViewById(R.id.reward_ref_view));
        Intent rewards = nextScreen(main, HotReleaseRewardActivity.class);
        assertEquals("悬赏推荐", rewards.getStringExtra("title"));
        // The default of -1 makes sure a cId of 0 was really passed.
        assertEquals(0, rewards.getIntExtra("cId", -1));
        tap(home.findViewById(R.id.hot_ref_view));
        assertEquals("热门推荐", nextScreen(main, HotReleaseRewardActivity.class).getStringExtra("title"));

        tap(home.findViewById(R.id.fenlei_btn));
        nextScreen(main, HomeFenleiActivity.class);
        tap(home.findViewById(R.id.message_btn));
        nextScreen(main, MyMsgeAct.class);
        tap(home.findViewById(R.id.search_edit));
        nextScreen(main, SearchAct.class);
    }

    /** A banner or shop slot opens the page, post or product its target type names. */
    @Test
    public void bannersAndShopSlotsCountTheClickAndJumpByTargetType() {
        startHome();
        FlyBanner banner = home.findViewById(R.id.home_flybanner);

        // the banner opens on its first image (target type 1, a web page) ...
        tap(Screen.bannerPage(banner, true));
        // Each banner tap reports its ad id to adv_click.
        assertEquals("11", params(awaitSent(backend, "/api/promote/adv_click")).get("ad_id"));
        Intent web = nextScreen(main, WebViewMarkAct.class);
        assertEquals("http://127.0.0.1/h5/activity", web.getStringExtra("url"));
        assertEquals("详情", web.getStringExtra("title"));
        // ... and the pages beside it show the second (target type 2, a post)
        tap(Screen.bannerPage(banner, false));
        assertEquals("12", params(awaitSent(backend, "/api/promote/adv_click", 2)).get("ad_id"));
        assertEquals("101", nextScreen(main, BrandJoinDetailActivity.class).getStringExtra("id"));

        // Shop slots also jump by their target type: img4 opens a product, img3 a web page, and a
        // tap on img1_v reports its click.
        tap(home.findViewById(R.id.img4));
        assertEquals("301", nextScreen(main, ProductDetailAct.class).getStringExtra("id"));
        tap(home.findViewById(R.id.img3));
        assertEquals("http://127.0.0.1/h5/shop3", nextScreen(main, WebViewMarkAct.class).getStringExtra("url"));
        tap(home.findViewById(R.id.img1_v));
        // The third click report of this test.
        assertEquals("21", params(awaitSent(backend, "/api/promote/adv_click", 3)).get("ad_id"));
    }

    @Test
    public void anAnswerWithAnotherCodeShowsItsMessageAndAFailedOneShowsNetworkError() throws Exception {
        // A private backend over a fresh data folder overrides three answers.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/index", "{\"code\":20001,\"message\":\"系统维护中\"}");
            // Not JSON at all, so the request counts as failed.
            own.answer("api/job/job_com", "<html>bad gateway</html>");
            own.answer("api/job/hots", "{\"code\":10000,\"message\":\"\",\"result\":{\"data\":[]}}");
            main = Host.start();
            // Both toasts must have been shown at some point, in either order.
            Backend.idleUntil(() -> ShadowToast.showedToast("系统维护中") && ShadowToast.showedToast("网络异常"));
            // With the index refused, no tabs are built.
            assertEquals(0, ((XTabLayout) main.findViewById(R.id.xtablayout)).getTabCount());
        } finally {
            own.after();
        }
    }

    // ---

    /** The city picker's dialog (a request's loading dialog may have come after it). */
    private static android.app.Dialog cityPicker() {
        // A loading dialog may be the latest one, so the picker is found as the showing dialog
        // that holds a text field.
        Backend.idleUntil(() -> shownPicker() != null);
        return shownPicker();
    }

    private static android.app.Dialog shownPicker() {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Among the shown dialogs, the picker is taken to be the one holding an EditText.
            if (dialog.isShowing() && Screen.find(dialog.getWindow().getDecorView(), EditText.class) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Opens the city picker from the label, searches for the name and picks the first city found. */
    private void pickCity(String name) {
        tap(home.findViewById(R.id.location_txt));
        View picker = cityPicker().getWindow().getDecorView();
        Screen.find(picker, EditText.class).setText(name);
        ListView cities = Screen.find(picker, ListView.class);
        Backend.idleUntil(() -> true);
        // Clicks the first search result as the adapter builds it, since the list may not have
        // laid out its children yet.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
    }

    private void refresh() throws Exception {
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipeLayout);
        // SwipeRefreshLayout has no public getter for its listener, so the field mListener is read
        // by reflection.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        // The layout is set to refreshing first, as a swipe would do, so the screen can end it and
        // the test can wait for that.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(swipe)).onRefresh();
        Backend.idleUntil(() -> true);
    }
}
