/*
 * Tests the oil-card list and the two screens it leads to. Before each test the user is logged in
 * and member/index is answered with the two cards from OilCardStraightActTest.MY_CARDS. With an
 * "oid" extra, a tapped card finishes the list with RESULT_OK and the card's details; without it,
 * a tapped card opens OilCardDetailAct. Deleting asks through an app dialog, posts del_fuelcard
 * and reloads the list only on success. Adding goes through AddOilCardAct's input checks, which
 * fire one at a time, before a confirm dialog posts add_fuelcard.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.appDialogHint;
import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.awaitRequest;
import static com.ixtetor.app.view.activity.ScreenSupport.count;
import static com.ixtetor.app.view.activity.ScreenSupport.item;
import static com.ixtetor.app.view.activity.ScreenSupport.params;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static com.ixtetor.app.view.activity.ScreenSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My oil cards (我的油卡): list, pick one for a recharge, delete, add. */
@RunWith(RobolectricTestRunner.class)
public class MyOilCardListActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    @After
    public void forgetTheUser() { // SharedInfo outlives the test
        ScreenSupport.logOut();
    }

    @Before
    public void loggedInWithTwoCards() throws Exception {
        ScreenSupport.logIn();
        // member/index in the shape this screen reads (MineFragment reads another one)
        backend.answer("api/member/index", OilCardStraightActTest.MY_CARDS);
    }

    /**
     * Builds the list from the given intent and waits until "9030000012345678", the second card's
     * number, is shown, so the rows exist before a test taps them.
     */
    private MyOilCardListAct open(Intent intent) {
        MyOilCardListAct act = Robolectric.buildActivity(MyOilCardListAct.class, intent).setup().get();
        ScreenSupport.awaitShown(act, "9030000012345678");
        return act;
    }

    /**
     * Returns the row view at position i of the recycler: 0 is the first card, 1 the second.
     */
    private static View card(Activity act, int i) {
        return item((RecyclerView) act.findViewById(R.id.recycler_view), i);
    }

    @Test
    public void inPickModeATappedCardGoesBackToTheRecharge() {
        // The oid extra puts the list in pick mode, where a tap returns the card instead of
        // opening its details.
        MyOilCardListAct act = open(new Intent().putExtra("oid", 1)); // as OilCardStraightAct asks
        assertShows(act, "我的油卡", "中石化加油卡", "1000113300012345678", "中石油加油卡");
        Map<String, Object> load = ScreenSupport.lastRequest(backend, "/api/member/index");
        assertEquals("t", params(load).get("token"));
        assertEquals("7", params(load).get("uid"));

        tap(card(act, 1).findViewById(R.id.item_view));
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Intent picked = shadowOf(act).getResultIntent();
        assertEquals("中石油加油卡", picked.getStringExtra("name"));
        assertEquals("9030000012345678", picked.getStringExtra("num"));
        // oilId comes back as a string and oilType as an int, so each is read with its matching
        // getter; both are 2 for the second card.
        assertEquals("2", picked.getStringExtra("oilId"));
        assertEquals(2, picked.getIntExtra("oilType", 0));
    }

    @Test
    public void aCardIsDeletedAfterAskingAndTheListReloads() throws Exception {
        MyOilCardListAct act = open(new Intent());
        tap(card(act, 1).findViewById(R.id.iv_delete));
        assertEquals("确认删除当前油卡吗？", appDialogHint());
        ScreenSupport.confirmAppDialog();
        Map<String, Object> sent = awaitRequest(backend, "/api/user/del_fuelcard");
        assertEquals("POST", sent.get("method"));
        // Deleting the second card sends its id "2"; the first card's id is "1", as the detail
        // test below checks.
        assertEquals("2", params(sent).get("id"));
        assertEquals("t", params(sent).get("token"));
        Backend.idleUntil(() -> ShadowToast.showedToast("删除成功"));
        // A successful delete reloads the list, so member/index has now been asked twice: once on
        // opening and once after the delete.
        Backend.idleUntil(() -> count(backend, "/api/member/index") == 2);

        // With a refusal answered, the count stays at 2: a failed delete shows the server's
        // message and does not reload.
        backend.answer("api/user/del_fuelcard", "{\"code\":400,\"message\":\"油卡有未完成的订单\"}");
        tap(card(act, 0).findViewById(R.id.iv_delete));
        ScreenSupport.confirmAppDialog();
        Backend.idleUntil(() -> ShadowToast.showedToast("油卡有未完成的订单"));
        assertEquals(2, count(backend, "/api/member/index"));
    }

    @Test
    public void outsidePickModeACardsDetailsHideTheAmountsOnRequestAndDeleteTheCard() {
        MyOilCardListAct list = open(new Intent());
        tap(card(list, 0).findViewById(R.id.item_view));
        OilCardDetailAct detail = (OilCardDetailAct) Host.open(Host.nextScreen(list)).get();
        assertShows(detail, "油卡详情", "中石化加油卡", "1000113300012345678", "王五", "13800000000", "100", "200");
        // While the amounts are visible, sum_recharge_txt shows "1200". Each tap on open_btn
        // toggles it and new_recharge_txt between "***" and the numbers.
        assertEquals("1200", text(detail, R.id.sum_recharge_txt));
        tap(detail.findViewById(R.id.open_btn));
        assertEquals("***", text(detail, R.id.sum_recharge_txt));
        assertEquals("***", text(detail, R.id.new_recharge_txt));
        tap(detail.findViewById(R.id.open_btn));
        assertEquals("1200", text(detail, R.id.sum_recharge_txt));

        tap(detail.findViewById(R.id.iv_delete));
        assertEquals("确认删除当前油卡吗？", appDialogHint());
        ScreenSupport.confirmAppDialog();
        assertEquals("1", params(awaitRequest(backend, "/api/user/del_fuelcard")).get("id"));
        // The detail screen finishes only after the delete is answered, so the test waits on
        // isFinishing before reading the toast.
        Backend.idleUntil(detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardIsAddedOnlyWhenEveryInputIsRightAndTheAgreementTicked() {
        MyOilCardListAct list = open(new Intent());
        tap(list.findViewById(R.id.title_right_btn));
        AddOilCardAct add = (AddOilCardAct) Host.open(Host.nextScreen(list)).get();
        View root = add.getWindow().getDecorView();
        View confirm = add.findViewById(R.id.confirm_btn);

        // Each tap on confirm stops at the first check that fails, so the toasts come in check
        // order: card number, repeated number, holder phone present, phone format (10 digits fail,
        // 11 pass), numbers matching, agreement ticked.
        tap(confirm);
        assertEquals("请先输入油卡", ShadowToast.getTextOfLatestToast());
        type(root, R.id.oidcard_num_edit, "9030000012345678");
        tap(confirm);
        assertEquals("请再次输入油卡", ShadowToast.getTextOfLatestToast());
        // The repeated number differs only in its last digit (…0 against …8); the mismatch is
        // reported only after both phone checks pass.
        type(root, R.id.oidcard_num_edit_confirm, "9030000012345670");
        type(root, R.id.cardholder_edit, "王五");
        tap(confirm);
        assertEquals("请输入持卡人手机号", ShadowToast.getTextOfLatestToast());
        type(root, R.id.phone_num_edit, "1380000000");
        tap(confirm);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(root, R.id.phone_num_edit, "13800000000");
        tap(confirm);
        assertEquals("两次油卡号码不一致", ShadowToast.getTextOfLatestToast());
        type(root, R.id.oidcard_num_edit_confirm, "9030000012345678");
        tap(confirm);
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast());

        // Picking the second company swaps the two check icons, and the request then carries type
        // "2".
        tap(add.findViewById(R.id.r2_zhongshiyou));
        assertEquals(R.mipmap.icon_check_true, drawableOf(add, R.id.icon_shiyou));
        assertEquals(R.mipmap.icon_check_false, drawableOf(add, R.id.icon_shihua));
        tap(add.findViewById(R.id.protocol_view));
        tap(confirm);
        // The confirm dialog shows the card number on a second line under the question.
        assertEquals("请确认您要添加的油卡卡号\n9030000012345678", appDialogHint());
        ScreenSupport.confirmAppDialog();
        Map<String, Object> sent = awaitRequest(backend, "/api/user/add_fuelcard");
        assertEquals("9030000012345678", params(sent).get("cardno"));
        assertEquals("王五", params(sent).get("name"));
        assertEquals("13800000000", params(sent).get("phone"));
        assertEquals("2", params(sent).get("type"));
        assertEquals("7", params(sent).get("uid"));
        Backend.idleUntil(add::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // A successful add finishes only AddOilCardAct; the list below it stays open.
        assertFalse(list.isFinishing());
    }

    /**
     * Returns the resource id that the ImageView's drawable was created from, so the test can tell
     * which check icon is shown.
     */
    private static int drawableOf(Activity act, int id) {
        return shadowOf(((ImageView) act.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
