/*
 * Opens the funds-record screen while logged in and checks that each record row shows its kind,
 * status, signed amount and time, and that the list request asks for page "1" with the session
 * token.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.FinanceScreens.awaitSent;
import static com.ixtetor.app.view.activity.FinanceScreens.awaitShown;
import static org.junit.Assert.assertEquals;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The funds records (资金记录), each named by its kind. */
@RunWith(RobolectricTestRunner.class)
public class ZiJInRecordActTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void listsTheRecordsByKind() {
        // Login comes before opening, because the request must carry the token "t" checked below.
        Session.loggedIn();
        ZiJInRecordAct act = FinanceScreens.open(ZiJInRecordAct.class);
        awaitShown(act, "资金记录", "充值", "充值成功", "500.0元", "2019-07-01 10:20", "购买产品", "购买成功", "-300.0元",
                "提现", "提现成功", "-100.0元");
        Map<String, Object> sent = awaitSent(backend, "/api/user/capital_record");
        assertEquals("1", sent.get("p"));
        assertEquals("t", sent.get("token"));
    }
}
