/*
 * Tests ReleaseRewardNewActivity: it is built with a fromType extra, the reward log is answered
 * with REWARDS or an error, and the title, rows and row taps are checked. fromType is sent as the
 * "type" parameter and picks the title; with 0 the rows carry a link to their invite records and
 * with 1 they do not. Answers come from the test's own OwnData rule because the shipped log has a
 * different shape.
 */
package com.ixtetor.app.reward;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.item;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.OwnData;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The reward list without tabs. Its answer is {"result":{"data":[..]}},
 * while the shipped api/user/user_share_reward_log is the tabbed screen's plain list, so the test
 * answers from its own data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseRewardNewActivityTest {

    /**
     * Two posts: is_complete 3 shows 悬赏中 and 0 shows 已结束, and a comma-separated keywords value
     * shows one tag per word.
     */
    private static final String REWARDS = "{\"code\":10000,\"message\":\"成功\",\"result\":{\"data\":["
            + "{\"id\":101,\"title\":\"帮忙转发招聘信息\",\"desc\":\"转发到朋友圈即可领取赏金\",\"keywords\":\"招聘,转发\",\"is_complete\":3},"
            + "{\"id\":102,\"title\":\"推荐租客入住\",\"desc\":\"成功推荐租客入住可得赏金\",\"keywords\":\"租房\",\"is_complete\":0}]}}";

    @Rule
    public OwnData backend = new OwnData();

    /**
     * Only builds the screen; each test then waits for the log request itself.
     */
    private ReleaseRewardNewActivity open(int fromType) {
        return Robolectric.buildActivity(ReleaseRewardNewActivity.class,
                new Intent().putExtra("fromType", fromType)).setup().get();
    }

    @Test
    public void myPublishedRewardsListAndARowOpensItsInviteRecords() throws Exception {
        backend.answer("api/user/user_share_reward_log", REWARDS);
        ReleaseRewardNewActivity screen = open(0);
        Map<String, Object> params = awaitAnswer(backend, "/api/user/user_share_reward_log");
        // The first recorded request is the log load, and it is sent as POST.
        assertEquals("POST", backend.requests().get(0).get("method"));
        assertEquals("0", params.get("type"));
        assertEquals("已发布悬赏", text(screen, R.id.title_name));

        RecyclerView list = screen.findViewById(R.id.recy_rele);
        View first = item(list, "帮忙转发招聘信息");
        // Row text order: title, state, each keyword, description, then the records link.
        assertEquals(Arrays.asList("帮忙转发招聘信息", "悬赏中", "招聘", "转发", "转发到朋友圈即可领取赏金",
                "查看应赏记录 >"), texts(first));
        assertTrue(texts(item(list, "推荐租客入住")).contains("已结束"));

        tap(first);
        Intent records = next(screen, InviteRecordActivity.class);
        assertEquals(0, records.getIntExtra("fromType", -1));
        // jobId is the tapped post's id (101 in REWARDS), and fromType is passed on unchanged.
        assertEquals(101, records.getIntExtra("jobId", -1));
    }

    @Test
    public void acceptedRewardsHideTheRecordsLinkAndOpenNothing() throws Exception {
        backend.answer("api/user/user_share_reward_log", REWARDS);
        ReleaseRewardNewActivity screen = open(1);
        assertEquals("1", awaitAnswer(backend, "/api/user/user_share_reward_log").get("type"));
        assertEquals("已接悬赏", text(screen, R.id.title_name));
        View first = item(screen.findViewById(R.id.recy_rele), "帮忙转发招聘信息");
        // With fromType 1 the records link is missing and a tap starts nothing.
        assertFalse(texts(first).contains("查看应赏记录 >"));
        tap(first);
        assertNull(Host.nextScreen(screen));
    }

    @Test
    public void aRefusedListShowsTheServersMessage() throws Exception {
        backend.answer("api/user/user_share_reward_log", "{\"code\":10001,\"message\":\"请先登录\"}");
        ReleaseRewardNewActivity screen = open(0);
        awaitAnswer(backend, "/api/user/user_share_reward_log");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // On an error the message becomes a toast and the adapter stays empty.
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recy_rele)).getAdapter().getItemCount());
    }
}
