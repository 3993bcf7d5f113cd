/*
 * Robolectric tests for BindMobile2Act, which binds a phone number to a WeChat login. Every test
 * starts logged out, and open passes the openid, head image and user name as extras. The first
 * test follows the SMS path: ask for a code, have it checked, then call wxLogin with the openid
 * and phone. The second test checks that bad input is refused, one field at a time and with no
 * request sent, and that the terms and login links start their screens.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Account job 2, its second screen BindMobile2Act: binding a phone to a WeChat login by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class BindMobile2ActTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void loggedOut() {
        // Every test starts with no user logged in.
        Session.loggedOut();
    }

    private BindMobile2Act open() {
        // The openid extra is sent back later as member_openid, as the first test checks.
        return Robolectric.buildActivity(BindMobile2Act.class, new Intent()
                .putExtra("openid", "wx-open-1").putExtra("head", "http://127.0.0.1/h.png")
                .putExtra("username", "微信用户")).setup().get();
    }

    @Test
    public void theCheckedCodeBindsThePhoneToTheWeChatLogin() {
        BindMobile2Act act = open();
        Session.type(act, R.id.login_et_phone, "13800138000");
        // Asking for a code sends type "3", the same type the code check uses later.
        Session.tap(act, R.id.regist_code);
        Map<String, Object> code = Session.awaitAnswer(backend, "/api/Connect/get_sms_captcha");
        assertEquals("3", code.get("type"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        Session.type(act, R.id.regist_et_code, "5678");
        // select_icon is the agreement tick; without it the submit stops at the agreement toast,
        // as the second test shows.
        Session.tap(act, R.id.select_icon);
        Session.tap(act, R.id.login_tv_register);
        Map<String, Object> bind = Session.awaitAnswer(backend, "/api/login/wxLogin");
        // Read only after wxLogin has answered, because the code check comes before the bind.
        Map<String, Object> check = Session.sent(backend, "/api/Connect/check_sms_captcha");
        assertEquals("3", check.get("type"));
        assertEquals("5678", check.get("captcha"));
        assertEquals("13800138000", check.get("phone"));
        assertEquals("wx-open-1", bind.get("member_openid"));
        assertEquals("13800138000", bind.get("phone"));
        assertEquals("android", bind.get("client_type"));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void badInputSendsNothingAndTheLinksOpenTheirScreens() {
        BindMobile2Act act = open();
        // Ten digits is refused as a phone number before the code is even looked at.
        Session.type(act, R.id.login_et_phone, "1380013800");
        Session.type(act, R.id.regist_et_code, "5678");
        Session.tap(act, R.id.login_tv_register);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.login_et_phone, "13800138000");
        // A lone space counts as no code at all.
        Session.type(act, R.id.regist_et_code, " ");
        Session.tap(act, R.id.login_tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        Session.type(act, R.id.regist_et_code, "5678");
        Session.tap(act, R.id.login_tv_register);
        // Phone and code now pass, so only the unticked agreement is left to refuse.
        assertEquals("请阅读并同意用户注册协议", ShadowToast.getTextOfLatestToast());
        // None of the three refused submits reached the backend.
        assertTrue(backend.requests().isEmpty());

        Session.tap(act, R.id.service_intro);
        Intent terms = Host.nextScreen(act);
        assertEquals(WebViewMarkAct.class.getName(), terms.getComponent().getClassName());
        assertEquals("用户注册协议", terms.getStringExtra("title"));
        // The terms link opens the html5 page with id 8 in a web screen titled 用户注册协议.
        assertTrue(terms.getStringExtra("url").endsWith("/api/index/html5?id=8"));
        Session.tap(act, R.id.login_btn);
        assertEquals(LoginAct.class.getName(), Host.nextScreen(act).getComponent().getClassName());
    }
}
