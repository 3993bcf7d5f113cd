/*
 * Builds the order form from the trip bean and the chosen seat index. It keeps a passenger list
 * that only onActivityResult changes, and after each change showPassengers redraws the list, the
 * head count and the total. The fields tripInfo, seat and date are set once in initData and feed
 * the timetable link, the total and the order request. When the trip or seat cannot be found they
 * stay null, the total shows 0 and submitting stops with "订单异常，请重试". A successful order hands the
 * same passenger list and trip on to the order detail screen.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.bean.TainOrderInfo;
import com.ixtetor.app.bean.TrainPassengerInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.MyListView;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.library.TimeUtils;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Books a seat of one train. Opened by TrainNumberDetailListAdapter with "train_trip_info"
 * (CheckAllTicketsBean.DataBean), "seatsDate" (yyyy-MM-dd) and "position" (the seat's index).
 * Passengers are picked with TrainSelectPassengerActivity (request 101, "passengerList"); the
 * total is the seat price times their number. Submitting (recharge) checks "请添加乘客",
 * "请输入联系人姓名", "请输入联系人手机号" and "手机号格式不正确", then sends order/train_order_create; a
 * code-200 reply (TainOrderInfo) opens TrainTickersOrderDetailActivity with "tainOrderInfo",
 * "train_trip_info" and "passengerInfo", and closes this screen.
 */
public class TrainTicketReServerActivity extends AppCompatActivity {

    /**
     * Request code for the passenger picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_PASSENGER = 101;

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.buy_tickets_intro)
    TextView buyTicketsIntro;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.total_people_count)
    TextView total_people_count;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.train_ticket_intro1)
    LinearLayout trainTicketIntro1;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.train_ticket_intro2)
    TextView trainTicketIntro2;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.book_agreement_btn)
    TextView book_agreement_btn;
    @BindView(R.id.edit_name)
    TextView edit_name;
    @BindView(R.id.edit_phone)
    TextView edit_phone;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout train_tickers_reserve_view;
    @BindView(R.id.schedule_btn)
    RelativeLayout schedule_btn;

    private CheckAllTicketsBean.DataBean tripInfo;
    /**
     * The one seat being booked, chosen by the "position" index; it stays null if the trip has no
     * seats or the index is out of range.
     */
    private CheckAllTicketsBean.DataBean.TrainSeatsBean.TrainSeatBean seat;
    private String date;
    /**
     * Final, and its contents are replaced wholesale on each picker result; its size drives both
     * the head count and the total.
     */
    private final ArrayList<TrainPassengerInfo.DataBean> passengerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_reserver);
        ButterKnife.bind(this);
        titleName.setText("填写订单");
        // initData runs first so that seat is already set when showPassengers computes the first
        // total, which starts at 0 people and so shows ￥0.
        initData();
        showPassengers();
    }

    private void initData() {
        Intent intent = getIntent();
        tripInfo = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("train_trip_info");
        date = intent.getStringExtra("seatsDate");
        // Defaults to 0, the first seat, when the extra is absent.
        int position = intent.getIntExtra("position", 0);
        // Without a trip the header keeps its layout text and seat stays null, which later blocks
        // submitting.
        if (tripInfo == null) {
            return;
        }
        trainStartTime.setText(tripInfo.getStartTime());
        trainEndTime.setText(tripInfo.getEndTime());
        trainStartCity.setText(tripInfo.getCurrentStartStationName());
        trainEndCity.setText(tripInfo.getCurrentEndStationName());
        trainBanciTxt.setText(tripInfo.getTrainNumber());
        try {
            // A null or non-numeric run time throws NumberFormatException and leaves this field
            // blank.
            trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(tripInfo.getRunTime())));
        } catch (NumberFormatException e) {
            trainExperenceTime.setText("");
        }
        // Checks both nested levels for null and keeps position within 0 to size-1; for example,
        // position 3 with three seats leaves seat null.
        if (tripInfo.getTrainSeats() != null && tripInfo.getTrainSeats().getTrainSeat() != null
                && position >= 0 && position < tripInfo.getTrainSeats().getTrainSeat().size()) {
            seat = tripInfo.getTrainSeats().getTrainSeat().get(position);
            trainReserveType.setText(seat.getSeatName());
            trainReservePrice.setText("￥" + seat.getSeatPrice());
        }
    }

    /** Shows the picked passengers, their number and the total. */
    private void showPassengers() {
        List<String> rows = new ArrayList<>();
        for (TrainPassengerInfo.DataBean bean : passengerList) {
            rows.add(bean.getPassenger_name() + "  " + bean.getIdcard_no());
        }
        // A new ArrayAdapter is built on each call, so the rows always match the current list;
        // each row is the name and ID number separated by two spaces.
        trainReserveListview.setAdapter(new ArrayAdapter<>(this, R.layout.item_text_view, rows));
        total_people_count.setText("共" + passengerList.size() + "人");
        moneyAll.setText("￥" + totalPrice());
    }

    /**
     * Multiplies price by head count in BigDecimal, so there is no binary floating-point error:
     * "553.5" × 2 gives 1107.0, which is shown as "1107". stripTrailingZeros alone would turn 550
     * × 2 into 1.1E+3, which toPlainString prints as "1100". A price that is not a number gives
     * "0".
     */
    private String totalPrice() {
        if (seat == null) {
            return "0";
        }
        try {
            return new BigDecimal(seat.getSeatPrice()).multiply(new BigDecimal(passengerList.size()))
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    @OnClick({R.id.ic_back, R.id.huochepiao_jiantou_hui, R.id.train_reserve_add_user, R.id.recharge,
            R.id.buy_intro_txt, R.id.book_agreement_btn, R.id.schedule_btn})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.huochepiao_jiantou_hui:
            // The arrow and the schedule row both open the same timetable with this trip's number
            // and date.
            case R.id.schedule_btn:
                if (tripInfo != null) {
                    intent = new Intent();
                    intent.putExtra("train_number", tripInfo.getTrainNumber());
                    intent.putExtra("date", date);
                    ActivityUtils.push(this, TrainScheduleActivity.class, intent);
                }
                break;
            case R.id.train_reserve_add_user:
                intent = new Intent();
                intent.putExtra("type", 1);
                // Started for a result so onActivityResult receives the picked passengers; the
                // picker's answer replaces the current list instead of adding to it.
                ActivityUtils.push(this, TrainSelectPassengerActivity.class, intent, REQUEST_PASSENGER);
                break;
            case R.id.buy_intro_txt:
                intent = new Intent();
                intent.putExtra("url", "https://app.example/api/Article/article_show_h5?id=15");
                intent.putExtra("title", "购票须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.book_agreement_btn:
                intent = new Intent();
                intent.putExtra("url", "https://app.example/api/Article/article_show_h5?id=16");
                intent.putExtra("title", "火车票预订协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.recharge:
                createOrder();
                break;
        }
    }

    private void createOrder() {
        // Checks the state that initData may have left null before any of it is read.
        if (tripInfo == null || seat == null) {
            AppTools.toast("订单异常，请重试");
            return;
        }
        if (passengerList.size() == 0) {
            AppTools.toast("请添加乘客");
            return;
        }
        String name = edit_name.getText().toString().trim();
        String phone = edit_phone.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入联系人姓名");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            AppTools.toast("请输入联系人手机号");
            return;
        }
        // Only the length is checked, so any 11 characters pass.
        if (phone.length() != 11) {
            AppTools.toast("手机号格式不正确");
            return;
        }
        // Login is checked last, after every form check has passed; a logged-out user is sent to
        // LoginAct and no order is sent.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        // Joins passenger ids with commas and no trailing comma, so ids 7 and 12 give "7,12".
        StringBuilder ids = new StringBuilder();
        for (TrainPassengerInfo.DataBean bean : passengerList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(bean.getId());
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/order/train_order_create", RequestMethod.POST);
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("train_number", tripInfo.getTrainNumber());
        request.add("date", date);
        request.add("start_addr", tripInfo.getCurrentStartStationName());
        request.add("end_addr", tripInfo.getCurrentEndStationName());
        request.add("start_time", tripInfo.getStartTime());
        request.add("seat_name", seat.getSeatName());
        // The unit seat price is sent; the total shown on screen is not part of the request.
        request.add("seat_price", seat.getSeatPrice());
        request.add("contacts_ids", ids.toString());
        request.add("name", name);
        request.add("phone", phone);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("火车票下单", jsonObject.toString());
            // Any other code, including a missing one read as 0, only shows the message and leaves
            // the form as it was filled.
            if (jsonObject.optInt("code") == 200) {
                TainOrderInfo orderInfo = new Gson().fromJson(jsonObject.toString(), TainOrderInfo.class);
                Intent intent = new Intent();
                intent.putExtra("tainOrderInfo", orderInfo);
                intent.putExtra("train_trip_info", tripInfo);
                // The cast only selects the Serializable overload; the field is an ArrayList,
                // which is Serializable.
                intent.putExtra("passengerInfo", (Serializable) passengerList);
                ActivityUtils.push(TrainTicketReServerActivity.this, TrainTickersOrderDetailActivity.class, intent);
                // Closes the form once the detail screen has been asked to open.
                finish();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the current passengers as they are.
        if (requestCode == REQUEST_PASSENGER && resultCode == RESULT_OK && data != null) {
            List<TrainPassengerInfo.DataBean> picked =
                    (List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList");
            // Clearing before adding makes the result the whole new selection; a null extra
            // empties the list.
            passengerList.clear();
            if (picked != null) {
                passengerList.addAll(picked);
            }
            // Redraws so the head count and total follow the new list.
            showPassengers();
        }
    }
}
