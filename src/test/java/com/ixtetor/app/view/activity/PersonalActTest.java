/*
 * Exercises PersonalAct, the personal centre, against the shared Backend rule. Where the add_bank
 * answer must differ, it uses a second Backend on a temporary folder, started and stopped in
 * try/finally. Login comes from Session, and the "open" and "bank" flags are written with SPUtil.
 * These flags decide whether the account row requests a page or shows a toast, and whether the
 * bank row asks to open an account, asks to bind a card, or goes to BankAct. Pages made by the
 * server open in WebViewHuiFuAct with url, type and title extras, and latestAppDialog finds the
 * confirmation dialog shown last.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.mine.ConsigeeAddressListAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.AppDialog;
import com.ixtetor.app.utils.SPUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Info job 11: the personal centre (PersonalAct) opens the custodian's pages that the server makes.
 * The shipped user/add_bank answers the new API (code 10000) for another screen; this screen reads
 * {"code":1,"data":"<url>"}, so its tests answer that path from their own data.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalActTest {

    /**
     * The page URL the test's own backend returns, compared later with the url extra of the
     * started screen.
     */
    private static final String REAL_NAME_PAGE = "http://127.0.0.1/huifu/open.html";

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Runs after each test so that a login made through Session does not carry over to the next
     * one.
     */
    @After
    public void logOut() {
        Session.loggedOut();
    }

    @Test
    public void realNameVerificationOpensThePageTheServerMade() throws Exception {
        Session.loggedIn();
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Answers in the shape this screen reads: code 1, with the page URL as a plain data
            // string.
            own.answer("api/user/add_bank", "{\"code\":1,\"str\":\"ok\",\"data\":\"" + REAL_NAME_PAGE + "\"}");
            PersonalAct act = Robolectric.buildActivity(PersonalAct.class).setup().get();
            assertEquals("个人中心", InfoScreens.text(act, R.id.title_name));
            // With the "open" flag unset, the account row reads as not opened, so a tap on it
            // requests a page.
            assertEquals("未开户", InfoScreens.text(act, R.id.open_account_txt));
            Session.tap(act, R.id.open_account_view);
            // The add_bank request must carry the token "t".
            assertEquals("t", Session.awaitAnswer(own, "/api/user/add_bank").get("token"));
            Intent page = Host.nextScreen(act);
            assertEquals(WebViewHuiFuAct.class.getName(), page.getComponent().getClassName());
            assertEquals(REAL_NAME_PAGE, page.getStringExtra("url"));
            assertEquals("bindcard", page.getStringExtra("type"));
            assertEquals("实名认证", page.getStringExtra("title"));
        } finally {
            own.after();
        }
    }

    @Test
    public void custodyPasswordBankCardAndAddressOpenTheirScreens() {
        Session.loggedIn();
        // open = 1 marks the account as opened, which changes the label and turns a tap on the
        // account row into a toast with no request; the end of this test checks that.
        SPUtil.putAndApply(Host.app(), "open", 1);
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class).setup().get();
        assertEquals("已开户", InfoScreens.text(act, R.id.open_account_txt));

        Session.tap(act, R.id.cunguan_guanli_view);
        // The password screen starts only after this answer arrives, so the test waits for it
        // before reading the started screen.
        Session.awaitAnswer(backend, "/api/tender/updataPassword");
        Intent password = Host.nextScreen(act);
        assertEquals(WebViewHuiFuAct.class.getName(), password.getComponent().getClassName());
        assertEquals("http://127.0.0.1/huifu/password.html", password.getStringExtra("url"));
        assertEquals("存管密码管理", password.getStringExtra("title"));

        Session.tap(act, R.id.my_bank_view);
        // With "bank" not yet set, the bank row shows a dialog asking to bind a card.
        AppDialog ask = latestAppDialog();
        assertEquals("您尚未绑卡,是否去绑卡", ((TextView) ask.findViewById(R.id.dia_tv_hint)).getText().toString());
        assertEquals("去绑卡", ((TextView) ask.findViewById(R.id.dia_tv_ensuere)).getText().toString());
        Session.tap(ask.findViewById(R.id.dia_tv_ensuere));
        assertEquals("t", Session.awaitAnswer(backend, "/api/tender/bindingUserBankCard").get("token"));
        Intent card = Host.nextScreen(act);
        assertEquals("http://127.0.0.1/huifu/bindcard.html", card.getStringExtra("url"));
        assertEquals("bindcard", card.getStringExtra("type"));
        assertEquals("绑定银行卡", card.getStringExtra("title"));

        // bank = 1 marks a card as bound, so the same row now goes straight to BankAct.
        SPUtil.putAndApply(act, "bank", 1);
        Session.tap(act, R.id.my_bank_view);
        assertEquals(BankAct.class.getName(), Host.nextScreen(act).getComponent().getClassName());
        Session.tap(act, R.id.my_address_view);
        assertEquals(ConsigeeAddressListAct.class.getName(), Host.nextScreen(act).getComponent().getClassName());

        Session.tap(act, R.id.open_account_view);
        assertEquals("您已经实名认证了哦", ShadowToast.getTextOfLatestToast());
        // A null from Session.sent means no add_bank request was recorded.
        assertNull(Session.sent(backend, "/api/user/add_bank"));
    }

    @Test
    public void withoutAnAccountTheBankCardAsksToOpenOneAndARefusalIsShown() throws Exception {
        // The user is logged out from the start, and the screen shows a not-logged-in toast when
        // it is created.
        Session.loggedOut();
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/user/add_bank", "{\"code\":0,\"str\":\"请先登录\",\"data\":\"\"}");
            PersonalAct act = Robolectric.buildActivity(PersonalAct.class).setup().get();
            assertEquals("您尚未登陸", ShadowToast.getTextOfLatestToast());

            Session.tap(act, R.id.my_bank_view);
            AppDialog ask = latestAppDialog();
            assertEquals("您尚未开户,是否去开户", ((TextView) ask.findViewById(R.id.dia_tv_hint)).getText().toString());
            // Cancelling closes the dialog, so the row is tapped again to get a fresh one before
            // confirming.
            Session.tap(ask.findViewById(R.id.dia_tv_cancel));
            assertFalse(ask.isShowing());
            Session.tap(act, R.id.my_bank_view);
            Session.tap(latestAppDialog().findViewById(R.id.dia_tv_ensuere));
            // The code 0 answer has its str shown as a toast, and no screen is started.
            Session.awaitAnswer(own, "/api/user/add_bank");
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            assertNull(Host.nextScreen(act));
        } finally {
            own.after();
        }
    }

    /**
     * Walks every dialog the shadow recorded and keeps the last AppDialog, so the newest one wins
     * when several were shown; returns null if none was shown.
     */
    private static AppDialog latestAppDialog() {
        AppDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AppDialog) {
                found = (AppDialog) d;
            }
        }
        return found;
    }
}
