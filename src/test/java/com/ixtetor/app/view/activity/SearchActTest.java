/*
 * Robolectric tests of SearchAct, run against a Backend rule that serves a copy of the shipped
 * answers and gets a reshaped hot-search answer before each test. The tests reach the screen from
 * the home tab or open it directly. They type terms and either tap the button or fire the
 * keyboard's search action. Each search is checked through the HomeStoreListActivity intent and
 * its "content" extra, and through the history the screen keeps as a JSON string array under
 * "lableList" in the "save_list" preferences. They also cover repeats, clearing, the sixteen-term
 * limit, cancelling and a failed hot-word load.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.ScreenSupport.assertShows;
import static com.ixtetor.app.view.activity.ScreenSupport.tap;
import static com.ixtetor.app.view.activity.ScreenSupport.text;
import static com.ixtetor.app.view.activity.ScreenSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.home.HomeFrag2;
import com.ixtetor.app.home.activity.HomeStoreListActivity;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Info 8: search (搜索) with its history and hot words. */
@RunWith(RobolectricTestRunner.class)
public class SearchActTest {

    @Rule
    public Backend backend = new Backend(ScreenSupport.shippedDataCopy());

    /**
     * Runs after the rule is in place, so every test's screen gets code 200 with a plain string
     * array in data; the tests then wait for 保温杯 and 蓝牙耳机 to show.
     */
    @Before
    public void hotWordsInTheShapeThisScreenReads() throws Exception {
        // goods/hotsearch: the shipped file has the shop search's shape (code 10000, result.list)
        backend.answer("api/goods/hotsearch", "{\"code\":200,\"message\":\"成功\",\"data\":[\"保温杯\",\"蓝牙耳机\"]}");
    }

    private static SearchAct open() {
        // Creates the screen directly, through resume, without going through the home tab; its
        // hot-word request starts but is not waited for here.
        return Robolectric.buildActivity(SearchAct.class).setup().get();
    }

    private static List<String> history() {
        // The "[]" default turns a missing key into an empty list, so history() is empty before
        // any search and after clearing.
        String json = Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).getString("lableList", "[]");
        return Arrays.asList(new Gson().fromJson(json, String[].class));
    }

    /**
     * Fails unless the next screen is the store list; the searched term travels in its "content"
     * extra.
     */
    private static String searchedFor(Activity act) {
        Intent next = Host.nextScreen(act);
        assertEquals(HomeStoreListActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("content");
    }

    private static TagFlowLayout historyTags(Activity act) {
        return act.findViewById(R.id.search_flow);
    }

    @Test
    public void searchesFromHomeAndKeepsTheTermsForNextTime() {
        MainActivity main = Host.start();
        tap(ScreenSupport.tabView(main, HomeFrag2.class, R.id.search_edit));
        // The tap on the home search box only asks for SearchAct, so the test starts that intent
        // itself.
        SearchAct act = (SearchAct) Host.open(Host.nextScreen(main)).get();
        ScreenSupport.awaitShown(act, "保温杯", "蓝牙耳机");
        Map<String, Object> hot = ScreenSupport.lastRequest(backend, "/api/goods/hotsearch");
        assertEquals("GET", hot.get("method"));

        // The button reads 取消 while the box is empty and 搜索 once text is typed; the same button
        // both cancels and searches.
        assertEquals("取消", text(act, R.id.cancel_btn));
        type(act.getWindow().getDecorView(), R.id.search_edit, "坚果");
        assertEquals("搜索", text(act, R.id.cancel_btn));
        tap(act.findViewById(R.id.cancel_btn));
        assertEquals("坚果", searchedFor(act));
        type(act.getWindow().getDecorView(), R.id.search_edit, "茶叶");
        ((EditText) act.findViewById(R.id.search_edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("茶叶", searchedFor(act));
        // Newest first: 坚果 was searched first, then 茶叶.
        assertEquals(Arrays.asList("茶叶", "坚果"), history());

        // A new screen rebuilds its tags from the stored list, so tag 0 is 茶叶 and tag 1 is 坚果.
        SearchAct again = open();
        assertShows(again, "茶叶", "坚果");
        tap(historyTags(again).getChildAt(1));
        assertEquals("坚果", searchedFor(again));
    }

    @Test
    public void theHistoryKeepsOneOfEachTermUpToSixteenAndCanBeCleared() {
        SearchAct act = open();
        for (String term : new String[] {"坚果", "茶叶", "坚果"}) {
            type(act.getWindow().getDecorView(), R.id.search_edit, term);
            tap(act.findViewById(R.id.cancel_btn));
        }
        // Trace: 坚果 gives [坚果], then 茶叶 gives [茶叶, 坚果], and the repeated 坚果 leaves the list as it
        // is rather than adding it or moving it to the front.
        assertEquals(Arrays.asList("茶叶", "坚果"), history());
        assertEquals(2, historyTags(act).getChildCount());

        // Clearing empties both the stored list and the shown tags.
        tap(act.findViewById(R.id.btn_clear));
        assertEquals(0, history().size());
        assertEquals(0, historyTags(act).getChildCount());

        List<String> full = new ArrayList<>();
        for (int i = 0; i < 16; i++) {
            full.add("词" + i);
        }
        // commit() writes at once, so the screen opened next reads all sixteen terms.
        Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).edit()
                .putString("lableList", new Gson().toJson(full)).commit();
        SearchAct fullHistory = open();
        type(fullHistory.getWindow().getDecorView(), R.id.search_edit, "坚果");
        tap(fullHistory.findViewById(R.id.cancel_btn));
        assertEquals("坚果", searchedFor(fullHistory));
        // At sixteen terms a new search still opens the store list, but 坚果 is not stored.
        assertEquals(full, history());

        // With the box empty the button reads 取消, so the tap closes the screen instead of
        // searching.
        type(fullHistory.getWindow().getDecorView(), R.id.search_edit, "");
        tap(fullHistory.findViewById(R.id.cancel_btn));
        assertTrue(fullHistory.isFinishing());
    }

    @Test
    public void failedHotWordsShowTheServersMessage() throws Exception {
        // Overrides the @Before answer; the server's message is shown as a toast.
        backend.answer("api/goods/hotsearch", "{\"code\":500,\"message\":\"热搜暂不可用\"}");
        open();
        Backend.idleUntil(() -> ShadowToast.showedToast("热搜暂不可用"));
    }
}
