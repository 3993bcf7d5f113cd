/*
 * Exercises the personal identity verification screen under Robolectric against canned backend
 * answers. Every test logs in, opens the screen with a "type" extra, waits for the loaded record
 * to appear, then checks the filled fields, the validation toasts and the job/add_auth request
 * sent by the confirm button. The last test replaces the job/user_auth answer before opening, so
 * the screen shows a rejected record and then a pending one instead of the default approved
 * record.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.pick;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The personal identity verification. */
@RunWith(RobolectricTestRunner.class)
public class MyCertificationActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * answers set in one test do not carry into the next.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        // Runs before every test, so each screen here is opened after login().
        login();
    }

    private MyCertificationActivity open() {
        // setup() takes the activity through create, start and resume, so the record request has
        // already been issued when the test gets the activity.
        return Robolectric.buildActivity(MyCertificationActivity.class, new Intent().putExtra("type", 0)).setup().get();
    }

    @Test
    public void theVerificationIsShownAndSentAgain() {
        MyCertificationActivity verify = open();
        // Waiting for the status text first means the field checks below read the loaded record
        // and not the empty form.
        awaitText(verify, "审核成功");
        assertEquals("GET", awaitRequest(backend, "job/user_auth").get("method"));
        assertEquals("王小明", text(verify, R.id.et_name));
        assertEquals("110101199003071234", text(verify, R.id.et_idcard));

        tap(verify, R.id.service_intro);
        Intent agreement = next(verify, WebViewMarkAct.class);
        assertEquals("餐集集申请协议", agreement.getStringExtra("title"));
        // Only the suffix is checked, so the assertion holds whatever host the base URL uses.
        assertTrue(agreement.getStringExtra("url").endsWith("/api/Article/article_show_h5?article_id=44"));

        tap(verify, R.id.et_area);
        // Answers the area picker with index 0 at each of its three positions; the address
        // asserted below is the name this choice yields.
        pick(0, 0, 0);
        tap(verify, R.id.confirm_btn);
        Map<String, Object> sent = awaitRequest(backend, "job/add_auth");
        assertEquals("王小明", param(sent, "real_name"));
        assertEquals("110101199003071234", param(sent, "id_card"));
        assertEquals("13800138000", param(sent, "phone"));
        assertEquals("东城区", param(sent, "address"));
        // The area id is only checked to be non-empty, not compared with a fixed value.
        assertFalse(((String) param(sent, "area_id")).isEmpty());
        awaitToast("提交成功，请等待审核");
        // A successful submit opens MainActivity and stores 5 under the "home" preference.
        next(verify, MainActivity.class);
        assertEquals(5, SPUtil.get(verify, "home", 0));
    }

    @Test
    public void aMerchantsVerificationSendsTheNameAsTheRecordHoldsIt() {
        // Type 1 without any edits: confirm must still send the name and address exactly as the
        // loaded record holds them.
        MyCertificationActivity verify = Robolectric.buildActivity(MyCertificationActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        awaitText(verify, "审核成功");
        tap(verify, R.id.confirm_btn);
        Map<String, Object> sent = awaitRequest(backend, "job/add_auth");
        assertEquals("王小明", param(sent, "real_name"));
        assertEquals("东城区", param(sent, "address"));
    }

    @Test
    public void theReviewStateIsShownAndTheFormChecked() throws Exception {
        // Status "2" with empty fields and an error message: the screen shows that message and the
        // form starts empty.
        backend.answer("api/job/user_auth", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"real_name\":\"\","
                + "\"id_card\":\"\",\"phone\":\"\",\"mergename\":\"\",\"address\":\"\",\"status\":\"2\",\"error\":\"身份证号与姓名不符\"}}");
        MyCertificationActivity verify = open();
        awaitText(verify, "身份证号与姓名不符");
        // Each tap reports only the first missing field, in the order name, ID number, phone.
        tap(verify, R.id.confirm_btn);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_name, "王小明");
        tap(verify, R.id.confirm_btn);
        assertEquals("请输入证件号", ShadowToast.getTextOfLatestToast());
        type(verify, R.id.et_idcard, "110101199003071234");
        // Ten digits, one short of a mobile number, so the phone check refuses it.
        type(verify, R.id.et_phone, "1380013800");
        tap(verify, R.id.confirm_btn);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // None of the refused submits reached the backend.
        assertTrue(requests(backend, "job/add_auth").isEmpty());

        // A new answer affects only later requests, so a freshly opened screen shows the pending
        // state for status "0".
        backend.answer("api/job/user_auth", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"real_name\":\"王小明\","
                + "\"id_card\":\"1\",\"phone\":\"13800138000\",\"mergename\":\"\",\"address\":\"\",\"status\":\"0\",\"error\":\"\"}}");
        awaitText(open(), "用户认证审核中");
    }
}
