/*
 * Drives AdClassiTaskActivity, which loads /api/task/index and lists each task with its points,
 * its remaining uses and a status button. On the shipped answers, a used-up task's button is
 * disabled, and the share-link task fetches /api/user/invite and then opens a share sheet. The
 * second test scripts its own answers: a task_cate "2" task opens HotReleaseRewardActivity with
 * its id, and an error code is shown as a toast.
 */
package com.ixtetor.app.ad;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.row;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixtetor.app.R;
import com.ixtetor.app.reward.HotReleaseRewardActivity;
import com.ixtetor.app.testing.Backend;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Daily tasks, earning points by sharing or opening the reward list. */
@RunWith(RobolectricTestRunner.class)
public class AdClassiTaskActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theTasksShowTheirPointsAndUsesAndTheShareTaskOpensTheShareSheet() {
        AdClassiTaskActivity screen = Robolectric.buildActivity(AdClassiTaskActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcyview);
        // Task data arrives asynchronously, so the test waits for a row's text before checking
        // anything.
        awaitText(list, "分享悬赏帖子");
        assertEquals("POST", awaitSent(backend, "/api/task/index").get("method"));
        assertTrue(texts(screen).containsAll(Arrays.asList("每日任务", "分享注册链接", "10积分", "剩余2次",
                "分享注册链接给好友，每次得10积分", "5积分", "剩余0次", "立即前往")));
        // This task shows 剩余0次, and its button is disabled so it cannot be started again.
        assertFalse(row(list, "分享悬赏帖子").findViewById(R.id.tv_status).isEnabled());

        tap(row(list, "分享注册链接").findViewById(R.id.tv_status));
        assertEquals("GET", awaitSent(backend, "/api/user/invite").get("method"));
        // the share service is not in the host: the sheet opens and the chosen platform fails
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Item 1 of the sheet is the platform named in the toast that follows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Backend.idleUntil(() -> ShadowToast.showedToast("WEIXIN_CIRCLE 分享失败啦"));
    }

    @Test
    public void aRewardTaskOpensTheRecommendedRewardsForItsTask() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // A single task, category "2", with id 9; the reward screen below must receive taskId
            // 9 and cId 0.
            own.answer("api/task/index", "{\"code\":10000,\"message\":\"\",\"result\":{\"list\":[{\"id\":9,"
                    + "\"task_cate\":\"2\",\"task_name\":\"分享悬赏帖子\",\"task_point\":\"5\",\"per_num\":5,"
                    + "\"task_use_nums\":1,\"task_desc\":\"\"}]}}");
            AdClassiTaskActivity screen = Robolectric.buildActivity(AdClassiTaskActivity.class).setup().get();
            tap(row((RecyclerView) screen.findViewById(R.id.rcyview), "分享悬赏帖子").findViewById(R.id.tv_status));
            Intent rewards = nextScreen(screen, HotReleaseRewardActivity.class);
            assertEquals("悬赏推荐", rewards.getStringExtra("title"));
            assertEquals(0, rewards.getIntExtra("cId", -1));
            assertEquals(9, rewards.getIntExtra("taskId", 0));

            // Code 30003 is not success, so a freshly built screen shows the message as a toast
            // instead of a list.
            own.answer("api/task/index", "{\"code\":30003,\"message\":\"任务已下线\"}");
            Robolectric.buildActivity(AdClassiTaskActivity.class).setup();
            Backend.idleUntil(() -> ShadowToast.showedToast("任务已下线"));
        } finally {
            own.after();
        }
    }
}
