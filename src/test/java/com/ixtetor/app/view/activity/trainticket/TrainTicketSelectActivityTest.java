/*
 * Robolectric tests of the ticket search form against a Backend rule. open() waits for the air
 * items request the form makes on start. choose() taps a station field, waits for that field's
 * station-list request and picks a station by name. The tests check the next screen's extras for
 * train and flight searches, and the toasts the form shows for missing or equal stations.
 */
package com.ixtetor.app.view.activity.trainticket;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.pick;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.airlinetickets.CheckAllAirLineTicketsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The ticket search form (train, flight and coach tabs) and its order-list link. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainTicketSelectActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Every test starts only after the form's opening request for air items has been seen.
     */
    private TrainTicketSelectActivity open() {
        TrainTicketSelectActivity form = Robolectric.buildActivity(TrainTicketSelectActivity.class).setup().get();
        answered(backend, "/api/fuli/air_items_list");
        return form;
    }

    /**
     * Reads how many requests the path already has, so it waits for the one this tap sends. For
     * example, picking the end station after the start one on the same list waits for request 2 (1
     * + 1); pick then chooses the station by its name.
     */
    private void choose(TrainTicketSelectActivity form, int field, String path, String station) {
        int sent = (int) count(backend, path);
        Session.tap(form, field);
        answered(backend, path, sent + 1);
        pick(station);
    }

    @Test
    public void aTrainSearchOpensTheDaysTrainsBetweenThePickedStations() {
        TrainTicketSelectActivity form = open();
        choose(form, R.id.start_city, "/api/fuli/train_stations_list", "上海虹桥");
        choose(form, R.id.end_city, "/api/fuli/train_stations_list", "北京南");
        // The swap button trades the two stations, so the search goes from 北京南 to 上海虹桥.
        Session.tap(form, R.id.exchange_btn);
        assertEquals("北京南", text(form, R.id.start_city));

        Session.tap(form, R.id.check_btn);
        Intent list = next(form, CheckAllTicketsActivity.class);
        assertEquals("北京南", list.getStringExtra("start_addr"));
        assertEquals("上海虹桥", list.getStringExtra("end_addr"));
        // With no date chosen, today's date is sent as yyyy-MM-dd.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()), list.getStringExtra("date"));

        // The my-orders link opens the train order list with order_type 1.
        Session.tap(form, R.id.my_order_view);
        Intent orders = next(form, TrainTicketsOrderListAct.class);
        assertEquals("火车票订单", orders.getStringExtra("title"));
        assertEquals(1, orders.getIntExtra("order_type", 0));
    }

    @Test
    public void aFlightSearchSendsTheAirportCodesAndTheFlightItem() {
        TrainTicketSelectActivity form = open();
        ((XTabLayout) form.findViewById(R.id.xtablayout)).getTabAt(1).select();
        choose(form, R.id.start_city, "/api/fuli/air_stations_list", "北京");
        choose(form, R.id.end_city, "/api/fuli/air_stations_list", "上海");
        Session.tap(form, R.id.check_btn);

        Intent list = next(form, CheckAllAirLineTicketsActivity.class);
        assertEquals("北京", list.getStringExtra("start_addr"));
        assertEquals("BJS", list.getStringExtra("airStartCode"));
        assertEquals("SHA", list.getStringExtra("airEndCode"));
        assertEquals("9001", list.getStringExtra("item_id"));
    }

    @Test
    public void theSearchNeedsTwoDifferentStationsAndATabSwitchClearsThem() {
        TrainTicketSelectActivity form = open();
        // The checks run in order: start missing, then end missing, then both equal, and each only
        // shows a toast.
        Session.tap(form, R.id.check_btn);
        assertEquals("请选择出发地", toast());
        choose(form, R.id.start_city, "/api/fuli/train_stations_list", "杭州东");
        Session.tap(form, R.id.check_btn);
        assertEquals("请选择目的地", toast());
        choose(form, R.id.end_city, "/api/fuli/train_stations_list", "杭州东");
        Session.tap(form, R.id.check_btn);
        assertEquals("出发地和目的地不能相同", toast());

        ((XTabLayout) form.findViewById(R.id.xtablayout)).getTabAt(2).select();
        assertEquals("出发地", text(form, R.id.start_city));
        Session.tap(form, R.id.end_city);
        assertEquals("请先选择出发地", toast());
        assertNull(Host.nextScreen(form));
    }
}
