/*
 * Checks the order detail screen opened with the int extra id 8001: the order_info request it
 * sends, the texts it draws for a shipped or completed order, and the after-sale buttons in its
 * goods list. Each goods row's product_spec view is treated as that row's after-sale button, and
 * tapping it must open the refund type screen with the order and goods ids as strings. Tests
 * needing other answers build their own Backend on a temporary folder and either rewrite the
 * shipped order_info data or replace it with an error or an empty result.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.shop.tuikuan.activity.RefundSelectTypeActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** An order's detail (MyProductOrderDetailAct, "id" int from the order list) and its 售后 button. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyProductOrderDetailActTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * The id extra is put as an int; the request is still expected to carry it as the string 8001.
     */
    private static MyProductOrderDetailAct open() {
        return Robolectric.buildActivity(MyProductOrderDetailAct.class, new Intent().putExtra("id", 8001)).setup().get();
    }

    /**
     * Collects every product_spec view in the goods list; these tests count them as the after-sale
     * buttons on show.
     */
    private static List<View> afterSaleButtons(MyProductOrderDetailAct screen) {
        return ShopTesting.views(screen.findViewById(R.id.recycler_view), R.id.product_spec);
    }

    @Test
    public void aShippedOrderShowsItsDetailAndAGoodsAfterSaleOpensTheRefundScreen() {
        MyProductOrderDetailAct screen = open();
        // Waiting for the state text shows that the detail answer has been drawn before anything
        // is read.
        waitForText(screen, "已发货");
        assertEquals("8001", lastParams(backend, "/api/Memberorder/order_info").get("order_id"));
        assertTrue(texts(screen).containsAll(Arrays.asList("订单详情", "您的订单已发货，请您注意查收", "李四",
                "13800000000", "收货地址:北京市 朝阳区 建国路 88 号", "无线蓝牙耳机", "￥129.00", "耳机收纳盒",
                "￥137.00", "￥8.00", "订单编号：2026121100007", "支付宝", "发货")));
        // For a shipped order the cancel button is gone, not just disabled.
        assertEquals(View.GONE, screen.findViewById(R.id.cancel_order_btn).getVisibility());

        // only the goods that may be refunded offers 售后
        List<View> afterSale = afterSaleButtons(screen);
        // Exactly one after-sale button, and comparing the two row lookups shows it sits in the
        // same goods row as the first goods, the refundable one.
        assertEquals(1, afterSale.size());
        assertEquals(ShopTesting.row(screen.findViewById(R.id.recycler_view), "无线蓝牙耳机", R.id.order_item_view),
                ShopTesting.row(screen.findViewById(R.id.recycler_view), "售后", R.id.order_item_view));
        tap(afterSale.get(0));
        // The refund screen receives order_id 8001 and order_goods_id 6001 as String extras.
        Intent refund = nextScreen(screen, RefundSelectTypeActivity.class);
        assertEquals("8001", refund.getStringExtra("order_id"));
        assertEquals("6001", refund.getStringExtra("order_goods_id"));
        // the detail's own goods rows do not open the detail again
        ShopTesting.tapRow(screen.findViewById(R.id.recycler_view), "耳机收纳盒", R.id.order_item_view);
        // A null next screen means tapping the second goods' row started no activity.
        assertNull(Host.nextScreen(screen));
    }

    @Test
    public void aReceivedOrderOffersNoAfterSaleAndARefusedOneShowsWhy() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // Starts from the shipped order_info data; the replace needs the exact text
            // "order_state": 30 with that spacing, otherwise the state would stay 30 and the test
            // would still see a shipped order.
            String shipped = new String(Files.readAllBytes(
                    new File(Backend.SHIPPED_DATA, "api/Memberorder/order_info.json").toPath()), "UTF-8");
            own.answer("api/Memberorder/order_info", shipped.replace("\"order_state\": 30", "\"order_state\": 40")
                    .replace("已发货", "已完成"));
            MyProductOrderDetailAct screen = open();
            waitForText(screen, "已完成");
            // A completed order shows its thank-you line and still lists its goods, but no goods
            // offers after-sale.
            assertTrue(texts(screen).contains("感谢您的购买，欢迎下次再来！"));
            assertTrue(texts(screen).contains("无线蓝牙耳机"));
            assertTrue(afterSaleButtons(screen).isEmpty());

            // Code 10004 with a message: a second screen opened on the same order shows the
            // message as a toast and draws no goods.
            own.answer("api/Memberorder/order_info", "{\"code\":10004,\"message\":\"订单不存在\"}");
            MyProductOrderDetailAct missing = open();
            Backend.idleUntil(() -> ShadowToast.showedToast("订单不存在"));
            assertFalse(texts(missing).contains("无线蓝牙耳机"));
        } finally {
            own.after();
        }
    }

    @Test
    public void anAnswerWithoutTheOrderLeavesTheScreenOpenAndEmpty() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // A success code whose order_info is null, the case where the answer carries no order
            // at all.
            own.answer("api/Memberorder/order_info", "{\"code\":10000,\"message\":\"ok\",\"result\":{\"order_info\":null}}");
            MyProductOrderDetailAct screen = open();
            // Waits until the request was sent and its loading dialog is gone, then checks the
            // screen neither closed nor drew any goods row.
            Backend.idleUntil(() -> !ShopTesting.requests(own, "/api/Memberorder/order_info").isEmpty());
            ShopTesting.waitForLoadingDialogs();
            assertFalse(screen.isFinishing());
            assertFalse(texts(screen).contains("无线蓝牙耳机"));
            assertTrue(ShopTesting.views(screen.findViewById(R.id.recycler_view), R.id.order_item_view).isEmpty());
        } finally {
            own.after();
        }
    }
}
