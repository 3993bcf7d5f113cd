/*
 * Runs the screen where a signed-in user chooses between personal and company store entry, against
 * a stubbed backend. As the screen opens it queries the pay state of both entry kinds and the
 * index endpoint, so a test that wants a different route overrides an answer before building the
 * screen. Each test then presses a button and checks which screen starts next and which "state"
 * and "type" extras that screen receives.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.view.activity.LoginAct;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Opening a store, choosing personal or company entry. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationSelectActivityTest {

    /**
     * Stubbed backend shared by the helpers: answer() replaces one path's reply, and awaitRequest
     * reads back a request that was sent.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        // Runs before every test, so the entry endpoints are called as a signed-in user.
        login();
    }

    private AuthenticationSelectActivity open() {
        AuthenticationSelectActivity choose = Robolectric.buildActivity(AuthenticationSelectActivity.class).setup().get();
        // Two pay-state queries are made, one for each entry kind, and the buttons route on their
        // answers, so both must arrive before a test presses anything.
        awaitRequest(backend, "sellerjoinin/pay");
        awaitRequest(backend, "Sellerjoininc2c/pay");
        // The agreement text appearing marks the screen as loaded; the looper is idled until it
        // does.
        Backend.idleUntil(() -> text(choose, R.id.agreement_intro).contains("商家入驻协议"));
        return choose;
    }

    private void answerState(String path, String state) throws Exception {
        // Builds a success reply (code 10000) that carries only the given joinin_state; for
        // example "20" yields joinin_detail.joinin_state "20". Callers pass the path with its
        // "api/" prefix.
        backend.answer(path, "{\"code\":10000,\"message\":\"成功\",\"result\":{\"joinin_detail\":{\"joinin_state\":\""
                + state + "\"},\"joinin_message\":\"\",\"btn_next\":true,\"step\":\"2\",\"sub_step\":\"\"}}");
    }

    @Test
    public void aNewApplicantStartsThePersonalOrTheCompanyForm() {
        // Starts from the store-opening screen: its login button leads to LoginAct and its open
        // button to this screen.
        OpenActivity start = Robolectric.buildActivity(OpenActivity.class).setup().get();
        tap(start, R.id.login_btn);
        next(start, LoginAct.class);
        tap(start, R.id.open_btn);
        next(start, AuthenticationSelectActivity.class);

        AuthenticationSelectActivity choose = open();
        assertEquals("选择入驻方式", text(choose, R.id.title_name));
        assertEquals("GET", awaitRequest(backend, "sellerjoinin/index").get("method"));
        // With the default pay answers, each button opens the blank first form of its kind.
        tap(choose, R.id.personal_btn);
        next(choose, PersonalEntryActivity.class);
        tap(choose, R.id.company_btn);
        next(choose, CompanyEntryActivity.class);
    }

    @Test
    public void anApplicationUnderWayOpensItsStep() throws Exception {
        // The two kinds get different states, so each button is shown to read only its own kind's
        // answer: personal is type 1 and company is type 2.
        answerState("api/Sellerjoininc2c/pay", "20");
        answerState("api/sellerjoinin/pay", "10");
        AuthenticationSelectActivity choose = open();

        tap(choose, R.id.personal_btn);
        // State "20" sends the personal button to the fee-proof upload screen.
        Intent pay = next(choose, CompanyEntryStep4Activity.class);
        assertEquals("20", pay.getStringExtra("state"));
        assertEquals(1, pay.getIntExtra("type", -1));

        tap(choose, R.id.company_btn);
        Intent review = next(choose, ExamineResulteActivity.class);
        assertEquals("10", review.getStringExtra("state"));
        assertEquals(2, review.getIntExtra("type", -1));
    }

    @Test
    public void aStoreAlreadyOpenShowsTheReviewPassed() throws Exception {
        // Code 10401 from the index endpoint skips the choice and opens the review screen with
        // state "40"; the agreement text stays empty and no further screen follows.
        backend.answer("api/sellerjoinin/index", "{\"code\":10401,\"message\":\"您已入驻\"}");
        AuthenticationSelectActivity choose = Robolectric.buildActivity(AuthenticationSelectActivity.class).setup().get();
        awaitRequest(backend, "sellerjoinin/index");
        assertEquals("40", awaitNext(choose, ExamineResulteActivity.class).getStringExtra("state"));
        assertTrue(text(choose, R.id.agreement_intro).isEmpty());
        assertNull(com.ixtetor.app.testing.Host.nextScreen(choose));
    }
}
