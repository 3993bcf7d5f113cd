/*
 * Drives the post detail screen for post 101 through Robolectric, checking what it shows and which
 * requests, dialogs and screens its buttons produce. Most tests rely on the rule backend's
 * answers. The others start their own Backend on a temporary folder, feed it an answer built by
 * detail(), and stop it in a finally block. Every test starts and ends logged out. Screen helpers
 * do the tapping, waiting and request lookups, and nextScreen checks the screen asked for next, so
 * taps and their checks must alternate in order.
 */
package com.ixtetor.app.home.activity;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.BrandJoinDetailInfo;
import com.ixtetor.app.home.Screen;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.mine.StoreDetailActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.LoginAct;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post's detail, and applying to, collecting, reporting, sharing and contacting it. */
@RunWith(RobolectricTestRunner.class)
public class BrandJoinDetailActivityTest {

    /**
     * Serves the app's requests in each test and records them for sent() and awaitSent(), which
     * every request assertion below reads.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Gives the tests that build their own Backend a fresh data folder for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Starts every test logged out, so a tap that needs a user, such as collecting, first meets
     * the login screen.
     */
    @Before
    public void loggedOut() {
        Screen.logout();
    }

    /** The user lives in a singleton that outlives the test: leave nobody logged in. */
    @After
    public void logOut() {
        Screen.logout();
    }

    /** Opens post 101 as a list or banner does, and waits until it shows. */
    private static BrandJoinDetailActivity open() {
        // setup() takes the activity through create, start and resume; the id extra is the post it
        // loads.
        BrandJoinDetailActivity screen = Robolectric.buildActivity(BrandJoinDetailActivity.class,
                new Intent().putExtra("id", "101")).setup().get();
        // Waiting for the post's title means the detail answer has arrived and been bound before
        // any test reads or taps the screen.
        awaitText(screen.findViewById(R.id.parent_view), "帮忙转发招聘信息");
        return screen;
    }

    @Test
    public void thePostShowsItsDetailsShopAttributesCommentsAndSimilarPosts() {
        BrandJoinDetailActivity screen = open();
        awaitText(screen.findViewById(R.id.tuijian_recycler), "九成新自行车转让");

        // The detail is asked for with the id extra passed on unchanged.
        assertEquals("101", params(awaitSent(backend, "/api/job/job_detail")).get("id"));
        // containsAll ignores order and extra texts, and the message prints the whole list on
        // failure; the values come from the backend's answer for post 101.
        assertTrue(texts(screen).toString(), texts(screen).containsAll(Arrays.asList("帖子详情",
                "帮忙转发招聘信息", "转发到朋友圈即可领取赏金", "招聘", "转发", "是",
                "职位", "仓库管理员", "招聘人数", "3", "岗位要求", "吃苦耐劳，有相关经验优先", "工作性质", "全职",
                "福利", "五险一金", "包吃住", "工作地点", "北京市北京市朝阳区",
                "好运来人力资源", "专注本地招聘十年", "用户评价(2)", "小李", "信息很真实，老板人很好",
                "九成新自行车转让", "投递简历")));
        // With the default answer the VIP flag and the resume block show and the second shop
        // button stays hidden; the own-backend test below expects the opposite for its answer.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.vip_flg).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_jianligroup).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.enter_shop_btn2).getVisibility());
        // The default answer leads to store_collect_icon1; the answer with is_collect 1 below
        // shows store_collect_icon2.
        assertEquals(R.mipmap.store_collect_icon1, imageOf(screen.findViewById(R.id.store_collect)));
    }

    @Test
    public void theDetailOpensItsCommentsTheCommentFormTheShopAndSimilarPosts() {
        BrandJoinDetailActivity screen = open();

        // Each tap is checked with nextScreen before the next tap, so every assertion reads the
        // intent that tap started.
        tap(screen.findViewById(R.id.comment_view));
        assertEquals("101", nextScreen(screen, CommentJobListActivity.class).getStringExtra("id"));
        tap(screen.findViewById(R.id.store_comment));
        // The comment form gets the whole job bean as a Serializable extra, so its title arrives
        // with it.
        BrandJoinDetailInfo.ResultBean.JobBean job = (BrandJoinDetailInfo.ResultBean.JobBean)
                nextScreen(screen, CommentPublishActivity.class).getSerializableExtra("jobBean");
        assertEquals("帮忙转发招聘信息", job.getTitle());
        tap(screen.findViewById(R.id.enter_shop_btn));
        // The shop screen is keyed by the publisher's uid, 2001, not by the post id.
        assertEquals("2001", nextScreen(screen, StoreDetailActivity.class).getStringExtra("uid"));

        // Tapping a similar post opens another detail screen for its id, 104, and the current
        // screen finishes instead of staying below it.
        tapRow((RecyclerView) screen.findViewById(R.id.tuijian_recycler), "九成新自行车转让");
        assertEquals("104", nextScreen(screen, BrandJoinDetailActivity.class).getStringExtra("id"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPostWithoutRewardCommentsOrPhoneSaysSoAndSharesWithoutARecord() throws Exception {
        // This backend is not a rule, so before() is called by hand, and after() sits in finally
        // so it runs even when an assertion fails.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // detail("1", 0, 1, "[]") gives category 1, order_id 0, is_collect 1, an empty comment
            // list and an empty service phone, which the checks below rely on.
            own.answer("api/job/job_detail", detail("1", 0, 1, "[]"));
            // A failing invite answer, code 40001 with a message, which the share below must turn
            // into a failure toast.
            own.answer("api/job/job_detail_invite", "{\"code\":40001,\"message\":\"帖子已下架\"}");
            BrandJoinDetailActivity screen = open();

            // An empty comment array keeps the comment block and shows its empty text.
            assertTrue(texts(screen).containsAll(Arrays.asList("否", "暂无用户评价")));
            assertEquals(R.mipmap.store_collect_icon2, imageOf(screen.findViewById(R.id.store_collect)));
            assertEquals(View.GONE, screen.findViewById(R.id.ll_jianligroup).getVisibility());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.enter_shop_btn2).getVisibility());

            // With no comments and no service phone both buttons only toast, opening no screen and
            // dialling nothing.
            tap(screen.findViewById(R.id.comment_view));
            assertEquals("暂无用户评论", ShadowToast.getTextOfLatestToast());
            tap(screen.findViewById(R.id.store_phone));
            assertEquals("暂无客服电话", ShadowToast.getTextOfLatestToast());

            // With order_id 0 no reward record is asked for: the invite goes out with record_id 0
            // and just_share_reward is never sent.
            tap(screen.findViewById(R.id.title_right_btn2));
            assertEquals("0", params(awaitSent(own, "/api/job/job_detail_invite")).get("record_id"));
            Backend.idleUntil(() -> ShadowToast.showedToast("分享失败"));
            assertTrue(sent(own, "/api/user/just_share_reward").isEmpty());

            // The back button finishes the screen.
            tap(screen.findViewById(R.id.ic_back));
            assertTrue(screen.isFinishing());
        } finally {
            own.after();
        }
    }

    @Test
    public void aPostWithoutCommentsHidesTheCommentBlock() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // comment_list null instead of [] makes the comment view gone entirely.
            own.answer("api/job/job_detail", detail("2", 501, 0, "null"));
            BrandJoinDetailActivity screen = open();
            assertEquals(View.GONE, screen.findViewById(R.id.comment_view).getVisibility());
        } finally {
            own.after();
        }
    }

    @Test
    public void sendingTheResumeShowsTheAnswerAndNotifiesThePublisher() {
        BrandJoinDetailActivity screen = open();
        // Held before the tap so the same view can be polled for its new text.
        TextView send = screen.findViewById(R.id.sendResume);

        tap(send);
        Map<String, Object> deliver = awaitSent(backend, "/api/job/deliver");
        assertEquals("POST", deliver.get("method"));
        assertEquals("101", params(deliver).get("job_id"));
        // After a successful deliver the button reads 已投递 and is disabled, so it can't be tapped
        // again.
        Backend.idleUntil(() -> "已投递".equals(send.getText().toString()));
        assertFalse(send.isEnabled());
        // The answer shows in a platform AlertDialog whose positive button only acknowledges it.
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("投递成功", shadowOf(answer).getMessage().toString());
        assertEquals("知道了", answer.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // After delivering, the screen sends a push to the publisher, uid 2001, with the platform
        // set to android.
        Map<String, String> push = params(awaitSent(backend, "/api/user/push"));
        assertEquals("2001", push.get("uid"));
        assertEquals("收到一条新的简历!", push.get("content"));
        assertEquals("android", push.get("platform"));
    }

    @Test
    public void aRefusedResumeShowsTheReasonAndNotifiesNobody() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/job_detail", detail("2", 501, 0, "[]"));
            // Code 20002 refuses the delivery, and its message is what the dialog must show.
            own.answer("api/job/deliver", "{\"code\":20002,\"message\":\"请先完善简历\"}");
            BrandJoinDetailActivity screen = open();
            tap(screen.findViewById(R.id.sendResume));
            Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertEquals("请先完善简历", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            TextView send = screen.findViewById(R.id.sendResume);
            // A refusal leaves the button's text and enabled state as they were, and no push goes
            // to the publisher.
            assertEquals("投递简历", send.getText().toString());
            assertTrue(send.isEnabled());
            assertTrue(sent(own, "/api/user/push").isEmpty());
        } finally {
            own.after();
        }
    }

    @Test
    public void collectingNeedsALoginThenCollectsAndReloadsThePost() {
        BrandJoinDetailActivity screen = open();
        // Logged out, the tap opens the login screen and sends no collect request.
        tap(screen.findViewById(R.id.store_collect));
        nextScreen(screen, LoginAct.class);
        assertTrue(sent(backend, "/api/job/collect").isEmpty());

        // Logging in by hand stands for finishing the login screen; the same detail activity is
        // tapped again.
        Screen.login();
        tap(screen.findViewById(R.id.store_collect));
        // Collect goes as a GET carrying the post id.
        Map<String, Object> collect = awaitSent(backend, "/api/job/collect");
        assertEquals("GET", collect.get("method"));
        assertEquals("101", params(collect).get("id"));
        Backend.idleUntil(() -> ShadowToast.showedToast("收藏成功"));
        // A second detail request shows the post is reloaded after collecting.
        awaitSent(backend, "/api/job/job_detail", 2);
    }

    @Test
    public void reportingSendsTheChosenReasonAndKeepsTheSheetOpen() {
        BrandJoinDetailActivity screen = open();
        // The first title button opens the report sheet; its reasons are bound under rev_raido, so
        // each is awaited rather than read at once.
        tap(screen.findViewById(R.id.title_right_btn));
        Dialog sheet = ShadowDialog.getLatestDialog();
        View sheetView = sheet.findViewById(R.id.rev_raido);
        for (String reason : Arrays.asList("垃圾营销", "涉黄信息", "不实信息", "人身攻击", "有害信息", "内容抄袭", "违法信息", "诈骗信息")) {
            awaitText(sheetView, reason);
        }

        // Confirming before choosing sends the first reason, 垃圾营销, so that one is selected by
        // default.
        tap(sheet.findViewById(R.id.tv_confirm));
        assertEquals("垃圾营销", params(awaitSent(backend, "/api/job/complaint_job")).get("type"));
        // Choosing another reason and confirming again sends a second request with that reason and
        // the post id.
        tapText(sheetView, "涉黄信息");
        tap(sheet.findViewById(R.id.tv_confirm));
        Map<String, String> report = params(awaitSent(backend, "/api/job/complaint_job", 2));
        assertEquals("101", report.get("id"));
        assertEquals("涉黄信息", report.get("type"));
        Backend.idleUntil(() -> ShadowToast.showedToast("举报成功"));
        // The sheet stays open after a report succeeds.
        assertTrue(sheet.isShowing());
    }

    /** The share service is not in the host: the sheet opens and the chosen platform answers that it failed. */
    @Test
    public void sharingARewardPostGetsARecordThenOpensTheShareSheet() {
        BrandJoinDetailActivity screen = open();
        // The second title button starts the share.
        tap(screen.findViewById(R.id.title_right_btn2));

        // For a reward post a record is asked for first, and the invite then carries record_id 5
        // instead of the 0 seen when no record is made.
        assertEquals("101", params(awaitSent(backend, "/api/user/just_share_reward")).get("job_id"));
        Map<String, String> invite = params(awaitSent(backend, "/api/job/job_detail_invite"));
        assertEquals("101", invite.get("job_id"));
        assertEquals("5", invite.get("record_id"));
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Picks the first platform in the share list dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Backend.idleUntil(() -> ShadowToast.showedToast("WEIXIN 分享失败啦"));
    }

    @Test
    public void contactDialsTheServicePhoneAndOpensAChatWithThePublisher() {
        BrandJoinDetailActivity screen = open();
        // The phone button starts a dial intent, read straight from the shadow, with the service
        // phone from the default answer.
        tap(screen.findViewById(R.id.store_phone));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000000", dial.getData().toString());

        // The service button opens a chat with the publisher: uid 2001 as the chat id and the
        // shop's name as its title.
        tap(screen.findViewById(R.id.store_kefu));
        ChatInfo chat = (ChatInfo) nextScreen(screen, ChatActivity.class).getSerializableExtra(ChatActivity.CHAT_INFO);
        assertEquals("好运来", chat.getChatName());
        assertEquals("2001", chat.getId());
    }

    /**
     * Returns the resource id the drawable was created from, so icons are compared by id and not
     * by pixels.
     */
    private static int imageOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** A post 101 answer of category cid with these reward, collect and comment fields. */
    private static String detail(String cid, int orderId, int isCollect, String comments) {
        // Every call shares code 10000, an empty service phone, comment_num 0, no similar posts
        // and the shop 好运来; only the category, order_id, is_collect and the raw comment_list JSON
        // change, so comments can be "[]" or "null".
        return "{\"code\":10000,\"message\":\"成功\",\"result\":{\"service_phone\":\"\",\"comment_num\":0,"
                + "\"comment_list\":" + comments + ",\"resemble\":{\"data\":[]},"
                + "\"shop_info\":{\"company_name\":\"好运来\",\"desc\":\"\",\"desc_img\":\"\"},"
                + "\"job\":{\"id\":101,\"uid\":2001,\"cid\":\"" + cid + "\",\"title\":\"帮忙转发招聘信息\",\"desc\":\"d\","
                + "\"pic\":\"\",\"keywords\":\"\",\"is_hots\":0,\"is_top\":0,\"order_id\":" + orderId + ","
                + "\"is_collect\":" + isCollect + ",\"is_deliver\":0,\"member_name\":\"好运来\",\"attr\":[]}}}";
    }
}
