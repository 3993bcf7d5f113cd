package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.LoginAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
    public void messagesAndMineOpenTheLoginScreenUntilAUserHasLoggedIn() {
        MainActivity main = Host.start();
        ViewPager pager = main.findViewById(R.id.mainact_vp);
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        Intent next = Host.nextScreen(main);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertEquals(0, pager.getCurrentItem());
    }
}
