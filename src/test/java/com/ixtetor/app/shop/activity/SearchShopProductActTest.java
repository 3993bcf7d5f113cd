/*
 * Checks the search entry screen: its hot words, how a search opens the results screen with the
 * word as content, and the history it keeps as a JSON array string under lableList in the
 * save_list preferences. open waits until the hot word flow is filled. Tests seed the history by
 * writing that preference before opening the screen, then read it back through history to check
 * order, repeats, clearing and the sixteen-word limit.
 */
package com.ixtetor.app.shop.activity;

import static com.ixtetor.app.shop.ShopTesting.nextScreen;
import static com.ixtetor.app.shop.ShopTesting.tap;
import static com.ixtetor.app.shop.ShopTesting.texts;
import static com.ixtetor.app.shop.ShopTesting.waitForText;
import static com.ixtetor.app.shop.ShopTesting.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The goods search screen opened by the shop tab's search box. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopProductActTest {

    @Rule
    public Backend backend = new Backend();

    private SearchShopProductAct open() {
        SearchShopProductAct screen = Robolectric.buildActivity(SearchShopProductAct.class).setup().get();
        waitForText(screen.findViewById(R.id.search_hot_flow), "蓝牙耳机");
        return screen;
    }

    /**
     * Returns the raw stored history string, or null when nothing has been saved.
     */
    private static String history() {
        return Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).getString("lableList", null);
    }

    @Test
    public void aTypedWordIsSearchedAndKeptInTheHistory() {
        SearchShopProductAct screen = open();
        // Hot words are shown in the order they are served.
        assertEquals(Arrays.asList("保温杯", "蓝牙耳机", "T恤", "坚果"), texts(screen.findViewById(R.id.search_hot_flow)));
        // The right button reads 取消 while the box is empty and turns into 搜索 once text is typed,
        // so one button both closes and searches.
        TextView button = screen.findViewById(R.id.cancel_btn);
        assertEquals("取消", button.getText().toString());

        ((EditText) screen.findViewById(R.id.search_edit)).setText("保温杯");
        assertEquals("搜索", button.getText().toString());
        tap(button);

        assertEquals("保温杯", nextScreen(screen, SearchResultListActivity.class).getStringExtra("content"));
        // The search stores the word as the only history entry and shows it in the history flow.
        assertEquals("[\"保温杯\"]", history());
        assertEquals(Arrays.asList("保温杯"), texts(screen.findViewById(R.id.search_flow)));
    }

    @Test
    public void theHistoryRules() {
        // commit, not apply, writes the seed before the screen is opened and reads it.
        Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).edit()
                .putString("lableList", "[\"T恤\",\"坚果\"]").commit();
        SearchShopProductAct screen = open();
        View flow = screen.findViewById(R.id.search_flow);
        assertEquals(Arrays.asList("T恤", "坚果"), texts(flow));

        // a history word is searched when tapped
        tap((View) withText(flow, "坚果").getParent());
        // Tapping a stored word, through the parent of its text view, searches that word.
        assertEquals("坚果", nextScreen(screen, SearchResultListActivity.class).getStringExtra("content"));

        // the keyboard's search key searches too; a known word is not added again, a new one first
        EditText edit = screen.findViewById(R.id.search_edit);
        edit.setText("T恤");
        // IME_ACTION_SEARCH stands in for the keyboard's search key and searches like the button.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("T恤", nextScreen(screen, SearchResultListActivity.class).getStringExtra("content"));
        // T恤 is already stored, so the history is unchanged; 耳机 is new and goes to the front.
        assertEquals("[\"T恤\",\"坚果\"]", history());
        edit.setText("耳机");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("[\"耳机\",\"T恤\",\"坚果\"]", history());

        // "清除" empties it
        tap(screen.findViewById(R.id.btn_clear));
        // Clearing stores an empty array rather than removing the key, and empties the flow.
        assertEquals("[]", history());
        assertTrue(texts(flow).isEmpty());

        // with nothing typed the button closes the screen
        edit.setText("");
        // Takes any screen already started off the queue, so the null check below sees only what
        // the cancel tap does.
        Host.nextScreen(screen);
        tap(screen.findViewById(R.id.cancel_btn));
        assertTrue(screen.isFinishing());
        assertNull(Host.nextScreen(screen));
    }

    @Test
    public void aFullHistoryTakesNoMoreWordsButStillSearches() {
        // Builds a full history of sixteen words, w0 to w15, as a JSON array string.
        StringBuilder full = new StringBuilder("[");
        for (int i = 0; i < 16; i++) {
            full.append(i == 0 ? "" : ",").append("\"w").append(i).append('"');
        }
        String sixteen = full.append(']').toString();
        Host.app().getSharedPreferences("save_list", Context.MODE_PRIVATE).edit().putString("lableList", sixteen).commit();
        SearchShopProductAct screen = open();

        ((EditText) screen.findViewById(R.id.search_edit)).setText("新词");
        tap(screen.findViewById(R.id.cancel_btn));
        assertEquals("新词", nextScreen(screen, SearchResultListActivity.class).getStringExtra("content"));
        // A full history stays exactly as seeded and the new word is not shown in it, yet the
        // search itself still opened the results.
        assertEquals(sixteen, history());
        assertFalse(texts(screen.findViewById(R.id.search_flow)).contains("新词"));
    }
}
