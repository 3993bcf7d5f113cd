/*
 * Tests paying an order by its pay_sn. The screen first asks memberbuy/pay for the order's amount
 * and pay methods. Once a method is chosen, it posts pay_new and opens the returned pay_url in a
 * view intent. Each test gets a backend on its own temporary data folder, started in startBackend
 * and stopped in stopBackend. The pay answer is copied from the shipped data, while pay_new gets a
 * fixed answer with a pay_url. The failure test covers a refused pay request and an empty pay_url.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying on ShopPayAct ("pay_sn"). Its pay_new answer (result.pay_url) differs from PayAct's at
 * the same path, so these tests answer from their own data folder.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopPayActTest {

    /**
     * Path whose recorded requests show whether a payment was posted.
     */
    private static final String PAY_NEW = "/api/Memberpayment/pay_new";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built on the temporary folder in startBackend, so it is a plain field that is started and
     * stopped by hand.
     */
    private Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend(folder.newFolder("data"));
        backend.before();
        // Copies the shipped pay answer, read as UTF-8 text, into this folder, so only the pay_new
        // answer differs from the shipped data.
        backend.answer("api/memberbuy/pay", new String(Files.readAllBytes(
                new File(Backend.SHIPPED_DATA, "api/memberbuy/pay.json").toPath()), "UTF-8"));
        backend.answer("api/Memberpayment/pay_new", "{\"code\":10000,\"result\":{\"pay_url\":\"http://127.0.0.1/pay/S9\"}}");
    }

    @After
    public void stopBackend() {
        backend.after();
    }

    private static ShopPayAct open() {
        // setup() takes the screen through create, start and resume, which sends the pay request
        // for S9.
        return Robolectric.buildActivity(ShopPayAct.class, new Intent().putExtra("pay_sn", "S9")).setup().get();
    }

    /** The pay method row that shows this name. */
    private static View rowOf(ShopPayAct screen, String method) {
        // Climbs from the method name to the first ancestor holding the check box. findViewById
        // also searches the view itself.
        View view = ShopTesting.withText(screen.findViewById(R.id.pay_type_recyclerview), method);
        while (view.findViewById(R.id.check) == null) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void theChosenMethodIsSentAndItsPayPageOpens() {
        ShopPayAct screen = open();
        waitForText(screen, "微信支付");
        // The pay request carries the order's pay_sn and is_app 1.
        Map<String, Object> asked = lastParams(backend, "/api/memberbuy/pay");
        assertEquals("S9", asked.get("pay_sn"));
        assertEquals("1", asked.get("is_app"));
        assertTrue(texts(screen).containsAll(Arrays.asList("支付", "￥99.00", "支付宝")));

        // Paying with no method chosen stops at a toast and posts nothing.
        tap(screen.findViewById(R.id.pay_btn));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(backend, PAY_NEW).isEmpty());

        tap(rowOf(screen, "微信支付").findViewById(R.id.check));
        tap(screen.findViewById(R.id.pay_btn));
        // pay_new runs asynchronously. peek leaves the started intent in place for the checks
        // below.
        Backend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Map<String, Object> sent = lastParams(backend, PAY_NEW);
        assertEquals("S9", sent.get("pay_sn"));
        // Wechat is sent as wxpay_app with an empty password, and rcb_pay and pd_pay are both
        // 0.00.
        assertEquals("", sent.get("password"));
        assertEquals("0.00", sent.get("rcb_pay"));
        assertEquals("0.00", sent.get("pd_pay"));
        assertEquals("wxpay_app", sent.get("payment_code"));
        // get removes the intent it returns.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1/pay/S9", page.getDataString());
    }

    @Test
    public void withoutThePayInfoOrAPayPageThePaymentFails() throws Exception {
        // A refused pay answer's message shows as a toast. With no pay info, the pay button shows
        // the failure toast and does not post pay_new.
        backend.answer("api/memberbuy/pay", "{\"code\":10006,\"message\":\"订单已关闭\"}");
        ShopPayAct closed = open();
        Backend.idleUntil(() -> ShadowToast.showedToast("订单已关闭"));
        tap(closed.findViewById(R.id.pay_btn));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(backend, PAY_NEW).isEmpty());

        // Restores the shipped pay answer and answers pay_new with an empty pay_url for the second
        // screen.
        backend.answer("api/memberbuy/pay", new String(Files.readAllBytes(
                new File(Backend.SHIPPED_DATA, "api/memberbuy/pay.json").toPath()), "UTF-8"));
        backend.answer("api/Memberpayment/pay_new", "{\"code\":10000,\"result\":{\"pay_url\":\"\"}}");
        ShopPayAct screen = open();
        waitForText(screen, "支付宝");
        tap(rowOf(screen, "支付宝").findViewById(R.id.check));
        // Clears the toasts shown so far, so the wait below can only be met by a toast from this
        // tap.
        ShadowToast.reset();
        tap(screen.findViewById(R.id.pay_btn));
        Backend.idleUntil(() -> ShadowToast.showedToast("支付失败"));
        // An empty pay_url opens no page.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
