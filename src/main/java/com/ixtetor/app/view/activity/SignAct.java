/*
 * Daily check-in screen. onCreate binds the views and sets the title, and nothing is fetched until
 * the user taps the sign button. With no logged-in user a tap only shows a toast. Otherwise one
 * POST carrying the token goes out through CallServer with what = 0, and objectListener fills the
 * three text views from the parsed reply and disables the button. The server's str text is shown
 * as a toast whatever the code, as long as the views are still bound.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.SignBean;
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

import org.json.JSONObject;

/**
 * 签到 (reached from the points shop, "赚积分"): a tap on sign_btn posts fuli/signin with the
 * token; code 1 answers SignBean: the points and growth totals, the run of days and today's award
 * are shown and the button turns to "今日已签到". Any other code toasts str.
 */
public class SignAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.sign_integral_txt)
    TextView signIntegralTxt;
    @BindView(R.id.sign_days_txt)
    TextView signDaysTxt;
    @BindView(R.id.sign_award_txt)
    TextView signAwardTxt;
    @BindView(R.id.sign_btn)
    TextView signBtn;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        unbinder = ButterKnife.bind(this);
        titleName.setText("每日签到");
    }

    @OnClick({R.id.ic_back, R.id.sign_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.sign_btn:
                // No request is sent without a cached user; the token sent below comes from the
                // same SharedInfo singleton.
                if (SharedInfo.getInstance().getUserInfoBean() == null) {
                    AppTools.toast("您尚未登录，请先登录");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/fuli/signin", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
                break;
        }
    }

    /**
     * onStart and onFailed are empty, so a network failure shows nothing and leaves the button
     * enabled for another try.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("签到", jsonObject.toString());
            // signBtn is null once onDestroy has unbound the views, so a reply arriving after the
            // screen closed is only logged and then dropped.
            if (signBtn == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                // Gson re-parses the whole reply text into SignBean; a null data block skips all
                // three text views.
                SignBean bean = new Gson().fromJson(jsonObject.toString(), SignBean.class);
                SignBean.DataBean data = bean.getData();
                if (data != null) {
                    // Example: integral 120 and rx_gold 30 are shown as "120积分  30成长值".
                    signIntegralTxt.setText(data.getIntegral() + "积分  " + data.getRx_gold() + "成长值");
                    signDaysTxt.setText("已连续签到" + data.getContinuous() + "天");
                    if (data.getAward() != null) {
                        signAwardTxt.setText("今日获得 " + data.getAward().getIntegral() + "积分, "
                                + data.getAward().getRx_gold() + "成长值");
                    }
                }
                // Reached on code 1 even when data is null, so every successful reply disables the
                // button.
                signBtn.setText("今日已签到");
                signBtn.setEnabled(false);
            }
            AppTools.toast(jsonObject.optString("str"));
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
