/*
 * Drives the ticket search form, where the selected tab sets mode, and mode picks the station
 * endpoint, the list screen a search opens and the order type. Station pickers fetch a list over
 * NoHttp. One shared listener tells the replies apart by their what code and fills the departure
 * or arrival through setStart or setEnd, which keep name, code and label together. The calendar
 * field holds the chosen travel day for both the date row and the search extras. The flight item
 * id arrives asynchronously at creation, so a flight search made before it lands sends an empty
 * item_id.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.airlinetickets.CheckAllAirLineTicketsActivity;
import com.ixtetor.app.view.activity.carTickets.CheckAllCarTicketsActivity;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Ticket search form with three tabs: 火车票 (0), 飞机票 (1) and 汽车票 (2). The departure and
 * arrival fields pick from the tab's station list (fuli/train_stations_list, fuli/air_stations_list,
 * fuli/coach_stations_list and, for the coach arrival, fuli/coach_deststations_list with the
 * departure), each {"code":200,"data":[{"name","code"}]}; the exchange button swaps them; the date
 * row opens a date picker (today by default, no past days). The search button checks
 * "请选择出发地", "请选择目的地" and "出发地和目的地不能相同", then opens the tab's list screen with
 * "start_addr", "end_addr", "date" (yyyy-MM-dd); flights add "airStartCode", "airEndCode" and
 * "item_id" (the first item of fuli/air_items_list, loaded with the form). select_fe_view ticks a
 * "只看高铁/动车" box that no list screen reads. my_order_view opens TrainTicketsOrderListAct with
 * "title" and "order_type" (1 train, 2 flight, 3 coach).
 */
public class TrainTicketSelectActivity extends AppCompatActivity {

    /**
     * These what codes travel with each request, and objectListener uses them to route a reply to
     * the air item, the departure dialog or the arrival dialog.
     */
    private static final int WHAT_START_STATIONS = 0;
    private static final int WHAT_END_STATIONS = 1;
    private static final int WHAT_AIR_ITEM = 2;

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
    @BindView(R.id.xtablayout)
    XTabLayout xtablayout;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.exchange_btn)
    ImageView exchangeBtn;
    @BindView(R.id.end_city)
    TextView endCity;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.start_time2)
    TextView startTime2;
    @BindView(R.id.select_time_view)
    LinearLayout selectTimeView;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.select_fe_view)
    LinearLayout selectFeView;
    @BindView(R.id.check_btn)
    TextView checkBtn;
    @BindView(R.id.my_order_view)
    RelativeLayout my_order_view;

    /** 0 train, 1 flight, 2 coach. */
    private int mode;
    /**
     * Name and code of the chosen departure, changed together only through setStart; an empty name
     * means nothing is chosen yet.
     */
    private String startName = "";
    private String endName = "";
    private String startCode = "";
    private String endCode = "";
    /**
     * Taken from the first fuli/air_items_list entry; it stays empty until that reply succeeds.
     */
    private String itemId = "";
    /**
     * Flipped on every tap of select_fe_view, which also swaps selectIcon to match.
     */
    private boolean onlyGaotie;
    /**
     * The travel day starts as the current moment; the picker replaces only year, month and day,
     * so the time of day stays that of creation.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Shared formatter for the date extra, which gives the list screens the yyyy-MM-dd form.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_ticket_select);
        // Binding must run before any view field below is touched, or those fields would still be
        // null.
        ButterKnife.bind(this);
        titleName.setText("车票预订");
        initTabs();
        showDate();
        // Fetched once here rather than on each search, so itemId is normally ready before a
        // flight search.
        loadAirItem();
    }

    private void initTabs() {
        xtablayout.addTab(xtablayout.newTab().setText("火车票"));
        xtablayout.addTab(xtablayout.newTab().setText("飞机票"));
        xtablayout.addTab(xtablayout.newTab().setText("汽车票"));
        xtablayout.setTabGravity(XTabLayout.GRAVITY_FILL);
        xtablayout.setTabMode(XTabLayout.MODE_FIXED);
        // Tab 0 is selected before the listener is attached, so no callback fires, and mode keeps
        // its default 0, which matches the train tab.
        xtablayout.getTabAt(0).select();
        xtablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The tab position is the mode code itself (0 train, 1 flight, 2 coach), and it
                // later indexes the order titles.
                mode = tab.getPosition();
                // Stations differ per kind of ticket, so a tab switch clears them.
                setStart("", "");
                setEnd("", "");
                // The high-speed filter row applies only to trains, so the other tabs hide it.
                selectFeView.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }

    private void setStart(String name, String code) {
        startName = name;
        startCode = code;
        // An empty name shows the placeholder 出发地 rather than blank text.
        startCity.setText(StringUtil.isEmpty(name) ? "出发地" : name);
    }

    private void setEnd(String name, String code) {
        endName = name;
        endCode = code;
        endCity.setText(StringUtil.isEmpty(name) ? "目的地" : name);
    }

    private void showDate() {
        startTime.setText(new SimpleDateFormat("MM月dd日", Locale.CHINA).format(calendar.getTime()));
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes weeks:
        // 1 gives 周日 and 7 gives 周六.
        startTime2.setText(weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
    }

    private void loadAirItem() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/fuli/air_items_list", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, WHAT_AIR_ITEM, request, objectListener, true, false);
    }

    private void loadStations(int what) {
        String url;
        // The endpoint depends on mode, and only the coach tab uses a separate list for arrivals.
        if (mode == 0) {
            url = "fuli/train_stations_list";
        } else if (mode == 1) {
            url = "fuli/air_stations_list";
        } else {
            url = what == WHAT_START_STATIONS ? "fuli/coach_stations_list" : "fuli/coach_deststations_list";
        }
        // Coach arrivals depend on the departure, which is sent as start_addr, so asking for them
        // first only shows a toast and sends nothing.
        if (mode == 2 && what == WHAT_END_STATIONS && StringUtil.isEmpty(startName)) {
            AppTools.toast("请先选择出发地");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/" + url, RequestMethod.POST);
        if (mode == 2 && what == WHAT_END_STATIONS) {
            request.add("start_addr", startName);
        }
        // The what code goes with the request so the reply fills the right field.
        CallServer.getRequestInstance().add(this, what, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(final int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("车票预订", jsonObject.toString());
            // Any code other than 200 ends handling with the server message; no dialog opens and
            // the stored stations stay as they were.
            if (jsonObject.optInt("code") != 200) {
                AppTools.toast(jsonObject.optString("message"));
                return;
            }
            JSONArray data = jsonObject.optJSONArray("data");
            if (what == WHAT_AIR_ITEM) {
                // Only the first item is used, and an empty or missing array leaves itemId
                // unchanged.
                if (data != null && data.length() > 0) {
                    itemId = data.optJSONObject(0).optString("item_id");
                }
                return;
            }
            // These are parallel lists, so the index tapped in the dialog picks both the shown
            // name and its code from the same position.
            final List<String> names = new ArrayList<>();
            final List<String> codes = new ArrayList<>();
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject station = data.optJSONObject(i);
                    names.add(station.optString("name"));
                    codes.add(station.optString("code"));
                }
            }
            // An empty reply shows a toast instead of an empty dialog.
            if (names.isEmpty()) {
                AppTools.toast("暂无可选车站");
                return;
            }
            new AlertDialog.Builder(TrainTicketSelectActivity.this)
                    .setTitle(what == WHAT_START_STATIONS ? "选择出发地" : "选择目的地")
                    .setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // what is final so that this handler, which runs later, still knows
                            // which field to fill.
                            if (what == WHAT_START_STATIONS) {
                                setStart(names.get(which), codes.get(which));
                            } else {
                                setEnd(names.get(which), codes.get(which));
                            }
                        }
                    })
                    .show();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null message into the text "null" rather than passing null to
            // the toast.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @OnClick({R.id.ic_back, R.id.start_city, R.id.exchange_btn, R.id.end_city, R.id.select_time_view,
            R.id.select_fe_view, R.id.check_btn, R.id.my_order_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.start_city:
                loadStations(WHAT_START_STATIONS);
                break;
            case R.id.end_city:
                loadStations(WHAT_END_STATIONS);
                break;
            case R.id.exchange_btn:
                // The departure is saved before setStart overwrites it; without these temps both
                // fields would end up as the old arrival. For example, A to B becomes B to A.
                String name = startName;
                String code = startCode;
                setStart(endName, endCode);
                setEnd(name, code);
                break;
            case R.id.select_time_view:
                DatePickerDialog dialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // The picker's month is zero based, the same as Calendar's, so it passes
                        // through unchanged.
                        calendar.set(year, month, day);
                        showDate();
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // The lower bound is one second before now, so today stays selectable while
                // earlier days are disabled.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
                break;
            case R.id.select_fe_view:
                onlyGaotie = !onlyGaotie;
                selectIcon.setImageResource(onlyGaotie ? R.mipmap.icon_check_true : R.mipmap.icon_check_false);
                break;
            case R.id.check_btn:
                search();
                break;
            case R.id.my_order_view:
                Intent orderIntent = new Intent();
                String[] titles = {"火车票订单", "机票订单", "汽车票订单"};
                // mode indexes titles, and adding one gives order_type; for example, the flight
                // tab (mode 1) sends 机票订单 with 2.
                orderIntent.putExtra("title", titles[mode]);
                orderIntent.putExtra("order_type", mode + 1);
                ActivityUtils.push(this, TrainTicketsOrderListAct.class, orderIntent);
                break;
        }
    }

    private void search() {
        // The checks run in order and stop at the first failure, so only one toast shows.
        if (StringUtil.isEmpty(startName)) {
            AppTools.toast("请选择出发地");
            return;
        }
        if (StringUtil.isEmpty(endName)) {
            AppTools.toast("请选择目的地");
            return;
        }
        // Departure and arrival are compared by name only; their codes are not checked.
        if (startName.equals(endName)) {
            AppTools.toast("出发地和目的地不能相同");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("start_addr", startName);
        intent.putExtra("end_addr", endName);
        intent.putExtra("date", sdf.format(calendar.getTime()));
        // Only flights carry the station codes and the item id; the train and coach screens get
        // just the names and the date.
        if (mode == 0) {
            ActivityUtils.push(this, CheckAllTicketsActivity.class, intent);
        } else if (mode == 1) {
            intent.putExtra("airStartCode", startCode);
            intent.putExtra("airEndCode", endCode);
            intent.putExtra("item_id", itemId);
            ActivityUtils.push(this, CheckAllAirLineTicketsActivity.class, intent);
        } else {
            ActivityUtils.push(this, CheckAllCarTicketsActivity.class, intent);
        }
    }
}
