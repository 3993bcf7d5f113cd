/*
 * Robolectric tests of VideoVipRechargeAct, which lists memberships from fuli/video_vip. Tapping
 * one opens the app's confirm dialog with its name and the price to pay. When logged in,
 * confirming posts payi/video_payi with the item id, token and uid, and the returned pay_sn is
 * passed to PayAct. When logged out, it toasts, opens LoginAct and sends nothing. A refused order
 * shows the server's message and opens nothing. An empty list hides the list and says so, and each
 * test ends logged out.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.appDialogHint;
import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Buy a video-site membership (视频会员充值). */
@RunWith(RobolectricTestRunner.class)
public class VideoVipRechargeActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    private VideoVipRechargeAct open() {
        VideoVipRechargeAct act = Robolectric.buildActivity(VideoVipRechargeAct.class).setup().get();
        // Waiting for one item's name means the list has loaded.
        ScreenSupport.awaitShown(act, "爱奇艺黄金会员月卡");
        return act;
    }

    /**
     * Does not wait for the order request; callers wait for it, its toast or its absence.
     */
    private static void buy(VideoVipRechargeAct act, int i) {
        tap(item((RecyclerView) act.findViewById(R.id.recycler_view), i));
        ScreenSupport.confirmAppDialog();
    }

    @Test
    public void aMembershipIsOrderedAfterConfirmingAndPaidOnThePayScreen() {
        // Without a login, confirming leads to LoginAct instead of an order, as the next test
        // shows.
        ScreenSupport.logIn();
        VideoVipRechargeAct act = open();
        assertShows(act, "视频会员充值", "腾讯视频VIP月卡", "30天会员，热剧抢先看", "￥30", "￥19.8", "￥18.5");
        tap(item((RecyclerView) act.findViewById(R.id.recycler_view), 0));
        // The hint names item 0 and asks for ￥19.8, one of the prices shown in the list.
        assertEquals("确定购买腾讯视频VIP月卡吗?\n需支付￥19.8", appDialogHint());
        ScreenSupport.confirmAppDialog();
        Map<String, Object> sent = awaitRequest(backend, "/api/payi/video_payi");
        assertEquals("POST", sent.get("method"));
        // Item 0 is sent as id "1"; token "t" and uid "7" belong to the test login.
        assertEquals("1", params(sent).get("id"));
        assertEquals("t", params(sent).get("token"));
        assertEquals("7", params(sent).get("uid"));
        // PayAct starts only after the order answer arrives, so this waits for it rather than
        // reading the next screen at once.
        Intent pay = Host.waitForStartedActivity(act);
        assertEquals(PayAct.class.getName(), pay.getComponent().getClassName());
        assertEquals("VIDEO20240001", pay.getStringExtra("pay_sn"));
    }

    @Test
    public void buyingNeedsALoginAndARefusedOrderShowsTheServersMessage() throws Exception {
        ScreenSupport.logOut();
        VideoVipRechargeAct act = open();
        buy(act, 1);
        assertEquals("您尚未登录，请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginAct.class.getName(), Host.nextScreen(act).getComponent().getClassName());
        // The login check comes before any request, so nothing reaches the backend.
        assertEquals(0, count(backend, "/api/payi/video_payi"));

        ScreenSupport.logIn();
        // Answers the order with a failure code once the user is logged in.
        backend.answer("api/payi/video_payi", "{\"code\":400,\"message\":\"库存不足\"}");
        buy(act, 1);
        Backend.idleUntil(() -> ShadowToast.showedToast("库存不足"));
        // Item 1 is sent as id "2".
        assertEquals("2", params(ScreenSupport.lastRequest(backend, "/api/payi/video_payi")).get("id"));
        // A refused order starts no screen, not even PayAct.
        assertEquals(null, Host.nextScreen(act));
    }

    @Test
    public void anEmptyListSaysThereIsNothingToBuy() throws Exception {
        backend.answer("api/fuli/video_vip", "{\"code\":200,\"message\":\"成功\",\"data\":[]}");
        // Built directly because open() waits for an item name that never comes with an empty
        // list.
        VideoVipRechargeAct act = Robolectric.buildActivity(VideoVipRechargeAct.class).setup().get();
        ScreenSupport.awaitShown(act, "暂无可充值的会员");
        // The list view is hidden, not just left empty.
        assertEquals(View.GONE, act.findViewById(R.id.recycler_view).getVisibility());
    }
}
