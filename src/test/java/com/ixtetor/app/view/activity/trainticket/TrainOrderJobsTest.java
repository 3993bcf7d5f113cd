/*
 * Robolectric tests drive the train order screens against a Backend rule that records each request
 * and replies with shipped answers. Session logs in before every test. Two helpers build a
 * new-order screen and an order-detail screen from intent extras. Each test taps buttons and
 * confirms dialogs, then checks the next screen's extras, the parameters sent to the list, detail,
 * cancel, refund and delete endpoints, and the toasts shown. The last test builds its own Backend
 * in a temporary folder so it can rewrite the detail answer's state and status.
 */
package com.ixtetor.app.view.activity.trainticket;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.awaitToast;
import static com.ixtetor.app.view.activity.TravelTesting.confirmDialog;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.dialogHint;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.row;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.bean.TainOrderInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;

/** A new train order, the train order list, an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainOrderJobsTest {

    /**
     * Request paths as answered and count match them; Backend.answer in the last test takes the
     * same endpoints without the leading slash.
     */
    private static final String LIST = "/api/user/transport_order_lists";
    private static final String DETAIL = "/api/user/transport_order_lists_detail";
    private static final String CANCEL = "/api/order/transport_order_cancel";

    /**
     * Only the last test uses this folder, as the root of a Backend it builds and tears down
     * itself.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Shared backend for the other tests; answered returns the parameters sent to a path, and a
     * count as third argument is used for later requests of the same path, such as the list reload
     * after a cancel.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Every test starts logged in; the tab test logs out only at its end to check the guest case.
     */
    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /**
     * Builds the screen for a freshly created order from two shipped answers: the created order
     * under "tainOrderInfo" and the first train line of the line list under "train_trip_info".
     * setup() drives the activity to resumed, so its views are filled before the test reads them.
     */
    private static TrainTickersOrderDetailActivity newOrder() {
        Intent intent = new Intent()
                .putExtra("tainOrderInfo", shipped("api/order/train_order_create", TainOrderInfo.class))
                .putExtra("train_trip_info",
                        shipped("api/fuli/train_lines_list", CheckAllTicketsBean.class).getData().get(0));
        return Robolectric.buildActivity(TrainTickersOrderDetailActivity.class, intent).setup().get();
    }

    /**
     * Opens the detail of order T2030060100001 with intentType 1, the same extras the order list
     * sends when a row body is tapped.
     */
    private static TrainTickersOrderDetail2Activity detail() {
        Intent intent = new Intent().putExtra("orderno", "T2030060100001").putExtra("intentType", 1);
        return Robolectric.buildActivity(TrainTickersOrderDetail2Activity.class, intent).setup().get();
    }

    @Test
    public void aNewOrderIsPaidOrCancelled() {
        TrainTickersOrderDetailActivity order = newOrder();
        // Two passengers at ￥553.5 each give the total shown: 553.5 × 2 = 1107.0, printed with one
        // decimal on this screen.
        assertEquals("1107.0", text(order, R.id.price));
        assertTrue(texts(order).containsAll(Arrays.asList("G1", "北京南", "张三", "李四", "￥553.5")));

        Session.tap(order, R.id.pay_btn);
        // Paying hands PayAct the order number and price under train_orderno and trainPrice; the
        // list screen uses orderno and price instead, with the price as "1107".
        Intent pay = next(order, PayAct.class);
        assertEquals("T2030060100001", pay.getStringExtra("train_orderno"));
        assertEquals("1107.0", pay.getStringExtra("trainPrice"));

        // The cancel request is sent only after the confirm dialog. It carries the order number
        // and the token of the session logged in before the test, and a success toast closes the
        // screen.
        Session.tap(order, R.id.cancel_order_btn);
        assertEquals("确定要取消订单吗", dialogHint());
        confirmDialog();
        Map<String, Object> sent = answered(backend, CANCEL);
        assertEquals("T2030060100001", sent.get("orderno"));
        assertEquals("t", sent.get("token"));
        assertEquals("取消成功", toast());
        assertTrue(order.isFinishing());
    }

    @Test
    public void leavingANewOrderAsksFirstAndItsPayTimeRunsOut() {
        TrainTickersOrderDetailActivity order = newOrder();
        Session.tap(order, R.id.ic_back);
        assertEquals("您还有一笔订单尚未支付 是否要退出?", dialogHint());
        // Choosing cancel in the leave dialog keeps the screen open.
        Session.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dia_tv_cancel));
        assertFalse(order.isFinishing());

        // Confirming the call dialog gives a toast rather than a call when there is no service
        // number.
        Session.tap(order, R.id.kefu);
        confirmDialog();
        assertEquals("暂无客服电话", toast());

        // 1801 seconds is one second past 30 minutes (1800 s), so the pay countdown has ended; the
        // expiry only changes the text and sends no cancel request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        assertEquals("倒计时结束，请您重新预定", text(order, R.id.train_order_remain_time));
        assertEquals(0, count(backend, CANCEL));
    }

    @Test
    public void leavingAScreenWithoutAnOrderClosesItAndCancelsNothing() {
        // Without order extras the back dialog still appears, but confirming it closes the screen
        // with no cancel request; finishing is waited for instead of asserted at once.
        TrainTickersOrderDetailActivity order =
                Robolectric.buildActivity(TrainTickersOrderDetailActivity.class, new Intent()).setup().get();
        Session.tap(order, R.id.ic_back);
        assertEquals("您还有一笔订单尚未支付 是否要退出?", dialogHint());
        confirmDialog();
        Backend.idleUntil(order::isFinishing);
        assertEquals(0, count(backend, CANCEL));
    }

    @Test
    public void theOrdersAreListedAndAPendingOneIsPaidOrOpened() {
        Intent intent = new Intent().putExtra("title", "火车票订单").putExtra("order_type", 1);
        TrainTicketsOrderListAct list = Robolectric.buildActivity(TrainTicketsOrderListAct.class, intent).setup().get();
        // The all-orders tab sends state and status "-1", order_type taken from the extra, and 15
        // rows per page.
        Map<String, Object> sent = answered(backend, LIST);
        assertEquals("-1", sent.get("state"));
        assertEquals("-1", sent.get("status"));
        assertEquals("1", sent.get("order_type"));
        assertEquals("15", sent.get("page_size"));
        assertTrue(texts(list).containsAll(Arrays.asList("火车票订单", "北京南 - 上海虹桥", "待支付", "已完成", "已取消",
                "合计：￥1107")));

        // Rows are found by their order-number text; order_btn2 on the pending row pays and the
        // row body opens the detail.
        tapInRow(list, "订单号： T2030060100001", R.id.order_btn2);
        Intent pay = next(list, PayAct.class);
        assertEquals("T2030060100001", pay.getStringExtra("orderno"));
        assertEquals("1107", pay.getStringExtra("price"));

        tapInRow(list, "订单号： T2030052000002", R.id.order_item_view);
        Intent detail = next(list, TrainTickersOrderDetail2Activity.class);
        assertEquals("T2030052000002", detail.getStringExtra("orderno"));
        assertEquals(1, detail.getIntExtra("intentType", 0));
    }

    @Test
    public void aPendingOrderIsCancelledAndACancelledOneDeletedFromTheList() {
        TrainTicketsOrderListAct list = Robolectric.buildActivity(TrainTicketsOrderListAct.class,
                new Intent().putExtra("title", "火车票订单").putExtra("order_type", 1)).setup().get();
        answered(backend, LIST);
        // order_btn1 cancels a pending order but deletes a cancelled one, each after its own
        // dialog. Every confirmed action reloads the list, hence the second and third list
        // requests.
        tapInRow(list, "订单号： T2030060100001", R.id.order_btn1);
        assertEquals("确定取消该订单吗？", dialogHint());
        confirmDialog();
        assertEquals("T2030060100001", answered(backend, CANCEL).get("orderno"));
        answered(backend, LIST, 2);

        tapInRow(list, "订单号： T2030051000003", R.id.order_btn1);
        assertEquals("确定删除该订单吗？", dialogHint());
        confirmDialog();
        Map<String, Object> deleted = answered(backend, "/api/order/delete_order");
        // Delete sends the row's id (303), not its order number, with type "7".
        assertEquals("7", deleted.get("type"));
        assertEquals("303", deleted.get("id"));
        answered(backend, LIST, 3);
    }

    @Test
    public void aTabAsksForItsStateAndAGuestIsAskedToLogIn() {
        TrainTicketsOrderListAct list = Robolectric.buildActivity(TrainTicketsOrderListAct.class,
                new Intent().putExtra("title", "火车票订单").putExtra("order_type", 1)).setup().get();
        answered(backend, LIST);
        XTabLayout tabs = list.findViewById(R.id.xtablayout);
        // Tab 1 sends state "2" and status "0", and tab 5 sends state "1" and status "2"; each
        // selection makes a fresh list request.
        tabs.getTabAt(1).select();
        Map<String, Object> pending = answered(backend, LIST, 2);
        assertEquals("2", pending.get("state"));
        assertEquals("0", pending.get("status"));
        tabs.getTabAt(5).select();
        Map<String, Object> refunded = answered(backend, LIST, 3);
        assertEquals("1", refunded.get("state"));
        assertEquals("2", refunded.get("status"));

        // A list opened with no login shows a toast instead of loading.
        Session.loggedOut();
        Robolectric.buildActivity(TrainTicketsOrderListAct.class, new Intent().putExtra("order_type", 1)).setup();
        assertEquals("请先登录", toast());
    }

    @Test
    public void aPendingOrdersDetailIsPaidOrCancelled() {
        TrainTickersOrderDetail2Activity detail = detail();
        // The detail request carries the order number and the logged-in uid "7".
        Map<String, Object> sent = answered(backend, DETAIL);
        assertEquals("T2030060100001", sent.get("orderno"));
        assertEquals("7", sent.get("uid"));
        assertEquals("待支付", text(detail, R.id.order_state));
        assertTrue(texts(detail).containsAll(Arrays.asList("1107", "G1", "张三", "二等座 05车12A")));
        // A pending order offers no refund on its passenger rows.
        assertEquals(View.GONE, row(detail, "张三").findViewById(R.id.refund_btn).getVisibility());

        Session.tap(detail, R.id.pay_btn);
        assertEquals("T2030060100001", next(detail, PayAct.class).getStringExtra("train_orderno"));
        Session.tap(detail, R.id.cancel_order_btn);
        confirmDialog();
        assertEquals("T2030060100001", answered(backend, CANCEL).get("orderno"));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDoneOrdersTicketIsRefundedAndACancelledOrderDeleted() throws Exception {
        // Its own backend lets this test change the detail answer. before() and after() are called
        // by hand because this backend is not a rule, and after() sits in finally so it runs even
        // when an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            // Turns the shipped pending detail (state 2, status 0) into a done one (state 1,
            // status 1). The exact JSON text must be found, or the answer stays pending and the
            // assertions fail.
            String done = shipped("api/user/transport_order_lists_detail")
                    .replace("\"state\":2,\"status\":0", "\"state\":1,\"status\":1");
            own.answer("api/user/transport_order_lists_detail", done);
            own.answer("api/order/train_order_refund", shipped("api/order/train_order_refund"));
            TrainTickersOrderDetail2Activity detail = detail();
            answered(own, DETAIL);
            assertEquals("已完成", text(detail, R.id.order_state));
            assertEquals(View.GONE, detail.findViewById(R.id.pay_btn).getVisibility());
            // Refund is per passenger row. Its toast is waited for, and the detail is then loaded
            // again as the second detail request.
            tapInRow(detail, "张三", R.id.refund_btn);
            assertEquals("T2030060100001", answered(own, "/api/order/train_order_refund").get("orderno"));
            awaitToast("退票申请已提交");
            answered(own, DETAIL, 2);

            // State 9 with status 0 makes the same order cancelled; a fresh detail screen then
            // makes the third detail request on this backend.
            own.answer("api/user/transport_order_lists_detail",
                    done.replace("\"state\":1,\"status\":1", "\"state\":9,\"status\":0"));
            own.answer("api/order/delete_order", shipped("api/order/delete_order"));
            TrainTickersOrderDetail2Activity cancelled = detail();
            answered(own, DETAIL, 3);
            // For a cancelled order the cancel button reads and acts as delete, with its own
            // dialog text, and sends type "7" and the order's id 301.
            assertEquals("删除订单", text(cancelled, R.id.cancel_order_btn));
            Session.tap(cancelled, R.id.cancel_order_btn);
            assertEquals("确定要删除订单吗", dialogHint());
            confirmDialog();
            Map<String, Object> deleted = answered(own, "/api/order/delete_order");
            assertEquals("7", deleted.get("type"));
            assertEquals("301", deleted.get("id"));
            assertTrue(cancelled.isFinishing());
        } finally {
            own.after();
        }
    }
}
