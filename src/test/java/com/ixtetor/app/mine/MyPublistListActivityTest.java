/*
 * Exercises the list of the user's own posts and the actions on each row: editing, promoting
 * through a popup, refreshing for gold, rewards, viewing resumes and deleting. open() starts the
 * screen and returns only after the first post title is shown and the promotion options have been
 * requested, so tests start from a filled list. Rows are found by title, and row-local helpers
 * read texts or tap views inside them, while popup() finds the promotion popup. Tests replace list
 * answers with post() and page() to vary each post's com_type and to check paging, the result
 * returned when another screen uses the list as a picker, and long-press deletion.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.row;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.publish.PublishActivity;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Shown;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** My posts: edit, promote, refresh, reward, resumes, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class MyPublistListActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Waiting for promote/top_lists as well ensures the promotion popup has its options before a
     * test opens it.
     */
    private MyPublistListActivity open(Intent intent) {
        MyPublistListActivity posts = Robolectric.buildActivity(MyPublistListActivity.class, intent).setup().get();
        awaitText(posts, "九成新自行车转让");
        awaitRequest(backend, "promote/top_lists");
        return posts;
    }

    /**
     * Looks the id up inside one row, so the same id can be read from different posts.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Fails when no popup was shown or it has been dismissed; returns the popup's content so its
     * views can be found and tapped.
     */
    private static View popup() {
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        assertTrue("no popup", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    @Test
    public void aPostIsEditedPromotedRefreshedAndDeleted() throws Exception {
        // The refresh answer's time is the current second, so the row's time label becomes the
        // "just now" text asserted later.
        backend.answer("api/job/refresh_job", "{\"code\":10000,\"message\":\"刷新成功\",\"time\":"
                + System.currentTimeMillis() / 1000 + "}");
        MyPublistListActivity posts = open(new Intent());
        Map<String, Object> list = awaitRequest(backend, "user/all_job");
        assertEquals("1", param(list, "page"));
        assertEquals("15", param(list, "page_size"));

        tapText(posts, "九成新自行车转让");
        assertEquals("104", next(posts, PublishActivity.class).getStringExtra("editId"));
        tapText(posts, "已投简历");
        Intent delivered = next(posts, SendResumeActivity.class);
        // The resumes link on a row opens SendResumeActivity with fromType 1 and no tz_id.
        assertEquals(1, delivered.getIntExtra("fromType", -1));
        assertNull(delivered.getStringExtra("tz_id"));

        tap(row(posts, "九成新自行车转让").findViewById(R.id.cancel_btn));
        tap(popup().findViewById(R.id.tv_confirm));
        // Confirming without a chosen promotion type is refused with a toast, and the popup stays
        // open, as the next popup() call requires.
        assertEquals("请选择推广类型", ShadowToast.getTextOfLatestToast());
        tapText(popup(), "置顶7天");
        tap(popup().findViewById(R.id.tv_confirm));
        Map<String, Object> promote = awaitRequest(backend, "promote/buy_promote");
        assertEquals("104", param(promote, "job_id"));
        // Choosing the 7-day option sends top_id 2 from the canned promotion list.
        assertEquals("2", param(promote, "top_id"));
        Backend.idleUntil(() -> "推广成功".equals(dialogMessage()));
        confirm();
        // Confirming the success dialog reloads the list, which makes the second user/all_job
        // request.
        awaitRequest(backend, "user/all_job", 2);

        tap(row(posts, "九成新自行车转让").findViewById(R.id.iv_refresh));
        assertEquals("刷新需要消耗金币,是否刷新?", dialogMessage());
        confirm();
        assertEquals("104", param(awaitRequest(backend, "job/refresh_job"), "id"));
        // Polls until the refresh answer has updated the row's time label.
        Backend.idleUntil(() -> "发布于刚刚".equals(text(row(posts, "九成新自行车转让"), R.id.time)));

        tap(row(posts, "九成新自行车转让").findViewById(R.id.delect));
        assertEquals("确定要删除当前帖子吗？", dialogMessage());
        confirm();
        assertEquals("104", param(awaitRequest(backend, "job/del_desc_test"), "id"));
        awaitToast("删除成功");
        // A successful delete reloads the list, which makes the third user/all_job request.
        awaitRequest(backend, "user/all_job", 3);
    }

    @Test
    public void theRewardButtonOpensClosesOrReopensAReward() throws Exception {
        // Three posts with com_type 1, 2 and 3 get different reward buttons: 1 opens the reward
        // screen, 2 offers to close the reward and 3 offers to reopen it.
        backend.answer("api/user/all_job", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":["
                + post(104, "九成新自行车转让", 1, 1) + "," + post(106, "招聘服务员", 2, 2) + "," + post(107, "周末促销员", 3, 1) + "]}}");
        MyPublistListActivity posts = open(new Intent());

        tap(row(posts, "九成新自行车转让").findViewById(R.id.toreward));
        assertEquals("104", next(posts, PublishRewardActivity.class).getStringExtra("job_id"));

        View hiring = row(posts, "招聘服务员");
        assertEquals("关闭悬赏", text(hiring, R.id.toreward));
        tap(hiring.findViewById(R.id.chankan));
        assertEquals("106", next(posts, SendResumeActivity.class).getStringExtra("tz_id"));
        tap(hiring.findViewById(R.id.toreward));
        assertEquals("确定要关闭当前悬赏吗?", dialogMessage());
        confirm();
        Map<String, Object> close = awaitRequest(backend, "user/com_job");
        assertEquals("106", param(close, "job_id"));
        // Closing sends type "0"; reopening below sends type "1".
        assertEquals("0", param(close, "type"));
        awaitToast("操作成功");

        tap(row(posts, "周末促销员").findViewById(R.id.toreward));
        assertEquals("确定要重新开启当前悬赏吗?", dialogMessage());
        confirm();
        assertEquals("1", param(awaitRequest(backend, "user/com_job", 2), "type"));
    }

    @Test
    public void tooLittleGoldLeadsToBuyingGold() throws Exception {
        // Code 10001 on buying a promotion turns into a dialog offering to buy gold; confirming it
        // opens JinBiActivity.
        backend.answer("api/promote/buy_promote", "{\"code\":10001,\"message\":\"金币余额不足\"}");
        MyPublistListActivity posts = open(new Intent());
        tap(row(posts, "九成新自行车转让").findViewById(R.id.cancel_btn));
        tapText(popup(), "置顶1天");
        tap(popup().findViewById(R.id.tv_confirm));
        awaitRequest(backend, "promote/buy_promote");
        Backend.idleUntil(() -> "金币余额不足,是否前去充值?".equals(dialogMessage()));
        confirm();
        next(posts, JinBiActivity.class);
    }

    @Test
    public void anAdPicksOneOfMyPosts() {
        // With fromType 2 the list works as a picker: tapping a post finishes the screen with the
        // post's id as an int and its title instead of opening the editor.
        MyPublistListActivity posts = open(new Intent().putExtra("fromType", 2));
        tapText(posts, "九成新自行车转让");
        assertTrue(posts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(posts).getResultCode());
        assertEquals(104, shadowOf(posts).getResultIntent().getIntExtra("tzId", -1));
        assertEquals("九成新自行车转让", shadowOf(posts).getResultIntent().getStringExtra("tzTitle"));
    }

    @Test
    public void comingBackReloadsTheFirstPageInsteadOfAppendingTheLastOne() throws Exception {
        backend.answer("api/user/all_job", page(post(104, "九成新自行车转让", 1, 1)));
        ActivityController<MyPublistListActivity> screen =
                Robolectric.buildActivity(MyPublistListActivity.class, new Intent()).setup();
        MyPublistListActivity posts = screen.get();
        awaitText(posts, "九成新自行车转让");
        backend.answer("api/user/all_job", page(post(106, "招聘服务员", 1, 2)));
        // Page 2 holds only post 106, so after this load the list shows both posts.
        ShopTesting.loadMore(posts.findViewById(R.id.rcyview));
        assertEquals("2", param(awaitRequest(backend, "user/all_job", 2), "page"));
        awaitText(posts, "招聘服务员");

        // Resets the answer so the reload after returning gets page 1 again.
        backend.answer("api/user/all_job", page(post(104, "九成新自行车转让", 1, 1)));
        tapText(posts, "已投简历");
        next(posts, SendResumeActivity.class);
        // Leaving for SendResumeActivity and coming back runs this lifecycle, which must reload
        // from page 1.
        screen.pause().stop().restart().start().resume();
        assertEquals("1", param(awaitRequest(backend, "user/all_job", 3), "page"));
        // One copy of post 104 and none of 106 shows that the list was replaced and not appended
        // to.
        assertEquals(1, Collections.frequency(Shown.texts(posts.findViewById(R.id.rcyview)), "九成新自行车转让"));
        assertEquals(0, Collections.frequency(Shown.texts(posts.findViewById(R.id.rcyview)), "招聘服务员"));
    }

    @Test
    public void aLongPressOnAPostAsksToDeleteItWithoutOpeningIt() {
        MyPublistListActivity posts = open(new Intent());
        View post = row(posts, "九成新自行车转让");
        long down = SystemClock.uptimeMillis();
        post.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Idling just past the long-press timeout lets the pending long-press callback run while
        // the finger is still down.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 1, TimeUnit.MILLISECONDS);
        post.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        // Runs anything the touch-up posted, so a click that opened the post would be caught by
        // the check below.
        ShadowLooper.idleMainLooper();

        assertEquals("确定要删除当前帖子吗？", dialogMessage());
        assertNull(Host.nextScreen(posts));
    }

    /**
     * Wraps comma-joined post objects in a success answer for the list request.
     */
    private static String page(String posts) {
        return "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":[" + posts + "]}}";
    }

    /**
     * Builds one post with a fixed create_time and is_top and reward_status both 0; only id,
     * title, com_type and cid vary.
     */
    private static String post(int id, String title, int comType, int cid) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"desc\":\"\",\"pic\":\"\",\"keywords\":\"\","
                + "\"create_time\":1700010800,\"is_top\":0,\"reward_status\":0,\"com_type\":" + comType
                + ",\"cid\":" + cid + "}";
    }
}
