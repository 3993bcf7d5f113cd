/*
 * Tests the comment list screen for post 101: the first page request, stars and pictures per row,
 * the picture viewer, paging on and refreshing, then the empty and failed answers. The rule
 * backend supplies the two comments; the last test swaps in its own backend with chosen answers.
 */
package com.ixtetor.app.home.activity;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.pullToRefresh;
import static com.ixtetor.app.home.Screen.row;
import static com.ixtetor.app.home.Screen.scrollToEnd;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetor.app.R;
import com.ixtetor.app.home.Screen;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** All comments on a post. */
@RunWith(RobolectricTestRunner.class)
public class CommentJobListActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Only builds the screen; callers wait for what they need, since the list fills after its
     * request is answered.
     */
    private static CommentJobListActivity open() {
        return Robolectric.buildActivity(CommentJobListActivity.class, new Intent().putExtra("id", "101")).setup().get();
    }

    @Test
    public void theCommentsShowWithStarsAndPicturesAndPageOn() {
        CommentJobListActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        awaitText(list, "已经联系过了，不错");

        // The first request asks page 1 of 15 rows for the post id.
        Map<String, String> page = params(awaitSent(backend, "/api/Comment/pinglun_list"));
        assertEquals("101", page.get("id"));
        assertEquals("1", page.get("page"));
        assertEquals("15", page.get("page_size"));
        assertTrue(texts(screen).containsAll(Arrays.asList("评论", "小李", "信息很真实，老板人很好", "小张")));
        View first = row(list, "小李");
        // The star row holds five children for 小李 and four for 小张, whose row also hides its
        // picture block.
        assertEquals(5, ((ViewGroup) first.findViewById(R.id.product_commit_star_view)).getChildCount());
        assertEquals(4, ((ViewGroup) row(list, "小张").findViewById(R.id.product_commit_star_view)).getChildCount());
        assertEquals(View.GONE, row(list, "小张").findViewById(R.id.commit_product_img_view).getVisibility());

        RecyclerView pictures = first.findViewById(R.id.comment_img_recyclerview);
        // Waits for both thumbnails to be laid out before tapping the second.
        Backend.idleUntil(() -> pictures.getChildCount() == 2);
        tap(pictures.getChildAt(1).findViewById(R.id.comment_img));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The viewer dialog's pager holds both of the comment's pictures and opens on the tapped
        // one, index 1.
        ViewPager big = Screen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ViewPager.class);
        assertEquals(2, big.getAdapter().getCount());
        assertEquals(1, big.getCurrentItem());

        // Requests run 1, 2, 3: coming to rest at the end asks page 2, and pull-to-refresh asks
        // page 1 again.
        scrollToEnd(list);
        assertEquals("2", params(awaitSent(backend, "/api/Comment/pinglun_list", 2)).get("page"));
        pullToRefresh(list);
        assertEquals("1", params(awaitSent(backend, "/api/Comment/pinglun_list", 3)).get("page"));
    }

    @Test
    public void noCommentsShowNoDataAndAFailedAnswerShowsNetworkError() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // An empty data array shows ll_no_data and makes the list gone.
            own.answer("api/Comment/pinglun_list", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":[]}}");
            CommentJobListActivity screen = open();
            Backend.idleUntil(() -> screen.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());

            // A non-JSON body makes the answer fail; the second screen is not kept, since only the
            // toast is checked.
            own.answer("api/Comment/pinglun_list", "<html>502</html>");
            open();
            Backend.idleUntil(() -> ShadowToast.showedToast("网络异常"));
        } finally {
            own.after();
        }
    }
}
