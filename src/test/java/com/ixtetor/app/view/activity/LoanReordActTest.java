/*
 * Opens the lending records and checks the first page request and the masking of usernames. The
 * tests also check where back leads. With type "overdue", back starts the home screen and
 * finishes; without it, back only finishes. One test serves its own list through OwnData to reach
 * a name too short to mask.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.OwnData;
import com.ixtetor.app.testing.Session;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The lending records (出借记录); opened for an overdue notice, back goes home. */
@RunWith(RobolectricTestRunner.class)
public class LoanReordActTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Every test runs logged in, so the records request carries a session.
        Session.loggedIn();
    }

    /**
     * Sends the key down and then up, as a hardware back press would, so a handler reacting to
     * either one sees it.
     */
    private static void pressBack(LoanReordAct act) {
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void listsTheLendersAndFromAnOverdueNoticeBackGoesToTheHomeScreen() {
        // The "overdue" extra decides what back does, as the next test shows by leaving it out.
        LoanReordAct act = FinanceScreens.open(LoanReordAct.class, "type", "overdue");
        awaitShown(act, "出借记录", "138****1234", "5000.00元", "2019-07-01 10:20:30", "139****5678");
        // The list starts at page "1".
        assertEquals("1", awaitSent(backend, "/api/project/tender_list").get("p"));
        pressBack(act);
        // From the overdue notice, back starts MainActivity and also finishes this screen.
        Intent next = Host.nextScreen(act);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(act.isFinishing());
    }

    @Test
    public void openedOtherwiseBackOnlyCloses() {
        LoanReordAct act = FinanceScreens.open(LoanReordAct.class);
        awaitShown(act, "出借记录");
        pressBack(act);
        // Without the extra, back starts nothing and only finishes.
        assertNull(Host.nextScreen(act));
        assertTrue(act.isFinishing());
    }

    @Test
    public void aUsernameTooShortToMaskShowsAsStarsBesideTheOthers() throws Exception {
        // OwnData serves this test's answer for tender_list. It is started here and stopped in
        // finally, so a failed check still runs after().
        OwnData own = new OwnData();
        own.before();
        try {
            // Two rows: the 11-digit name 13812341234 shows as 138****1234, keeping its first
            // three and last four digits, while "abc" shows only as ****.
            own.answer("api/project/tender_list", "{\"code\":1,\"str\":\"成功\",\"data\":{\"list\":["
                    + "{\"username\":\"13812341234\",\"amount\":\"5000.00\",\"add_time\":\"2019-07-01 10:20:30\"},"
                    + "{\"username\":\"abc\",\"amount\":\"800.00\",\"add_time\":\"2019-07-01 09:15:02\"}]}}");
            LoanReordAct act = FinanceScreens.open(LoanReordAct.class);
            awaitShown(act, "138****1234", "5000.00元", "****", "800.00元", "2019-07-01 09:15:02");
        } finally {
            own.after();
        }
    }
}
