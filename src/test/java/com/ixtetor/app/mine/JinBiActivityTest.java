/*
 * Drives the gold-coin purchase screen against a per-test copy of the backend data, with a user
 * logged in by setUp. The test waits for the package list, which is fetched with a GET to
 * gold/gold_lists. It checks that buying with no package picked only shows a toast. It then picks
 * the 500-coin package and opens SelectPayActivity from the exact intent the list screen started,
 * so the id sent to payi/gold_payi must be the one picked on the list.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitText;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.param;
import static com.ixtetor.app.mine.MineTesting.tap;
import static com.ixtetor.app.mine.MineTesting.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buying a package of gold coins. */
@RunWith(RobolectricTestRunner.class)
public class JinBiActivityTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    @Before
    public void setUp() {
        login();
    }

    @Test
    public void thePickedPackageGoesToPayment() {
        JinBiActivity gold = Robolectric.buildActivity(JinBiActivity.class).setup().get();
        awaitText(gold, "500金币");
        assertEquals("GET", awaitRequest(backend, "gold/gold_lists").get("method"));

        tapText(gold, "立即购买");
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        // With no package picked, the buy tap must start no screen at all, so nextScreen returns
        // null here.
        assertNull(Host.nextScreen(gold));

        tapText(gold, "500金币");
        tapText(gold, "立即购买");
        Intent pay = next(gold, SelectPayActivity.class);
        PayActBean bean = (PayActBean) pay.getSerializableExtra("PayActBean");
        assertEquals(0, bean.getFromType());
        assertEquals("购买金币", bean.getTitle());
        // The picked package's id travels in the vip_id field; here it is 2, and the payment
        // request below must echo it as the string "2".
        assertEquals(2, bean.getVip_id());

        SelectPayActivity payment = (SelectPayActivity) Host.open(pay).get();
        tap(payment, R.id.pay_btn);
        assertEquals("2", param(awaitRequest(backend, "payi/gold_payi"), "id"));
    }
}
