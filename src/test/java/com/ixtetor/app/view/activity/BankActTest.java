/*
 * Robolectric tests for the bank-card screens. They run against a Backend rule serving a copy of
 * the shipped data, and the first test swaps BANKS in for the bank list. Each test logs in, opens
 * a screen through FinanceScreens, types into and taps its views, then waits for the shown texts,
 * the toasts and the params of the POST requests the Backend recorded. chooseBank does the round
 * trip to SelectAct by hand. It takes the intent the bind screen started, opens it, clicks a row
 * and feeds the chooser's result back to the bind screen.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitToast;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Bank cards: the list, binding one (with the bank chosen from a list), the limits. */
@RunWith(RobolectricTestRunner.class)
public class BankActTest {

    /** bank/bankList as SelectFrag reads it (the shipped answer has LimiteXplainFrag's shape). */
    private static final String BANKS = "{\"code\":1,\"data\":[{\"id\":1,\"title\":\"中国工商银行\",\"logo\":\"\"},"
            + "{\"id\":3,\"title\":\"招商银行\",\"logo\":\"\"}]}";

    /**
     * The Backend is built over shippedDataCopy, so a backend.answer call in a test changes a
     * temporary copy rather than the shipped files.
     */
    @Rule
    public Backend backend = new Backend(FinanceScreens.shippedDataCopy());

    @Before
    public void logIn() {
        // Runs before every test; the requests below are checked to carry the token "t".
        Session.loggedIn();
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    /** Chooses a bank on SelectAct, started by the bind screen, and hands the choice back. */
    private void chooseBank(BindBankAct bind, int row) {
        tap(bind, R.id.bind_bank_view);
        // Host.nextScreen takes the intent the bind screen queued, so it can be checked and then
        // opened here.
        Intent request = Host.nextScreen(bind);
        assertEquals(SelectAct.class.getName(), request.getComponent().getClassName());
        SelectAct select = (SelectAct) Host.open(request).get();
        // Waiting for a bank title from the served list also makes sure the rows exist before
        // getChildAt is called.
        awaitShown(select, "选择银行卡", "招商银行");
        ListView banks = select.findViewById(R.id.select_bank_list);
        // row serves as the child index, the position and the id alike, which only lines up while
        // the list shows from its first row.
        banks.performItemClick(banks.getChildAt(row), row, row);
        assertTrue(select.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The same request intent is passed back so the result reaches the bind screen as an
        // answer to that request, with the chooser's own result intent.
        shadowOf(bind).receiveResult(request, Activity.RESULT_OK, shadowOf(select).getResultIntent());
    }

    @Test
    public void listsTheCardsAndBindsANewOne() throws Exception {
        // BANKS must be in place before the chooser opens, because the chooser reads bank/bankList
        // when it starts. Row 1 of BANKS is id 3, 招商银行.
        backend.answer("api/bank/bankList", BANKS);
        BankAct cards = FinanceScreens.open(BankAct.class);
        // These texts come from the shipped selectUserBank answer, with the card number shown
        // masked.
        awaitShown(cards, "我的银行卡", "招商银行", "**** **** **** 5678", "中国工商银行");
        assertEquals("t", awaitSent(backend, "/api/bank/selectUserBank").get("token"));

        tap(cards, R.id.bank_add_btn);
        BindBankAct bind = (BindBankAct) FinanceScreens.follow(cards);
        type(bind, R.id.bind_name_et, "张三");
        type(bind, R.id.bind_card_et, "6225880112345678");
        // Row 1 is {"id":3, 招商银行}; the bank_code check below expects "3", so the bank's id is
        // sent, not its title.
        chooseBank(bind, 1);
        awaitShown(bind, "招商银行");
        // The phone is still empty, so this submit only gets as far as the phone toast and sends
        // nothing.
        tap(bind, R.id.bind_submit_btn);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_phone_et, "13800000000");
        tap(bind, R.id.bind_submit_btn);

        Map<String, Object> sent = awaitSent(backend, "/api/bank/bindBankCard");
        assertEquals("张三", sent.get("name"));
        assertEquals("6225880112345678", sent.get("card_no"));
        assertEquals("3", sent.get("bank_code"));
        assertEquals("13800000000", sent.get("mobile"));
        awaitToast("绑定成功");
        // After the success toast, the bind screen closes itself.
        assertTrue(bind.isFinishing());
    }

    @Test
    public void theBindScreenNamesWhatIsMissing() {
        BindBankAct bind = FinanceScreens.open(BindBankAct.class);
        // Each submit names only the first missing field, in the order holder name, card number,
        // bank; the phone is checked after the bank, as the first test shows.
        tap(bind, R.id.bind_submit_btn);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_name_et, "张三");
        tap(bind, R.id.bind_submit_btn);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.bind_card_et, "6225880112345678");
        tap(bind, R.id.bind_submit_btn);
        assertEquals("请选择银行", ShadowToast.getTextOfLatestToast());
        assertNull(FinanceScreens.lastRequest(backend, "/api/bank/bindBankCard"));
    }

    @Test
    public void aBankListInAnotherShapeIsReportedOnTheChooser() {
        // The chooser opens over the shipped bankList answer, whose shape is the limits screen's.
        // It reports a parse error by toast but still shows its title.
        SelectAct select = FinanceScreens.open(SelectAct.class, "from", "bind");
        awaitToast("数据解析异常!");
        assertEquals("选择银行卡", ((android.widget.TextView) select.findViewById(R.id.actionbar_tv_title)).getText().toString());
    }

    @Test
    public void theLimitsScreenListsEachBanksLimits() {
        BindBankAct bind = FinanceScreens.open(BindBankAct.class);
        tap(bind, R.id.bind_limit_txt);
        LimiteXplainAct limits = (LimiteXplainAct) FinanceScreens.follow(bind);
        // The spacing inside the limit strings has to match the rendered text exactly for
        // containsAll to pass.
        awaitShown(limits, "限额说明", "中国工商银行", "5万/笔,   20万/日", "招商银行", "5万/笔,   50万/日");
        assertEquals("t", awaitSent(backend, "/api/bank/bankList").get("token"));
    }

    @Test
    public void theSupportedBanksScreenOpensTheCardAuthentication() throws Exception {
        // The add_bank answer is replaced so the URL handed on can be checked.
        backend.answer("api/user/add_bank", "{\"code\":1,\"data\":\"http://127.0.0.1/html/add_bank.html\"}");
        BindBankAct bind = FinanceScreens.open(BindBankAct.class);
        tap(bind, R.id.bind_support_txt);
        BindBankAct2 support = (BindBankAct2) FinanceScreens.follow(bind);
        awaitShown(support, "支持银行");
        // The support page loads its text from html5/id/10 when it opens.
        awaitSent(backend, "/api/index/html5/id/10");
        tap(support, R.id.open_btn);
        assertEquals("t", awaitSent(backend, "/api/user/add_bank").get("token"));
        // The next screen is started only after add_bank has answered, so the test waits until it
        // is queued before taking it.
        Backend.idleUntil(() -> FinanceScreens.peek(support) != null);
        Intent next = Host.nextScreen(support);
        assertEquals(WebViewHuiFuAct.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/html/add_bank.html", next.getStringExtra("url"));
        assertEquals("bindcard", next.getStringExtra("type"));
        assertEquals("实名认证", next.getStringExtra("title"));
    }
}
