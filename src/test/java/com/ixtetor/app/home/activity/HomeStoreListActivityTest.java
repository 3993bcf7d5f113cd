/*
 * Tests the post list of one category, opened with cId and title extras or with a content extra
 * for a keyword search. Opening the list sends /api/job/search_attr for the posts,
 * /api/job/is_search for the filter tabs and /api/job/cate for the sub-categories. The tests tap
 * rows, title buttons and filter tabs, then read the params of the nth request to a path to see
 * what each action sent. Chosen filters go out in the attr param as a JSON array with one object
 * per filter (attr_id, name, attr_value), and attr() pulls out a value by name. Tests that need
 * other answers build a private Backend on a temporary folder.
 */
package com.ixtetor.app.home.activity;

import static com.ixtetor.app.home.Screen.answerAsShipped;
import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.pullToRefresh;
import static com.ixtetor.app.home.Screen.scrollToEnd;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.tapRow;
import static com.ixtetor.app.home.Screen.tapText;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.AllResumeActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.SearchAct;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The posts of a category, with filters, paging and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeStoreListActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Builds and fully sets up the activity but doesn't wait on any request, so callers await what
     * they need.
     */
    private static HomeStoreListActivity open(Intent intent) {
        return Robolectric.buildActivity(HomeStoreListActivity.class, intent).setup().get();
    }

    @Test
    public void aCategoryListsItsPostsPagesOnAndOpensAPost() {
        HomeStoreListActivity screen = open(new Intent().putExtra("cId", 1).putExtra("title", "二手交易"));
        RecyclerView list = screen.findViewById(R.id.rcyview);
        // The first post title appearing means the first search page has arrived.
        awaitText(list, "九成新自行车转让");

        // params() gives the recorded request's params as strings; the first page is page 1 with
        // 15 rows per page.
        Map<String, String> search = params(awaitSent(backend, "/api/job/search_attr"));
        assertEquals("1", search.get("cid"));
        assertEquals("1", search.get("page"));
        assertEquals("15", search.get("page_size"));
        assertEquals("1", params(awaitSent(backend, "/api/job/is_search")).get("cid"));
        awaitSent(backend, "/api/job/cate");
        // The filter tabs appear only after the answers arrive, so one tab is awaited before all
        // texts are read.
        awaitText(screen.findViewById(R.id.tabclass), "类型");
        assertTrue(texts(screen).containsAll(Arrays.asList("二手交易", "帮忙转发招聘信息", "九成新自行车转让",
                "区域", "价格", "类型")));

        tapRow(list, "九成新自行车转让");
        Intent detail = nextScreen(screen, BrandJoinDetailActivity.class);
        // The post id goes out as a string, and the category goes out as an int extra named cid,
        // in lower case, unlike the cId the list was opened with.
        assertEquals("104", detail.getStringExtra("id"));
        assertEquals(1, detail.getIntExtra("cid", 0));
        tap(screen.findViewById(R.id.title_right_btn));
        nextScreen(screen, SearchAct.class);

        // Reaching the end asks for page 2 as the second search request, and pull-to-refresh then
        // restarts at page 1 as the third.
        scrollToEnd(list);
        assertEquals("2", params(awaitSent(backend, "/api/job/search_attr", 2)).get("page"));
        pullToRefresh(list);
        assertEquals("1", params(awaitSent(backend, "/api/job/search_attr", 3)).get("page"));
    }

    @Test
    public void aConfirmedFilterReloadsTheFirstPageWithItsAttribute() throws Exception {
        HomeStoreListActivity screen = open(new Intent().putExtra("cId", 1).putExtra("title", "二手交易"));
        awaitText(screen.findViewById(R.id.rcyview), "九成新自行车转让");
        View filters = screen.findViewById(R.id.multview);

        // Tapping a tab opens the filter panel; a value chosen there applies only once tv_confirm
        // is tapped.
        tapText(screen.findViewById(R.id.tabclass), "类型");
        assertEquals(View.VISIBLE, filters.getVisibility());
        // The tap searches from the root view of the option's text, so it reaches the whole window
        // that option is drawn in.
        tapText(awaitText(filters, "商家").getRootView(), "商家");
        tap(screen.findViewById(R.id.tv_confirm));

        Map<String, String> search = params(awaitSent(backend, "/api/job/search_attr", 2));
        assertEquals("1", search.get("page"));
        // attr arrives as JSON array text; 33 is the attr_id the test expects for the 类型 tab.
        JSONObject attr = new JSONArray(search.get("attr")).getJSONObject(0);
        assertEquals(33, attr.getInt("attr_id"));
        assertEquals("类型", attr.getString("name"));
        assertEquals("商家", attr.getString("attr_value"));
        awaitSent(backend, "/api/job/is_search", 2);
        // Confirming reloads the selectors and closes the panel.
        assertEquals(View.GONE, filters.getVisibility());

        // a money range goes out again as long as the fields show it
        tapText(screen.findViewById(R.id.tabclass), "价格");
        ((EditText) filters.findViewById(R.id.ed_min)).setText("800");
        ((EditText) filters.findViewById(R.id.ed_max)).setText("2000");
        tap(screen.findViewById(R.id.tv_confirm));
        // A price range goes out as a two-number array under the tab's name.
        assertEquals("[800,2000]", attr(awaitSent(backend, "/api/job/search_attr", 3), "价格"));
        tapText(screen.findViewById(R.id.tabclass), "价格");
        tap(screen.findViewById(R.id.tv_confirm));
        // Confirming again without editing sends the same range, because the fields still show it.
        assertEquals("[800,2000]", attr(awaitSent(backend, "/api/job/search_attr", 4), "价格"));

        // a sub-category of the category narrows the list to it and clears the other filters
        tapText(screen.findViewById(R.id.tabclass), "分类");
        // The sub-category options are awaited before they are read or tapped.
        awaitText(filters, "自行车");
        assertTrue(texts(filters).containsAll(Arrays.asList("数码", "家具", "自行车")));
        tapText(filters, "自行车");
        tap(screen.findViewById(R.id.tv_confirm));
        // The chosen sub-category's id, 13, replaces cid in both the search request and the
        // selector request.
        assertEquals("13", params(awaitSent(backend, "/api/job/search_attr", 5)).get("cid"));
        assertEquals("13", params(awaitSent(backend, "/api/job/is_search", 3)).get("cid"));
        // Typing a max and then clearing it leaves only a min, and the empty upper bound goes out
        // as 1000000, giving [500,1000000].
        tapText(screen.findViewById(R.id.tabclass), "价格");
        ((EditText) filters.findViewById(R.id.ed_min)).setText("500");
        ((EditText) filters.findViewById(R.id.ed_max)).setText("3000");
        ((EditText) filters.findViewById(R.id.ed_max)).setText("");
        tap(screen.findViewById(R.id.tv_confirm));
        assertEquals("[500,1000000]", attr(awaitSent(backend, "/api/job/search_attr", 6), "价格"));
    }

    @Test
    public void aPickOnOneListTabIsNotSentUnderTheNextTabConfirmedWithoutAPick() throws Exception {
        // This test needs two list-type tabs, so it serves its own is_search answer with two
        // type-5 selectors, while cate and search_attr keep their shipped answers.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            answerAsShipped(own, "api/job/cate", "api/job/search_attr");
            own.answer("api/job/is_search", "{\"code\":10000,\"message\":\"成功\",\"result\":["
                    + "{\"id\":33,\"name\":\"类型\",\"type\":5,\"value\":[\"个人\",\"商家\"]},"
                    + "{\"id\":34,\"name\":\"成色\",\"type\":5,\"value\":[\"全新\",\"二手\"]}]}");
            HomeStoreListActivity screen = open(new Intent().putExtra("cId", 1).putExtra("title", "二手交易"));
            awaitText(screen.findViewById(R.id.rcyview), "九成新自行车转让");
            View filters = screen.findViewById(R.id.multview);

            tapText(screen.findViewById(R.id.tabclass), "类型");
            tapText(awaitText(filters, "商家").getRootView(), "商家");
            tap(screen.findViewById(R.id.tv_confirm));
            // The first confirm sends 商家 under 类型.
            assertEquals("商家", attr(awaitSent(own, "/api/job/search_attr", 2), "类型"));

            tapText(screen.findViewById(R.id.tabclass), "成色");
            awaitText(filters, "全新");
            // The second tab is confirmed without anything being picked in it.
            tap(screen.findViewById(R.id.tv_confirm));
            JSONArray attr = new JSONArray(params(awaitSent(own, "/api/job/search_attr", 3)).get("attr"));
            // attr may hold only the earlier pick; a second entry would mean that pick was sent
            // again under 成色. The array text serves as the failure message.
            assertEquals(attr.toString(), 1, attr.length());
            assertEquals("类型", attr.getJSONObject(0).getString("name"));
            assertEquals("商家", attr.getJSONObject(0).getString("attr_value"));
        } finally {
            own.after();
        }
    }

    /** The value of the filter with this name in a search's attr. */
    private static String attr(Map<String, Object> search, String name) throws Exception {
        // Entries are matched on name, and the first match wins.
        JSONArray attr = new JSONArray(params(search).get("attr"));
        for (int i = 0; i < attr.length(); i++) {
            if (name.equals(attr.getJSONObject(i).getString("name"))) {
                // get().toString() also returns non-string values as text, so a price range comes
                // back as its JSON text, e.g. [800,2000].
                return attr.getJSONObject(i).get("attr_value").toString();
            }
        }
        // A missing name fails the test and puts the whole array in the message, instead of
        // returning null.
        throw new AssertionError("no " + name + " in " + attr);
    }

    @Test
    public void theExtrasSetSearchModeHideSearchAndOfferResumesForJobs() {
        // A content extra makes the list a search: the text goes out as key, and the title reads
        // 搜索结果.
        HomeStoreListActivity search = open(new Intent().putExtra("content", "自行车"));
        assertEquals("自行车", params(awaitSent(backend, "/api/job/search_attr")).get("key"));
        assertTrue(texts(search).contains("搜索结果"));

        // A status of 5 hides both title buttons.
        HomeStoreListActivity hidden = open(new Intent().putExtra("cId", 1).putExtra("title", "x").putExtra("status", 5));
        assertEquals(View.GONE, hidden.findViewById(R.id.title_right_btn).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.title_right_btn2).getVisibility());

        // For category 2, the second title button opens the resume list.
        HomeStoreListActivity jobs = open(new Intent().putExtra("cId", 2).putExtra("title", "招聘求职"));
        tap(jobs.findViewById(R.id.title_right_btn2));
        nextScreen(jobs, AllResumeActivity.class);
    }

    @Test
    public void anEmptyListShowsNoDataAndOtherCodesShowTheirMessage() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // An empty data array under code 10000 shows the no-data view and hides the list.
            own.answer("api/job/search_attr", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":[]}}");
            HomeStoreListActivity screen = open(new Intent().putExtra("cId", 1).putExtra("title", "二手交易"));
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.rcyview).getVisibility());

            own.answer("api/job/search_attr", "{\"code\":30002,\"message\":\"搜索太频繁\"}");
            // A second activity picks up the new answer, and its non-success message shows as a
            // toast.
            open(new Intent().putExtra("cId", 1).putExtra("title", "二手交易"));
            Backend.idleUntil(() -> ShadowToast.showedToast("搜索太频繁"));
        } finally {
            own.after();
        }
    }
}
