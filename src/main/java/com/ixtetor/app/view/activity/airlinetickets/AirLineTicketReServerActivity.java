/*
 * Order-entry screen for one airline cabin. onCreate reads the intent extras into seatData, seat,
 * seatPrice and jijianFee and fills the flight header, then showPassengers draws the empty
 * passenger list with a zero total. Passengers arrive only through onActivityResult, which
 * replaces passengerList and redraws it. showPassengers and the price dialog both compute the
 * total with multiply, so the two always agree. createOrder validates the form in a fixed order
 * and posts the order, and objectListener opens PayAct on success.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;
import com.ixtetor.app.bean.TrainPassengerInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.MyListView;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.activity.trainticket.TrainSelectPassengerActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Books a cabin of one flight. Opened by AirLineNumberDetailListAdapter with "seatData"
 * (CheckAllAirLineListBean.DataBean, its date and item_id set), "seatPrice" (par price − fuel tax +
 * airport tax, text), "jijian_fee" (fuel + airport tax, text) and "position" (the cabin's index).
 * Passengers are picked with TrainSelectPassengerActivity "type" 2 (request 101, "passengerList");
 * the total is seatPrice times their number. Submitting (recharge) checks "请添加乘机人",
 * "请输入联系人姓名", "请输入联系人手机号" and "手机号格式不正确", then sends payi/air_payi; a code-200
 * reply {"data":{"orderno","total_pay_cash"}} opens PayAct with "orderno" and "price". cangwei_view
 * goes back to the cabins; price_detail shows the price breakdown.
 */
public class AirLineTicketReServerActivity extends AppCompatActivity {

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
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.train_reserve_type)
    TextView trainReserveType;
    @BindView(R.id.train_reserve_price)
    TextView trainReservePrice;
    @BindView(R.id.buy_intro_txt)
    TextView buyIntroTxt;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.train_number_yingzuo_price)
    TextView trainNumberYingzuoPrice;
    @BindView(R.id.ticket_type)
    TextView ticketType;
    @BindView(R.id.oil_price)
    TextView oilPrice;
    @BindView(R.id.llview1)
    LinearLayout llview1;
    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.train_reserve_add_user)
    LinearLayout trainReserveAddUser;
    @BindView(R.id.train_reserve_listview)
    MyListView trainReserveListview;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.book_agreement_btn)
    LinearLayout bookAgreementBtn;
    @BindView(R.id.money_all)
    TextView moneyAll;
    @BindView(R.id.total_people_count)
    TextView totalPeopleCount;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.cangwei_view)
    RelativeLayout cangwei_view;
    @BindView(R.id.price_detail)
    TextView price_detail;
    @BindView(R.id.train_tickers_reserve_view)
    LinearLayout trainTickersReserveView;
    @BindView(R.id.bottom_view)
    RelativeLayout bottom_view;

    private CheckAllAirLineListBean.DataBean seatData;
    /**
     * The chosen cabin within seatData; it stays null when the position extra is out of range, and
     * createOrder then refuses to submit.
     */
    private CheckAllAirLineListBean.DataBean.AirSeatsBean.AirSeatBean seat;
    /**
     * Per-passenger price text from the intent, multiplied for display and sent unchanged as the
     * order price; stays "0" when the extra is absent.
     */
    private String seatPrice = "0";
    private String jijianFee = "0";
    /**
     * Final and refilled in place by onActivityResult; its size is the passenger count behind the
     * total, and its ids become contacts_ids.
     */
    private final ArrayList<TrainPassengerInfo.DataBean> passengerList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_ticket_reserver);
        ButterKnife.bind(this);
        titleName.setText("填写订单");
        initData();
        showPassengers();
    }

    private void initData() {
        Intent intent = getIntent();
        seatData = (CheckAllAirLineListBean.DataBean) intent.getSerializableExtra("seatData");
        // An absent extra keeps the default "0", so the fields never show null.
        if (intent.getStringExtra("seatPrice") != null) {
            seatPrice = intent.getStringExtra("seatPrice");
        }
        if (intent.getStringExtra("jijian_fee") != null) {
            jijianFee = intent.getStringExtra("jijian_fee");
        }
        // Defaults to 0, the first cabin, when the extra is missing.
        int position = intent.getIntExtra("position", 0);
        // Without seatData the header stays blank and seat stays null.
        if (seatData == null) {
            return;
        }
        trainStartTime.setText(seatData.getDepTime());
        trainEndTime.setText(seatData.getArriTime());
        trainStartCity.setText(seatData.getOrgCityName());
        trainEndCity.setText(seatData.getDstCityName());
        trainBanciTxt.setText(seatData.getFlightCompanyName() + " " + seatData.getFlightNo());
        trainExperenceTime.setText(seatData.getDate());
        // Bounds check: with 3 cabins, positions 0 to 2 are accepted, while 3 or -1 leave seat
        // null.
        if (seatData.getAirSeats() != null && seatData.getAirSeats().getAirSeat() != null
                && position >= 0 && position < seatData.getAirSeats().getAirSeat().size()) {
            seat = seatData.getAirSeats().getAirSeat().get(position);
            trainReserveType.setText(seat.getSeatMsg() + " " + seat.getDiscount() + "折");
            trainReservePrice.setText("￥" + seat.getParPrice());
        }
        ticketType.setText("成人票");
        trainNumberYingzuoPrice.setText("￥" + seatPrice);
        oilPrice.setText("机建+燃油 ￥" + jijianFee);
    }

    /**
     * Builds a new adapter on every call instead of updating the old one; each row shows the name
     * and ID number separated by two spaces.
     */
    private void showPassengers() {
        List<String> rows = new ArrayList<>();
        for (TrainPassengerInfo.DataBean bean : passengerList) {
            rows.add(bean.getPassenger_name() + "  " + bean.getIdcard_no());
        }
        trainReserveListview.setAdapter(new ArrayAdapter<>(this, R.layout.item_text_view, rows));
        totalPeopleCount.setText("共" + passengerList.size() + "人");
        moneyAll.setText("￥" + multiply(seatPrice, passengerList.size()));
    }

    /**
     * BigDecimal keeps the decimal text exact: "1180.50" × 2 gives 2361.00, which is stripped to
     * "2361". Non-numeric text such as "abc" falls into the catch and gives "0".
     */
    private static String multiply(String price, int count) {
        try {
            return new BigDecimal(price).multiply(new BigDecimal(count)).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    @OnClick({R.id.ic_back, R.id.buy_intro_txt, R.id.train_reserve_add_user, R.id.book_agreement_btn,
            R.id.recharge, R.id.cangwei_view, R.id.price_detail})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ic_back:
            // Both call finish() without setting a result, so the previous screen receives nothing
            // back.
            case R.id.cangwei_view:
                finish();
                break;
            case R.id.buy_intro_txt:
                intent = new Intent();
                intent.putExtra("url", "https://api.example/api/Article/article_show_h5?id=18");
                intent.putExtra("title", "飞机票退票须知");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.book_agreement_btn:
                intent = new Intent();
                intent.putExtra("url", "https://app.example/api/Article/article_show_h5?id=13");
                intent.putExtra("title", "飞机票通知提醒");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
            case R.id.train_reserve_add_user:
                intent = new Intent();
                intent.putExtra("type", 2);
                // The picked list comes back in onActivityResult and replaces the current
                // passengers rather than adding to them.
                ActivityUtils.push(this, TrainSelectPassengerActivity.class, intent, REQUEST_PASSENGER);
                break;
            case R.id.price_detail:
                // Uses the same multiply as showPassengers so the dialog total matches money_all;
                // for example, 1180.5 for 2 people shows 合计 ￥2361.
                new AlertDialog.Builder(this)
                        .setTitle("价格明细")
                        .setMessage("机票 ￥" + seatPrice + " × " + passengerList.size() + "人\n"
                                + "其中机建+燃油 ￥" + jijianFee + "/人\n"
                                + "合计 ￥" + multiply(seatPrice, passengerList.size()))
                        .setPositiveButton("知道了", null)
                        .show();
                break;
            case R.id.recharge:
                createOrder();
                break;
        }
    }

    private void createOrder() {
        // seat is null when the intent's position did not match a cabin, so no order can be built.
        if (seatData == null || seat == null) {
            AppTools.toast("订单异常，请重试");
            return;
        }
        if (passengerList.size() == 0) {
            AppTools.toast("请添加乘机人");
            return;
        }
        String name = editName.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入联系人姓名");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            AppTools.toast("请输入联系人手机号");
            return;
        }
        // Only the length is checked, so any 11-character text passes.
        if (phone.length() != 11) {
            AppTools.toast("手机号格式不正确");
            return;
        }
        // Login is checked only after the form passes every other check.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        // Joins passenger ids with commas and no trailing comma: ids 5, 9 and 12 become "5,9,12".
        StringBuilder ids = new StringBuilder();
        for (TrainPassengerInfo.DataBean bean : passengerList) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(bean.getId());
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/payi/air_payi", RequestMethod.POST);
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("item_id", seatData.getItem_id());
        request.add("date", seatData.getDate());
        request.add("flight_no", seatData.getFlightNo());
        request.add("seat_code", seat.getSeatCode());
        // Sends the per-passenger seatPrice, not the multiplied total; PayAct receives the reply's
        // total_pay_cash instead.
        request.add("price", seatPrice);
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
            LogUtils.e("机票下单", jsonObject.toString());
            JSONObject data = jsonObject.optJSONObject("data");
            // Needs both code 200 and a data object; otherwise the server's message is shown as a
            // toast.
            if (jsonObject.optInt("code") == 200 && data != null) {
                Intent intent = new Intent();
                intent.putExtra("orderno", data.optString("orderno"));
                intent.putExtra("price", data.optString("total_pay_cash"));
                ActivityUtils.push(AirLineTicketReServerActivity.this, PayAct.class, intent);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // throwing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing result intent leaves the current passengers untouched.
        if (requestCode == REQUEST_PASSENGER && resultCode == RESULT_OK && data != null) {
            // The unchecked cast depends on the picker putting a serializable list of
            // TrainPassengerInfo.DataBean under the key passengerList.
            List<TrainPassengerInfo.DataBean> picked =
                    (List<TrainPassengerInfo.DataBean>) data.getSerializableExtra("passengerList");
            passengerList.clear();
            // A result without that extra clears every passenger and resets the total to zero.
            if (picked != null) {
                passengerList.addAll(picked);
            }
            showPassengers();
        }
    }
}
