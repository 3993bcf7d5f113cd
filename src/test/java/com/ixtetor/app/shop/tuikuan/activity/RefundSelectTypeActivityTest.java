/*
 * Tests asking for after-sale on one goods of an order. The screen takes order_id and
 * order_goods_id from its intent and will not post without a reason. Once a return is chosen and a
 * reason is typed, it posts refund_post, shows a success toast, opens the after-sale list with
 * intentType return and finishes.
 */
package com.ixtetor.app.shop.tuikuan.activity;

import static com.ixtetor.app.shop.ShopTesting.lastParams;
import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.requests;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Asking for after-sale on one goods (RefundSelectTypeActivity, opened by the order detail's 售后). */
@RunWith(RobolectricTestRunner.class)
public class RefundSelectTypeActivityTest {

    /**
     * Path whose recorded requests show whether the form was posted.
     */
    private static final String POST = "/api/Memberrefund/refund_post";

    @Rule
    public Backend backend = new Backend();

    @Test
    public void aReturnWithAReasonIsSentAndOpensTheReturnsList() {
        RefundSelectTypeActivity screen = Robolectric.buildActivity(RefundSelectTypeActivity.class,
                new Intent().putExtra("order_id", "8001").putExtra("order_goods_id", "6001")).setup().get();

        // With no reason typed, the screen shows a toast and posts nothing.
        tap(screen.findViewById(R.id.submit_btn));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertTrue(requests(backend, POST).isEmpty());

        // Choosing the return view makes refund_type 2 in the post, and the typed text goes as
        // buyer_message.
        tap(screen.findViewById(R.id.refund_return_view));
        ((EditText) screen.findViewById(R.id.reason_edit)).setText("耳机左声道无声");
        tap(screen.findViewById(R.id.submit_btn));
        // The post is asynchronous, so the checks wait until the screen is finishing, which
        // happens after the answer.
        Backend.idleUntil(screen::isFinishing);
        Map<String, Object> sent = lastParams(backend, POST);
        assertEquals("8001", sent.get("order_id"));
        assertEquals("6001", sent.get("order_goods_id"));
        assertEquals("2", sent.get("refund_type"));
        assertEquals("耳机左声道无声", sent.get("buyer_message"));
        assertEquals("售后申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("return", nextScreen(screen, TuiKuanTuiHuoActivity.class).getStringExtra("intentType"));
    }
}
