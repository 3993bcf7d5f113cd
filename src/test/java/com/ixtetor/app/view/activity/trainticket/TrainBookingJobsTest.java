/*
 * Covers the train flow from a train's seat list to the created order, plus the passenger book and
 * the stop timetable. Each test starts logged in, and screens are built from the Intent extras the
 * previous screen would send, with train G1 taken from the shipped day list. pickPassengers runs
 * the picker round trip the reservation needs: open from the reservation, wait for the contacts
 * load, tap names, confirm and return the result.
 */
package com.ixtetor.app.view.activity.trainticket;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.returnResult;
import static com.ixtetor.app.view.activity.TravelTesting.row;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.bean.TainOrderInfo;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.view.activity.LoginAct;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A train's seats, reserving one for picked passengers, the passenger book, the timetable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TrainBookingJobsTest {

    /**
     * Contacts path; the book requests it again after each delete or add.
     */
    private static final String CONTACTS = "/api/user/top_contacts";

    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /** Train G1 of the shipped day list. */
    private static CheckAllTicketsBean.DataBean g1() {
        return shipped("api/fuli/train_lines_list", CheckAllTicketsBean.class).getData().get(0);
    }

    /**
     * Position 0 selects the 二等座 row of G1, as the reservation title shows.
     */
    private static TrainTicketReServerActivity reserve() {
        Intent intent = new Intent().putExtra("train_trip_info", g1()).putExtra("seatsDate", "2030-06-01")
                .putExtra("position", 0);
        return Robolectric.buildActivity(TrainTicketReServerActivity.class, intent).setup().get();
    }

    /** Picks passengers on the screen that the reservation opens, and hands them back. */
    private void pickPassengers(Activity reservation, String... names) {
        Session.tap(reservation, R.id.train_reserve_add_user);
        Intent request = next(reservation, TrainSelectPassengerActivity.class);
        // The reservation opens the picker in type 1.
        assertEquals(1, request.getIntExtra("type", 0));
        // Counts earlier contact loads first, so the wait below is for this picker's own load and
        // not one made before.
        int loads = (int) count(backend, CONTACTS);
        Activity picker = Host.open(request).get();
        answered(backend, CONTACTS, loads + 1);
        for (String name : names) {
            Session.tap(row(picker, name));
        }
        Session.tap(picker, R.id.confirm_btn);
        returnResult(reservation, request, picker);
    }

    @Test
    public void aTrainsSeatWithTicketsLeftOpensItsReservation() {
        Intent intent = new Intent().putExtra("seatsList", g1()).putExtra("seatsDate", "2030-06-01");
        TrainCheCiDetailActivity detail = Robolectric.buildActivity(TrainCheCiDetailActivity.class, intent).setup().get();
        assertTrue(texts(detail).containsAll(Arrays.asList("2030-06-01", "G1", "北京南", "上海虹桥", "一等座", "￥933", "5张")));

        // The day list shows 商务座 at 0 tickets; its button only shows a toast, while 一等座 opens the
        // reservation.
        tapInRow(detail, "商务座", R.id.reserve_btn);
        assertEquals("暂无该时间段的票", toast());
        tapInRow(detail, "一等座", R.id.reserve_btn);
        Intent reservation = next(detail, TrainTicketReServerActivity.class);
        // Position 1 is the 一等座 row, where reserve() uses 0 for 二等座.
        assertEquals(1, reservation.getIntExtra("position", -1));
        assertEquals("2030-06-01", reservation.getStringExtra("seatsDate"));
        assertEquals("G1", ((CheckAllTicketsBean.DataBean) reservation.getSerializableExtra("train_trip_info"))
                .getTrainNumber());

        Session.tap(detail, R.id.huochepiao_jiantou_hui);
        // The timetable is opened with the train number and the day.
        Intent schedule = next(detail, TrainScheduleActivity.class);
        assertEquals("G1", schedule.getStringExtra("train_number"));
        assertEquals("2030-06-01", schedule.getStringExtra("date"));
    }

    @Test
    public void aReservationForPickedPassengersCreatesTheOrderAndShowsIt() {
        TrainTicketReServerActivity reservation = reserve();
        assertEquals("二等座", text(reservation, R.id.train_reserve_type));
        pickPassengers(reservation, "张三", "李四");
        assertEquals("共2人", text(reservation, R.id.total_people_count));
        // Two passengers at the 553.5 fare the day list shows for G1 give ￥1107.
        assertEquals("￥1107", text(reservation, R.id.money_all));

        Session.type(reservation, R.id.edit_name, "张三");
        Session.type(reservation, R.id.edit_phone, "13800000001");
        Session.tap(reservation, R.id.recharge);
        Map<String, Object> sent = answered(backend, "/api/order/train_order_create");
        assertEquals("G1", sent.get("train_number"));
        assertEquals("2030-06-01", sent.get("date"));
        assertEquals("二等座", sent.get("seat_name"));
        // Both picked contacts go as their ids joined by a comma, and uid "7" comes from the
        // logged-in session.
        assertEquals("11,12", sent.get("contacts_ids"));
        assertEquals("7", sent.get("uid"));
        assertEquals("13800000001", sent.get("phone"));

        Intent order = next(reservation, TrainTickersOrderDetailActivity.class);
        // The order detail receives the created order, and the reservation finishes so it is not
        // left behind.
        assertEquals("T2030060100001", ((TainOrderInfo) order.getSerializableExtra("tainOrderInfo")).getData().getOrderno());
        assertTrue(reservation.isFinishing());
    }

    @Test
    public void aReservationNeedsPassengersAndAContact() {
        TrainTicketReServerActivity reservation = reserve();
        // Checks run in this order: passengers, contact name, phone, then phone format, where a
        // seven-digit number is refused.
        Session.tap(reservation, R.id.recharge);
        assertEquals("请添加乘客", toast());
        pickPassengers(reservation, "李四");
        Session.tap(reservation, R.id.recharge);
        assertEquals("请输入联系人姓名", toast());
        Session.type(reservation, R.id.edit_name, "李四");
        Session.tap(reservation, R.id.recharge);
        assertEquals("请输入联系人手机号", toast());
        Session.type(reservation, R.id.edit_phone, "1380000");
        Session.tap(reservation, R.id.recharge);
        assertEquals("手机号格式不正确", toast());
        Backend.idleUntil(() -> true);
        // After idling, no refused tap has created an order.
        assertEquals(0, count(backend, "/api/order/train_order_create"));
    }

    @Test
    public void aPassengerIsDeletedOrAddedAndTheBookReloads() {
        TrainSelectPassengerActivity book = Robolectric.buildActivity(TrainSelectPassengerActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        Map<String, Object> asked = answered(backend, CONTACTS);
        // The book loads page size "16" for uid "7"; type 1 gives the title 选择乘客, while type 2
        // gives 选择乘机人.
        assertEquals("7", asked.get("uid"));
        assertEquals("16", asked.get("page_size"));
        assertEquals("选择乘客", text(book, R.id.title_name));

        tapInRow(book, "张三", R.id.delete_btn);
        // Deleting 张三 sends id 11 and triggers a second contacts load.
        assertEquals("11", answered(backend, "/api/user/del_contacts").get("id"));
        answered(backend, CONTACTS, 2);

        Session.tap(book, R.id.select_passenger_add_view);
        Intent request = next(book, TrainEditPassengerActivity.class);
        Activity edit = Host.open(request).get();
        Session.type(edit, R.id.et_passenger_name, "王五");
        // A ten-character ID number is refused. The eighteen-character one is saved through
        // add_contacts; the editor then finishes and its result makes the book load a third time.
        Session.type(edit, R.id.et_idcard, "1101011990");
        Session.tap(edit, R.id.save_btn);
        assertEquals("身份证号格式不正确", toast());
        Session.type(edit, R.id.et_idcard, "110101199001011234");
        Session.type(edit, R.id.et_phone, "13900000009");
        Session.tap(edit, R.id.save_btn);
        Map<String, Object> added = answered(backend, "/api/user/add_contacts");
        assertEquals("王五", added.get("passenger_name"));
        assertEquals("13900000009", added.get("passenger_tel"));
        assertTrue(edit.isFinishing());
        returnResult(book, request, edit);
        answered(backend, CONTACTS, 3);
    }

    @Test
    public void thePassengerBookSendsAGuestToLogin() {
        // Logged out, the book opens LoginAct at once and again from change_account, and never
        // asks for contacts.
        Session.loggedOut();
        TrainSelectPassengerActivity book = Robolectric.buildActivity(TrainSelectPassengerActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals("选择乘机人", text(book, R.id.title_name));
        next(book, LoginAct.class);
        Session.tap(book, R.id.change_account_btn);
        next(book, LoginAct.class);
        assertNull(Session.sent(backend, CONTACTS));
    }

    @Test
    public void theTimetableListsTheTrainsStops() {
        Intent intent = new Intent().putExtra("train_number", "G1").putExtra("date", "2030-06-01");
        TrainScheduleActivity schedule = Robolectric.buildActivity(TrainScheduleActivity.class, intent).setup().get();
        // The stops request carries the train number and date, and the rows show the header plus a
        // stop's times and dwell.
        Map<String, Object> sent = answered(backend, "/api/fuli/train_stopstations_list");
        assertEquals("G1", sent.get("train_number"));
        assertEquals("2030-06-01", sent.get("date"));
        assertTrue(texts(schedule).containsAll(Arrays.asList("G1  2030-06-01", "南京南", "10:00", "10:02", "2分钟")));
    }
}
