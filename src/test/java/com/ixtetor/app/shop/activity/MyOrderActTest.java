/*
 * Drives the shop order list screen under Robolectric against the Backend rule's canned answers,
 * checking which list request it sends and what each order row offers. Each test opens the screen
 * through open, which waits until a shipped order's store name is drawn, so the first list answer
 * is on screen before any assertion. Assertions read the latest request's parameters with
 * lastParams and count list requests to tell when a reload or a page load has happened.
 * ShopTesting.login runs before every test, so the screen always sees a signed-in member. The
 * failing-load test builds a second Backend on a temporary folder and calls its before and after
 * by hand.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.row;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shop orders (MyOrderAct, opened by the mine tab with a state and by the shop tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MyOrderActTest {

    /**
     * Path of the order list request; the tests count and inspect requests to it to see when the
     * list was loaded again and with which page and state.
     */
    private static final String LIST = "/api/Memberorder/order_list";

    /**
     * Gives the failing-load test a fresh directory for its own Backend's data; JUnit removes it
     * after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    @Before
    public void signIn() {
        ShopTesting.login();
    }

    /**
     * Waiting for this store name is what makes the first list answer visible before rows or
     * request parameters are read.
     */
    private static MyOrderAct open(Intent intent) {
        MyOrderAct screen = Robolectric.buildActivity(MyOrderAct.class, intent).setup().get();
        waitForText(screen, "数码优选");
        return screen;
    }

    @Test
    public void theOrdersOfAStateAreListedAndAnUnpaidOneIsPaid() {
        // The intent's state type picks the starting tab: state_new selects tab index 1 and is
        // sent as state_type, with page 1 and 15 per page.
        MyOrderAct screen = open(new Intent().putExtra("intentType", "state_new"));
        assertTrue(((XTabLayout) screen.findViewById(R.id.xtablayout)).getTabAt(1).isSelected());
        assertEquals("state_new", lastParams(backend, LIST).get("state_type"));
        assertEquals("1", lastParams(backend, LIST).get("page"));
        assertEquals("15", lastParams(backend, LIST).get("per_page"));
        // containsAll checks only that these texts are shown, not their order; the total line
        // reports 3 items and 157.90 from the served list.
        assertTrue(texts(screen).containsAll(Arrays.asList("我的订单", "好物旗舰店", "待付款", "保温杯 500ml 不锈钢",
                "x2", "共3件商品  合计：￥157.90（含运费￥0.00）", "已发货")));

        // row climbs from the view showing the store name to the enclosing item_view, so the
        // buttons found next belong to that order and not to another row.
        View unpaid = row(screen.findViewById(R.id.recycler_view), "好物旗舰店", R.id.item_view);
        // An unpaid order hides the receive button, and paying it opens PayAct with the order's
        // pay serial number as pay_sn.
        assertEquals(View.GONE, unpaid.findViewById(R.id.receive_btn).getVisibility());
        tap(unpaid.findViewById(R.id.pay_btn));
        assertEquals("880612345678901234", nextScreen(screen, PayAct.class).getStringExtra("pay_sn"));
    }

    @Test
    public void anOrderIsCancelledOrReceivedAndTheListReloaded() {
        // An empty intentType lists orders of every state and is still sent, as an empty
        // state_type.
        MyOrderAct screen = open(new Intent().putExtra("intentType", ""));
        assertEquals("", lastParams(backend, LIST).get("state_type"));
        View shipped = row(screen.findViewById(R.id.recycler_view), "数码优选", R.id.item_view);
        // isShown is used so the check holds whether the shipped row's pay button is hidden itself
        // or inside a hidden parent.
        assertFalse(shipped.findViewById(R.id.pay_btn).isShown());
        tap(shipped.findViewById(R.id.receive_btn));
        // Receiving waits for the confirmation toast, checks that order 8001 was sent, then waits
        // for the second list request that reloads the list.
        Backend.idleUntil(() -> ShadowToast.showedToast("已确认收货"));
        assertEquals("8001", lastParams(backend, "/api/Memberorder/order_receive").get("order_id"));
        Backend.idleUntil(() -> requests(backend, LIST).size() == 2);

        // Waits out the reload's loading dialog so the rows looked up next belong to the fresh
        // list.
        ShopTesting.waitForLoadingDialogs();
        View unpaid = row(screen.findViewById(R.id.recycler_view), "好物旗舰店", R.id.item_view);
        // Cancelling unpaid order 9001 follows the same pattern: a toast, the order id in the
        // cancel request, and a third list request.
        tap(unpaid.findViewById(R.id.cancel_btn));
        Backend.idleUntil(() -> ShadowToast.showedToast("订单已取消"));
        assertEquals("9001", lastParams(backend, "/api/Memberorder/order_cancel").get("order_id"));
        Backend.idleUntil(() -> requests(backend, LIST).size() == 3);
    }

    @Test
    public void aStateTabAsksForItsOrdersFromPageOne() {
        // Opening on state_send, a load-more at the list's end asks for page 2 of that same state.
        MyOrderAct screen = open(new Intent().putExtra("intentType", "state_send"));
        assertEquals("state_send", lastParams(backend, LIST).get("state_type"));
        ShopTesting.loadMore(screen.findViewById(R.id.recycler_view));
        Backend.idleUntil(() -> requests(backend, LIST).size() == 2);
        assertEquals("2", lastParams(backend, LIST).get("page"));

        ((XTabLayout) screen.findViewById(R.id.xtablayout)).getTabAt(4).select();
        // Selecting tab index 4 switches to state_noeval and restarts at page 1, so the page
        // reached on the previous tab does not carry over.
        Backend.idleUntil(() -> requests(backend, LIST).size() == 3);
        assertEquals("state_noeval", lastParams(backend, LIST).get("state_type"));
        assertEquals("1", lastParams(backend, LIST).get("page"));
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgainWithTheSamePage() throws Exception {
        // A Backend of its own lets this test change the list answer between requests; it is not a
        // rule, so before is called here and after runs in finally.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // The first page is served from the shipped list data, read as UTF-8, so the screen
            // opens as in the other tests.
            String shipped = new String(Files.readAllBytes(
                    new File(Backend.SHIPPED_DATA, "api/Memberorder/order_list.json").toPath()), "UTF-8");
            own.answer("api/Memberorder/order_list", shipped);
            MyOrderAct screen = open(new Intent().putExtra("intentType", ""));
            // After the first page the list answers with code 500; the load-more for page 2 fails
            // and the answer's message shows as a toast.
            own.answer("api/Memberorder/order_list", "{\"code\":500,\"message\":\"加载失败\"}");
            ShopTesting.loadMore(screen.findViewById(R.id.recycler_view));
            Backend.idleUntil(() -> ShadowToast.showedToast("加载失败"));
            assertEquals("2", lastParams(own, LIST).get("page"));

            // With the good answer back, the next load-more is the third request and still asks
            // for page 2, so the failed page was not counted as loaded.
            own.answer("api/Memberorder/order_list", shipped);
            ShopTesting.loadMore(screen.findViewById(R.id.recycler_view));
            Backend.idleUntil(() -> requests(own, LIST).size() == 3);
            assertEquals("2", lastParams(own, LIST).get("page"));
        } finally {
            own.after();
        }
    }
}
