/*
 * Checks the bound-card screen and unbinding from it, each test on its own copy of the backend
 * data. openAndUnbind waits until the masked card number from show_bank shows, then presses the
 * unbind button and confirms the dialog. The tests then differ only in the backend's answers: a
 * success finishes the screen, a refusal shows the server's message and keeps the screen open, and
 * a failed load means no unbind request is sent.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.confirm;
import static com.ixtetor.app.mine.MineTesting.dialog;
import static com.ixtetor.app.mine.MineTesting.dialogMessage;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.requests;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bound bank card, and unbinding it. */
@RunWith(RobolectricTestRunner.class)
public class MyBankListActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    /**
     * Waiting for the masked number matters: the unbind request needs the loaded card, and the
     * last test shows that confirming without one sends nothing.
     */
    private MyBankListActivity openAndUnbind() {
        MyBankListActivity card = Robolectric.buildActivity(MyBankListActivity.class).setup().get();
        awaitText(card, "****  ****  ****  5678");
        assertEquals("招商银行", text(card, R.id.bank_name));
        tap(card, R.id.finish_btn);
        assertEquals("确定要解绑该银行卡吗", dialogMessage());
        confirm();
        return card;
    }

    @Test
    public void theCardShowsItsLastDigitsAndIsUnbound() {
        MyBankListActivity card = openAndUnbind();
        Map<String, Object> del = awaitRequest(backend, "user/del_bank");
        assertEquals("GET", del.get("method"));
        // The id 7 comes from the card that show_bank returned, and it is sent as a parameter of
        // the GET.
        assertEquals("7", param(del, "memberbank_id"));
        awaitToast("解绑成功");
        assertTrue(card.isFinishing());
    }

    @Test
    public void aRefusedUnbindKeepsTheCard() throws Exception {
        backend.answer("api/user/del_bank", "{\"code\":10001,\"message\":\"有提现处理中,暂不能解绑\"}");
        MyBankListActivity card = openAndUnbind();
        awaitToast("有提现处理中,暂不能解绑");
        assertFalse(card.isFinishing());
    }

    @Test
    public void aCardThatDidNotLoadIsNotUnbound() throws Exception {
        // With show_bank refused, no card is loaded, yet the dialog still opens; confirming it
        // must send no del_bank and leave the screen open.
        backend.answer("api/user/show_bank", "{\"code\":10001,\"message\":\"未绑定银行卡\"}");
        MyBankListActivity card = Robolectric.buildActivity(MyBankListActivity.class).setup().get();
        awaitToast("未绑定银行卡");
        tap(card, R.id.finish_btn);
        Dialog ask = dialog();
        confirm();
        // Idling until the dialog closes gives any request that the confirm would start time to be
        // recorded before the emptiness check.
        Backend.idleUntil(() -> !ask.isShowing());
        assertTrue(requests(backend, "user/del_bank").isEmpty());
        assertFalse(card.isFinishing());
    }
}
