/*
 * Tests the train list screen: the request built from the Intent, the rows shown, the day buttons
 * and a pull-down reload that comes back empty. open() starts the screen for one station pair on a
 * given date. The tests then wait on LINES requests by their running number, so each step relies
 * on the earlier requests having been made.
 */
package com.ixtetor.app.view.activity.trainticket;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.pullDown;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapListRow;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Session;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A day's trains between two stations, day stepping, and opening one train. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CheckAllTicketsActivityTest {

    private static final String LINES = "/api/fuli/train_lines_list";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public Backend backend = new Backend();

    private static CheckAllTicketsActivity open(String date) {
        Intent intent = new Intent().putExtra("start_addr", "北京南").putExtra("end_addr", "上海虹桥")
                .putExtra("date", date);
        return Robolectric.buildActivity(CheckAllTicketsActivity.class, intent).setup().get();
    }

    @Test
    public void theDaysTrainsAreListedAndATapOpensTheTrainsSeats() {
        CheckAllTicketsActivity list = open("2030-06-01");
        Map<String, Object> sent = answered(backend, LINES);
        assertEquals("北京南", sent.get("start_addr"));
        assertEquals("上海虹桥", sent.get("end_addr"));
        assertEquals("2030-06-01", sent.get("date"));
        // Seat counts show even when zero, as for 商务座 on G1.
        assertTrue(texts(list).containsAll(Arrays.asList("北京南-上海虹桥", "G1", "553.5", "二等座:12张",
                "商务座:0张", "T109")));

        tapListRow(list, "T109");
        // Tapping T109 hands its bean as seatsList together with the list's date.
        Intent detail = next(list, TrainCheCiDetailActivity.class);
        assertEquals("T109", ((CheckAllTicketsBean.DataBean) detail.getSerializableExtra("seatsList")).getTrainNumber());
        assertEquals("2030-06-01", detail.getStringExtra("seatsDate"));
    }

    @Test
    public void theDayButtonsStepTheDayButNotBeforeToday() {
        CheckAllTicketsActivity list = open("2030-06-01");
        answered(backend, LINES);
        // Next day asks for 2030-06-02 as the second request; the day before brings the third
        // request back to 2030-06-01.
        Session.tap(list, R.id.train_day_next);
        assertEquals("2030-06-02", answered(backend, LINES, 2).get("date"));
        Session.tap(list, R.id.train_day_before);
        assertEquals("2030-06-01", answered(backend, LINES, 3).get("date"));

        // Opened on today's date in yyyy-MM-dd form. The day-before button then only shows a
        // toast, and after idling there are still four list requests, so the refused step sent
        // none.
        CheckAllTicketsActivity today = open(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        answered(backend, LINES, 4);
        Session.tap(today, R.id.train_day_before);
        assertEquals("过去的票无法获取", toast());
        Backend.idleUntil(() -> true);
        assertEquals(4, Session.paths(backend).stream().filter(LINES::equals).count());
    }

    @Test
    public void aReloadThatFindsNoTrainsEmptiesTheListAndShowsNoData() throws Exception {
        // Own backend: the first load gets the shipped list and the reload gets an empty data
        // array.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/fuli/train_lines_list", shipped("api/fuli/train_lines_list"));
            CheckAllTicketsActivity list = open("2030-06-01");
            answered(own, LINES);
            assertTrue(texts(list).contains("G1"));

            own.answer("api/fuli/train_lines_list", "{\"code\":200,\"message\":\"获取成功\",\"data\":[]}");
            pullDown(list.findViewById(R.id.listview));
            answered(own, LINES, 2);
            // An empty reload shows ll_no_data and removes the G1 row, so old rows are not kept.
            assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_data).getVisibility());
            assertFalse(texts(list).contains("G1"));
        } finally {
            own.after();
        }
    }
}
