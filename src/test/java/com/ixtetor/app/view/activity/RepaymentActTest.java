/*
 * Tests the repayment overview and the screens it opens: my loans with paying an instalment, the
 * repayment and loan records, and signing again. Every test logs in first. The borrowerFunds
 * request is sent with payStatus 1 for what is due and with payStatus 2 for the repaid records.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitToast;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repayments (还款): what is due, paying an instalment, the records, signing again. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentActTest {

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void showsWhatIsDueAndPaysAnInstalmentFromMyLoans() {
        RepaymentAct act = FinanceScreens.open(RepaymentAct.class);
        awaitShown(act, "1050.00", "6300.00", "20000.00");
        // The overview asks borrowerFunds with payStatus 1, type 4 and the token.
        Map<String, Object> sent = awaitSent(backend, "/api/project/borrowerFunds");
        assertEquals("1", sent.get("payStatus"));
        assertEquals("4", sent.get("type"));
        assertEquals("t", sent.get("token"));

        tap(act, R.id.my_borrow_list);
        Intent next = Host.nextScreen(act);
        // The my-loans entry must pass borrow_type 0. The default of -1 makes a missing extra fail
        // this check.
        assertEquals(0, next.getIntExtra("borrow_type", -1));
        MyRepaymentAct loans = (MyRepaymentAct) Host.open(next).get();
        awaitShown(loans, "我的借款", "个人经营周转借款 第3期", "1050元", "立即还款", "已还款");
        PullToRefreshListView list = loans.findViewById(R.id.pl_listview);
        // The first row's pay button sends a repayment for loan id 41, and the answer leads to the
        // success toast.
        tap(FinanceScreens.row(list, 0).findViewById(R.id.repay_item_huan));
        assertEquals("41", awaitSent(backend, "/api/project/repayment").get("id"));
        awaitToast("还款成功");
    }

    @Test
    public void opensTheRepaymentAndLoanRecords() {
        RepaymentAct act = FinanceScreens.open(RepaymentAct.class);
        awaitShown(act, "1050.00");
        tap(act, R.id.repay_plan_txt);
        RefundPlanActivity repaid = (RefundPlanActivity) FinanceScreens.follow(act);
        awaitShown(repaid, "还款记录", "个人经营周转借款 第3期", "1050");
        // The repayment records screen asks borrowerFunds with payStatus 2.
        assertEquals("2", awaitSent(backend, "/api/project/borrowerFunds").get("payStatus"));

        tap(act, R.id.my_fangkuan_list);
        FangKuanRecordActivity lent = (FangKuanRecordActivity) FinanceScreens.follow(act);
        awaitShown(lent, "放款记录", "个人经营周转借款", "20000.00", "短期资金周转借款");
    }

    @Test
    public void signingAgainOpensTheSigningPage() {
        RepaymentAct act = FinanceScreens.open(RepaymentAct.class);
        awaitShown(act, "1050.00");
        tap(act, R.id.my_sign_add);
        awaitSent(backend, "/api/tender/signAgain");
        // The signing page starts only after the signAgain answer arrives, so the test waits until
        // some activity has been started before reading it.
        Backend.idleUntil(() -> FinanceScreens.peek(act) != null);
        Intent next = Host.nextScreen(act);
        assertEquals(WebViewHuiFuAct.class.getName(), next.getComponent().getClassName());
        // The url and the title come from the canned signAgain answer.
        assertEquals("http://127.0.0.1/html/sign_again.html", next.getStringExtra("url"));
        assertEquals("签约累加", next.getStringExtra("title"));
    }
}
