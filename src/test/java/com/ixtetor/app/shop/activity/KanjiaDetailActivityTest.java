/*
 * Checks a bargain's detail screen opened with "bargainorder_id" 5001. The screen sends both the
 * helper log request (page 1, 15 per page) and the order info request with that id. It shows the
 * goods, the original and current prices, and each helper's cut. The invite button asks the share
 * endpoint and then opens a share panel. A second test fails the order info and checks that the
 * invite then sends no share request.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A bargain's detail (KanjiaDetailActivity, "bargainorder_id"): who helped, the price, the invite. */
@RunWith(RobolectricTestRunner.class)
public class KanjiaDetailActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * Both tests open the screen with order id 5001, and every request is expected to carry that
     * id.
     */
    private static KanjiaDetailActivity open() {
        return Robolectric.buildActivity(KanjiaDetailActivity.class,
                new Intent().putExtra("bargainorder_id", "5001")).setup().get();
    }

    @Test
    public void theHelpersAndPricesShowAndTheInviteOpensTheSharePanel() {
        KanjiaDetailActivity screen = open();
        // The current price comes from the order info, so waiting for it means that answer has
        // been rendered.
        waitForText(screen, "当前价格：￥120.00");
        Map<String, Object> log = lastParams(backend, "/api/Bargain/get_log_list");
        assertEquals("5001", log.get("bargainorder_id"));
        assertEquals("1", log.get("page"));
        assertEquals("15", log.get("per_page"));
        assertEquals("5001", lastParams(backend, "/api/Bargain/get_order_info").get("bargainorder_id"));
        assertTrue(texts(screen).containsAll(Arrays.asList("砍价详情", "无线蓝牙耳机", "原价：￥129.00",
                "张三", "帮砍￥5.20", "王五", "帮砍￥3.80")));

        // The invite button is looked up across the whole window, and the first match is tapped.
        tap(ShopTesting.views(screen.getWindow().getDecorView(), R.id.invite_btn).get(0));
        // The panel opens only after the share request, so waiting for the dialog ensures that
        // request is recorded.
        Backend.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("5001", lastParams(backend, "/api/member_bargain/bargain_share").get("bargainorder_id"));
        // the share panel offers the platforms to share to
        assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getCount());
    }

    @Test
    public void withoutTheOrderInfoTheInviteSendsNothing() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // The helper log is served from the shipped data file, so only the order info fails.
            own.answer("api/Bargain/get_log_list", new String(Files.readAllBytes(
                    new File(Backend.SHIPPED_DATA, "api/Bargain/get_log_list.json").toPath()), "UTF-8"));
            // The order info answer carries a failure code, and its message is expected as a
            // toast.
            own.answer("api/Bargain/get_order_info", "{\"code\":10003,\"message\":\"砍价已结束\"}");
            // The share path is answered with success, so only the missing order info can stop the
            // request.
            own.answer("api/member_bargain/bargain_share", "{\"code\":10000,\"result\":{\"url\":\"u\"}}");
            KanjiaDetailActivity screen = open();
            Backend.idleUntil(() -> ShadowToast.showedToast("砍价已结束"));
            tap(ShopTesting.views(screen.getWindow().getDecorView(), R.id.invite_btn).get(0));
            // a share request would reach the local backend within milliseconds
            long end = System.currentTimeMillis() + 500;
            while (System.currentTimeMillis() < end && requests(own, "/api/member_bargain/bargain_share").isEmpty()) {
                Thread.sleep(10);
            }
            assertTrue(requests(own, "/api/member_bargain/bargain_share").isEmpty());
        } finally {
            own.after();
        }
    }
}
