/*
 * Tests the two points detail pages by hosting each fragment in a plain activity through
 * FinanceScreens, with Backend replying from a copy of the shipped answers. The first test
 * overrides the reward answer with REWARD_200 before hosting, then waits for the points and record
 * to show and checks the paging, uid, type and token sent. The other two check the login toast for
 * a guest and the second page's type "2" request.
 */
package com.ixtetor.app.view.fragment;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;


import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.FinanceScreens;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The points detail (积分明细) pages. No screen of the app hosts them, so each is shown
 * in a plain activity here, as a host screen would add it.
 */
@RunWith(RobolectricTestRunner.class)
public class JinfenDetailFragmentTest {

    /** The known clash: JinfenDetailFragment reads code 200 where the shipped answer has code 1. */
    private static final String REWARD_200 = "{\"code\":200,\"data\":{\"integral\":\"980\",\"reward\":["
            + "{\"title\":\"每日签到\",\"value\":\"+10\",\"addTime\":1561939200}]}}";

    @Rule
    public Backend backend = new Backend(FinanceScreens.shippedDataCopy());

    @Test
    public void showsTheUsersPointsAndRecords() throws Exception {
        // This is set before hosting so the page's first reward request already gets code 200.
        backend.answer("api/user/reward", REWARD_200);
        Session.loggedIn();
        FinanceScreens.HostScreen screen = FinanceScreens.host(JinfenDetailFragment.newInstance());
        awaitShown(screen, "积分", "980", "每日签到", "+10");
        Map<String, Object> sent = awaitSent(backend, "/api/user/reward");
        // This page pages with page and page_size and asks for type "0"; the second page sends p
        // and type "2" instead.
        assertEquals("1", sent.get("page"));
        assertEquals("15", sent.get("page_size"));
        assertEquals("7", sent.get("uid"));
        assertEquals("0", sent.get("type"));
        assertEquals("t", sent.get("token"));
    }

    @Test
    public void withNobodyLoggedInItAsksForALoginAndSendsNothing() {
        Session.loggedOut();
        FinanceScreens.host(JinfenDetailFragment.newInstance());
        FinanceScreens.awaitToast("您尚未登录,请重新登录");
        // No reward request is made when nobody is logged in.
        assertNull(FinanceScreens.lastRequest(backend, "/api/user/reward"));
    }

    @Test
    public void theBetsPageListsTypeTwoRecords() {
        Session.loggedIn();
        FinanceScreens.HostScreen screen = FinanceScreens.host(new JinfenDetailFragment2());
        awaitShown(screen, "每日签到", "+10", "兑换优惠券", "-200");
        Map<String, Object> sent = awaitSent(backend, "/api/user/reward");
        assertEquals("1", sent.get("p"));
        assertEquals("2", sent.get("type"));
    }
}
