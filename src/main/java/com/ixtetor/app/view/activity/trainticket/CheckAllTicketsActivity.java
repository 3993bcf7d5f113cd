/*
 * Shows train lines between two places for one day and opens the detail of a chosen train.
 * initView takes the origin, destination and date from the Intent and sets a Calendar from the
 * date. callHttp posts them, and objectListener fills mList, which is shared with mAdapter. A tap
 * on a row passes that row's bean and the current date to TrainCheCiDetailActivity. The day
 * buttons shift the Calendar, refresh the date and its label, and query again; pull-down queries
 * again for the same day.
 */
package com.ixtetor.app.view.activity.trainticket;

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
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.CheckAllTicketListAdapter;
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

/**
 * 火车票查询页面
 */

public class CheckAllTicketsActivity extends AppCompatActivity {


    /**
     * ButterKnife.bind in onCreate fills these view fields; they are null before that call.
     */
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
    @BindView(R.id.train_day_before)
    TextView trainDayBefore;
    @BindView(R.id.train_day_rili)
    TextView trainDayRili;
    @BindView(R.id.train_day_next)
    TextView trainDayNext;
    @BindView(R.id.listview)
    PullToRefreshListView listview;

    private String start_addr;
    private String end_addr;
    /**
     * yyyy-MM-dd text used for the label, the request and the extra passed to the detail screen.
     */
    private String date;
    /**
     * The day on screen, moved by the day buttons; it exists only if the Intent was present.
     */
    private Calendar calendar;
    /**
     * Used both to read the incoming date and to write each shifted day, so all three uses agree
     * on one format.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private CheckAllTicketListAdapter mAdapter;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must come first because callHttp sends the fields it sets. mAdapter, which the
        // listener needs, is created by initAdapter after the request is queued.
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
            end_addr = intent.getStringExtra("end_addr");
            date = intent.getStringExtra("date");
            // Joins origin and destination with a dash, so A and B become A-B.
            titleName.setText(start_addr + "-" + end_addr);
            trainDayRili.setText(date);
            calendar = Calendar.getInstance();
            Date dt;
            // An unparseable date makes calendar start from now, while date and the label keep the
            // original text.
            try {
                dt = sdf.parse(date);
            } catch (ParseException e) {
                dt = new Date();
            }
            calendar.setTime(dt);
        }
    }


    private void initAdapter() {
        mAdapter = new CheckAllTicketListAdapter(this);
        listview.setAdapter(mAdapter);
        // Only pull-down refreshes, and it re-sends the request for the day on screen.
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
                // One is subtracted from the position to index mList, which holds only the ticket
                // rows.
                CheckAllTicketsBean.DataBean seatsList = mList.get(position-1);
                Intent intent = new Intent(CheckAllTicketsActivity.this, TrainCheCiDetailActivity.class);
                // The bean travels as an Intent extra, so it must stay Serializable or Parcelable.
                // seatsDate carries the day now on screen, which can differ from the launch date
                // after the day buttons are used.
                intent.putExtra("seatsList", seatsList);
                intent.putExtra("seatsDate", date);
                startActivity(intent);
            }
        });
    }

    /**
     * The adapter receives this list through setList. Each code 0 reply clears it and refills it,
     * so the rows always belong to one day.
     */
    List<CheckAllTicketsBean.DataBean> mList = new ArrayList<>();
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("查询所有票",jsonObject.toString());
            Gson gson = new Gson();
            // what is the request code given to CallServer's add; callHttp uses 0.
            switch (what) {
                case 0:
                    // The spinner stops for every reply, before the code is checked.
                    listview.onRefreshComplete();
                    if (jsonObject.optInt("code") == 200) {
                        // Gson reads the whole reply into CheckAllTicketsBean, and its data list
                        // becomes the rows.
                        CheckAllTicketsBean ticketsBean = gson.fromJson(jsonObject.toString(), CheckAllTicketsBean.class);
                        mList.clear();
                        mList.addAll(ticketsBean.getData());
                        if (ticketsBean.getData().size() > 0) {
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An empty result attaches the no-data layout as the list's empty view
                            // and updates the adapter so no stale rows stay.
                            mAdapter.setList(mList);
                            mAdapter.notifyDataSetChanged();
                            listview.setEmptyView(llNoData);
                        }
                    } else {
                        // On a code other than 200 the old rows stay, and the server's message is
                        // shown.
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
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            listview.onRefreshComplete();
            // Falls back to the exception's toString when it has no message, so the toast always
            // has text.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    private void callHttp() {
        // Sends origin, destination and date as form fields with request code 0, which selects
        // case 0 in onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://tickets.example/api/fuli/train_lines_list", RequestMethod.POST);
        request.add("start_addr", start_addr);
        request.add("end_addr", end_addr);
        request.add("date", date);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.ic_back, R.id.train_day_before, R.id.train_day_next,R.id.train_day_rili})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.train_day_before:
                // The earlier-day step is blocked when the shown day is already before now.
                // Midnight of today is, so today cannot step back, while midnight of tomorrow
                // steps back to today.
                if (calendar.getTime().before(new Date())) {
                    AppTools.toast("过去的票无法获取");
                } else {
                    // Rows are cleared first so the old day's trains do not sit under the new date
                    // while the request runs.
                    mAdapter.clearData();
                    calendar.add(Calendar.DATE, -1);
                    date = sdf.format(calendar.getTime());
                    trainDayRili.setText(date);
                    callHttp();
                }
                break;
            case R.id.train_day_next:
                mAdapter.clearData();
                // The later-day step has no bound. Calendar.add carries into the next month or
                // year, so the last day of a month becomes the first day of the next.
                calendar.add(Calendar.DATE, 1);
                date = sdf.format(calendar.getTime());
                trainDayRili.setText(date);
                callHttp();
                break;
        }
    }
}
