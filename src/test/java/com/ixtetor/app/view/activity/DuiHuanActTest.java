/*
 * Robolectric tests for the points exchange screen. They use ScreenSupport helpers and a Backend
 * over a copy of the shipped data. open waits until both the gold rows and the coupon rows show. A
 * tap on either kind of row raises a confirm dialog, read through latestAlert and message.
 * Confirming posts the gold or coupon amount with its point cost. A refused exchange toasts the
 * server's message, and the title bar's right text opens 我的金币 for a logged-in user.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.row;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.library.PullToRefreshListView;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchange points for gold or a coupon (积分兑换), and the way in to 我的金币. */
@RunWith(RobolectricTestRunner.class)
public class DuiHuanActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    /**
     * Undoes the login that the last test does, so it cannot leak into other tests.
     */
    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    private DuiHuanAct open() {
        DuiHuanAct act = Robolectric.buildActivity(DuiHuanAct.class).setup().get();
        // Waiting for a coupon row and a gold row makes sure both lists are laid out before any
        // row is tapped.
        ScreenSupport.awaitShown(act, "所需积分:500分", "1000积分");
        return act;
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void tapCouponRow(DuiHuanAct act, int item) {
        ListView list = ((PullToRefreshListView) act.findViewById(R.id.pl_listview)).getRefreshableView();
        int position = item + 1; // the list's own header row comes first
        // Subtracting the first visible position turns the list position into a child index. With
        // the header, item 1 is position 2.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
    }

    @Test
    public void exchangesPointsForGoldAndForACoupon() {
        DuiHuanAct act = open();
        assertEquals("积分兑换", ScreenSupport.text(act, R.id.actionbar_tv_title));
        ScreenSupport.assertShows(act, "5元", "1个金币", "10积分", "10个金币", "100积分");

        // Gold row 1 is 10 gold for 100 points, the values checked in the request.
        tap(row((RecyclerView) act.findViewById(R.id.jinbi_list), 1));
        AlertDialog gold = latestAlert();
        assertEquals("确定兑换10个金币吗?", message(gold));
        tap(gold.getButton(DialogInterface.BUTTON_POSITIVE));
        Map<String, Object> sent = awaitRequest(backend, "/api/user/exchange_gold");
        assertEquals("POST", sent.get("method"));
        assertEquals("10", params(sent).get("gold"));
        assertEquals("100", params(sent).get("point"));
        Backend.idleUntil(() -> ShadowToast.showedToast("兑换成功!"));

        // Coupon item 1 is the 10-yuan coupon costing 900 points. Item 0, used in the next test,
        // costs 500.
        tapCouponRow(act, 1);
        AlertDialog coupon = latestAlert();
        assertEquals("确定兑换优惠券吗?", message(coupon));
        tap(coupon.getButton(DialogInterface.BUTTON_POSITIVE));
        sent = awaitRequest(backend, "/api/user/exchange_coupon");
        assertEquals("POST", sent.get("method"));
        assertEquals("10", params(sent).get("coupon"));
        assertEquals("900", params(sent).get("point"));
    }

    @Test
    public void aRefusedExchangeShowsTheServersMessage() throws Exception {
        // A non-success code with a message makes the screen toast that message.
        backend.answer("api/user/exchange_coupon", "{\"code\":20001,\"message\":\"积分不足\"}");
        DuiHuanAct act = open();
        tapCouponRow(act, 0);
        tap(latestAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        Backend.idleUntil(() -> ShadowToast.showedToast("积分不足"));
        assertEquals("500", params(ScreenSupport.lastRequest(backend, "/api/user/exchange_coupon")).get("point"));
    }

    @Test
    public void myGoldOpensFromTheTitleBarWithTheBalanceAndTheRecords() {
        // Logs in before opening, so the gold screen's request carries the token "t".
        ScreenSupport.logIn();
        DuiHuanAct act = open();
        tap(act.findViewById(R.id.actionbar_tv_right));
        // The title bar's right text queues MyGoldAct, which is opened here by hand.
        MyGoldAct gold = (MyGoldAct) Host.open(Host.nextScreen(act)).get();
        ScreenSupport.awaitShown(gold, "帖子置顶推广", "120");
        ScreenSupport.assertShows(gold, "我的金币", "20金币", "刷新帖子", "5金币");
        assertEquals("t", params(ScreenSupport.lastRequest(backend, "/api/user/user_money")).get("token"));
    }
}
