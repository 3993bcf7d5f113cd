/*
 * Opens the Mine tab of MainActivity as a logged-in user and checks what it shows and which screen
 * each of its views starts. openMineTab idles until the MineFragment's name field holds the
 * expected name, so tests read views only after member/index has answered. answerMember replaces
 * that answer to set auth_type and store_id, which decide the identity label, the stored
 * seller_token and what the store button does. Each tap is followed by next(main, ...), so each
 * check sees only the screen its own tap asked for.
 */
package com.ixtetor.app.mine;

import static com.ixtetor.app.mine.MineTesting.awaitRequest;
import static com.ixtetor.app.mine.MineTesting.awaitToast;
import static com.ixtetor.app.mine.MineTesting.login;
import static com.ixtetor.app.mine.MineTesting.next;
import static com.ixtetor.app.mine.MineTesting.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.ad.AdClassiTaskActivity;
import com.ixtetor.app.ad.AdClassifyActivity;
import com.ixtetor.app.im.ChatActivity;
import com.ixtetor.app.mine.score.ScoreActivity;
import com.ixtetor.app.reward.RewardCentralActivity;
import com.ixtetor.app.shop.activity.MyOrderAct;
import com.ixtetor.app.shop.activity.ShopCartActivity;
import com.ixtetor.app.shop.tuikuan.activity.TuiKuanTuiHuoActivity;
import com.ixtetor.app.storeenter.OpenActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.AccountSafeAct;
import com.ixtetor.app.view.activity.MyMsgeAct;
import com.ixtetor.app.view.activity.MyUserInfoSetActivity;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.YiJianAct;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab's header, the daily sign-in and the entries of its grid. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Rule
    public MineTesting.OwnData backend = new MineTesting.OwnData();

    private MainActivity main;

    /** Logs in, starts the program and opens the Mine tab; returns its view once the user shows. */
    private View openMineTab(String shownName) {
        login();
        main = Host.start();
        ((RadioButton) main.findViewById(R.id.rb_mine)).setChecked(true);
        // A one-slot array lets the lambda hand the found view out, because a lambda may only
        // capture effectively final locals.
        View[] view = new View[1];
        // A MineFragment that has no view yet, or whose name field still shows another name, keeps
        // the loop idling; only a loaded profile ends it.
        Backend.idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.getView() != null
                        && shownName.equals(((TextView) f.getView().findViewById(R.id.account_uesr_name)).getText().toString())) {
                    view[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return view[0];
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The member has an empty nickname and avatar, so the tests that use this answer wait for
     * member_name 13800138000 as the shown name.
     */
    private void answerMember(String authType, int storeId) throws Exception {
        backend.answer("api/member/index", "{\"code\":10000,\"message\":\"成功\",\"result\":{\"member_info\":"
                + "{\"member_id\":10086,\"member_name\":\"13800138000\",\"member_nickname\":\"\","
                + "\"member_avatar\":\"\",\"store_id\":" + storeId + ",\"auth_type\":\"" + authType + "\"}}}");
    }

    @Test
    public void theTabShowsTheUserAndSignsInForTheDay() {
        View mine = openMineTab("小王");
        assertEquals("POST", awaitRequest(backend, "member/index").get("method"));
        assertEquals("ID:10086", text(mine, R.id.content));
        assertEquals("个人", text(mine, R.id.tv_identity));
        // The profile load also writes preferences: isAuth becomes "1", and a user who is not a
        // merchant gets no seller_token.
        assertEquals("1", SPUtil.get(main, "isAuth", ""));
        assertNull(SPUtil.get(main, "seller_token", null));

        tap(mine.findViewById(R.id.btn_signin));
        awaitToast("签到成功，积分+5");
        assertEquals("GET", awaitRequest(backend, "Memberpoints/signin_add").get("method"));
    }

    @Test
    public void theEntriesOpenTheirScreens() {
        View mine = openMineTab("小王");
        // Each row pairs a view id with the activity its tap must start; several ids share a
        // target, and shangpuguanli opens OpenActivity here but AdClassifyActivity for the
        // merchant of the last test.
        Object[][] entries = {
                {R.id.head_icon_view, MyUserInfoSetActivity.class},
                {R.id.open_vip_view, VipActivity.class},
                {R.id.tuikuan, TuiKuanTuiHuoActivity.class},
                {R.id.mine_guanggaowei_wdjf, ScoreActivity.class},
                {R.id.wodeshoucnag, MyCollectionActivity.class},
                {R.id.wodeshoucnag_store, MyCollectionActivity.class},
                {R.id.wodeguanzhu, MyCareActivity.class},
                {R.id.wodefabu, MyPublistListActivity.class},
                {R.id.wodexiaoxi, MyMsgeAct.class},
                {R.id.xiaoxi_btn, MyMsgeAct.class},
                {R.id.mine_address_store, ConsigeeAddressListAct.class},
                {R.id.mine_shopcard_store, ShopCartActivity.class},
                {R.id.mine_wallet_store, MyWalletActivity.class},
                {R.id.shezhi, AccountSafeAct.class},
                {R.id.mine_yijian_view, YiJianAct.class},
                {R.id.mine_renwu, AdClassiTaskActivity.class},
                {R.id.mine_guanggaowei_xszx, RewardCentralActivity.class},
                {R.id.shangpuguanli, OpenActivity.class},
        };
        // Tap and next alternate, so a tap that starts nothing fails in next() with the expected
        // class name rather than passing on an older intent.
        for (Object[] entry : entries) {
            tap(mine.findViewById((Integer) entry[0]));
            next(main, (Class<?>) entry[1]);
        }

        // gerenziliao opens the same screen as the avatar, but it also passes the loaded member
        // info, whose member_id 10086 comes from member/index.
        tap(mine.findViewById(R.id.gerenziliao));
        Intent info = next(main, MyUserInfoSetActivity.class);
        assertEquals(10086, ((com.ixtetor.app.bean.UserInfoBean.ResultBean.MemberInfoBean)
                info.getSerializableExtra("info")).getMember_id());

        // These are parallel arrays: the i-th order entry must pass the i-th intentType, for
        // example daifahuo at index 2 passes "state_pay", and the all-orders entry passes the
        // empty string.
        int[] orders = {R.id.look_over_all_order, R.id.daifukuan, R.id.daifahuo, R.id.yifahuo, R.id.daipingjia};
        String[] states = {"", "state_new", "state_pay", "state_send", "state_noeval"};
        for (int i = 0; i < orders.length; i++) {
            tap(mine.findViewById(orders[i]));
            assertEquals(states[i], next(main, MyOrderAct.class).getStringExtra("intentType"));
        }

        // A default of -1 makes a missing extra fail instead of matching 0; the two advertising
        // entries open the same class and differ only in fromType, 1 and 0.
        tap(mine.findViewById(R.id.wodejianli));
        assertEquals(0, next(main, AddResumeActivity.class).getIntExtra("type", -1));
        tap(mine.findViewById(R.id.mine_id_auth_store));
        assertEquals(1, next(main, MyCertificationStoreActivity.class).getIntExtra("type", -1));
        tap(mine.findViewById(R.id.mine_jingjiatuiguang_store));
        assertEquals(1, next(main, AdClassifyActivity.class).getIntExtra("fromType", -1));
        tap(mine.findViewById(R.id.mine_guanggaowei_store));
        assertEquals(0, next(main, AdClassifyActivity.class).getIntExtra("fromType", -1));

        tap(mine.findViewById(R.id.guanyuwomen));
        Intent about = next(main, WebViewMarkAct.class);
        assertEquals("关于我们", about.getStringExtra("title"));
        assertTrue(about.getStringExtra("url").endsWith("/api/Article/article_show_h5?article_id=22"));

        // Customer service opens a chat with the fixed id "20" and fromType 3, where chats from
        // the followed-users list use 1.
        tap(mine.findViewById(R.id.zaixiankefu));
        Intent chat = next(main, ChatActivity.class);
        ChatInfo service = (ChatInfo) chat.getSerializableExtra(ChatActivity.CHAT_INFO);
        assertEquals("20", service.getId());
        assertEquals("人工客服", service.getChatName());
        assertEquals(3, chat.getIntExtra(ChatActivity.FROMTYPE, -1));
    }

    @Test
    public void theStoreButtonFollowsTheCertificationOfTheUser() throws Exception {
        // With auth_type "0" and no store, the store button starts MyCertificationActivity with
        // type 0 instead of switching views.
        answerMember("0", 0);
        View mine = openMineTab("13800138000");
        tap(mine.findViewById(R.id.store_btn));
        assertEquals(0, next(main, MyCertificationActivity.class).getIntExtra("type", -1));
    }

    @Test
    public void aCertifiedMerchantSwitchesBetweenItsViewsAndManagesItsStore() throws Exception {
        answerMember("3", 5);
        View mine = openMineTab("13800138000");
        assertEquals("商家", text(mine, R.id.tv_identity));
        assertEquals("adsadasda", SPUtil.get(main, "seller_token", null));

        ImageView storeBtn = mine.findViewById(R.id.store_btn);
        // For a merchant the store button starts nothing; each tap swaps its drawable, first to
        // mine_personal_icon and then back to mine_store_icon.
        tap(storeBtn);
        assertNull(Host.nextScreen(main));
        assertEquals(R.mipmap.mine_personal_icon, shadowOf(storeBtn.getDrawable()).getCreatedFromResId());
        tap(storeBtn);
        assertEquals(R.mipmap.mine_store_icon, shadowOf(storeBtn.getDrawable()).getCreatedFromResId());

        tap(mine.findViewById(R.id.shangpuguanli));
        assertEquals(0, next(main, AdClassifyActivity.class).getIntExtra("fromType", -1));
    }
}
