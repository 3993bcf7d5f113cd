/*
 * Drives the cart screen against the test backend, signed in before every test, and checks what it
 * shows and what it sends. Each of the four main tests calls open() first, which sets the screen
 * field that text, goodsLine and storeRow read. Those helpers find a row by its visible text, then
 * climb to the row that holds the checkbox. The loaded cart holds three lines, cart ids 501, 502
 * and 503, in two stores, and 501 has quantity 2. The empty-cart test builds the screen itself
 * against its own data folder.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.store.MyStroeActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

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

/** The cart (ShopCartActivity with its fragment, opened from the mine tab). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ShopCartActivityTest {

    /**
     * Path of the cart list request. Its recorded count shows when the screen has reloaded after a
     * delete or a quantity change.
     */
    private static final String CART = "/api/Membercart/cart_list";

    /**
     * Gives the empty-cart test a fresh data folder for its own backend.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * Set by open() or by the empty-cart test and null until then, so the helpers below only work
     * after one of them has run.
     */
    private ShopCartActivity screen;

    @Before
    public void signIn() {
        ShopTesting.login();
    }

    /**
     * setup() runs the activity through create, start and resume. Waiting for the earphone name
     * means the cart answer has arrived and its rows are bound.
     */
    private ShopCartActivity open() {
        screen = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
        waitForText(screen, "无线蓝牙耳机");
        return screen;
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * findViewById on a view searches that view and its children, so the loop climbs from the name
     * text to the first ancestor holding check_goods, which is that goods line. If a name has no
     * such ancestor, the climb reaches a null parent and throws.
     */
    private View goodsLine(String name) {
        View view = ShopTesting.withText(screen.findViewById(R.id.super_recyclerview), name);
        while (view.findViewById(R.id.check_goods) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Same climb as goodsLine, but it stops at the first ancestor that holds the store's
     * check_item box.
     */
    private View storeRow(String store) {
        View view = ShopTesting.withText(screen.findViewById(R.id.super_recyclerview), store);
        while (view.findViewById(R.id.check_item) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theCartIsListedAllSelectedAndCheckedOut() {
        open();
        // All lines start selected. The count 4 is pieces, 2 + 1 + 1, and ￥277.80 is 2 × ￥59.00 =
        // ￥118.00 for the cups plus the other two lines.
        assertTrue(texts(screen).containsAll(Arrays.asList("好物旗舰店", "保温杯 500ml 不锈钢", "颜色：白色", "￥59.00", "2",
                "数码优选", "无线蓝牙耳机", "已选(4)", "￥277.80")));

        tap(screen.findViewById(R.id.tv_clearing));
        Intent order = nextScreen(screen, ConfirmOrderAct.class);
        // Each selected line is sent as id|quantity, and the lines are joined by commas in list
        // order.
        assertEquals("501|2,502|1,503|1", order.getStringExtra("cart_id"));
        assertEquals(1, order.getIntExtra("ifcart", -1));
    }

    @Test
    public void theSelectionMakesTheCountTheTotalAndWhatIsCheckedOut() {
        open();
        // Unticking the one-piece shirt line drops the count from 4 to 3 and the total by ￥30.80,
        // to ￥247.00. With one of its lines off, neither that store's box nor select-all stays
        // ticked.
        tap(goodsLine("纯棉短袖T恤").findViewById(R.id.check_goods));
        assertEquals("结算(3)", text(R.id.tv_clearing));
        assertEquals("已选(3)", text(R.id.select_num));
        assertEquals("￥247.00", text(R.id.tv_total_price));
        assertFalse(((CheckBox) screen.findViewById(R.id.check_all)).isChecked());
        assertFalse(((CheckBox) storeRow("好物旗舰店").findViewById(R.id.check_item)).isChecked());

        // Unticking the store clears its single earphone line: 3 − 1 = 2 pieces and ￥247.00 −
        // ￥129.00 = ￥118.00. Only the two cups remain, so checkout sends just 501|2.
        tap(storeRow("数码优选").findViewById(R.id.check_item));
        assertEquals("结算(2)", text(R.id.tv_clearing));
        assertEquals("￥118.00", text(R.id.tv_total_price));
        tap(screen.findViewById(R.id.tv_clearing));
        assertEquals("501|2", nextScreen(screen, ConfirmOrderAct.class).getStringExtra("cart_id"));

        // ticking the line again selects the whole cart: "全选" follows every store
        tap(storeRow("数码优选").findViewById(R.id.check_item));
        tap(goodsLine("纯棉短袖T恤").findViewById(R.id.check_goods));
        assertEquals("结算(4)", text(R.id.tv_clearing));
        assertTrue(((CheckBox) screen.findViewById(R.id.check_all)).isChecked());

        // With everything ticked, select-all clears every line. Count and total fall to zero, and
        // checkout stops at a toast without starting any screen.
        tap(screen.findViewById(R.id.check_all));
        assertEquals("结算(0)", text(R.id.tv_clearing));
        assertEquals("￥0.00", text(R.id.tv_total_price));
        tap(screen.findViewById(R.id.tv_clearing));
        assertEquals("请选择要支付的商品", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextScreen(screen));
    }

    @Test
    public void theEditModeDeletesTheSelectedGoods() {
        open();
        // Edit mode changes the setting label, turns the bottom button into delete and hides the
        // total.
        tap(screen.findViewById(R.id.tv_setting));
        assertEquals("完成", text(R.id.tv_setting));
        assertEquals("删除", text(R.id.tv_clearing));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_total_price).getVisibility());

        // Unticking the cup line leaves 502 and 503, so delete counts 2 and cart_del gets those
        // ids as a comma list.
        tap(goodsLine("保温杯 500ml 不锈钢").findViewById(R.id.check_goods));
        assertEquals("删除(2)", text(R.id.tv_clearing));
        tap(screen.findViewById(R.id.tv_clearing));
        // The delete is asynchronous. The success toast comes first, then the screen asks for the
        // cart again, which is the second cart_list request.
        Backend.idleUntil(() -> ShadowToast.showedToast("删除成功"));
        assertEquals("502,503", lastParams(backend, "/api/membercart/cart_del").get("cart_id"));
        Backend.idleUntil(() -> requests(backend, CART).size() == 2);

        // Waits out the reload's loading dialogs so the taps below act on the reloaded cart.
        ShopTesting.waitForLoadingDialogs();
        // Two taps on select-all leave nothing selected, so delete only shows a toast and cart_del
        // keeps its single request.
        tap(screen.findViewById(R.id.check_all));
        tap(screen.findViewById(R.id.check_all));
        tap(screen.findViewById(R.id.tv_clearing));
        assertEquals("请选择删除的商品", ShadowToast.getTextOfLatestToast());
        assertEquals(1, requests(backend, "/api/membercart/cart_del").size());

        // Leaving edit mode restores the checkout-mode labels.
        tap(screen.findViewById(R.id.tv_setting));
        assertEquals("编辑", text(R.id.tv_setting));
        assertEquals("结算", text(R.id.tv_clearing));
    }

    @Test
    public void theQuantityButtonsSaveTheNewQuantityAndTheStoreNameOpensTheStore() {
        open();
        // Plus on the cup line sends its id with quantity 2 + 1 = 3. The screen then reloads the
        // cart, which is the second cart_list request.
        tap(goodsLine("保温杯 500ml 不锈钢").findViewById(R.id.num_plus));
        Backend.idleUntil(() -> requests(backend, CART).size() == 2);
        assertEquals("501", lastParams(backend, "/api/membercart/cart_edit_quantity").get("cart_id"));
        assertEquals("3", lastParams(backend, "/api/membercart/cart_edit_quantity").get("quantity"));

        // one is the least: minus on a single piece sends nothing
        tap(goodsLine("无线蓝牙耳机").findViewById(R.id.num_minus));
        assertEquals(1, requests(backend, "/api/membercart/cart_edit_quantity").size());

        // Tapping a store name opens that store's screen, and 数码优选 carries store_id 2.
        tap(ShopTesting.withText(screen.findViewById(R.id.super_recyclerview), "数码优选"));
        assertEquals("2", nextScreen(screen, MyStroeActivity.class).getStringExtra("store_id"));
    }

    @Test
    public void anEmptyCartShowsTheEmptyView() throws Exception {
        // This backend is not a rule, so before() and after() run by hand. after() sits in finally
        // so a failed assertion still stops it. The backend answers the cart with an empty
        // cart_val.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Membercart/cart_list", "{\"code\":10000,\"result\":{\"sum\":\"0.00\",\"cart_count\":0,\"cart_val\":[]}}");
            screen = Robolectric.buildActivity(ShopCartActivity.class).setup().get();
            // An empty list shows the no-data view and hides the bottom view.
            Backend.idleUntil(() -> screen.findViewById(R.id.nodata_view).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, screen.findViewById(R.id.shop_cart_bottom_view).getVisibility());
        } finally {
            own.after();
        }
    }
}
