/*
 * Starts the program through Host.start, from the splash to MainActivity. It checks that the five
 * RadioButtons move the ViewPager to pages 0 to 4 in their order, that the stored "home" value
 * picks a tab on resume, that the first back press only warns, and that Mine opens LoginAct when
 * no user is logged in.
 */
package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.LoginAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the splash, then MainActivity with its five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theSplashOpensMainActivityWithTheHomeTab() {
        MainActivity main = Host.start();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }

    @Test
    public void eachTabShowsItsPageAndSpHomeChoosesTheTabOnResume() {
        MainActivity main = Host.start();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        ((RadioButton) main.findViewById(R.id.rb_find)).setChecked(true);
        assertEquals(1, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_saishi)).setChecked(true);
        assertEquals(2, pager.getCurrentItem());
        // With isLand true, the Messages and Mine tabs switch pages; the last test shows that
        // without it Mine opens LoginAct and the pager stays on 0. It is set back to false at the
        // end.
        MyApplication.getInstance().isLand = true;
        ((RadioButton) main.findViewById(R.id.rb_im)).setChecked(true);
        assertEquals(3, pager.getCurrentItem());
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        assertEquals(4, pager.getCurrentItem());

        // another screen asks for the Shop tab: it is chosen on resume, once
        SPUtil.putAndApply(main, "home", 2);
        // onResume is called directly; it reads the value, moves the pager, and writes 0 back so
        // the tab is chosen only once.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0, SPUtil.get(main, "home", 0));
        MyApplication.getInstance().isLand = false;
    }

    @Test
    public void theFirstBackOnlyWarnsThatASecondOneQuits() {
        MainActivity main = Host.start();
        // The key event goes straight to onKeyDown; one press only toasts, and the activity is not
        // finishing.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void messagesAndMineOpenTheLoginScreenUntilAUserHasLoggedIn() {
        MainActivity main = Host.start();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        // nextScreen returns the intent MainActivity started instead of switching the page.
        Intent next = Host.nextScreen(main);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }
}
