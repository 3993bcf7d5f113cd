/*
 * Drives the order filter screen in Robolectric against a Backend rule, with a Session logged in
 * before each test and logged out after it. The first test loads the filter conditions and
 * confirms twice, once with nothing tapped and once after tapping a member tag and a period tag.
 * Each time it reads the extras handed to MyOrderAct. The second test feeds a hand-built Backend a
 * refusal and then a body that is not JSON, and checks the toast each one raises. The third checks
 * that OrderFilterAct finishes with result code 100 and empty extras without sending any request.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info job 14: filtering orders (MyOrderFilterAct) and the older filter screen OrderFilterAct. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderFilterActTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void loggedIn() {
        Session.loggedIn();
    }

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void theTappedMemberAndPeriodGoToTheOrderList() {
        MyOrderFilterAct act = Robolectric.buildActivity(MyOrderFilterAct.class).setup().get();
        assertEquals("订单筛选", InfoScreens.text(act, R.id.title_name));
        // The condition load must carry the token of the logged-in session, here "t".
        assertEquals("t", Session.awaitAnswer(backend, "/api/user/order_cond").get("token"));
        assertTrue(InfoScreens.texts(act).containsAll(Arrays.asList("全部", "小王", "近一周", "近一月", "近三月")));

        Session.tap(act, R.id.confirm_btn);
        Intent all = Host.nextScreen(act);
        assertEquals(MyOrderAct.class.getName(), all.getComponent().getClassName());
        // With no tag tapped, both member_id and date_type go out as "0".
        assertEquals("0", all.getStringExtra("member_id"));
        assertEquals("0", all.getStringExtra("date_type"));

        tapTag(act.findViewById(R.id.expert_flow), "小王");
        tapTag(act.findViewById(R.id.time_flow), "近三月");
        Session.tap(act, R.id.confirm_btn);
        Intent chosen = Host.nextScreen(act);
        // The tapped tags replace the defaults: this member tag maps to member_id "2", and the
        // last listed period maps to date_type "3".
        assertEquals("2", chosen.getStringExtra("member_id"));
        assertEquals("3", chosen.getStringExtra("date_type"));
    }

    @Test
    public void aRefusalOrAFailureIsShown() throws Exception {
        // This Backend is built by hand over the temporary folder, so before() and after() are
        // called explicitly; the finally block runs after() even when an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/user/order_cond", "{\"code\":0,\"str\":\"请先登录\",\"data\":null}");
            Robolectric.buildActivity(MyOrderFilterAct.class).setup();
            Session.awaitAnswer(own, "/api/user/order_cond");
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

            own.answer("api/user/order_cond", "<html>busy</html>");
            Robolectric.buildActivity(MyOrderFilterAct.class).setup();
            // The count 2 waits for the second order_cond request, because the first screen's
            // request is already recorded.
            Session.awaitAnswer(own, "/api/user/order_cond", 2);
            // A body that is not JSON gives a generic failure toast instead of a server message.
            assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        } finally {
            own.after();
        }
    }

    @Test
    public void theOlderFilterScreenReturnsItsEmptyChoice() {
        OrderFilterAct act = Robolectric.buildActivity(OrderFilterAct.class).setup().get();
        assertEquals("筛选", InfoScreens.text(act, R.id.actionbar_tv_title));
        Session.tap(act, R.id.confirm_btn);
        assertTrue(act.isFinishing());
        // The older screen sets result code 100 and finishes on confirm, with an empty string for
        // each of its three extras.
        assertEquals(100, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        assertEquals("", result.getStringExtra("label"));
        assertEquals("", result.getStringExtra("countId"));
        assertEquals("", result.getStringExtra("levelId"));
        // The choice is returned locally, so no request reaches the backend.
        assertTrue(backend.requests().isEmpty());
    }

    /**
     * Taps the parent of the view that shows the text, not the text view itself.
     */
    private static void tapTag(View flow, String text) {
        Session.tap((View) InfoScreens.withText(flow, text).getParent());
    }
}
