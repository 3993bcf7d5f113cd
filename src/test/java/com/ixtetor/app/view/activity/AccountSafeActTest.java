/*
 * Tests the settings screen of the Mine tab, with a user logged in before each test and logged out
 * after. The first test goes from the launcher into settings through the tab's shezhi view, then
 * logs out. It follows the intents started from there: MainActivity again, whose Mine tab then
 * asks for LoginAct. The second test builds settings on its own and checks the cache dialog, the
 * notice switch kept under the tongzhi key, and the privacy link's title extra.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.appDialogHint;
import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineFragment;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The settings screen (设置) of the Mine tab: log out, clear the cache, notices, privacy page. */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActTest {

    /**
     * Starts the backend over the shipped data for each test; Host.start idles until the main
     * screen's requests to it are answered.
     */
    @Rule
    public Backend backend = new Backend();

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    @Before
    public void loggedIn() {
        ScreenSupport.logIn();
    }

    /**
     * Throws on an intent with no component, such as a system screen; Host.nextScreen skips those,
     * so its results are safe to pass here.
     */
    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void loggingOutSendsTheMineTabToTheLoginScreenAgain() {
        MainActivity main = Host.start();
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        ScreenSupport.settle();
        tap(ScreenSupport.tabView(main, MineFragment.class, R.id.shezhi));
        // Robolectric does not start the asked-for screen by itself, so the test opens the intent
        // the main screen asked for.
        AccountSafeAct settings = (AccountSafeAct) Host.open(Host.nextScreen(main)).get();
        assertShows(settings, "设置");

        tap(settings.findViewById(R.id.account_safe_out));
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logging out clears both the shared user and the app's isLand flag.
        assertNull(SharedInfo.getInstance().getUserInfoBean());
        assertFalse(MyApplication.getInstance().isLand);
        Intent next = Host.nextScreen(settings);
        // Logging out starts MainActivity rather than just finishing settings.
        assertEquals(MainActivity.class.getName(), screenOf(next));

        MainActivity again = (MainActivity) Host.open(next).get();
        ((RadioButton) again.findViewById(R.id.rb_mine)).setChecked(true);
        // With no user set, checking the Mine tab asks for LoginAct.
        assertEquals(LoginAct.class.getName(), screenOf(Host.nextScreen(again)));
    }

    @Test
    public void theCacheIsClearedAfterAskingAndTheNoticeSwitchIsKept() {
        AccountSafeAct settings = Robolectric.buildActivity(AccountSafeAct.class).setup().get();
        tap(settings.findViewById(R.id.current_cache_view));
        // Tapping the cache row first raises the app's dialog with this hint.
        assertEquals("确定清理缓存吗", appDialogHint());
        ScreenSupport.confirmAppDialog();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0k", text(settings, R.id.cache_txt));

        CompoundButton notices = settings.findViewById(R.id.tongzhi);
        tap(notices);
        // true is only the fallback for a missing key, so reading false proves the tap stored it.
        assertEquals(false, SPUtil.get(Host.app(), "tongzhi", true));
        // A newly built screen reads the stored false, so the switch state outlives the screen
        // instance.
        AccountSafeAct reopened = Robolectric.buildActivity(AccountSafeAct.class).setup().get();
        assertFalse(((CompoundButton) reopened.findViewById(R.id.tongzhi)).isChecked());

        tap(settings.findViewById(R.id.aount_us_view));
        Intent privacy = Host.nextScreen(settings);
        // The privacy page is a WebViewMarkAct whose title travels as an extra.
        assertEquals(WebViewMarkAct.class.getName(), screenOf(privacy));
        assertEquals("隐私协议", privacy.getStringExtra("title"));
    }
}
