/*
 * Tests the review screen. The "state" extra chooses the message and the button label. Pressing
 * the button queries the pay endpoint of the store's kind again, and the route follows the state
 * in that fresh answer. Leaving for home stores 5 under "home". A 10401 answer also leads home.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The review progress, and where the current state leads. */
@RunWith(RobolectricTestRunner.class)
public class ExamineResulteActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    private ExamineResulteActivity open(String state, int type) {
        Intent intent = new Intent().putExtra("state", state).putExtra("type", type);
        return Robolectric.buildActivity(ExamineResulteActivity.class, intent).setup().get();
    }

    private void answerState(String path, String state) throws Exception {
        // The reply carries only the state; every other field is fixed.
        backend.answer(path, "{\"code\":10000,\"message\":\"成功\",\"result\":{\"joinin_detail\":{\"joinin_state\":\""
                + state + "\"},\"joinin_message\":\"\",\"btn_next\":true,\"step\":\"2\",\"sub_step\":\"\"}}");
    }

    /** Presses the button of the review screen once the store is in this state; waits for the answer. */
    private ExamineResulteActivity press(String state, int type) throws Exception {
        // Type 1 uses the personal pay path and any other type uses the company one. The answer is
        // set to the same state as the extra, so the route is the one that state implies.
        String path = type == 1 ? "Sellerjoininc2c/pay" : "sellerjoinin/pay";
        answerState("api/" + path, state);
        ExamineResulteActivity review = open(state, type);
        // One test presses several times, so waiting for before + 1 requests matches this press's
        // own query rather than an earlier one.
        int before = MineTesting.requests(backend, path).size();
        tap(review, R.id.puhlish_btn);
        awaitRequest(backend, path, before + 1);
        return review;
    }

    @Test
    public void eachStateSaysWhereTheStoreStands() {
        // Each row holds a state, its message and its button label: 30 and 31 offer resubmission,
        // and every other state points to publishing goods.
        String[][] states = {
                {"10", "店铺信息已提交审核", "前往发布商品"}, {"11", "缴费信息已提交审核", "前往发布商品"},
                {"20", "店铺信息审核成功", "前往发布商品"}, {"30", "店铺信息审核失败", "重新提交"},
                {"31", "缴费审核失败失败", "重新提交"}, {"40", "店铺信息审核已通过", "前往发布商品"},
                {"60", "签约成功", "前往发布商品"},
        };
        for (String[] s : states) {
            ExamineResulteActivity review = open(s[0], 1);
            assertEquals(s[1], text(review, R.id.message1));
            assertEquals(s[2], text(review, R.id.puhlish_btn));
        }
        ExamineResulteActivity review = open("10", 1);
        tap(review, R.id.exit_home);
        next(review, MainActivity.class);
        // The "home" value is read with default 0, so 5 shows the exit wrote it.
        assertEquals(5, SPUtil.get(review, "home", 0));
    }

    @Test
    public void theButtonFollowsTheCurrentState() throws Exception {
        // State "10" only toasts that the review is still in progress.
        press("10", 1);
        awaitToast("您的店铺信息正在审核中");

        // State "20" opens the fee-proof screen with the state and type, and nothing else follows.
        ExamineResulteActivity paid = press("20", 1);
        Intent pay = awaitNext(paid, CompanyEntryStep4Activity.class);
        assertEquals("20", pay.getStringExtra("state"));
        assertEquals(1, pay.getIntExtra("type", -1));
        assertNull(Host.nextScreen(paid));

        // State "30" restarts from the first form of the kind: personal for type 1 and company for
        // type 2.
        ExamineResulteActivity refusedPersonal = press("30", 1);
        awaitToast("您的店铺信息审核失败，请重新提交");
        awaitNext(refusedPersonal, PersonalEntryActivity.class);
        ExamineResulteActivity refusedCompany = press("30", 2);
        awaitNext(refusedCompany, CompanyEntryActivity.class);

        // State "31" asks for the fee proof again and keeps the type; state "40" goes to the main
        // screen.
        ExamineResulteActivity refusedFee = press("31", 2);
        awaitToast("您的店铺信息付费审核失败，请重新提交支付凭证");
        assertEquals(2, awaitNext(refusedFee, CompanyEntryStep4Activity.class).getIntExtra("type", -1));

        awaitNext(press("40", 2), MainActivity.class);
    }

    @Test
    public void aSignedOutApplicantGoesHome() throws Exception {
        // Code 10401 from the pay query sends the user to the main screen.
        backend.answer("api/sellerjoinin/pay", "{\"code\":10401,\"message\":\"请先登录\"}");
        ExamineResulteActivity review = open("10", 2);
        tap(review, R.id.puhlish_btn);
        awaitRequest(backend, "sellerjoinin/pay");
        awaitNext(review, MainActivity.class);
    }
}
