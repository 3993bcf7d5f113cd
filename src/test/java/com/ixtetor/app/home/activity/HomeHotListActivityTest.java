/*
 * Tests the hot and reward post list, which picks its request from the title extra: 悬赏推荐 loads
 * /api/job/job_com with an empty attr, and the other title tried loads /api/job/hots for its cId.
 * Each test goes through open(), which registers the shipped category and selector answers plus
 * one list answer, then builds the activity. The test then waits on the list request and checks
 * its params, the rows drawn and the screens opened. The runs use a 2000dp-high screen
 * configuration.
 */
package com.ixtetor.app.home.activity;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.sent;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.row;
import static com.ixtetor.app.testing.Shown.rows;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.OwnData;
import com.ixtetor.app.view.activity.SearchAct;

import java.time.Duration;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The hot / reward list, opened with the extras its code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class HomeHotListActivityTest {

    @Rule
    public OwnData backend = new OwnData();

    /** Opens the list with the shipped categories and selector tabs, and this list answer. */
    private HomeHotListActivity open(Intent intent, String list) throws Exception {
        // The answers are registered before the activity is built so that its first requests find
        // them.
        backend.shipped("api/job/cate");
        backend.shipped("api/job/is_search");
        backend.shipped(list);
        return Robolectric.buildActivity(HomeHotListActivity.class, intent).setup().get();
    }

    @Test
    public void theRewardTitleListsRewardPostsAndARowOpensItsDetailOnce() throws Exception {
        HomeHotListActivity screen = open(new Intent().putExtra("title", "悬赏推荐").putExtra("taskId", 9),
                "api/job/job_com");
        // With taskId 9 and no cId extra, cid goes out as "0", and paging starts at page 1 with 15
        // rows per page.
        Map<String, Object> params = awaitAnswer(backend, "/api/job/job_com");
        assertEquals("0", params.get("cid"));
        assertEquals("1", params.get("page"));
        assertEquals("15", params.get("page_size"));
        assertEquals("", params.get("attr"));
        assertEquals("悬赏推荐", text(screen, R.id.title_name));

        // Rows are looked up by their title text, so the checks don't depend on row order.
        View first = row(screen.findViewById(R.id.rcyview), "帮忙转发招聘信息", R.id.item_view);
        assertTrue(texts(first).contains("悬赏金额：￥2.5"));
        assertTrue(texts(first).contains("薪资  |  6000-8000"));
        // The label icon shows on the reward post and stays hidden on the row that has no reward.
        assertTrue(first.findViewById(R.id.act_lable_icon).isShown());
        View noReward = row(screen.findViewById(R.id.rcyview), "寻找家教老师", R.id.item_view);
        assertFalse(noReward.findViewById(R.id.act_lable_icon).isShown());

        tap(first);
        Intent detail = next(screen, BrandJoinDetailActivity.class);
        assertEquals("101", detail.getStringExtra("id"));
        // The taskId the list was opened with is passed on to the detail screen.
        assertEquals(9, detail.getIntExtra("taskId", 0));
        // the detail opened once: the activity no longer pushes a second one from its own listener
        assertNull(Host.nextScreen(screen));

        // The right title button opens the search screen.
        tap(screen, R.id.title_right_btn);
        next(screen, SearchAct.class);
    }

    @Test
    public void anyOtherTitleListsTheHotPostsOfItsCategoryAndPagesOn() throws Exception {
        HomeHotListActivity screen = open(new Intent().putExtra("title", "热门推荐").putExtra("cId", 3), "api/job/hots");
        Map<String, Object> params = awaitAnswer(backend, "/api/job/hots");
        assertEquals("3", params.get("cid"));
        // Unlike job_com's empty value, the hots request carries no attr key at all.
        assertFalse(params.containsKey("attr"));
        // The selector request takes its cid from the cId extra too.
        assertEquals("3", sent(backend, "/api/job/is_search").get("cid"));
        RecyclerView list = screen.findViewById(R.id.rcyview);
        View hot = row(list, "九成新自行车转让", R.id.item_view);
        assertTrue(texts(hot).contains("买来只骑过几次"));
        assertTrue(hot.findViewById(R.id.act_lable_icon).isShown());
        assertFalse(row(list, "家电上门维修", R.id.item_view).findViewById(R.id.act_lable_icon).isShown());

        // Scrolling to the last row, letting the looper run 100 ms and then reporting an idle
        // scroll state together trigger the load-more check.
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(rows - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
        // The page-2 request is the second call to hots.
        assertEquals("2", awaitAnswer(backend, "/api/job/hots", 2).get("page"));
        // The second page must append exactly three rows to those already shown.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == rows + 3);
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        // The job_com answer is replaced by a refusal before open(), whose own hots answer is not
        // what this title loads.
        backend.answer("api/job/job_com", "{\"code\":10001,\"message\":\"暂无悬赏\"}");
        HomeHotListActivity screen = open(new Intent().putExtra("title", "悬赏推荐"), "api/job/hots");
        awaitAnswer(backend, "/api/job/job_com");
        Backend.idleUntil(() -> ShadowToast.showedToast("暂无悬赏"));
        // A refused list draws no rows.
        assertTrue(rows(screen.findViewById(R.id.rcyview), R.id.item_view).isEmpty());
    }
}
