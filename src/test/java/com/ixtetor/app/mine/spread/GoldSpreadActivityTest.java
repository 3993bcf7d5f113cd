/*
 * Tests the gold promotion list of the user's own posts. The shared list field is filled by
 * open(), and changePrice and the paging tests read it, so every test calls open() first. The
 * tests cover four cases: the first page and the hand-off of a post to the pay screen, a price
 * change that is saved with a dialog and a reload, prices refused locally or by the server, and
 * paging at the end of the list. That last case includes a refused page that must still let the
 * end load again.
 */
package com.ixtetor.app.mine.spread;

import static com.ixtetor.app.testing.Session.awaitAnswer;
import static com.ixtetor.app.testing.Session.paths;
import static com.ixtetor.app.testing.Session.tap;
import static com.ixtetor.app.testing.Shown.item;
import static com.ixtetor.app.testing.Shown.next;
import static com.ixtetor.app.testing.Shown.text;
import static com.ixtetor.app.testing.Shown.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.SelectPayActivity;
import com.ixtetor.app.bean.PayActBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.OwnData;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Gold promotion of my posts (pay for one, change its price per click). */
@RunWith(RobolectricTestRunner.class)
public class GoldSpreadActivityTest {

    /**
     * Fake backend; shipped() and answer() choose the reply of one path, and requests() and
     * paths() read what was sent.
     */
    @Rule
    public OwnData backend = new OwnData();

    /**
     * The post list of the current screen; it is null until open() runs.
     */
    private RecyclerView list;

    /**
     * Waits both for the list call to be answered and for the first post's title to be drawn, so
     * callers can look rows up at once.
     */
    private GoldSpreadActivity open() throws Exception {
        backend.shipped("api/user/all_job");
        GoldSpreadActivity screen = Robolectric.buildActivity(GoldSpreadActivity.class).setup().get();
        awaitAnswer(backend, "/api/user/all_job");
        list = screen.findViewById(R.id.rcyview);
        Backend.idleUntil(() -> texts(list).contains("九成新自行车转让"));
        return screen;
    }

    /** Taps 修改价格 on the post's row, types the price and confirms; the popup it used. */
    private PopupWindow changePrice(String post, String price) {
        tap(item(list, post).findViewById(R.id.tv_edit));
        // The price popup is not a child of the activity, so it is taken as the app's latest popup
        // window.
        PopupWindow popup = shadowOf(Host.app()).getLatestPopupWindow();
        View content = popup.getContentView();
        // This popup is opened with its total-price line hidden, leaving only the unit price to
        // edit.
        assertFalse(content.findViewById(R.id.ll_allprice).isShown());
        ((EditText) content.findViewById(R.id.ed_price)).setText(price);
        tap(content.findViewById(R.id.tv_confirm));
        return popup;
    }

    /** The message of the dialog the answer to a price change opened. */
    private static String dialogMessage() {
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // String.valueOf turns the message CharSequence into a String; a null text would read
        // "null".
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    @Test
    public void myPostsListAndOneIsPromotedThroughThePayScreen() throws Exception {
        GoldSpreadActivity screen = open();
        // The first recorded request is the list load made during open().
        Map<String, Object> params = backend.requests().get(0);
        assertEquals("GET", params.get("method"));
        // Copying into a TreeMap sorts the keys, so the parameters print in a fixed order,
        // {page=1, page_size=20}.
        assertEquals("{page=1, page_size=20}", String.valueOf(new TreeMap<>((Map<?, ?>) params.get("params"))));
        assertEquals("点金推广", text(screen, R.id.title_name));
        assertEquals(Arrays.asList("九成新自行车转让", "预算：", "￥100.00", "单价：", "￥0.50", "买来只骑过几次",
                "修改价格", "立即推广"), texts(item(list, "九成新自行车转让")));

        tap(item(list, "家电上门维修").findViewById(R.id.tv_status));
        PayActBean pay = (PayActBean) next(screen, SelectPayActivity.class).getSerializableExtra("PayActBean");
        assertEquals(1, pay.getFromType());
        assertEquals("立即推广", pay.getTitle());
        // The promote button hands the post's id 105 to the pay bean as gole_tz_id, with from type
        // 1.
        assertEquals(105, pay.getGole_tz_id());
    }

    @Test
    public void aNewPriceIsSavedShownInADialogAndTheListReloads() throws Exception {
        backend.shipped("api/price/save_prestore_price");
        open();
        PopupWindow popup = changePrice("九成新自行车转让", "0.8");
        // The popup closes as soon as confirm is tapped, before the save is answered.
        assertFalse(popup.isShowing());
        Map<String, Object> saved = awaitAnswer(backend, "/api/price/save_prestore_price");
        assertEquals("104", saved.get("job_id"));
        assertEquals("0.8", saved.get("prestore_price"));
        assertEquals("修改成功", dialogMessage());
        // After the success dialog the list reloads from page 1.
        assertEquals("1", awaitAnswer(backend, "/api/user/all_job", 2).get("page"));
    }

    @Test
    public void anEmptyOrBrokenPriceIsRefusedAndARefusedSaveKeepsTheList() throws Exception {
        // The save reply is set to a refusal up front; it only matters for the second price below.
        backend.answer("api/price/save_prestore_price", "{\"code\":10001,\"message\":\"价格过低\"}");
        open();
        PopupWindow popup = changePrice("九成新自行车转让", "");
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        // Clears the earlier toast so the next assertion can only see the toast from the "."
        // input.
        ShadowToast.reset();
        ((EditText) popup.getContentView().findViewById(R.id.ed_price)).setText(".");
        tap(popup.getContentView().findViewById(R.id.tv_confirm));
        // A lone dot is refused like an empty field, and the popup stays open.
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShowing());
        // Neither refused input reaches the server.
        assertFalse(paths(backend).contains("/api/price/save_prestore_price"));

        // Closes the old popup, because changePrice opens a new one and reads the latest popup
        // window.
        popup.dismiss();
        changePrice("家电上门维修", "0.1");
        assertEquals("105", awaitAnswer(backend, "/api/price/save_prestore_price").get("job_id"));
        assertEquals("价格过低", dialogMessage());
        // A refused save shows the server message but does not reload, so only the opening list
        // call is recorded.
        assertEquals(1, Collections.frequency(paths(backend), "/api/user/all_job"));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPage() throws Exception {
        open();
        int rows = list.getAdapter().getItemCount();
        list.scrollToPosition(rows - 1);
        // Lets 100 ms of main-looper time pass so the scroll settles before the idle state is
        // reported.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Calling onScrollStateChanged directly reports that scrolling stopped at the last row,
        // which triggers the next-page request.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper();
        assertEquals("2", awaitAnswer(backend, "/api/user/all_job", 2).get("page"));
        // The answer to page 2 adds two rows to the adapter.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == rows + 2);
    }

    @Test
    public void aRefusedPageEndsItsSpinnerSoTheEndLoadsAgain() throws Exception {
        open();
        // The refusal is set only after open(), so the first page still loads and only later pages
        // are refused.
        backend.answer("api/user/all_job", "{\"code\":10001,\"message\":\"系统繁忙\"}");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("2", awaitAnswer(backend, "/api/user/all_job", 2).get("page"));
        // After the refused page 2, reporting idle at the end again sends another request, now for
        // page 3.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals("3", awaitAnswer(backend, "/api/user/all_job", 3).get("page"));
    }
}
