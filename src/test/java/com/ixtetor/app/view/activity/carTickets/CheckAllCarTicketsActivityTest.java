/*
 * Opens the coach list for a city pair and day, then checks the request fields, the full row of a
 * coach with tickets left and the state of one without, and that tapping a row starts no other
 * screen.
 */
package com.ixtetor.app.view.activity.carTickets;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.row;
import static com.ixtetor.app.view.activity.TravelTesting.tapListRow;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;

import java.util.Arrays;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A day's coach tickets between two cities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckAllCarTicketsActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theDaysCoachesAreListedWithTheTicketsLeft() {
        Intent intent = new Intent().putExtra("start_addr", "杭州").putExtra("end_addr", "宁波")
                .putExtra("date", "2030-06-01").putExtra("item_id", "9001");
        CheckAllCarTicketsActivity list = Robolectric.buildActivity(CheckAllCarTicketsActivity.class, intent).setup().get();
        Map<String, Object> sent = answered(backend, "/api/fuli/coach_lines_list");
        assertEquals("杭州", sent.get("start_addr"));
        assertEquals("宁波", sent.get("end_addr"));
        assertEquals("2030-06-01", sent.get("date"));
        // item_id is in the Intent but is not forwarded in the request, unlike the flight list.
        assertFalse(sent.containsKey("item_id"));

        assertTrue(texts(list).containsAll(Arrays.asList("杭州-宁波", "2030-06-01")));
        View open = row(list, "大型高一");
        // A row's texts come in this order: time, both stations, arrow, coach type, currency sign,
        // price, tickets left and status.
        assertEquals(Arrays.asList("08:30", "杭州汽车客运中心", "→", "宁波汽车南站", "大型高一", "￥", "68", "余5张", "有票"),
                texts(open));
        assertTrue(texts(row(list, "中型中级")).containsAll(Arrays.asList("余0张", "无票")));

        // Tapping a coach row leaves no next screen.
        tapListRow(list, "大型高一");
        assertNull(Host.nextScreen(list));
    }
}
