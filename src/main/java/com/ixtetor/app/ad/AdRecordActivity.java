/*
 * Shows today's ad exposure counts, split into a total plus the home, search and category counts.
 * The counts are fetched once when the screen is created, and a success reply fills the four
 * number views. The header shows the device's current date in place of a time from the server.
 */
package com.ixtetor.app.ad;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.AdExposureBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class AdRecordActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_home_num)
    TextView tvHomeNum;
    @BindView(R.id.tv_search_num)
    TextView tvSearchNum;
    @BindView(R.id.tv_class_num)
    TextView tvClassNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adrecord);
        ButterKnife.bind(this);

        titleName.setText("数据");
        // The pattern gives a four-digit year, two-digit month and two-digit day joined by
        // hyphens, in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String date = sdf.format(new Date());
        // The shown date is taken from the device clock when the screen opens, not from the reply.
        tvTime.setText("更新时间" + date + "(今天)");

        getData();
    }

    public void getData() {
        // Posts with no parameters under request code 0; the listener handles every reply the same
        // way.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/promote/adv_exposure_data", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    @OnClick(R.id.ic_back)
    public void onViewClicked() {
        finish();
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            AdExposureBean data = parseJSON(response, AdExposureBean.class);
            // A code of 10000 fills the counts; any other code shows the server's message and
            // leaves the views as laid out.
            if (data.getCode() == 10000) {
                // Appending an empty string turns each count into text before it is shown; if the
                // count is numeric, this keeps setText from treating it as a resource id.
                tvAllNum.setText(data.getResult().getAll_num() + "");
                tvHomeNum.setText(data.getResult().getHome_num() + "");
                tvSearchNum.setText(data.getResult().getSearch_num() + "");
                tvClassNum.setText(data.getResult().getClass_num() + "");
            } else {
                AppTools.toast(data.getMessage());
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
