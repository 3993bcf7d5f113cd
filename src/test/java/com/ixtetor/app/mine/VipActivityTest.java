/*
 * Tests the month-card screen. The card loads with a GET and the screen shows its price and coupon
 * details. The open button hands a pay bean of type 4 to the pay chooser, and that chooser's pay
 * button must post the card order with the money, gold and coupon counts the bean carried.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static com.ixtetor.app.mine.MineTesting.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Buying the VIP month card. */
@RunWith(RobolectricTestRunner.class)
public class VipActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void theMonthCardShowsWhatItGivesAndGoesToPayment() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        awaitText(vip, "300个");
        // The card details come from a GET request, unlike the POST order sent later.
        assertEquals("GET", awaitRequest(backend, "coupon/monthcard").get("method"));
        assertEquals("售价￥30.00", text(vip, R.id.tuijian_price));
        assertEquals("5元 * 4张", text(vip, R.id.discount_price1));

        tapText(vip, "立即开通");
        Intent pay = next(vip, SelectPayActivity.class);
        PayActBean bean = (PayActBean) pay.getSerializableExtra("PayActBean");
        // From type 4 marks a month card. The money stays the two-decimal string "30.00", and the
        // gold and coupon counts are strings too.
        assertEquals(4, bean.getFromType());
        assertEquals("开通月卡", bean.getTitle());
        assertEquals("30.00", bean.getMoney());
        assertEquals("300", bean.getGolds_num());
        assertEquals("4", bean.getCoupon_num());
        assertEquals("50", bean.getCoupon_limit());

        // Opens the pay chooser from the captured intent, so it receives exactly the bean checked
        // above.
        SelectPayActivity payment = (SelectPayActivity) Host.open(pay).get();
        tap(payment, R.id.pay_btn);
        // The order repeats the bean's money, gold and coupon numbers, so a change in how the bean
        // is filled breaks these checks.
        Map<String, Object> order = awaitRequest(backend, "payi/monthcard_payi");
        assertEquals("30.00", param(order, "money"));
        assertEquals("300", param(order, "golds_num"));
        assertEquals("4", param(order, "coupon_num"));
    }
}
