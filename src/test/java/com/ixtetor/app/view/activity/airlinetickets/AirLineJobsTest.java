/*
 * Walks the flight booking flow over three screens: the day's flight list, a flight's cabins and
 * the booking form. Each test starts its screen directly from the Intent extras the previous
 * screen hands on, which the previous test checks through next(). Flight data comes from the
 * shipped air_lines_list answer through ca1501(), with the item id and date set that later screens
 * forward. The tall screen qualifier gives the list views room to lay out more rows.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.returnResult;
import static com.ixtetor.app.view.activity.TravelTesting.row;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.tapListRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.trainticket.TrainSelectPassengerActivity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A day's flights, a flight's cabins, booking a cabin for picked passengers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AirLineJobsTest {

    /**
     * Day flight list path; the numbered form of answered waits on a later request to it, as after
     * a day step.
     */
    private static final String LINES = "/api/fuli/air_lines_list";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /** Flight CA1501 of the shipped day list, as the flight list hands it on. */
    private static CheckAllAirLineListBean.DataBean ca1501() {
        // Takes the first flight of the shipped answer and sets the item id and date the list
        // would add. The booking screen reads both back, and the placed order sends them as
        // item_id and date.
        CheckAllAirLineListBean.DataBean flight =
                shipped("api/fuli/air_lines_list", CheckAllAirLineListBean.class).getData().get(0);
        flight.setItem_id("9001");
        flight.setDate("2030-06-01");
        return flight;
    }

    @Test
    public void theDaysFlightsAreAskedByAirportCodesAndATapOpensTheFlight() {
        // The Intent carries city names for the title and airport codes for the query; the request
        // is checked to hold the codes BJS and SHA, not the names.
        Intent intent = new Intent().putExtra("start_addr", "北京").putExtra("end_addr", "上海")
                .putExtra("date", "2030-06-01").putExtra("airStartCode", "BJS").putExtra("airEndCode", "SHA")
                .putExtra("item_id", "9001");
        CheckAllAirLineTicketsActivity list =
                Robolectric.buildActivity(CheckAllAirLineTicketsActivity.class, intent).setup().get();
        Map<String, Object> sent = answered(backend, LINES);
        assertEquals("BJS", sent.get("start_addr"));
        assertEquals("SHA", sent.get("end_addr"));
        assertEquals("2030-06-01", sent.get("date"));
        assertEquals("9001", sent.get("item_id"));
        assertTrue(texts(list).containsAll(Arrays.asList("北京-上海", "中国国航  CA1501", "980.0", "东方航空  MU5102")));

        // The next-day button makes a second list request for 2030-06-02. The detail Intent opened
        // afterwards carries that stepped date, not the one the screen was opened with.
        Session.tap(list, R.id.train_day_next);
        assertEquals("2030-06-02", answered(backend, LINES, 2).get("date"));
        tapListRow(list, "东方航空  MU5102");
        Intent detail = next(list, AirLineCheCiDetailActivity.class);
        // The tapped row's flight bean travels as seatsList, together with the date and item id.
        assertEquals("MU5102", ((CheckAllAirLineListBean.DataBean) detail.getSerializableExtra("seatsList")).getFlightNo());
        assertEquals("2030-06-02", detail.getStringExtra("seatsDate"));
        assertEquals("9001", detail.getStringExtra("item_id"));
    }

    @Test
    public void aCabinWithSeatsOpensItsBookingWithThePriceAndTaxes() {
        Intent intent = new Intent().putExtra("seatsList", ca1501()).putExtra("seatsDate", "2030-06-01")
                .putExtra("item_id", "9001");
        AirLineCheCiDetailActivity flight = Robolectric.buildActivity(AirLineCheCiDetailActivity.class, intent).setup().get();
        assertTrue(texts(flight).containsAll(Arrays.asList("2030-06-01", "中国国航CA 330机型", "经济舱 8.5折", "980")));

        // The first-class row only shows the no-tickets toast. The economy row opens booking with
        // seatPrice 970.0, jijian_fee 110.0, position 0 and the flight bean whose date and item id
        // were set above.
        tapInRow(flight, "头等舱 10折", R.id.reserve_btn);
        assertEquals("暂无该时间段的票", toast());
        tapInRow(flight, "经济舱 8.5折", R.id.reserve_btn);
        Intent booking = next(flight, AirLineTicketReServerActivity.class);
        assertEquals("970.0", booking.getStringExtra("seatPrice"));
        assertEquals("110.0", booking.getStringExtra("jijian_fee"));
        assertEquals(0, booking.getIntExtra("position", -1));
        CheckAllAirLineListBean.DataBean seatData = (CheckAllAirLineListBean.DataBean) booking.getSerializableExtra("seatData");
        assertEquals("2030-06-01", seatData.getDate());
        assertEquals("9001", seatData.getItem_id());

        // The notice view and the economy row's two links each open WebViewMarkAct on an article
        // page, with ids 13, 14 and 18 respectively.
        Session.tap(flight, R.id.tongzhi_view);
        assertTrue(next(flight, WebViewMarkAct.class).getStringExtra("url").endsWith("article_show_h5?id=13"));
        tapInRow(flight, "经济舱 8.5折", R.id.consign_intro);
        assertTrue(next(flight, WebViewMarkAct.class).getStringExtra("url").endsWith("article_show_h5?id=14"));
        tapInRow(flight, "经济舱 8.5折", R.id.refund_detail_btn);
        assertTrue(next(flight, WebViewMarkAct.class).getStringExtra("url").endsWith("article_show_h5?id=18"));
    }

    @Test
    public void aBookingForPickedPassengersIsPlacedAndPaid() {
        // Extras match what the economy cabin hands on in the previous test.
        Intent intent = new Intent().putExtra("seatData", ca1501()).putExtra("seatPrice", "970.0")
                .putExtra("jijian_fee", "110.0").putExtra("position", 0);
        AirLineTicketReServerActivity booking =
                Robolectric.buildActivity(AirLineTicketReServerActivity.class, intent).setup().get();
        // Paying before any passenger is picked is refused with a toast.
        Session.tap(booking, R.id.recharge);
        assertEquals("请添加乘机人", toast());

        Session.tap(booking, R.id.train_reserve_add_user);
        // The picker is started from the reservation's own request, loads its contacts, and its
        // result is handed back through returnResult; its title shows the flight form of the
        // picker.
        Intent request = next(booking, TrainSelectPassengerActivity.class);
        Activity picker = Host.open(request).get();
        assertEquals("选择乘机人", text(picker, R.id.title_name));
        answered(backend, "/api/user/top_contacts");
        Session.tap(row(picker, "李四"));
        Session.tap(picker, R.id.confirm_btn);
        returnResult(booking, request, picker);
        // One passenger at seatPrice 970.0 gives the ￥970 total.
        assertEquals("共1人", text(booking, R.id.total_people_count));
        assertEquals("￥970", text(booking, R.id.money_all));

        Session.type(booking, R.id.edit_name, "李四");
        Session.type(booking, R.id.edit_phone, "13800000002");
        Session.tap(booking, R.id.recharge);
        // The order sends the flight number, seat code "Y" and contacts_ids "12", the id of 李四 in
        // the contacts answer.
        Map<String, Object> sent = answered(backend, "/api/payi/air_payi");
        assertEquals("9001", sent.get("item_id"));
        assertEquals("2030-06-01", sent.get("date"));
        assertEquals("CA1501", sent.get("flight_no"));
        assertEquals("Y", sent.get("seat_code"));
        assertEquals("12", sent.get("contacts_ids"));
        Intent pay = next(booking, PayAct.class);
        assertEquals("A2030060100001", pay.getStringExtra("orderno"));
        assertEquals("1940", pay.getStringExtra("price"));
        // PayAct receives the order number and price from the answer, and the single tap placed
        // exactly one order.
        assertEquals(1, count(backend, "/api/payi/air_payi"));
    }
}
