/*
 * Drives the car list, the add/edit car form, a car's violation records and the apply-for-handling
 * order under Robolectric. Requests go to the Backend rule, and the TravelTesting helpers read
 * them back: `answered` waits for a path and returns the parameters sent, and `count` tells how
 * many were made. Every test starts with a logged-in Session; the guest test logs out itself. The
 * test that needs an empty record list builds a second Backend on a temporary folder and starts
 * and stops it by hand, so the shared rule keeps its usual replies.
 */
package com.ixtetor.app.view.activity;

import static com.ixtetor.app.view.activity.TravelTesting.answered;
import static com.ixtetor.app.view.activity.TravelTesting.confirmDialog;
import static com.ixtetor.app.view.activity.TravelTesting.count;
import static com.ixtetor.app.view.activity.TravelTesting.dialogHint;
import static com.ixtetor.app.view.activity.TravelTesting.next;
import static com.ixtetor.app.view.activity.TravelTesting.pick;
import static com.ixtetor.app.view.activity.TravelTesting.row;
import static com.ixtetor.app.view.activity.TravelTesting.shipped;
import static com.ixtetor.app.view.activity.TravelTesting.tapInRow;
import static com.ixtetor.app.view.activity.TravelTesting.text;
import static com.ixtetor.app.view.activity.TravelTesting.texts;
import static com.ixtetor.app.view.activity.TravelTesting.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CarInquiryDeailBean;
import com.ixtetor.app.bean.MyCarListBean;
import com.ixtetor.app.testing.Backend;
import com.ixtetor.app.testing.Host;
import com.ixtetor.app.testing.Session;
import com.ixtetor.app.utils.SPUtil;

import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The user's cars, adding and editing one, its violations, applying to have one handled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ViolationJobsTest {

    /**
     * Both paths serve two checks: waiting for the list and record requests, and counting them in
     * the guest test, where their sum must stay zero.
     */
    private static final String CARS = "/api/user/car_lists";
    private static final String RECORDS = "/api/user/wz_lists";

    /**
     * Root for the second Backend that the empty-records test builds with its own reply.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        Session.loggedIn();
    }

    /**
     * `setup()` carries the activity through its start-up callbacks, so the record request for
     * `carId` has been issued by the time a test reads the Backend.
     */
    private static CarInquiryDetailAct records(int carId) {
        return Robolectric.buildActivity(CarInquiryDetailAct.class, new Intent().putExtra("carId", carId)).setup().get();
    }

    @Test
    public void theCarsAreListedAndOneIsOpenedEditedOrDeleted() {
        ViolationsInquiryActivity cars = Robolectric.buildActivity(ViolationsInquiryActivity.class).setup().get();
        // The list request carries the session's uid "7" and asks for page "1".
        Map<String, Object> sent = answered(backend, CARS);
        assertEquals("7", sent.get("uid"));
        assertEquals("1", sent.get("page"));
        // A row is found by region plus plate, and shows penalty points, record count, fine total
        // and engine number.
        assertTrue(texts(row(cars, "浙A12345")).containsAll(Arrays.asList("6分", "2条", "400元", "发动机号：E1234567")));

        Session.tap(row(cars, "浙A12345"));
        // Tapping a row passes that car's server id to the records screen, here 41 for 浙A12345.
        assertEquals(41, next(cars, CarInquiryDetailAct.class).getIntExtra("carId", 0));
        // Editing goes through a confirm dialog; AddCarAct opens only after `confirmDialog()`.
        tapInRow(cars, "沪B67890", R.id.edit_btn);
        assertEquals("是否要编辑当前车辆？", dialogHint());
        confirmDialog();
        Intent edit = next(cars, AddCarAct.class);
        // The bean holds the plate without its region: the row 沪B67890 hands over car_number
        // "B67890".
        assertEquals("B67890", ((MyCarListBean.DataBean) edit.getSerializableExtra("carInfo")).getCar_number());

        tapInRow(cars, "沪B67890", R.id.delete_btn);
        assertEquals("确认删除当前车辆吗？", dialogHint());
        confirmDialog();
        // After a confirmed delete, id "42" is sent, then the list is fetched a second time; the
        // extra argument 2 waits for that second request.
        assertEquals("42", answered(backend, "/api/user/delete_car").get("id"));
        answered(backend, CARS, 2);
        Session.tap(cars, R.id.add_car);
        next(cars, AddCarAct.class);
    }

    @Test
    public void aGuestIsSentToLoginFromTheCarsAndTheirRecords() {
        Session.loggedOut();
        // A guest opening either screen is redirected to LoginAct.
        next(Robolectric.buildActivity(ViolationsInquiryActivity.class).setup().get(), LoginAct.class);
        next(records(41), LoginAct.class);
        // Neither screen sends a request before redirecting, so the combined count is 0.
        assertEquals(0, count(backend, CARS) + count(backend, RECORDS));
    }

    @Test
    public void aCarIsAddedOnceItsNumbersAreGiven() {
        AddCarAct add = Robolectric.buildActivity(AddCarAct.class).setup().get();
        assertEquals("添加车辆", text(add, R.id.title_name));
        // Submitting an empty form, then filling one field at a time, shows the order of the
        // checks: plate, frame number, engine number, then phone format.
        Session.tap(add, R.id.confirm_btn);
        assertEquals("请输入车牌号", toast());
        Session.type(add, R.id.et_car_num, "C24680");
        Session.tap(add, R.id.confirm_btn);
        assertEquals("请输入车架号", toast());
        Session.type(add, R.id.et_car_shibie_num, "LSVAB4180E2999999");
        Session.tap(add, R.id.confirm_btn);
        assertEquals("请输入发动机号", toast());
        Session.type(add, R.id.et_fadongji_num, "E2468");
        Session.type(add, R.id.et_phone, "1390000");
        Session.tap(add, R.id.confirm_btn);
        // A seven-digit phone is rejected, but clearing the phone afterwards lets the form submit,
        // so an empty phone passes the check.
        assertEquals("手机号格式不正确", toast());

        Session.type(add, R.id.et_phone, "");
        // Choosing big_car sends car_type "2", and the region picked from the city list is sent
        // separately from car_number.
        Session.tap(add, R.id.big_car);
        Session.tap(add, R.id.city_location);
        pick("苏");
        Session.tap(add, R.id.confirm_btn);
        Map<String, Object> sent = answered(backend, "/api/user/add_car");
        assertEquals("2", sent.get("car_type"));
        assertEquals("苏", sent.get("region"));
        assertEquals("C24680", sent.get("car_number"));
        assertEquals("E2468", sent.get("engineno"));
        assertEquals("添加成功", toast());
        // On success the form shows its toast and finishes itself.
        assertTrue(add.isFinishing());
    }

    @Test
    public void anEditedCarIsSentWithItsId() {
        // Uses the first car of the shipped car_lists reply as the `carInfo` extra, which is what
        // the list hands over for editing.
        MyCarListBean.DataBean car = shipped("api/user/car_lists", MyCarListBean.class).getData().get(0);
        AddCarAct edit = Robolectric.buildActivity(AddCarAct.class, new Intent().putExtra("carInfo", car)).setup().get();
        assertEquals("编辑车辆", text(edit, R.id.title_name));
        assertEquals("A12345", text(edit, R.id.et_car_num));
        // The edit form splits the car into region "浙" and plate "A12345".
        assertEquals("浙", text(edit, R.id.city_location));
        Session.type(edit, R.id.et_fadongji_num, "E7777777");
        Session.tap(edit, R.id.confirm_btn);
        Map<String, Object> sent = answered(backend, "/api/user/edit_car");
        // An edit sends the car's id "41". It also sends the frame number (classno) from the bean
        // unchanged, next to the newly typed engine number.
        assertEquals("41", sent.get("id"));
        assertEquals("E7777777", sent.get("engineno"));
        assertEquals("LSVAB4180E2123456", sent.get("classno"));
    }

    @Test
    public void aPickedViolationIsAppliedForAndPaid() {
        // The stored selectPosition value is put in place before the records screen opens.
        SPUtil.putAndApply(Host.app(), "selectPosition", 5);
        CarInquiryDetailAct records = records(41);
        assertEquals("41", answered(backend, RECORDS).get("id"));
        assertTrue(texts(records).containsAll(Arrays.asList("杭州市天目山路", "机动车不按规定停放", "￥150",
                "滞纳金： ￥10      服务费： ￥20")));
        Session.tap(records, R.id.pay_btn);
        // Paying with nothing picked only shows a toast.
        assertEquals("请选择违章记录", toast());

        Session.tap(row(records, "机动车不按规定停放"));
        Session.tap(records, R.id.pay_btn);
        CarInquiryDeailBean.DataBean picked =
                (CarInquiryDeailBean.DataBean) next(records, MyTrafficVQApplyOrderAct.class).getSerializableExtra("wzInfo");
        // The picked record travels as the `wzInfo` extra; its id 72 is what the order request
        // sends later.
        assertEquals(72, picked.getId());

        MyTrafficVQApplyOrderAct apply = Robolectric.buildActivity(MyTrafficVQApplyOrderAct.class,
                new Intent().putExtra("wzInfo", picked)).setup().get();
        // The total adds fine, late fee and service fee: 150 + 10 + 20 = 180.
        assertEquals("￥180", text(apply, R.id.wz_total_price));
        Session.tap(apply, R.id.submit_btn);
        assertEquals("72", answered(backend, "/api/order/wz_query_order").get("id"));
        Intent pay = next(apply, PayAct.class);
        assertEquals("W2030060100001", pay.getStringExtra("orderno"));
        // PayAct receives the order number and a price of "220" as strings; that price differs
        // from the 180 total shown on the apply screen.
        assertEquals("220", pay.getStringExtra("price"));
    }

    @Test
    public void aCarWithoutViolationsSaysSoAndHasNothingToPay() throws Exception {
        // `before()` and `after()` are the rule's own start and stop, called here in try/finally
        // so this Backend is stopped even when an assertion fails.
        Backend own = new Backend(folder.getRoot());
        own.before();
        try {
            own.answer("api/user/wz_lists", "{\"code\":200,\"message\":\"获取成功\",\"data\":[]}");
            CarInquiryDetailAct records = records(42);
            answered(own, RECORDS);
            // An empty data array shows the no-data panel with its message in place of a list.
            assertEquals(View.VISIBLE, records.findViewById(R.id.ll_no_data).getVisibility());
            assertEquals("该车辆暂无违规信息", ((TextView) records.findViewById(R.id.nodata_txt)).getText().toString());
            Session.tap(records, R.id.pay_btn);
            assertEquals("暂无订单支付", toast());
            // With nothing to pay, the pay button only shows a toast and opens no screen.
            assertNull(Host.nextScreen(records));
        } finally {
            own.after();
        }
    }
}
