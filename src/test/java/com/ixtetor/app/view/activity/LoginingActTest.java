/*
 * Checks the start-up path that restores a returning user's IM login. The first test fakes a
 * stored user, logs the IM client out and clears isLand. It then starts MainActivity and expects
 * IM login user "7", isLand set again, and the IM tab reachable without any further screen. The
 * second test starts with no stored user and expects an empty IM login and isLand false.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Account job 12: the splash logs a returning user into IM, so the app starts logged in. */
@RunWith(RobolectricTestRunner.class)
public class LoginingActTest {

    @Rule
    public Backend backend = new Backend();

    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void aReturningUserIsLoggedBackIntoImAndReachesMessages() {
        Session.loggedIn();
        TIMManager.getInstance().logout(null);
        MyApplication.getInstance().isLand = false;
        // Idling the main looper lets the logout and other posted work finish first, so any login
        // seen afterwards comes from start-up.
        ShadowLooper.idleMainLooper();

        MainActivity main = Host.start();
        assertEquals("7", TIMManager.getInstance().getLoginUser());
        assertTrue(MyApplication.getInstance().isLand);
        Session.tap(main, R.id.rb_im);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.mainact_vp)).getCurrentItem());
        // The tap on the IM tab only moves the pager to page 3; a null next screen shows that no
        // login screen was launched.
        assertNull(Host.nextScreen(main));
    }

    @Test
    public void withoutAStoredUserNobodyIsLoggedIn() {
        Session.loggedOut();
        Host.start();
        assertEquals("", TIMManager.getInstance().getLoginUser());
        assertFalse(MyApplication.getInstance().isLand);
    }
}
