/*
 * Reads one violation record from the intent in onCreate, fills the detail rows once and keeps the
 * record in wzInfo for the submit click. Submit checks that there is a record and a logged-in user
 * before it posts. objectListener then turns the reply into a move to payment or a toast.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.PayAct;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CarInquiryDeailBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * Confirms handling of one traffic violation. Opened by CarInquiryDetailAct with "wzInfo"
 * (CarInquiryDeailBean.DataBean): shows its time, place, behaviour, points, fine, late fee and
 * service fee, and the total of the last three. Submit sends order/wz_query_order (uid, token, id)
 * and a code-200 reply {"data":{"orderno","price"}} opens PayAct with "orderno" and "price".
 */
public class MyTrafficVQApplyOrderAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.wz_time)
    TextView wzTime;
    @BindView(R.id.wz_place)
    TextView wzPlace;
    @BindView(R.id.wz_act)
    TextView wzAct;
    @BindView(R.id.wz_koufen)
    TextView wzKoufen;
    @BindView(R.id.wz_fakuan)
    TextView wzFakuan;
    @BindView(R.id.wz_zhinajin)
    TextView wzZhinajin;
    @BindView(R.id.wz_fuwufei)
    TextView wzFuwufei;
    @BindView(R.id.wz_total_price)
    TextView wzTotalPrice;
    @BindView(R.id.submit_btn)
    TextView submitBtn;

    /**
     * This is null when the intent carried no "wzInfo". The rows then keep their layout text, and
     * submit stops at its own null check.
     */
    private CarInquiryDeailBean.DataBean wzInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_apply_order);
        ButterKnife.bind(this);
        titleName.setText("违章代办");
        wzInfo = (CarInquiryDeailBean.DataBean) getIntent().getSerializableExtra("wzInfo");
        if (wzInfo != null) {
            wzTime.setText(wzInfo.getTime());
            // City name and address are joined with no separator between them.
            wzPlace.setText(wzInfo.getCityName() + wzInfo.getAddress());
            wzAct.setText(wzInfo.getBehavior());
            wzKoufen.setText(wzInfo.getDeductPoint() + "分");
            wzFakuan.setText("￥" + wzInfo.getFine());
            wzZhinajin.setText("￥" + wzInfo.getZhinajin());
            wzFuwufei.setText("￥" + wzInfo.getServiceFee());
            // total reads wzInfo without a check, which works because it is called only inside
            // this null check.
            wzTotalPrice.setText("￥" + total());
        }
    }

    /**
     * Adds fine, late fee and service fee with BigDecimal so decimal strings stay exact. For
     * example, "200", "10.50" and "5" sum to 215.50, which prints as "215.5" once trailing zeros
     * are stripped. toPlainString keeps a whole sum such as 200 from printing as 2E+2 after
     * stripping.
     */
    private String total() {
        BigDecimal sum = BigDecimal.ZERO;
        for (String part : new String[]{wzInfo.getFine(), wzInfo.getZhinajin(), wzInfo.getServiceFee()}) {
            try {
                // new BigDecimal throws NullPointerException for null and NumberFormatException
                // for blank or non-numeric text. Both are RuntimeException, so the catch below
                // covers either case.
                sum = sum.add(new BigDecimal(part));
            } catch (RuntimeException e) {
                // a missing or non-numeric part counts as 0
            }
        }
        return sum.stripTrailingZeros().toPlainString();
    }

    @OnClick({R.id.ic_back, R.id.submit_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.submit_btn:
                if (wzInfo == null) {
                    AppTools.toast("请选择违章记录");
                    return;
                }
                // When there is no saved user, this opens LoginAct and sends nothing.
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    ActivityUtils.push(this, LoginAct.class);
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/order/wz_query_order", RequestMethod.POST);
                // uid and token come from the saved session that was checked just above.
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("id", wzInfo.getId());
                // The listener does not read request code 0. The final true is the same flag
                // MyRewardAct passes for its first-page loads.
                CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                break;
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("违章下单", jsonObject.toString());
            JSONObject data = jsonObject.optJSONObject("data");
            // A reply needs both code 200 and a data object. A 200 reply without data falls
            // through to the message toast.
            if (jsonObject.optInt("code") == 200 && data != null) {
                Intent intent = new Intent();
                intent.putExtra("orderno", data.optString("orderno"));
                intent.putExtra("price", data.optString("price"));
                // finish is not called, so this screen is not closed when PayAct opens.
                ActivityUtils.push(MyTrafficVQApplyOrderAct.this, PayAct.class, intent);
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null", so toast never
            // receives null.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
