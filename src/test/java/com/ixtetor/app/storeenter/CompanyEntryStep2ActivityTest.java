/*
 * Checks the company bank step. The five bank fields are prompted in order. The settlement choice
 * is made in a dialog. Commit then POSTs step3 and opens the third company step. A refusal from
 * the backend shows the server's message and keeps the user on the form.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.dialog;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The company's bank and settlement accounts, step 2. */
@RunWith(RobolectricTestRunner.class)
public class CompanyEntryStep2ActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Shared by both tests: it presses commit once for each field, checks that field's prompt, and
     * then fills it. The form is returned with all five bank fields set, but commit has not yet
     * been pressed with them all filled.
     */
    private CompanyEntryStep2Activity fill() {
        CompanyEntryStep2Activity form = Robolectric.buildActivity(CompanyEntryStep2Activity.class).setup().get();
        int[] fields = {R.id.bank_open_account_edit, R.id.bank_account_num_edit, R.id.kaihuhang_edit,
                R.id.kaihu_location_edit, R.id.pay_bank_num_edit};
        String[] values = {"深圳小王商贸有限公司", "755912345610101", "招商银行科技园支行", "深圳", "308584001234"};
        String[] toasts = {"请输入银行开户名称", "请输入公司银行账号", "请输入开户银行支行名称", "请输入开户银行所在地", "请输入支付行号"};
        for (int i = 0; i < fields.length; i++) {
            tap(form, R.id.commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        return form;
    }

    @Test
    public void theAccountsAreCheckedAndSent() {
        CompanyEntryStep2Activity form = fill();
        // The settlement field opens a dialog; its is_view option shows "是" in the field and is
        // sent as is_settlement_account "1".
        tap(form, R.id.is_settlement_account_edit);
        tap(dialog().findViewById(R.id.is_view));
        assertEquals("是", text(form, R.id.is_settlement_account_edit));
        type(form, R.id.settlement_bank_account_name_edit, "王大明");
        type(form, R.id.settlement_union_bank_edit, "308584009999");
        tap(form, R.id.commit);

        Map<String, Object> sent = awaitRequest(backend, "sellerjoinin/step3");
        // The step3 call must be a POST; the bank values follow under their own parameter names.
        assertEquals("POST", sent.get("method"));
        assertEquals("深圳小王商贸有限公司", param(sent, "bank_account_name"));
        assertEquals("755912345610101", param(sent, "bank_account_number"));
        assertEquals("招商银行科技园支行", param(sent, "bank_name"));
        assertEquals("深圳", param(sent, "bank_address"));
        assertEquals("308584001234", param(sent, "union_bank"));
        assertEquals("1", param(sent, "is_settlement_account"));
        assertEquals("王大明", param(sent, "settlement_bank_account_name"));
        assertEquals("308584009999", param(sent, "settlement_union_bank"));
        awaitNext(form, CompanyEntryStep3Activity.class);
    }

    @Test
    public void aRefusalStaysOnTheForm() throws Exception {
        // Code 10001 is handled as a failure; its message becomes the toast, and no next screen is
        // started.
        backend.answer("api/sellerjoinin/step3", "{\"code\":10001,\"message\":\"请先完成第一步\"}");
        CompanyEntryStep2Activity form = fill();
        tap(form, R.id.commit);
        awaitToast("请先完成第一步");
        assertNull(Host.nextScreen(form));
    }
}
