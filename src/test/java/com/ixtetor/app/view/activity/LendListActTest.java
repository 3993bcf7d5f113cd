/*
 * Opens the lender ranking for a logged-in user and waits for the user's own figures and the
 * ranked rows. It also checks that the rank request carried the session token.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lender ranking (出借榜单) with the user's own rank. */
@RunWith(RobolectricTestRunner.class)
public class LendListActTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheUsersRankAndTheRankingWithMedalsForTheFirstThree() {
        Session.loggedIn();
        LendListAct act = FinanceScreens.open(LendListAct.class);
        // "4" is shown as a number, while the first three ranks are not, as the checks below
        // confirm.
        awaitShown(act, "出借榜单", "12", "5000.00", "580000.00元", "138****1234", "98000.00元", "135****8765", "4");
        assertEquals("t", awaitSent(backend, "/api/project/rank").get("token"));
        // the first three show a medal instead of their number
        assertFalse(FinanceScreens.texts(act).contains("1"));
        assertFalse(FinanceScreens.texts(act).contains("3"));
    }
}
