/*
 * Checks the personal bank step. The five fields are prompted in order, and nothing is sent until
 * all are set. Commit then POSTs Sellerjoininc2c/step3 and opens the shared business-information
 * screen with type 1.
 */
package com.ixtetor.app.storeenter;

import static com.ixtetor.app.mine.MineTesting.awaitNext;
import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.MineTesting;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The personal store's second step: its bank account. */
@RunWith(RobolectricTestRunner.class)
public class PersonalEntryStep2ActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theBankAccountIsCheckedSentAndThePersonalStoreGoesOn() {
        // Type 1 marks the personal kind and is passed on to the next screen.
        PersonalEntryStep2Activity form = Robolectric.buildActivity(PersonalEntryStep2Activity.class,
                new Intent().putExtra("type", 1)).setup().get();
        int[] fields = {R.id.bank_open_account_edit, R.id.bank_account_num_edit, R.id.kaihuhang_edit,
                R.id.kaihu_location_edit, R.id.pay_bank_num_edit};
        String[] values = {"王小明", "6225880112345678", "招商银行科技园支行", "深圳", "308584001234"};
        // Same order as the company bank step, but the account-number prompt asks for a bank
        // account rather than a company account.
        String[] toasts = {"请输入银行开户名称", "请输入银行账号", "请输入开户银行支行名称", "请输入开户银行所在地", "请输入支付行号"};
        for (int i = 0; i < fields.length; i++) {
            tap(form, R.id.commit);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], values[i]);
        }
        assertTrue(requests(backend, "Sellerjoininc2c/step3").isEmpty());
        tap(form, R.id.commit);

        Map<String, Object> sent = awaitRequest(backend, "Sellerjoininc2c/step3");
        assertEquals("POST", sent.get("method"));
        assertEquals("王小明", param(sent, "bank_account_name"));
        assertEquals("308584001234", param(sent, "union_bank"));
        // This screen makes no settlement choice, and "0" is sent.
        assertEquals("0", param(sent, "is_settlement_account"));
        // The type is handed on so the shared business-information screen posts to the personal
        // endpoint.
        assertEquals(1, awaitNext(form, CompanyEntryStep3Activity.class).getIntExtra("type", -1));
    }
}
