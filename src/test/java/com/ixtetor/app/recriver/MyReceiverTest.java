/*
 * Checks, through Robolectric's package manager and shadow application, that the manifest sends
 * JPush's broadcasts to MyReceiver and what the receiver starts for each. push builds each
 * broadcast with the app's category and package, as the lookups and sends below expect. Broadcasts
 * go out through sendBroadcast and are only delivered once the main looper is idled; the shadow's
 * queues of started services and activities are then read in order.
 */
package com.ixtetor.app.recriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.testing.Host;

import cn.jpush.android.service.PushService;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** JPush's broadcasts reach recriver.MyReceiver; opening a notification opens the app. */
@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    /**
     * Shared by the manifest check and the delivery test so both use the same action.
     */
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static Intent push(String action) {
        // Both category and package are set so that resolution is limited to this app and matches
        // its filters; queryBroadcastReceivers and sendBroadcast both use this intent.
        return new Intent(action).addCategory("com.ixtetor.app").setPackage("com.ixtetor.app");
    }

    @Test
    public void theManifestRegistersTheReceiverForJPushsBroadcasts() {
        for (String action : new String[] {"cn.jpush.android.intent.REGISTRATION",
                "cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.intent.NOTIFICATION_RECEIVED",
                OPENED, "cn.jpush.android.intent.CONNECTION"}) {
            List<ResolveInfo> found = Host.app().getPackageManager().queryBroadcastReceivers(push(action), 0);
            // Exactly one receiver per action; the action is the assertion message so a failure
            // names the broadcast that did not resolve.
            assertEquals(action, 1, found.size());
            assertEquals(MyReceiver.class.getName(), found.get(0).activityInfo.name);
        }
    }

    @Test
    public void anOpenedNotificationStartsTheHomeScreenInANewTask() {
        Application app = Host.app();
        app.sendBroadcast(push(OPENED).putExtra("cn.jpush.android.NOTIFICATION_ID", 3));
        // sendBroadcast only queues delivery; idling the main looper runs onReceive before the
        // queues are read.
        ShadowLooper.idleMainLooper();
        // The first start is PushService, which the receiver starts for this broadcast as well.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is started from a receiver, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void otherBroadcastsOnlyKeepThePushServiceGoing() {
        Application app = Host.app();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 4).putExtra("cn.jpush.android.ALERT", "新消息"));
        app.sendBroadcast(push("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-1"));
        ShadowLooper.idleMainLooper();
        // Two broadcasts give two PushService starts, read one after the other from the queue.
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Neither a received notification nor a registration opens any screen.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
