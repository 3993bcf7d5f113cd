/*
 * Loads a train's stop list from the server once at start and again on each pull-down, replacing
 * the contents of the shared list and refreshing the adapter in place. The train number and date
 * are read from the intent once and reused by every request. One listener serves both the first
 * load and the refreshes, and it ends the refresh indicator whether the call succeeds or fails.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.TrainScheduleBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.Scheduledapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A train's timetable: one row per stop (Scheduledapter). Opened with "train_number" and "date"
 * (yyyy-MM-dd), which are sent to fuli/train_stopstations_list; pull-down reloads.
 */
public class TrainScheduleActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.schedule_title)
    TextView trainNumberTxt;
    @BindView(R.id.recycler_view)
    SuperRecyclerView rcyview;

    private String trainNumber;
    private String date;
    /**
     * Final and handed to the adapter in initRecycler, so replies must change its contents rather
     * than assign a new list.
     */
    private final List<TrainScheduleBean.DataBean> mList = new ArrayList<>();
    private Scheduledapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_schedule);
        ButterKnife.bind(this);
        titleName.setText("时刻表");
        trainNumber = getIntent().getStringExtra("train_number");
        date = getIntent().getStringExtra("date");
        // A null date shows as nothing, but a null train number would still print as the text
        // "null".
        trainNumberTxt.setText(trainNumber + "  " + (date == null ? "" : date));
        // The recycler must be set up before the first request so that the reply finds the
        // adapter.
        initRecycler();
        // true is the isLoading flag for the first load; pull-down refreshes pass false instead.
        callHttp(true);
    }

    private void initRecycler() {
        adapter = new Scheduledapter(this, mList);
        rcyview.setLayoutManager(new LinearLayoutManager(this));
        rcyview.setRefreshEnabled(true);
        // Only pull-down is enabled, so the empty onLoadMore below is never asked for more.
        rcyview.setLoadMoreEnabled(false);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                callHttp(false);
            }

            @Override
            public void onLoadMore() {
            }
        });
        rcyview.setAdapter(adapter);
    }

    private void callHttp(boolean isLoading) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/fuli/train_stopstations_list", RequestMethod.POST);
        request.add("train_number", trainNumber);
        request.add("date", date);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("时刻表", jsonObject.toString());
            // Called before the code check so the pull-down indicator also stops when the reply
            // carries an error code.
            rcyview.completeRefresh();
            if (jsonObject.optInt("code") == 200) {
                TrainScheduleBean bean = new Gson().fromJson(jsonObject.toString(), TrainScheduleBean.class);
                // The list is cleared only on code 200, so any other code keeps the previous stops
                // on screen; a null data array leaves the list empty.
                mList.clear();
                if (bean.getData() != null) {
                    mList.addAll(bean.getData());
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            rcyview.completeRefresh();
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        finish();
    }
}
