/*
 * Tests the points account screen. On opening, it posts /api/user/index with the token and shows
 * the balances from the answer. The top-right button opens a popup menu, and its recharge-record
 * entry closes the menu and starts IntegeralRecordAct. That screen posts /api/user/reward with
 * type "3", page "1" and the token, and lists the records. A refused index answer is shown as a
 * toast of its str field.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static com.ixtetor.app.view.activity.FinanceScreens.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.PopupWindow;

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

/** The points account (我的账户) and its records menu (我的记录). */
@RunWith(RobolectricTestRunner.class)
public class MyAccountActTest {

    @Rule
    public Backend backend = new Backend(FinanceScreens.shippedDataCopy());

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void showsTheBalancesAndOpensTheRechargeRecords() {
        MyAccountAct act = FinanceScreens.open(MyAccountAct.class);
        awaitShown(act, "我的账户", "1280", "可用积分", "980", "冻结积分", "100", "累计已用积分", "450",
                "累计中奖积分", "320", "累计奖励积分", "160");
        assertEquals("t", awaitSent(backend, "/api/user/index").get("token"));

        tap(act, R.id.finish_btn);
        // The popup is looked up through the application shadow's latest popup window, because it
        // is not found through the activity's own views.
        PopupWindow menu = org.robolectric.Shadows.shadowOf(Host.app()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.recharge_record));
        assertEquals(false, menu.isShowing());
        Intent next = Host.nextScreen(act);
        assertEquals(IntegeralRecordAct.class.getName(), next.getComponent().getClassName());
        IntegeralRecordAct records = (IntegeralRecordAct) Host.open(next).get();
        awaitShown(records, "储值记录", "每日签到", "+10积分", "兑换优惠券", "-200积分");
        Map<String, Object> sent = awaitSent(backend, "/api/user/reward");
        assertEquals("3", sent.get("type"));
        assertEquals("1", sent.get("p"));
        assertEquals("t", sent.get("token"));
    }

    @Test
    public void aRefusedAnswerShowsTheServersText() throws Exception {
        // In this answer the server's text is carried in "str" rather than "message", and code 0
        // is treated as a refusal.
        backend.answer("api/user/index", "{\"code\":0,\"str\":\"登录已过期\"}");
        FinanceScreens.open(MyAccountAct.class);
        FinanceScreens.awaitToast("登录已过期");
    }
}
