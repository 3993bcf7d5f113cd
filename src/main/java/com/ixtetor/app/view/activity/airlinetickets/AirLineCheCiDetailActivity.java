/*
 * Shows one flight entry handed over by the launching Intent. onCreate inflates the layout, binds
 * the views with ButterKnife and calls initView. initView reads the serialized DataBean, the date
 * string and the item_id extras. When the bean is present, it puts the item_id on the bean, gives
 * the date and the bean to the list adapter, parses the date into a Calendar and fills the header
 * text views. Tapping ic_back closes the screen, and tapping tongzhi_view opens WebViewMarkAct
 * with a fixed url and title.
 */
package com.ixtetor.app.view.activity.airlinetickets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.CheckAllAirLineListBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.adapter.AirLineNumberDetailListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AirLineCheCiDetailActivity extends AppCompatActivity {

    @BindView(R.id.train_number_listview)
    ListView trainNumberListview;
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
    @BindView(R.id.tongzhi_view)
    LinearLayout tongzhi_view;
    @BindView(R.id.train_ticket_intro3)
    RelativeLayout trainTicketIntro3;
    @BindView(R.id.notification_txt)
    TextView notificationTxt;

    /**
     * Created only inside initView when the bean extra exists, so it stays null otherwise.
     */
    AirLineNumberDetailListAdapter adapter = null;


    /**
     * Bean read from the Intent; initSetting dereferences it, so it must be set before initSetting
     * runs.
     */
    CheckAllAirLineListBean.DataBean seatsList = null;

    /**
     * 获取时间数据
     */
    private String time = "";
    private String item_id;
    private Calendar calendar = null;
    /**
     * Expects dashed year-month-day text; input that fails to parse makes initTime use the current
     * date instead.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_airline_che_ci_detail);
        ButterKnife.bind(this);
        // Kept only when the bean extra is missing; otherwise initView replaces it with the date
        // string.
        titleName.setText("车次详情");
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Without this extra, the whole setup is skipped: no adapter is attached and the header
        // views keep their layout defaults.
        if (intent.getSerializableExtra("seatsList") != null) {
            seatsList = (CheckAllAirLineListBean.DataBean) intent.getSerializableExtra("seatsList");
            time = intent.getStringExtra("seatsDate");
            item_id = intent.getStringExtra("item_id");
            // Set on the bean before the bean reaches the adapter on the lines below.
            seatsList.setItem_id(item_id);
            titleName.setText(time);
            adapter = new AirLineNumberDetailListAdapter(this);
            trainNumberListview.setAdapter(adapter);
            adapter.setDate(time);
            adapter.setData(seatsList);
            initTime();
            initSetting();
        }
    }

    // Parses the selected date, falling back to today when it cannot be parsed
    private void initTime() {
        calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(time));
        } catch (ParseException e) {
            calendar.setTime(new Date());
        }
    }

    private void initSetting() {
        trainStartTime.setText(seatsList.getDepTime());
        trainEndTime.setText(seatsList.getArriTime());
        trainStartCity.setText(seatsList.getOrgCityName());
        trainEndCity.setText(seatsList.getDstCityName());
        // Joins company name and code with no gap, then a space, the plane type and a fixed
        // suffix; name "X", code "AB" and type "737" give "XAB 737" plus the suffix.
        trainBanciTxt.setText(seatsList.getFlightCompanyName() + seatsList.getFlightCompanyCode() + " "+seatsList.getPlaneType()+"机型");

    }

    @OnClick({R.id.ic_back, R.id.tongzhi_view})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the two ids listed in @OnClick reach this switch.
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.tongzhi_view:
                intent = new Intent();
                // WebViewMarkAct receives the page and its title through the "url" and "title"
                // extras.
                intent.putExtra("url", "https://app.example/api/Article/article_show_h5?id=13");
                intent.putExtra("title", "飞机票通知提醒");
                ActivityUtils.push(this, WebViewMarkAct.class, intent);
                break;
        }
    }
}
