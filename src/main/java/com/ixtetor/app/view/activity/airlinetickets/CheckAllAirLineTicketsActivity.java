/*
 * Lists the flights between two airports for one day and lets the user step that day back or
 * forward. The launching intent supplies airport codes, city names, the date and an item id.
 * callHttp posts these to the flight-list endpoint, and objectListener turns a code-200 reply into
 * mList, which the adapter displays. The day buttons move calendar, reformat date from it and
 * request again. A tapped row opens the detail screen with that flight, the date and the item id.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.ChecAirLineTicketListAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class CheckAllAirLineTicketsActivity extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.train_day_before)
    TextView trainDayBefore;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.train_day_next)
    TextView trainDayNext;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * City names used only for the title; the request sends the airport codes instead.
     */
    private String start_addr;
    private String airStartCode;
    private String airEndCode;
    private String end_addr;
    /**
     * Shown day as yyyy-MM-dd text. It is sent with each request and passed to the detail screen,
     * and the day buttons keep it in step with calendar.
     */
    private String date;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shown day as a Date, so whole days can be added or subtracted. Only set inside initView's
     * intent branch.
     */
    private Calendar calendar;
    private String item_id;
    @BindView(R.id.listview)
    PullToRefreshListView listview;
    private ChecAirLineTicketListAdapter mAdapter;
    /**
     * Backing list handed to the adapter through setList. Each successful reply refills it in
     * place, and row clicks index into it.
     */
    List<CheckAllAirLineListBean.DataBean> mList = new ArrayList<>();

    /**
     * ButterKnife.bind must come first because initView writes to bound views. The request starts
     * before the adapter exists, so objectListener relies on initAdapter having run before a reply
     * is handled.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_all_tickets);
        ButterKnife.bind(this);

        initView();
        callHttp();
        initAdapter();
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            start_addr = intent.getStringExtra("start_addr");
            airStartCode = intent.getStringExtra("airStartCode");
            airEndCode = intent.getStringExtra("airEndCode");
            end_addr = intent.getStringExtra("end_addr");
            date = intent.getStringExtra("date");
            item_id = intent.getStringExtra("item_id");

            // The title joins the two names with a dash; start A and end B give "A-B".
            titleName.setText(start_addr + "-" + end_addr);
            trainDayRili.setText(date);

            calendar = Calendar.getInstance();
            Date strDate;
            // An unparseable date falls back to the current moment. date keeps its original text,
            // so the label and requests still use the incoming value until a day button is
            // pressed.
            try {
                strDate = sdf.parse(date);
            } catch (ParseException e) {
                strDate = new Date();
            }
            calendar.setTime(strDate);
        }
    }

    /**
     * Only pull-down is enabled, and it repeats the request for the current date; the pull-up
     * callback stays empty because that mode is never set.
     */
    private void initAdapter() {
        mAdapter = new ChecAirLineTicketListAdapter(this);
        listview.setAdapter(mAdapter);
        listview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one from mList, so the row at position 1 maps to
                // mList.get(0). The chosen flight is tagged with this screen's item_id before it
                // is passed on.
                CheckAllAirLineListBean.DataBean trainSeats = mList.get(position - 1);
                trainSeats.setItem_id(item_id);
                Intent intent = new Intent(CheckAllAirLineTicketsActivity.this, AirLineCheCiDetailActivity.class);
                // Putting the bean in an intent requires its class to be Serializable or
                // Parcelable.
                intent.putExtra("seatsList", trainSeats);
                intent.putExtra("seatsDate", date);
                intent.putExtra("item_id", item_id);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the airport codes under the start_addr and end_addr keys, together with the current
     * date and item_id. The 0 passed to CallServer comes back as what and selects the list branch
     * in onSucceed.
     */
    private void callHttp() {
        String airLineTicketsTypeListUrl = "https://api.example/api/fuli/air_lines_list";
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(airLineTicketsTypeListUrl, RequestMethod.POST);
        request.add("start_addr", airStartCode);
        request.add("end_addr", airEndCode);
        request.add("date", date);
        request.add("item_id", item_id);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("查询所有飞机票", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // Called before the code check, so the indicator also ends on a non-200 reply.
                    listview.onRefreshComplete();       //停止刷新
                    if (jsonObject.optInt("code") == 200) {
                        CheckAllAirLineListBean ticketsBean = gson.fromJson(jsonObject.toString(), CheckAllAirLineListBean.class);
                        // Clearing and refilling in place means the previous day's flights never
                        // mix with the new ones.
                        mList.clear();
                        mList.addAll(ticketsBean.getData());
                        if (ticketsBean.getData().size() > 0) {
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // With no flights the adapter is emptied and the empty view is
                            // attached.
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                            // Once set, the empty view stays attached, so any later empty list
                            // also shows llNoData.
                            listview.setEmptyView(llNoData);
                        }
                    } else {
                        // A non-200 code shows the server's message and leaves the current rows on
                        // screen.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") != 200) {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {
        }

        // Stops the refresh indicator and shows the exception's message, falling back to its
        // toString when the message is null.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            listview.onRefreshComplete();
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_rili, R.id.train_day_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_day_before:
                // Going back is refused while the shown day is earlier than now. A parsed date
                // sits at midnight, so today is already earlier than the current moment, and the
                // button also refuses from today.
                if (calendar.getTime().before(new Date())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    mAdapter.clearData();
                    // Calendar.add carries across month and year boundaries, so stepping back from
                    // the first of a month lands on the last day of the previous month.
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    date = sdf.format(calendar.getTime());
                    trainDayRili.setText(date);

                    callHttp();
                }
                break;
            case R.id.train_day_next:
                mAdapter.clearData();
                // No upper limit applies when stepping forward.
                calendar.add(Calendar.DAY_OF_MONTH, +1);
                date = sdf.format(calendar.getTime());
                trainDayRili.setText(date);

                callHttp();
                break;
        }
    }
}
