/*
 * Checks that WBShareActivity is declared for the package manager, since getActivityInfo throws
 * NameNotFoundException for an undeclared activity. It also checks that the screen, started with
 * an empty intent, finishes itself right after setup.
 */
package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

import com.ixtetor.app.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Weibo share callback screen is declared and closes once the share SDK has handled it. */
@RunWith(RobolectricTestRunner.class)
public class WBShareActivityTest {

    @Test
    public void theShareCallbackScreenIsDeclaredAndCloses() throws Exception {
        ActivityInfo info = Host.app().getPackageManager()
                .getActivityInfo(new ComponentName(Host.app(), WBShareActivity.class), 0);
        assertEquals(WBShareActivity.class.getName(), info.name);
        // setup runs create through resume; by then the screen has already called finish.
        WBShareActivity share = Robolectric.buildActivity(WBShareActivity.class).setup().get();
        assertTrue(share.isFinishing());
    }
}
