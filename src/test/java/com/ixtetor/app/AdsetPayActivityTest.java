/*
 * Drives AdsetPayActivity under Robolectric. It passes a PayActBean2 in the intent, taps the
 * WeChat row and the pay button, and checks what reaches /api/promote/ad_apply_test and how the
 * screen reacts to WeChat's answer or to a server refusal. The first test runs on the shared
 * backend rule. The second builds its own Backend over a temporary folder so it can script a
 * refusing answer. Every opened controller is kept and destroyed after each test.
 */
package com.ixtetor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.testing.WeChatPay;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying for an ad placement. */
@RunWith(RobolectricTestRunner.class)
public class AdsetPayActivityTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Controllers opened by the current test, in opening order; closeScreens walks this list.
     */
    private final List<ActivityController<AdsetPayActivity>> opened = new ArrayList<>();

    /** Pay screens wait on EventBus until destroyed: close them so later answers reach only new ones. */
    @After
    public void closeScreens() {
        for (ActivityController<AdsetPayActivity> c : opened) {
            // Going through pause, stop and destroy in lifecycle order makes onDestroy run, which
            // is where the EventBus wait ends.
            c.pause().stop().destroy();
        }
    }

    /** Opens the screen as AdsetActivity does, with an ad of that type. */
    private AdsetPayActivity open(int adType, String content) {
        PayActBean2 ad = new PayActBean2();
        ad.setAd_position_id("3");
        ad.setArea_id("110101");
        ad.setAdType(adType);
        ad.setBanner("http://127.0.0.1/img/banner.png");
        ad.setStart_time("1700000000");
        ad.setEnd_time("1700600000");
        ad.setContent(content);
        ad.setTitle("支付");
        // setup() runs create, start and resume, so the views exist and the screen is listening
        // before the test taps anything.
        ActivityController<AdsetPayActivity> c = Robolectric.buildActivity(AdsetPayActivity.class,
                new Intent().putExtra("PayActBean", ad)).setup();
        opened.add(c);
        return c.get();
    }

    @Test
    public void theAdIsSentWithItsLinkAndPaidByWeChat() {
        AdsetPayActivity pay = open(0, "http://shop.example/item/9");
        assertEquals("支付", ((TextView) pay.findViewById(R.id.title_name)).getText().toString());
        // The WeChat row sets pay_type to "1" below; the second test never taps it and expects
        // "0".
        Session.tap(pay, R.id.ll_wx);
        Session.tap(pay, R.id.pay_btn);
        // The returned map holds the parameters the screen sent to that path, as the assertions
        // below read them.
        Map<String, Object> sent = Session.awaitAnswer(backend, "/api/promote/ad_apply_test");

        // Index 0 is the first request this backend saw; pay.example is a different host from the
        // shop.example that SelectPayActivity's endpoints use.
        Map<String, Object> request = backend.requests().get(0);
        assertEquals("POST", request.get("method"));
        assertEquals("pay.example", request.get("host"));
        assertEquals("3", sent.get("ad_position_id"));
        assertEquals("110101", sent.get("area_id"));
        // The adType given to open arrives as the string "0".
        assertEquals("0", sent.get("type"));
        assertEquals("http://127.0.0.1/img/banner.png", sent.get("banner"));
        assertEquals("1700000000", sent.get("start_time"));
        assertEquals("1700600000", sent.get("end_time"));
        // For type 0 the content travels as external_link; the second test shows that the other
        // types put it under other keys and leave this key out.
        assertEquals("http://shop.example/item/9", sent.get("external_link"));
        assertEquals("1", sent.get("pay_type"));

        // -2 is the WeChat SDK's user-cancel code; the answer reaches the screen over EventBus,
        // and the screen toasts and closes.
        WeChatPay.answers(-2, null);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void eachAdTypeSendsItsContentUnderItsKeyAndARefusalIsShown() throws Exception {
        // This backend is not a rule, so before and after are called by hand; its answer() changes
        // responses for this test only.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/promote/ad_apply_test", "{\"code\":10001,\"message\":\"广告位已满\",\"result\":\"\"}");
            // Each row is an adType and the key its content must be sent under; types 2 and 3
            // share class_id.
            String[][] cases = {{"1", "content"}, {"2", "class_id"}, {"3", "class_id"}};
            for (int i = 0; i < cases.length; i++) {
                // The content differs each round ("c0", "c1", "c2"), so a value left over from an
                // earlier round cannot pass the check.
                AdsetPayActivity pay = open(Integer.parseInt(cases[i][0]), "c" + i);
                Session.tap(pay, R.id.pay_btn);
                // i + 1, because each round adds one more request to the same path on the same
                // backend.
                Map<String, Object> sent = Session.awaitAnswer(own, "/api/promote/ad_apply_test", i + 1);
                assertEquals(cases[i][0], sent.get("type"));
                assertEquals("c" + i, sent.get(cases[i][1]));
                assertFalse(sent.containsKey("external_link"));
                assertEquals("0", sent.get("pay_type"));
                // Code 10001 is shown as an AlertDialog carrying the server's message, and the
                // screen stays open so the user can retry.
                AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
                assertEquals("广告位已满", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
                assertFalse(pay.isFinishing());
            }
        } finally {
            own.after();
        }
    }
}
