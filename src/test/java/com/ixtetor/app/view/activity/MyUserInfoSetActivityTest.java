/*
 * Exercises the profile screen with a logged-in Session and a Backend rule. openProfile waits
 * until the id and gender fields are filled before any test reads the screen. The tests cover a
 * nickname round trip through ContentChangeActivity and its save on back, the invite-code dialog,
 * and a WeChat bind that fails before any request. They also cover logging out to MainActivity,
 * whose mine tab then opens LoginAct.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.mine.ContentChangeActivity;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.dialog.ErWeiMaDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account job 9: the profile (shown, nickname edited, invite code, WeChat binding, logout). */
@RunWith(RobolectricTestRunner.class)
public class MyUserInfoSetActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void loggedIn() {
        Session.loggedIn();
    }

    /** The login state outlives the test (SharedInfo, IM): leave nobody logged in. */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    /**
     * Reads a TextView's current text; an id that is absent or not a TextView fails with a null or
     * cast error.
     */
    private static String text(MyUserInfoSetActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private MyUserInfoSetActivity openProfile() {
        MyUserInfoSetActivity profile = Robolectric.buildActivity(MyUserInfoSetActivity.class).setup().get();
        // Waits on two fields, the id matching the session's user and a non-empty gender, so the
        // assertions do not read a half-filled screen.
        Backend.idleUntil(() -> text(profile, R.id.info_id).equals("10086") && !text(profile, R.id.info_gender).isEmpty());
        return profile;
    }

    @Test
    public void theProfileShowsAndAChangedNicknameIsSavedOnBack() {
        MyUserInfoSetActivity profile = openProfile();
        assertEquals("小王", text(profile, R.id.name_txt));
        assertEquals("13800138000", text(profile, R.id.phone_txt));
        assertEquals("未绑定", text(profile, R.id.weix_txt));
        assertEquals("王小明", text(profile, R.id.real_name_txt));
        assertEquals("男", text(profile, R.id.info_gender));
        assertEquals("1990-03-07", text(profile, R.id.info_birthday));

        Session.tap(profile, R.id.name_view);
        Intent asked = Host.nextScreen(profile);
        assertEquals("更换昵称", asked.getStringExtra("title"));
        // The nickname editor runs for real from the intent the profile started.
        ContentChangeActivity change = (ContentChangeActivity) Host.open(asked).get();
        Session.type(change, R.id.edit_name, "大王");
        Session.tap(change, R.id.finish_btn);
        assertTrue(change.isFinishing());
        // Robolectric does not route the editor's result back by itself, so it is handed to the
        // profile the way onActivityResult would receive it.
        shadowOf(profile).receiveResult(asked, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("大王", text(profile, R.id.name_txt));

        Session.tap(profile, R.id.ic_back);
        // The save happens on back: the test waits for the finish, then checks the toast and the
        // edit_information request that carries the new nickname.
        Backend.idleUntil(profile::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("大王", Session.sent(backend, "/api/Member/edit_information").get("member_nickname"));
    }

    @Test
    public void theInviteCodeShowsAndWeChatBindingIsUnavailable() {
        MyUserInfoSetActivity profile = openProfile();
        Session.tap(profile, R.id.qr_code);
        // The code dialog can appear after background work, so the test idles until it is the
        // latest dialog, then checks that its image holds a drawable.
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ErWeiMaDialog);
        Dialog code = ShadowDialog.getLatestDialog();
        assertTrue(code.isShowing());
        assertTrue(((ImageView) code.findViewById(R.id.dialog_ZXing)).getDrawable() != null);

        Session.tap(profile, R.id.bind_weixin_view);
        Backend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The WeChat login cannot complete in the test host, so the bind stops at the failure
        // toast: no weixin_bind request is sent and the field stays unbound.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("微信登录失败："));
        assertNull(Session.sent(backend, "/api/user/weixin_bind"));
        assertEquals("未绑定", text(profile, R.id.weix_txt));
    }

    @Test
    public void loggingOutReturnsToMainWhereMineAsksForALoginAgain() {
        MyUserInfoSetActivity profile = openProfile();
        Session.tap(profile, R.id.account_safe_out);

        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        // Logout clears the stored user and the application's isLand flag before it moves to
        // MainActivity.
        assertNull(SharedInfo.getInstance().getUserInfoBean());
        assertFalse(MyApplication.getInstance().isLand);
        Intent next = Host.nextScreen(profile);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = (MainActivity) Host.open(next).get();
        Session.tap(main, R.id.rb_mine);
        // With no user stored, tapping the mine tab starts LoginAct.
        assertEquals(LoginAct.class.getName(), Host.nextScreen(main).getComponent().getClassName());
    }
}
