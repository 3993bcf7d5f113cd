/*
 * Robolectric tests that drive the Publish tab of the main screen against a Backend rule, which
 * records each request and answers from shipped data. publishTab starts the host, taps the tab and
 * looks up the PublishFrag among the fragment manager's fragments, then waits for a category name
 * before any test acts on it. Tests that need answers other than the shipped ones build their own
 * Backend over a temporary folder, set answers per path, and call before and after around the body
 * by hand. Screen.logout runs on both sides of every test, and the category tap behaves
 * differently depending on who is logged in.
 */
package com.ixtetor.app.publish;

import static com.ixtetor.app.home.Screen.awaitSent;
import static com.ixtetor.app.home.Screen.awaitText;
import static com.ixtetor.app.home.Screen.nextScreen;
import static com.ixtetor.app.home.Screen.params;
import static com.ixtetor.app.home.Screen.sent;
import static com.ixtetor.app.home.Screen.tap;
import static com.ixtetor.app.home.Screen.tapRow;
import static com.ixtetor.app.home.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.home.Screen;
import com.ixtetor.app.mine.MyCertificationStoreActivity;
import com.ixtetor.app.storeenter.OpenActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.SearchAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.customview.FlyBanner;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The categories on the Publish tab and the store-entry button. */
@RunWith(RobolectricTestRunner.class)
public class PublishFragTest {

    @Rule
    public Backend backend = new Backend();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private MainActivity main;

    /**
     * Starts each test logged out too, so a user left behind elsewhere cannot make the first
     * category tap skip the login screen.
     */
    @Before
    public void loggedOut() {
        Screen.logout();
    }

    /** The user lives in a singleton that outlives the test: leave nobody logged in. */
    @After
    public void logOut() {
        Screen.logout();
    }

    /** Starts the program and taps the Publish tab; returns the tab's view once its categories show. */
    private View publishTab() {
        main = Host.start();
        tap(main.findViewById(R.id.rb_saishi));
        View view = null;
        // The fragment is found by type, not by tag or position; if more than one PublishFrag were
        // attached, the last one listed would win.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PublishFrag) {
                view = fragment.getView();
            }
        }
        // 宠物 appears both in the shipped answer and in the one-category answers the other tests
        // give, so this wait works for every test and ensures the list is bound before a row is
        // tapped.
        awaitText(view, "宠物");
        return view;
    }

    @Test
    public void theTabShowsCategoriesAndDisclaimerAndACategoryNeedsALoginThenOpensTheForm() {
        View tab = publishTab();
        assertEquals("GET", awaitSent(backend, "/api/job/fabu").get("method"));
        assertTrue(texts(tab).containsAll(Arrays.asList("二手交易", "招聘求职", "房屋租售", "本地服务", "同城交友", "宠物",
                "免责声明：本平台仅提供信息发布服务，发布内容由用户自行负责，请勿发布违法信息。")));
        RecyclerView categories = tab.findViewById(R.id.home_classfy_recyler);

        // Logged out, a category tap goes to the login screen and must not send the member lookup.
        tapRow(categories, "招聘求职");
        nextScreen(main, LoginAct.class);
        assertTrue(sent(backend, "/api/member/index").isEmpty());

        Screen.login();
        tapRow(categories, "招聘求职");
        // Logged in, the same tap first POSTs the member lookup and only then opens the form, so
        // the form is awaited after the request.
        assertEquals("POST", awaitSent(backend, "/api/member/index").get("method"));
        Intent form = Screen.awaitScreen(main, PublishActivity.class);
        // cId "2" is the id the shipped category answer gives 招聘求职, passed through as a string
        // extra along with the row's name as title.
        assertEquals("2", form.getStringExtra("cId"));
        assertEquals("招聘求职", form.getStringExtra("title"));

        tap(Screen.bannerPage((FlyBanner) tab.findViewById(R.id.home_flybanner), true));
        // The banner tap reports the ad's id to adv_click before the web view opens with the
        // banner's link.
        assertEquals("31", params(awaitSent(backend, "/api/promote/adv_click")).get("ad_id"));
        assertEquals("http://127.0.0.1/h5/fabu", nextScreen(main, WebViewMarkAct.class).getStringExtra("url"));
        tap(tab.findViewById(R.id.search_edit));
        nextScreen(main, SearchAct.class);
    }

    @Test
    public void anUncertifiedMemberIsSentToCertification() throws Exception {
        // A private Backend over a fresh folder lets this test change answers without touching the
        // rule's data; since it is not a rule, before and after are called here and after runs
        // even when an assertion fails.
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/fabu", "{\"code\":10000,\"message\":\"\",\"result\":{\"cate\":[{\"id\":6,\"name\":\"宠物\"}],"
                    + "\"mianze\":\"\",\"banner\":[]}}");
            // auth_type "0" with no store is the uncertified case, and the certification screen is
            // expected with type 0.
            own.answer("api/member/index", member("0", 0));
            Screen.login();
            View tab = publishTab();
            tapRow((RecyclerView) tab.findViewById(R.id.home_classfy_recyler), "宠物");
            assertEquals(0, Screen.awaitScreen(main, MyCertificationStoreActivity.class).getIntExtra("type", -1));
        } finally {
            own.after();
        }
    }

    @Test
    public void theStoreButtonOpensStoreEntryForAMemberWithoutAStore() {
        View tab = publishTab();
        tap(tab.findViewById(R.id.sj_ruzhu_view));
        assertEquals("POST", awaitSent(backend, "/api/member/index").get("method"));
        Screen.awaitScreen(main, OpenActivity.class);
    }

    @Test
    public void theStoreButtonTellsAMerchantSoAndAFailedLookupDoesNothing() throws Exception {
        Backend own = new Backend(folder.newFolder("data"));
        own.before();
        try {
            own.answer("api/job/fabu", "{\"code\":10000,\"message\":\"\",\"result\":{\"cate\":[{\"id\":6,\"name\":\"宠物\"}],"
                    + "\"mianze\":\"\",\"banner\":[]}}");
            // auth_type "3" with store_id 12 is a member who already has a store, so the button
            // shows a notice instead of opening store entry.
            own.answer("api/member/index", member("3", 12));
            View tab = publishTab();
            tap(tab.findViewById(R.id.sj_ruzhu_view));
            Backend.idleUntil(() -> "您已经是商户了".equals(Screen.dialogMessage()));
            ShadowDialog.getLatestDialog().dismiss();

            // A code other than 10000 makes the lookup fail; the screen must then show no message
            // and open nothing.
            own.answer("api/member/index", "{\"code\":20003,\"message\":\"查询失败\"}");
            tap(tab.findViewById(R.id.sj_ruzhu_view));
            // The count 2 waits for this second lookup, not the one already answered above.
            awaitSent(own, "/api/member/index", 2);
            android.app.Dialog loading = ShadowDialog.getLatestDialog();
            // The latest dialog is the loading one shown for the lookup; waiting for it to close
            // means the failed answer has been handled before the checks run.
            Backend.idleUntil(() -> !loading.isShowing());
            assertEquals(null, Screen.dialogMessage());
            assertEquals(null, Host.nextScreen(main));
        } finally {
            own.after();
        }
    }

    /**
     * Builds a member/index answer: authType is quoted as a string and storeId is written as a
     * number, so member("3", 12) yields "store_id":12,"auth_type":"3" inside member_info.
     */
    private static String member(String authType, int storeId) {
        return "{\"code\":10000,\"message\":\"成功\",\"result\":{\"member_info\":{\"member_id\":7,"
                + "\"store_id\":" + storeId + ",\"auth_type\":\"" + authType + "\"}}}";
    }
}
