/*
 * Fills the train detail screen from the intent extras once in onCreate, then hands the same trip
 * bean and date to a seat-row adapter. The timetable arrow reuses the stored bean and date to
 * start TrainScheduleActivity. The fields seatsList and time, set only in initView, are the state
 * the two paths share, so a tap on the arrow before a trip has arrived does nothing.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllTicketsBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.utils.library.TimeUtils;
import com.ixtetor.app.view.adapter.TrainNumberDetailListAdapter;

/**
 * One train of the day's list (the twin of AirLineCheCiDetailActivity): its times, stations,
 * number and run time, and one row per seat class to reserve. Opened by CheckAllTicketsActivity
 * with "seatsList" (CheckAllTicketsBean.DataBean) and "seatsDate" (yyyy-MM-dd, also the title). The
 * arrow opens the train's timetable.
 */
public class TrainCheCiDetailActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.train_start_time)
    TextView trainStartTime;
    @BindView(R.id.train_start_city)
    TextView trainStartCity;
    @BindView(R.id.train_banci_txt)
    TextView trainBanciTxt;
    @BindView(R.id.huochepiao_jiantou_hui)
    ImageView huochepiaoJiantouHui;
    @BindView(R.id.train_experence_time)
    TextView trainExperenceTime;
    @BindView(R.id.train_end_time)
    TextView trainEndTime;
    @BindView(R.id.train_end_city)
    TextView trainEndCity;
    @BindView(R.id.train_number_listview)
    ListView trainNumberListview;

    /**
     * Null until initView finds a "seatsList" extra; onViewClicked checks it before building the
     * timetable intent.
     */
    private CheckAllTicketsBean.DataBean seatsList;
    /**
     * The "seatsDate" extra, possibly null; it serves as the title and is also the date passed on
     * to the adapter and the timetable.
     */
    private String time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_che_ci_detail);
        // Binding must come before initView, which writes to the bound views.
        ButterKnife.bind(this);
        // Default title, kept only when no date arrives; otherwise initView replaces it.
        titleName.setText("车次详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without the trip extra every view keeps its layout text and no adapter is set, so the
        // seat list stays empty.
        if (intent.getSerializableExtra("seatsList") != null) {
            seatsList = (CheckAllTicketsBean.DataBean) intent.getSerializableExtra("seatsList");
            time = intent.getStringExtra("seatsDate");
            if (time != null) {
                titleName.setText(time);
            }
            trainStartTime.setText(seatsList.getStartTime());
            trainEndTime.setText(seatsList.getEndTime());
            trainStartCity.setText(seatsList.getCurrentStartStationName());
            trainEndCity.setText(seatsList.getCurrentEndStationName());
            trainBanciTxt.setText(seatsList.getTrainNumber());
            // A null or non-numeric run time makes parseInt throw NumberFormatException, which
            // blanks this field instead of stopping the screen.
            try {
                trainExperenceTime.setText(TimeUtils.change(Integer.parseInt(seatsList.getRunTime())));
            } catch (NumberFormatException e) {
                trainExperenceTime.setText("");
            }
            // The adapter gets the date before the trip data, and both come from the same intent.
            TrainNumberDetailListAdapter adapter = new TrainNumberDetailListAdapter(this);
            adapter.setDate(time);
            adapter.setData(seatsList);
            trainNumberListview.setAdapter(adapter);
        }
    }

    @OnClick({R.id.ic_back, R.id.huochepiao_jiantou_hui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.huochepiao_jiantou_hui:
                // Guards against a missing trip; the date may still be null and is passed on as it
                // is.
                if (seatsList != null) {
                    Intent intent = new Intent();
                    intent.putExtra("train_number", seatsList.getTrainNumber());
                    intent.putExtra("date", time);
                    ActivityUtils.push(this, TrainScheduleActivity.class, intent);
                }
                break;
        }
    }
}
