/*
 * Checks order confirmation with a signed-in member: step 1 loads a preview of the order, and
 * confirming sends step 2 with the preview's hashes, the address, the coupon and the store
 * remarks, then starts payment with the returned pay_sn. open waits for a store name from the step
 * 1 answer, and answer hands back the result of the screen started for a result. Other tests cover
 * a missing member or address, group and bargain ids carried into both steps, coupon totals, and
 * refused steps, each with its own backend answers.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.mine.ConsigeeAddressListAct;
import com.ixtetor.app.shop.ShopTesting;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.SelectCouponAct;

import java.io.File;
import java.nio.file.Files;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Confirming and creating an order (ConfirmOrderAct, opened by the cart and the goods detail). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ConfirmOrderActTest {

    /**
     * Step 1 loads the preview and step 2 creates the order; the tests tell them apart by these
     * paths.
     */
    private static final String STEP1 = "/api/Memberbuy/buy_step1";
    private static final String STEP2 = "/api/Memberbuy/buy_step2";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Rule
    public Backend backend = new Backend();

    /**
     * Every test starts signed in except the one that signs out itself.
     */
    @Before
    public void signIn() {
        ShopTesting.login();
    }

    private static ConfirmOrderAct open(Intent intent) {
        ConfirmOrderAct screen = Robolectric.buildActivity(ConfirmOrderAct.class, intent).setup().get();
        // This store name comes from the step 1 answer, so by the time open returns the preview
        // has been handled and shown.
        waitForText(screen, "数码优选");
        return screen;
    }

    private static Intent fromTheCart() {
        // The cart ids pass unchanged into both steps, and ifcart 1 marks an order from the cart.
        return new Intent().putExtra("cart_id", "501|2,502|1,503|1").putExtra("ifcart", 1);
    }

    /** Hands the screen the result of the screen it started for a result. */
    private static void answer(Activity screen, Class<? extends Activity> picker, Intent data) {
        // Takes, and so removes, the next started-for-result intent, checks that it targets the
        // expected picker and returns RESULT_OK with the given data.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void theCartsOrderIsShownAndCreatedThenPaidOnThePayScreen() {
        ConfirmOrderAct screen = open(fromTheCart());
        Map<String, Object> step1 = lastParams(backend, STEP1);
        assertEquals("501|2,502|1,503|1", step1.get("cart_id"));
        assertEquals("1", step1.get("ifcart"));
        // An order without group extras must not send pintuan_id at all.
        assertFalse(step1.containsKey("pintuan_id"));
        assertTrue(texts(screen).containsAll(Arrays.asList("确认订单", "张三", "13800138000",
                "北京 北京市 朝阳区  建国路88号", "好物旗舰店", "保温杯 500ml 不锈钢", "￥277.80")));

        // The first remark field in the store list belongs to the first row; pay_message below
        // shows it as "1|尽快发货" with the second row left empty as "2|".
        EditText remark = (EditText) ShopTesting.views(screen.findViewById(R.id.recycler_view), R.id.remarks_edit).get(0);
        remark.setText("尽快发货");
        tap(screen.findViewById(R.id.confirm_exchange_btn));
        Backend.idleUntil(screen::isFinishing);
        assertEquals("880612345678901234", nextScreen(screen, PayAct.class).getStringExtra("pay_sn"));
        Map<String, Object> step2 = lastParams(backend, STEP2);
        assertEquals("1", step2.get("ifcart"));
        assertEquals("501|2,502|1,503|1", step2.get("cart_id"));
        assertEquals("31", step2.get("address_id"));
        // The hash values are taken from the step 1 answer and sent back unchanged.
        assertEquals("vathash123", step2.get("vat_hash"));
        assertEquals("offpayhash123", step2.get("offpay_hash"));
        assertEquals("offpaybatch123", step2.get("offpay_hash_batch"));
        assertEquals("0", step2.get("coupon_id"));
        assertEquals("online", step2.get("pay_name"));
        assertEquals("1|尽快发货,2|", step2.get("pay_message"));
    }

    @Test
    public void withoutASignedInMemberTheLoginScreenOpensInstead() {
        ShopTesting.logout();
        ConfirmOrderAct screen = Robolectric.buildActivity(ConfirmOrderAct.class, fromTheCart()).setup().get();
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        nextScreen(screen, LoginAct.class);
        // The login check happens before step 1, so no request is recorded.
        assertTrue(backend.requests().isEmpty());
    }

    @Test
    public void withoutAnAddressOneMustBePickedFirst() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // Uses the shipped step 1 answer with only address_info set to JSON null, so
            // everything else in the preview stays as in the other tests.
            String step1 = new String(Files.readAllBytes(new File(Backend.SHIPPED_DATA, "api/Memberbuy/buy_step1.json").toPath()), "UTF-8");
            own.answer("api/Memberbuy/buy_step1", new org.json.JSONObject(step1).put("result",
                    new org.json.JSONObject(step1).getJSONObject("result").put("address_info", org.json.JSONObject.NULL)).toString());
            own.answer("api/Memberbuy/buy_step2", "{\"code\":10000,\"result\":{\"pay_sn\":\"P2\"}}");
            ConfirmOrderAct screen = open(fromTheCart());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.no_Address_view).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.have_Address_view).getVisibility());

            tap(screen.findViewById(R.id.confirm_exchange_btn));
            assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
            // Without an address the button only toasts; step 2 is never sent.
            assertTrue(requests(own, STEP2).isEmpty());

            tap(screen.findViewById(R.id.no_Address_view));
            // The picked address's fields fill the shown address, and its id 45 replaces the
            // missing one in step 2.
            answer(screen, ConsigeeAddressListAct.class, new Intent().putExtra("address_id", "45")
                    .putExtra("user_name", "李四").putExtra("user_phone", "13900000000")
                    .putExtra("county_address", "上海 上海市 浦东新区").putExtra("county_address_detail", "世纪大道1号"));
            assertTrue(texts(screen).containsAll(Arrays.asList("李四", "上海 上海市 浦东新区  世纪大道1号")));
            tap(screen.findViewById(R.id.confirm_exchange_btn));
            Backend.idleUntil(screen::isFinishing);
            assertEquals("45", lastParams(own, STEP2).get("address_id"));
        } finally {
            own.after();
        }
    }

    @Test
    public void aGroupOrABargainIsCarriedIntoBothSteps() {
        // Joining a group sends pintuangroup_id already in step 1 and both group ids in step 2.
        ConfirmOrderAct join = open(new Intent().putExtra("cart_id", "101|1").putExtra("ifcart", 0)
                .putExtra("pintuan_id", "7").putExtra("pintuangroup_id", "71"));
        assertEquals("71", lastParams(backend, STEP1).get("pintuangroup_id"));
        tap(join.findViewById(R.id.confirm_exchange_btn));
        Backend.idleUntil(join::isFinishing);
        assertEquals("7", lastParams(backend, STEP2).get("pintuan_id"));
        assertEquals("71", lastParams(backend, STEP2).get("pintuangroup_id"));

        // starting a new group: no group yet, the order says 0
        ConfirmOrderAct start = open(new Intent().putExtra("cart_id", "101|1").putExtra("ifcart", 0)
                .putExtra("pintuan_id", "7"));
        tap(start.findViewById(R.id.confirm_exchange_btn));
        Backend.idleUntil(start::isFinishing);
        assertEquals("0", lastParams(backend, STEP2).get("pintuangroup_id"));

        ConfirmOrderAct bargain = open(new Intent().putExtra("cart_id", "101|1").putExtra("ifcart", 0)
                .putExtra("bargain_id", "5"));
        assertEquals("5", lastParams(backend, STEP1).get("bargain_id"));
        tap(bargain.findViewById(R.id.confirm_exchange_btn));
        Backend.idleUntil(bargain::isFinishing);
        assertEquals("5", lastParams(backend, STEP2).get("bargain_id"));
        // A bargain order sends bargain_id and no pintuan_id.
        assertFalse(lastParams(backend, STEP2).containsKey("pintuan_id"));
    }

    /** The order's own view with this id (the store rows above it reuse some ids). */
    private static View orderView(Activity screen, int id) {
        java.util.List<View> all = ShopTesting.views(screen.getWindow().getDecorView(), id);
        return all.get(all.size() - 1);
    }

    @Test
    public void aCouponLowersTheShownTotalAndGoesWithTheOrderUntilCleared() {
        ConfirmOrderAct screen = open(fromTheCart());
        View couponRow = orderView(screen, R.id.my_coupon_view);
        tap(couponRow);
        // Peeks without taking the intent, so answer can still take and check it afterwards.
        ShadowActivity.IntentForResult asked = shadowOf(screen).peekNextStartedActivityForResult();
        // The coupon picker gets the preview's total, 277.80, as the amount to match coupons
        // against.
        assertEquals("277.80", asked.intent.getStringExtra("money"));
        answer(screen, SelectCouponAct.class, new Intent().putExtra("coupon_id", "c9").putExtra("money", "20"));
        TextView coupon = (TextView) orderView(screen, R.id.buy_cpupon);
        TextView total = screen.findViewById(R.id.money_all);
        assertEquals("已使用20.0元优惠券", coupon.getText().toString());
        // With a 20 coupon the total shown is 277.80 − 20 = 257.8, with the discount as 20.0 in
        // brackets.
        assertEquals("总计： ￥257.8(优惠20.0元)", total.getText().toString());

        tap(couponRow);
        // Coupon id 0 with money 0 clears the coupon: the label empties, the original total
        // returns and step 2 sends coupon_id 0.
        answer(screen, SelectCouponAct.class, new Intent().putExtra("coupon_id", "0").putExtra("money", "0"));
        assertEquals("", coupon.getText().toString());
        assertEquals("￥277.80", total.getText().toString());
        tap(screen.findViewById(R.id.confirm_exchange_btn));
        Backend.idleUntil(screen::isFinishing);
        assertEquals("0", lastParams(backend, STEP2).get("coupon_id"));
    }

    @Test
    public void withoutAPreviewTheCouponRowOpensNothing() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            // A failed step 1 leaves no preview, so tapping the coupon row must start nothing and
            // keep the screen open.
            own.answer("api/Memberbuy/buy_step1", "{\"code\":400,\"message\":\"x\"}");
            ConfirmOrderAct screen = Robolectric.buildActivity(ConfirmOrderAct.class, fromTheCart()).setup().get();
            Backend.idleUntil(() -> ShadowToast.showedToast("x"));
            tap(orderView(screen, R.id.my_coupon_view));
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
            assertFalse(screen.isFinishing());
        } finally {
            own.after();
        }
    }

    @Test
    public void aRefusedOrderShowsWhyAndStays() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/Memberbuy/buy_step1", new String(Files.readAllBytes(
                    new File(Backend.SHIPPED_DATA, "api/Memberbuy/buy_step1.json").toPath()), "UTF-8"));
            // A refused step 2 shows the backend's message; the screen stays and no payment screen
            // is started.
            own.answer("api/Memberbuy/buy_step2", "{\"code\":10005,\"message\":\"库存不足\"}");
            ConfirmOrderAct screen = open(fromTheCart());
            tap(screen.findViewById(R.id.confirm_exchange_btn));
            Backend.idleUntil(() -> ShadowToast.showedToast("库存不足"));
            assertFalse(screen.isFinishing());
            assertNull(Host.nextScreen(screen));
        } finally {
            own.after();
        }
    }
}
