/*
 * Drives the publish form against the Backend rule's canned answers while logged in, and logs out
 * after each test. A new post for category 1 loads the reward config and the attribute rows,
 * uploads a picked cover and submits its header and attributes as JSON. A validation test checks
 * the order of the form's checks, and a reward test checks that a paid post continues to payment
 * with the amounts worked out. With editId 120, the form loads my post instead of blank
 * attributes, locks the reward, and can open applicants, share, or save edits. Further tests check
 * that a value survives row recycling and that a failed share is toasted.
 */
package com.ixtetor.app.publish;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.row;
import static com.ixtetor.app.home.Screen.sent;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.home.Screen;
import com.ixtetor.app.mine.SendResumeActivity;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A new post, with or without a paid reward, and editing and sharing my post. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    /**
     * Records every request and serves canned answers; those answers supply the post id 120, the
     * upload URL and my post's values.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Holds the picked cover picture and the separate backend's data folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        Screen.login();
    }

    /** The user lives in a singleton that outlives the test: leave nobody logged in. */
    @After
    public void logOut() {
        Screen.logout();
    }

    /** Opens the form as the Publish tab does for category 1, once its attribute rows show. */
    private static PublishActivity newPost() {
        // cId picks the category whose attributes load, and title is the heading shown on the
        // form.
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("cId", "1").putExtra("title", "二手交易")).setup().get();
        // The attribute rows arrive asynchronously, so the form is ready only once the 联系人 row
        // shows.
        awaitText(screen.findViewById(R.id.recycler_view), "联系人");
        return screen;
    }

    /**
     * Sets the text directly, without key events; the form reads the fields when submit is tapped.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Fills the three header fields that the form checks before anything else.
     */
    private static void fillHeader(Activity screen) {
        type(screen, R.id.et_title, "九成新自行车转让");
        type(screen, R.id.et_intro, "买来只骑过几次");
        type(screen, R.id.et_key, "二手,自行车");
    }

    @Test
    public void aNewPostGoesOutWithItsHeaderCoverAndAttributes() throws Exception {
        PublishActivity screen = newPost();
        // Opening the form fetches the reward config and the attributes for the category id 1.
        assertEquals("POST", awaitSent(backend, "/api/job/rewardConfig").get("method"));
        assertEquals("1", params(awaitSent(backend, "/api/job/show_attr")).get("id"));
        assertTrue(texts(screen).containsAll(Arrays.asList("二手交易", "联系人", "电话")));
        // The share button stays hidden until a post exists.
        assertEquals(View.GONE, screen.findViewById(R.id.title_right_btn2).getVisibility());

        tap(screen.findViewById(R.id.list_face_upload_img));
        ShadowActivity.IntentForResult picker = Screen.nextForResult(screen);
        // The cover picker uses request code 20; the screen matches the result by that code.
        assertEquals(20, picker.requestCode);
        File photo = folder.newFile("cover.jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Picking the cover uploads it right away, and the returned URL is what the post later
        // sends as pic.
        awaitSent(backend, "/api/common/upload");

        fillHeader(screen);
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        ((EditText) row(rows, "联系人").findViewById(R.id.et_content)).setText("王先生");
        Backend.idleUntil(() -> true);
        tap(screen.findViewById(R.id.finish_btn));

        // A new post goes to add_desc. The intro is sent as desc, the keywords as keywords, the
        // uploaded URL as pic, and num is 0 because no reward was chosen.
        Map<String, Object> add = awaitSent(backend, "/api/job/add_desc");
        assertEquals("POST", add.get("method"));
        Map<String, String> post = params(add);
        assertEquals("1", post.get("cate_id"));
        assertEquals("九成新自行车转让", post.get("title"));
        assertEquals("买来只骑过几次", post.get("desc"));
        assertEquals("二手,自行车", post.get("keywords"));
        assertEquals("http://127.0.0.1/img/upload1.png", post.get("pic"));
        assertEquals("0", post.get("num"));
        // attr is a JSON array of all nine attribute rows in list order. Each row carries its id,
        // name, type and value, and a row left empty is still sent, with an empty value.
        JSONArray attr = new JSONArray(post.get("attr"));
        assertEquals(9, attr.length());
        JSONObject contact = attr.getJSONObject(0);
        assertEquals("201", contact.getString("attr_id"));
        assertEquals("联系人", contact.getString("attr_name"));
        assertEquals("1", contact.getString("attr_type"));
        assertEquals("王先生", contact.getString("attr_value"));
        assertEquals("", attr.getJSONObject(8).getString("attr_value"));
        // On success the form closes and toasts 发布成功.
        Backend.idleUntil(screen::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The form checks title, intro and keywords first. Only after a reward is chosen does it check
     * the amount, then the number of shares, and then the 1-yuan minimum.
     */
    @Test
    public void theFormChecksTheHeaderThenTheRewardFields() {
        PublishActivity screen = newPost();
        awaitSent(backend, "/api/job/rewardConfig");
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_title, "t");
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入简介", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_intro, "i");
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_key, "k");

        chooseReward(screen);
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is under the minimum, so it is refused once a share count is present.
        type(screen, R.id.et_reward_price, "0.5");
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("请输入份数", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_num, "2");
        tap(screen.findViewById(R.id.finish_btn));
        assertEquals("悬赏金额不小于1元", ShadowToast.getTextOfLatestToast());
        // Every tap stopped at a check, so no post was submitted.
        assertTrue(sent(backend, "/api/job/add_desc").isEmpty());
    }

    @Test
    public void aRewardPostGoesOnToPayForTheReward() {
        PublishActivity screen = newPost();
        awaitSent(backend, "/api/job/rewardConfig");
        fillHeader(screen);
        chooseReward(screen);
        // 5 per share for 2 shares.
        type(screen, R.id.et_reward_price, "5");
        type(screen, R.id.et_num, "2");
        tap(screen.findViewById(R.id.finish_btn));

        // With a reward, num carries the number of shares instead of 0.
        assertEquals("2", params(awaitSent(backend, "/api/job/add_desc")).get("num"));
        Backend.idleUntil(screen::isFinishing);
        // After the post is created, the form closes and payment opens with the post's details.
        PayActBean pay = (PayActBean) nextScreen(screen, SelectPayActivity.class).getSerializableExtra("PayActBean");
        assertEquals(2, pay.getFromType());
        assertEquals("悬赏支付", pay.getTitle());
        // The job id is the id from the add_desc answer, so the payment is tied to the new post.
        assertEquals("120", pay.getJob_id());
        assertEquals("2", pay.getNum());
        // money is the per-share 5, and show_money is the total 5 × 2 = 10.
        assertEquals(5.0, Double.parseDouble(pay.getMoney()), 0);
        assertEquals(10.0, Double.parseDouble(pay.getShow_money()), 0);
        // pure_price is compared within a small tolerance, unlike the exact money and show_money
        // checks.
        assertEquals(4.5, Double.parseDouble(pay.getPure_price()), 1e-9);
    }

    @Test
    public void myPostOpensFilledInAndGoesBackEditedSharedOrToItsApplicants() throws Exception {
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("editId", "120")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        awaitText(rows, "王先生");
        // editId loads the post through job_desc_show with id 120, and the category's blank
        // attributes are not fetched.
        assertEquals("120", params(awaitSent(backend, "/api/job/job_desc_show")).get("id"));
        assertTrue(sent(backend, "/api/job/show_attr").isEmpty());
        // The heading switches to 我的发布编辑, the saved header and reward choice 否 are filled in, and
        // the applicants link becomes visible.
        assertTrue(texts(screen).containsAll(Arrays.asList("我的发布编辑", "买来只骑过几次", "二手,自行车", "否")));
        assertEquals("九成新自行车转让", ((TextView) screen.findViewById(R.id.et_title)).getText().toString());
        assertEquals("王先生", ((TextView) row(rows, "联系人").findViewById(R.id.et_content)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_resume).getVisibility());

        // the reward of a published post cannot be changed
        Dialog before = ShadowDialog.getLatestDialog();
        tap(screen.findViewById(R.id.select_reward_view));
        // No new dialog means the reward sheet did not open.
        assertEquals(before, ShadowDialog.getLatestDialog());

        tap(screen.findViewById(R.id.tv_resume));
        Intent applicants = nextScreen(screen, SendResumeActivity.class);
        // Applicants open with fromType 0 and the post id as tz_id.
        assertEquals(0, applicants.getIntExtra("fromType", -1));
        assertEquals("120", applicants.getStringExtra("tz_id"));

        tap(screen.findViewById(R.id.title_right_btn2));
        // Sharing asks job_detail_invite for this post with record_id 0; the answer is shown in an
        // alert dialog, which is dismissed here.
        Map<String, String> invite = params(awaitSent(backend, "/api/job/job_detail_invite"));
        assertEquals("120", invite.get("job_id"));
        assertEquals("0", invite.get("record_id"));
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        tap(screen.findViewById(R.id.finish_btn));
        // Saving sends edit_desc with the post id, the unchanged num 0, and every attribute,
        // including the values loaded from the server such as 九成新 and the price 300.
        Map<String, String> edit = params(awaitSent(backend, "/api/job/edit_desc"));
        assertEquals("120", edit.get("id"));
        assertEquals("九成新自行车转让", edit.get("title"));
        assertEquals("0", edit.get("num"));
        JSONArray attr = new JSONArray(edit.get("attr"));
        assertEquals("201", attr.getJSONObject(0).getString("attr_id"));
        assertEquals("王先生", attr.getJSONObject(0).getString("attr_value"));
        assertEquals("九成新", attr.getJSONObject(1).getString("attr_value"));
        assertEquals("300", attr.getJSONObject(3).getString("attr_value"));
        Backend.idleUntil(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aChangedNumberInMyPostIsSentAfterItsRowScrollsAwayAndBack() throws Exception {
        PublishActivity screen = Robolectric.buildActivity(PublishActivity.class,
                new Intent().putExtra("editId", "120")).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recycler_view);
        awaitText(rows, "王先生");
        // The price row is below the first screenful, so the list is scrolled down to bind it.
        rows.scrollBy(0, 2000);
        ((EditText) row(rows, "价格").findViewById(R.id.edit_num)).setText("250");
        // up and down again: the row is shown anew
        rows.scrollBy(0, -2000);
        // Waits until the price row has been recycled out of view, so it must be rebuilt from the
        // adapter's data.
        Backend.idleUntil(() -> Screen.withText(rows, "价格") == null);
        rows.scrollBy(0, 2000);
        // The typed 250 survives the rebind, so the edit reached the adapter's data and not only
        // the view.
        assertEquals("250", ((TextView) row(rows, "价格").findViewById(R.id.edit_num)).getText().toString());

        tap(screen.findViewById(R.id.finish_btn));
        JSONArray attr = new JSONArray(params(awaitSent(backend, "/api/job/edit_desc")).get("attr"));
        assertEquals("价格", attr.getJSONObject(3).getString("attr_name"));
        // The edited price replaces the loaded 300 in the attribute sent.
        assertEquals("250", attr.getJSONObject(3).getString("attr_value"));
    }

    @Test
    public void aFailedShareSaysSo() throws Exception {
        // A second backend with its own folder scripts a failed share, code 40001, for this test
        // only.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/job_detail_invite", "{\"code\":40001,\"message\":\"帖子已下架\"}");
            PublishActivity screen = Robolectric.buildActivity(PublishActivity.class,
                    new Intent().putExtra("editId", "120")).setup().get();
            tap(screen.findViewById(R.id.title_right_btn2));
            // A failed share shows 分享失败 instead of the share dialog.
            Backend.idleUntil(() -> ShadowToast.showedToast("分享失败"));
        } finally {
            own.after();
        }
    }

    /** Picks 是 in the reward sheet. */
    private static void chooseReward(PublishActivity screen) {
        tap(screen.findViewById(R.id.select_reward_view));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.reward_view).getVisibility());
        assertEquals("是", ((TextView) screen.findViewById(R.id.select_reward_name)).getText().toString());
    }
}
