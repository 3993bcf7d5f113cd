/*
 * Drives the message hub to the order tracking screen under Robolectric, with a logged-in user
 * parsed from JSON. It then checks the tracking screen's title and its empty-data panel, and
 * checks that none of the requests recorded by the Backend rule went to the order list. The user
 * is put into the SharedInfo singleton before the hub starts and is set back to null at the end.
 */
package com.ixtetor.app.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Info job 3: the message hub's order entry opens the order tracking page, which shows no orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theHubsOrderEntryOpensTheTrackingPageWithItsEmptyPanel() {
        // The JSON has the shape of a login answer (code 10000, token "t", user id 7, member info)
        // and is parsed straight into RUserInfoBean, so the hub sees a logged-in user.
        SharedInfo.getInstance().setUserInfoBean(new Gson().fromJson("{\"code\":10000,\"result\":{\"token\":\"t\","
                + "\"userid\":7,\"username\":\"13800000000\",\"info\":{\"member_id\":7}}}", RUserInfoBean.class));
        MyMsgeAct hub = Robolectric.buildActivity(MyMsgeAct.class).setup().get();
        // The condition is already true, so this wait ends as soon as Backend.idleUntil first
        // checks it.
        Backend.idleUntil(() -> true);
        hub.findViewById(R.id.bd_view).performClick();
        Intent next = Host.waitForStartedActivity(hub);
        assertEquals(OrderTrackingActivity.class.getName(), next.getComponent().getClassName());

        Activity tracking = Host.open(next).get();
        Backend.idleUntil(() -> true);
        assertEquals("订单追踪", ((TextView) tracking.findViewById(R.id.title_name)).getText().toString());
        assertTrue(tracking.findViewById(R.id.ll_no_data).isShown());
        // The empty panel must appear without any call to the order list endpoint, so every
        // recorded request path is checked against it.
        for (Map<String, Object> request : backend.requests()) {
            assertTrue(!String.valueOf(request.get("path")).endsWith("/Memberorder/order_list"));
        }
        SharedInfo.getInstance().setUserInfoBean(null);
    }
}
