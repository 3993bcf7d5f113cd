package com.ixtetor.app.view.fragment;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.FinanceScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The followed experts (关注的专家). No screen of the app hosts this page, so it is shown
 * in a plain activity here.
 */
@RunWith(RobolectricTestRunner.class)
public class followFragmentTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheFollowedExperts() {
        Session.loggedIn();
        FinanceScreens.HostScreen screen = FinanceScreens.host(new followFragment());
        awaitShown(screen, "关注的专家", "关注的专家方案", "老王说球", "近10中8，专注五大联赛", "足球先生");
        assertEquals("t", awaitSent(backend, "/api/member/myFollow").get("token"));
    }
}
