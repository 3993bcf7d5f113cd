/*
 * Tests three order lists (video, phone and violation recharges) and the phone order detail
 * against canned backend answers. Each list's first request asks for status -1. The buttons in a
 * row either start PayAct with the order number and price, or open a confirm dialog that sends
 * cancel_order or delete_order with the order's type and id. The type code depends on the order
 * kind: 6 for video, 5 for phone, 4 for violation. Selecting a tab reloads the list with that
 * tab's status. One test builds its own Backend over a temporary folder with one rewritten answer,
 * so that a phone order can be seen in progress.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.awaitToast;
import static com.ixtetor.app.view.activity.TravelTesting.confirmDialog;
import static com.ixtetor.app.view.activity.TravelTesting.dialogHint;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.popup;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static com.ixtetor.app.view.activity.TravelTesting.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Video, phone and violation orders, a phone order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class RechargeOrderJobsTest {

    /**
     * All three order kinds share this path, and the request's type field tells them apart.
     */
    private static final String CANCEL = "/api/order/cancel_order";

    /**
     * Root folder for the extra Backend that the in-progress test builds with its own answers.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    @Test
    public void videoOrdersAreListedPaidCancelledOrDeleted() {
        // The title extra becomes the screen title. The first request asks for every status (-1)
        // with 15 orders per page.
        MyVdieoRechOrderListAct list = Robolectric.buildActivity(MyVdieoRechOrderListAct.class,
                new Intent().putExtra("title", "视频充值订单")).setup().get();
        Map<String, Object> sent = answered(backend, "/api/user/video_order");
        assertEquals("-1", sent.get("status"));
        assertEquals("15", sent.get("page_size"));
        assertTrue(texts(list).containsAll(Arrays.asList("视频充值订单", "腾讯视频VIP月卡", "购买时长： 1个月", "待支付",
                "￥19.8", "微信支付")));

        // On the unpaid row, order_btn2 pays. It opens PayAct with the order number and the price
        // without its currency sign, so ￥19.8 becomes 19.8.
        tapInRow(list, "腾讯视频VIP月卡", R.id.order_btn2);
        Intent pay = next(list, PayAct.class);
        assertEquals("V2030060100001", pay.getStringExtra("orderno"));
        assertEquals("19.8", pay.getStringExtra("price"));

        // On the same unpaid row, order_btn1 cancels once the dialog is confirmed.
        tapInRow(list, "腾讯视频VIP月卡", R.id.order_btn1);
        confirmDialog();
        Map<String, Object> cancelled = answered(backend, CANCEL);
        assertEquals("6", cancelled.get("type"));
        assertEquals("701", cancelled.get("id"));
        // Waits for the list's second video_order request, the reload after the cancel, so the
        // next tap hits the refreshed rows.
        answered(backend, "/api/user/video_order", 2);
        // On the 爱奇艺 row, order_btn1 asks to delete instead of cancel, as the dialog text shows.
        tapInRow(list, "爱奇艺VIP季卡", R.id.order_btn1);
        assertEquals("确定删除该订单吗？", dialogHint());
        confirmDialog();
        assertEquals("702", answered(backend, "/api/order/delete_order").get("id"));

        ((XTabLayout) list.findViewById(R.id.xtablayout)).getTabAt(4).select();
        // On the video list, tab index 4 asks for status 4. On the phone and violation lists, tab
        // 3 asks for status 2, so each list maps tabs to statuses in its own way.
        assertEquals("4", answered(backend, "/api/user/video_order", 4).get("status"));
    }

    @Test
    public void phoneOrdersAreListedPaidAndOpened() {
        MyPhoneOrderListAct list = Robolectric.buildActivity(MyPhoneOrderListAct.class,
                new Intent().putExtra("title", "手机充值订单")).setup().get();
        // Phone orders also start on status -1.
        assertEquals("-1", answered(backend, "/api/user/phone_order").get("status"));
        assertTrue(texts(list).containsAll(Arrays.asList("话费充值100元", "充值号码： 13800000001", "订单号： P2030060100001",
                "￥98.5", "删除订单")));

        tapInRow(list, "订单号： P2030060100001", R.id.order_btn2);
        assertEquals("P2030060100001", next(list, PayAct.class).getStringExtra("orderno"));
        // Tapping the body of the second row opens its detail with id 802 and type 5 as int
        // extras. The delete_order request below carries the same values as strings.
        tapInRow(list, "订单号： P2030050100002", R.id.order_item_view);
        Intent detail = next(list, PhoneRechargeOrderDetailAct.class);
        assertEquals(802, detail.getIntExtra("id", 0));
        assertEquals(5, detail.getIntExtra("type", 0));
        tapInRow(list, "订单号： P2030050100002", R.id.order_btn1);
        confirmDialog();
        Map<String, Object> deleted = answered(backend, "/api/order/delete_order");
        assertEquals("5", deleted.get("type"));
        assertEquals("802", deleted.get("id"));

        ((XTabLayout) list.findViewById(R.id.xtablayout)).getTabAt(3).select();
        // On this list, tab 3 asks for status 2; this is the third phone_order request of the
        // test.
        assertEquals("2", answered(backend, "/api/user/phone_order", 3).get("status"));
    }

    @Test
    public void anUnpaidPhoneOrdersDetailShowsItsPlanAndIsPaidOrCancelled() {
        // Opened with id 801 and type 5, the way a phone list row passes them. The detail asks
        // phone_details with that id and the logged-in uid 7.
        PhoneRechargeOrderDetailAct detail = Robolectric.buildActivity(PhoneRechargeOrderDetailAct.class,
                new Intent().putExtra("id", 801).putExtra("type", 5)).setup().get();
        Map<String, Object> sent = answered(backend, "/api/user/phone_details");
        assertEquals("801", sent.get("id"));
        assertEquals("7", sent.get("uid"));
        assertTrue(texts(detail).containsAll(Arrays.asList("待支付", "话费充值100元", "￥100", "13800000001", "无",
                "￥98.5", "P2030060100001")));

        // plan_view opens a popup that lists the recharge plan's instalments.
        Session.tap(detail, R.id.plan_view);
        assertTrue(texts(popup()).containsAll(Arrays.asList("充值计划", "第3期", "￥33", "2030-08-01")));
        Session.tap(detail, R.id.pay_btn);
        Intent pay = next(detail, PayAct.class);
        assertEquals("P2030060100001", pay.getStringExtra("orderno"));
        assertEquals("98.5", pay.getStringExtra("price"));

        // An unpaid order shows the cancel button. In the in-progress test below, the same button
        // reads 客服 and the pay button is hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_order_btn).getVisibility());
        Session.tap(detail, R.id.cancel_order_btn);
        assertEquals("确定取消该订单吗？", dialogHint());
        confirmDialog();
        Map<String, Object> cancelled = answered(backend, CANCEL);
        assertEquals("5", cancelled.get("type"));
        assertEquals("801", cancelled.get("id"));
        // After cancelling, the detail screen goes on to the order overview screen.
        next(detail, MyOrderAct.class);
    }

    @Test
    public void aPhoneOrderInProgressOffersServiceThatHasNoNumber() throws Exception {
        // This Backend is started and stopped by hand, so its rewritten answer is seen only in
        // this test.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Rewrites the shipped phone_details answer from status 0 (待支付) to 1 (充值中). If the
            // shipped text ever differs, String.replace changes nothing and the asserts below
            // fail.
            own.answer("api/user/phone_details", shipped("api/user/phone_details")
                    .replace("\"status\":0,\"status_text\":\"待支付\"", "\"status\":1,\"status_text\":\"充值中\""));
            PhoneRechargeOrderDetailAct detail = Robolectric.buildActivity(PhoneRechargeOrderDetailAct.class,
                    new Intent().putExtra("id", 801).putExtra("type", 5)).setup().get();
            answered(own, "/api/user/phone_details");
            assertEquals("客服", text(detail, R.id.cancel_order_btn));
            assertEquals(View.GONE, detail.findViewById(R.id.pay_btn).getVisibility());
            // With no service number available, confirming the dialog only toasts that the call
            // cannot be made.
            Session.tap(detail, R.id.cancel_order_btn);
            confirmDialog();
            assertEquals("客服电话暂时拨打不了 请稍后拨打", toast());
        } finally {
            // Stops the extra Backend even when an assert above has failed.
            own.after();
        }
    }

    @Test
    public void violationOrdersArePaidOrCancelled() {
        MyTrafficVQueryOrdeListrAct list = Robolectric.buildActivity(MyTrafficVQueryOrdeListrAct.class,
                new Intent().putExtra("title", "违章查询订单")).setup().get();
        assertEquals("-1", answered(backend, "/api/user/wz_order").get("status"));
        assertEquals("违章查询订单", text(list, R.id.title_name));
        // The violation list has two rows; the second one is both paid and cancelled below.
        assertEquals(2, views(list, R.id.order_item_view).size());
        View second = views(list, R.id.order_item_view).get(1);

        Session.tap(second.findViewById(R.id.order_btn2));
        Intent pay = next(list, PayAct.class);
        assertEquals("W2030050100002", pay.getStringExtra("orderno"));
        assertEquals("120", pay.getStringExtra("price"));
        Session.tap(second.findViewById(R.id.order_btn1));
        confirmDialog();
        Map<String, Object> cancelled = answered(backend, CANCEL);
        assertEquals("4", cancelled.get("type"));
        assertEquals("902", cancelled.get("id"));
        // Waits for the cancel's success toast, then for the second wz_order request, which is the
        // reload after cancelling.
        awaitToast("取消成功");
        answered(backend, "/api/user/wz_order", 2);

        ((XTabLayout) list.findViewById(R.id.xtablayout)).getTabAt(3).select();
        // As on the phone list, tab 3 asks for status 2.
        assertEquals("2", answered(backend, "/api/user/wz_order", 3).get("status"));
    }
}
