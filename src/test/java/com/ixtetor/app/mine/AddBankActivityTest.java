/*
 * Drives AddBankActivity under Robolectric against the recording backend rule, with a logged-in
 * user set up before each test. The first test covers the success path: it asks for an SMS code,
 * checks the countdown on the code button, submits the filled form, checks every sent parameter,
 * and expects the screen to close. The second test walks the form's local checks in their fixed
 * order and then feeds a server refusal.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Binding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class AddBankActivityTest {

    /**
     * Per-test backend that records requests for awaitRequest and requests() and serves answers
     * that answer() can override. Answer keys carry the "api/" prefix, while awaitRequest names do
     * not.
     */
    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        // Runs before each test, so both screens open with a logged-in user.
        login();
    }

    @Test
    public void aCodeIsSentAndTheCardBound() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // typing.
        AddBankActivity form = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        type(form, R.id.ed_phone, "13812345678");
        tap(form, R.id.vf_code);
        Map<String, Object> code = awaitRequest(backend, "Connect/get_sms_captcha");
        assertEquals("13812345678", param(code, "phone"));
        // This screen sends type "2" with its code request, and the test pins that value.
        assertEquals("2", param(code, "type"));
        TextView vfCode = form.findViewById(R.id.vf_code);
        // The countdown text only appears after the asynchronous code response, so the test idles
        // until the suffix shows rather than asserting at once.
        Backend.idleUntil(() -> vfCode.getText().toString().endsWith("秒后重新获取"));
        // The button stays disabled while counting down, which blocks a second send.
        assertFalse(vfCode.isEnabled());

        type(form, R.id.et_name, "王小明");
        type(form, R.id.ed_bank_num, "6225880112345678");
        type(form, R.id.bank_name, "招商银行");
        type(form, R.id.et_idcard, "440301199001011234");
        type(form, R.id.login_et_code, "6688");
        tap(form, R.id.bind_go);
        // The bind request carries every typed field plus the phone given for the code. The
        // assertions below map each form field to its parameter name.
        Map<String, Object> bind = awaitRequest(backend, "user/add_bank");
        assertEquals("440301199001011234", param(bind, "id_card"));
        assertEquals("6688", param(bind, "captcha"));
        assertEquals("王小明", param(bind, "memberbank_truename"));
        assertEquals("招商银行", param(bind, "memberbank_name"));
        assertEquals("6225880112345678", param(bind, "memberbank_no"));
        assertEquals("13812345678", param(bind, "phone"));
        awaitToast("绑定成功");
        // After the success toast the form finishes itself.
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() throws Exception {
        AddBankActivity form = Robolectric.buildActivity(AddBankActivity.class).setup().get();
        // A ten-digit number fails the phone check. The code tap only toasts and sends nothing.
        type(form, R.id.ed_phone, "1381234567");
        tap(form, R.id.vf_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Each tap reports only the first missing field, in the order name, card number, bank
        // name, phone. Filling one field moves the message on to the next.
        tap(form, R.id.bind_go);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_name, "王小明");
        tap(form, R.id.bind_go);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_bank_num, "6225880112345678");
        tap(form, R.id.bind_go);
        assertEquals("请输入银行名称", ShadowToast.getTextOfLatestToast());
        type(form, R.id.bank_name, "招商银行");
        tap(form, R.id.bind_go);
        assertEquals("请输入正确的银行预留手机号", ShadowToast.getTextOfLatestToast());
        // None of the failed taps, including the code tap, reached the backend.
        assertTrue(backend.requests().isEmpty());

        // A non-10000 code makes the form toast the server message and stay open. Neither the ID
        // card nor the code is typed here, yet the request still goes out.
        backend.answer("api/user/add_bank", "{\"code\":10001,\"message\":\"银行卡号有误\"}");
        type(form, R.id.ed_phone, "13812345678");
        tap(form, R.id.bind_go);
        awaitToast("银行卡号有误");
        assertFalse(form.isFinishing());
    }
}
