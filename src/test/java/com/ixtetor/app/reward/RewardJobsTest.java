/*
 * Robolectric tests of the reward centre, the tabbed list of one's rewards and the hot or
 * recommended posts, with a Backend rule that answers from shipped data. Each tabbed screen first
 * fetches the categories, then one list per category as its tab is picked; the pager holds each
 * list as a RecyclerView child, and shownList finds the one currently scrolled into view.
 * awaitSent with a count waits for the nth request to a path, which is how the tests tell a fresh
 * request from one already made. The last test uses its own Backend so the category answers are
 * shipped while the list answers carry error codes.
 */
package com.ixtetor.app.reward;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.sent;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.tapText;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.home.activity.BrandJoinDetailActivity;
import com.ixtetor.app.mine.ReleaseResumeActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reward centre and its lists, and the hot / recommended reward posts by category. */
@RunWith(RobolectricTestRunner.class)
public class RewardJobsTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theRewardCentreOpensMyPublishedAcceptedAndAnsweredRewards() {
        RewardCentralActivity centre = Robolectric.buildActivity(RewardCentralActivity.class).setup().get();
        assertTrue(texts(centre).contains("悬赏中心"));
        // titles and entries are indexed by type, which is also the fromType the entry passes on.
        String[] titles = {"已发布悬赏", "已接悬赏", "我的应赏"};
        int[] entries = {R.id.ll_release, R.id.ll_accept, R.id.ll_gonglue};
        for (int type = 0; type < 3; type++) {
            tap(centre.findViewById(entries[type]));
            Intent list = nextScreen(centre, ReleaseRewardActivity.class);
            assertEquals(type, list.getIntExtra("fromType", -1));
            // Host.open runs the started intent so the list screen really loads.
            ReleaseRewardActivity screen = (ReleaseRewardActivity) Host.open(list).get();
            assertEquals(titles[type], ((TextView) screen.findViewById(R.id.title_name)).getText().toString());
            awaitText(screen.findViewById(R.id.viewpager), "推荐租客入住");
            // The same Backend records every pass of the loop, so pass type waits for request type
            // + 1; for example, pass 2 waits for the third.
            assertEquals(String.valueOf(type),
                    params(awaitSent(backend, "/api/user/user_share_reward_log", type + 1)).get("type"));
        }
    }

    @Test
    public void myRewardsListByCategoryAndARowOpensItsApplicants() {
        ReleaseRewardActivity screen = Robolectric.buildActivity(ReleaseRewardActivity.class,
                new Intent().putExtra("fromType", 0)).setup().get();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        awaitText(pages, "推荐租客入住");

        assertEquals("GET", awaitSent(backend, "/api/job/cate").get("method"));
        Map<String, String> log = params(awaitSent(backend, "/api/user/user_share_reward_log"));
        assertEquals("0", log.get("type"));
        // With no tab picked, the list asks for category 1, the first one in the shipped answer.
        assertEquals("1", log.get("job_cid"));
        assertTrue(texts(screen).containsAll(Arrays.asList("二手交易", "招聘求职", "帮忙转发招聘信息",
                "转发到朋友圈即可领取赏金", "悬赏中", "悬赏结束")));

        tapText(shownList(pages), "帮忙转发招聘信息");
        Intent applicants = nextScreen(screen, ReleaseResumeActivity.class);
        assertEquals(0, applicants.getIntExtra("fromType", -1));
        // jobId is the post's id, 101, read as an int.
        assertEquals(101, applicants.getIntExtra("jobId", 0));

        tapText(screen.findViewById(R.id.tab), "房屋租售");
        // Picking 房屋租售 sends a second log request with its category id, 3.
        assertEquals("3", params(awaitSent(backend, "/api/user/user_share_reward_log", 2)).get("job_cid"));
    }

    @Test
    public void recommendedRewardsListByCategoryOpenPostsForTheTaskAndKeepEachCategorysList() {
        // taskId 2 is passed through to the post screen below; cId 0 is given as the starting
        // category.
        HotReleaseRewardActivity screen = Robolectric.buildActivity(HotReleaseRewardActivity.class,
                new Intent().putExtra("title", "悬赏推荐").putExtra("cId", 0).putExtra("taskId", 2)).setup().get();
        ViewPager pages = screen.findViewById(R.id.viewpager);
        awaitText(pages, "推荐租客入住");
        assertEquals("GET", awaitSent(backend, "/api/job/cate_list").get("method"));
        // job_com is asked for category 1 first, as on the other screen.
        assertEquals("1", params(awaitSent(backend, "/api/job/job_com")).get("cid"));
        assertTrue(texts(screen).containsAll(Arrays.asList("悬赏推荐", "二手交易", "本地服务", "帮忙转发招聘信息",
                "悬赏金额：￥2.5")));

        tapText(shownList(pages), "帮忙转发招聘信息");
        Intent post = nextScreen(screen, BrandJoinDetailActivity.class);
        assertEquals("101", post.getStringExtra("id"));
        // The post id goes out as the string "101", while taskId stays an int.
        assertEquals(2, post.getIntExtra("taskId", 0));

        tapText(screen.findViewById(R.id.tab), "招聘求职");
        assertEquals("2", params(awaitSent(backend, "/api/job/job_com", 2)).get("cid"));
        // Waits until the second page child is bound with the three rows of the second answer
        // before switching back.
        Backend.idleUntil(() -> ((RecyclerView) pages.getChildAt(1)).getAdapter().getItemCount() == 3);
        // going back to a category shows the list it already has without asking again
        tapText(screen.findViewById(R.id.tab), "二手交易");
        awaitText(pages, "帮忙转发招聘信息");
        // Still two job_com requests: the first category's list is kept and not asked for again.
        assertEquals(2, sent(backend, "/api/job/job_com").size());
    }

    @Test
    public void hotPostsComeFromTheHotList() {
        HotReleaseRewardActivity screen = Robolectric.buildActivity(HotReleaseRewardActivity.class,
                new Intent().putExtra("title", "热门推荐").putExtra("cId", 0)).setup().get();
        awaitText(screen.findViewById(R.id.viewpager), "九成新自行车转让");
        // Here the list comes from /api/job/hots, and job_com is never asked.
        assertEquals("1", params(awaitSent(backend, "/api/job/hots")).get("cid"));
        assertTrue(sent(backend, "/api/job/job_com").isEmpty());
        assertTrue(texts(screen).contains("两室一厅，拎包入住"));
    }

    @Test
    public void aListAnswerWithAnotherCodeShowsItsMessage() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // Category answers are copied from shipped data so the tabs exist; only the list paths
            // are given error codes.
            com.ixtetor.app.home.Screen.answerAsShipped(own, "api/job/cate", "api/job/cate_list");
            own.answer("api/user/user_share_reward_log", "{\"code\":20001,\"message\":\"暂无悬赏记录\"}");
            own.answer("api/job/job_com", "{\"code\":20002,\"message\":\"暂无推荐悬赏\"}");
            Robolectric.buildActivity(ReleaseRewardActivity.class, new Intent().putExtra("fromType", 1)).setup();
            // Each screen shows its list's error message as a toast; waiting for it shows that the
            // answer was handled.
            Backend.idleUntil(() -> ShadowToast.showedToast("暂无悬赏记录"));
            Robolectric.buildActivity(HotReleaseRewardActivity.class,
                    new Intent().putExtra("title", "悬赏推荐").putExtra("cId", 0)).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("暂无推荐悬赏"));
        } finally {
            own.after();
        }
    }

    /** The list of the page the pager shows. */
    private static RecyclerView shownList(ViewPager pages) {
        // The page whose left edge equals the pager's scroll offset is the one on screen; for
        // example, with 480-pixel pages and scrollX 480, the page at left 480 is returned.
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            if (page.getLeft() == pages.getScrollX()) {
                return (RecyclerView) page;
            }
        }
        // Fails if no page lines up with the scroll, for example while the pager is between pages.
        throw new AssertionError("no page shown");
    }
}
