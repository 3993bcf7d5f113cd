/*
 * Shows the outcome of a seller's store-entry review and lets the user re-check it and act on it.
 * onCreate reads the "state" code and the "type" extra and sets the two messages and the main
 * button's label. The main button sends a GET to the personal endpoint (request id 2) when type is
 * 1, and to the company endpoint (id 1) otherwise. Both responses go to objectListener, which
 * parses the JSON, overwrites the shared state field and hands it to getInfo. getInfo either shows
 * a toast or opens the next screen that fits the state and type.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.storeenter.bean.SellerjoinAuthInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ExamineResulteActivity extends BaseActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.puhlish_btn)
    Button puhlishBtn;
    @BindView(R.id.exit_home)
    Button exitHome;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.message2)
    TextView message2;
    /**
     * Join-state code. It starts as the "state" extra and is replaced by the joinin_state of each
     * successful status response that carries a joinin_detail.
     */
    private String state;
    /**
     * A value of 1 selects the personal seller flow; any other value selects the company flow.
     */
    private int type;
    /**
     * Set to 0 on each main-button click and read only in getInfo's final fallback branch.
     */
    private int isHome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine_resulte);
        ButterKnife.bind(this);

        titleName.setText("提交认证资料");
        state = getIntent().getStringExtra("state");
        // If the extra is missing this defaults to 1, so callers that pass only "state" get the
        // personal flow.
        type = getIntent().getIntExtra("type", 1);

        // Callers must pass the "state" extra, because a String switch on null throws
        // NullPointerException. A code not listed here leaves the two messages and the button
        // label as they were.
        switch (state) {
            // Codes 10 and 11 mean store info or payment info was submitted and is waiting for
            // review.
            case "10":
                message1.setText("店铺信息已提交审核");
                message2.setText("请等待审核结果！");
                puhlishBtn.setText("前往发布商品");
                break;
            case "11":
                message1.setText("缴费信息已提交审核");
                message2.setText("请等待审核结果！");
                puhlishBtn.setText("前往发布商品");
                break;
            case "20":
                message1.setText("店铺信息审核成功");
                message2.setText("快去发布商品吧！");
                puhlishBtn.setText("前往发布商品");
                break;
            // Codes 30 and 31 are failures, so the button becomes "resubmit" instead of "go
            // publish goods".
            case "30":
                message1.setText("店铺信息审核失败");
                message2.setText("请重新提交审核！");
                puhlishBtn.setText("重新提交");
                break;
            case "31":
                message1.setText("缴费审核失败失败");
                message2.setText("请重新提交审核！");
                puhlishBtn.setText("重新提交");
                break;
            case "40":
                message1.setText("店铺信息审核已通过");
                message2.setText("快去发布商品吧！");
                puhlishBtn.setText("前往发布商品");
                break;
            case "60":
                message1.setText("签约成功");
                message2.setText("");
                puhlishBtn.setText("前往发布商品");
                break;
        }
    }

    @OnClick({R.id.exit_home, R.id.ic_back, R.id.puhlish_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.exit_home:
                // Writes 5 under the "home" preference key before opening MainActivity.
                SPUtil.putAndApply(this, "home", 5);
                ActivityUtils.push(this, MainActivity.class);
                break;
            case R.id.puhlish_btn:
                isHome = 0;
                // Example: type 2 calls callAuthCompanyHttp with request id 1, so the reply is
                // handled by case 1 of objectListener.
                if (type == 1) {
                    callAuthPersonalHttp();
                } else {
                    callAuthCompanyHttp();
                }
                break;
        }
    }

    /**
     * One listener serves both request ids. The `what` value tells it which endpoint replied, and
     * both cases handle the reply the same way.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<org.json.JSONObject> response) {
            SharedInfo.getInstance();
            final JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            LogUtils.e("入驻申请进度", jsonObject.toString());
            switch (what) {
                case 1:
                    // On code 10000 the whole body is parsed into SellerjoinAuthInfo. If
                    // joinin_detail is absent, state is kept and nothing else happens.
                    if (jsonObject.optInt("code") == 10000) {
                        SellerjoinAuthInfo sellerjoinAuthInfo = gson.fromJson(jsonObject.toString(), SellerjoinAuthInfo.class);
                        if (sellerjoinAuthInfo.getResult().getJoinin_detail() != null) {
                            state = sellerjoinAuthInfo.getResult().getJoinin_detail().getJoinin_state();
                            getInfo(state);
                        }

                    } else if (jsonObject.optInt("code") == 10401) {
                        // Code 10401 sends the user to MainActivity. Any other code shows the
                        // server's message as a toast.
                        ActivityUtils.push(ExamineResulteActivity.this,MainActivity.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Reply to the personal endpoint, handled the same way as case 1.
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        SellerjoinAuthInfo sellerjoinAuthInfo = gson.fromJson(jsonObject.toString(), SellerjoinAuthInfo.class);
                        if (sellerjoinAuthInfo.getResult().getJoinin_detail() != null) {
                            state = sellerjoinAuthInfo.getResult().getJoinin_detail().getJoinin_state();
                            getInfo(state);
                        }

                    } else if (jsonObject.optInt("code") == 10401) {
                        ActivityUtils.push(ExamineResulteActivity.this,MainActivity.class);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure shows only a toast, and state and the screen stay as they are.
            AppTools.toast("网络异常");
        }
    };

    /**
     * 个人卖家签约
     */
    private void callAuthPersonalHttp() {
        // Request id 2 ties this reply to case 2 in objectListener.
        Request<org.json.JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/Sellerjoininc2c/pay", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }


    /**
     * 企业卖家签约
     */
    private void callAuthCompanyHttp() {
        // Request id 1 ties this reply to case 1 in objectListener.
        Request<org.json.JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/sellerjoinin/pay", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }


    /**
     * 根据后台接口做的处理
     *
     * @param info
     */
    private void getInfo(String info) {

        // While still under review (10 or 11), the user gets a toast and stays on this screen.
        if (info.equals("10")) {
            AppTools.toast("您的店铺信息正在审核中");
        } else if (info.equals("11")) {
            AppTools.toast("您的店铺信息正在审核中");
        } else {
            // Code 20 opens CompanyEntryStep4Activity with the state and type extras.
            if (info.equals("20")) {
                Intent intent = new Intent();
                intent.putExtra("state", info);
                intent.putExtra("type", type);
                ActivityUtils.push(this, CompanyEntryStep4Activity.class, intent);
            } else if (info.equals("30")) {
                AppTools.toast("您的店铺信息审核失败，请重新提交");
                if (type == 1) {
                    ActivityUtils.push(this, PersonalEntryActivity.class);
                } else {
                    ActivityUtils.push(this, CompanyEntryActivity.class);
                }
            } else if (info.equals("31")) {
                // Code 31 also opens CompanyEntryStep4Activity and passes state and type on, so
                // that screen can ask for the payment proof again.
                AppTools.toast("您的店铺信息付费审核失败，请重新提交支付凭证");

                Intent intent = new Intent();
                intent.putExtra("state", info);
                intent.putExtra("type", type);
                ActivityUtils.push(this, CompanyEntryStep4Activity.class, intent);
            } else {
                // Any other code, such as 40 or 60, leads to MainActivity.
                if (isHome == 0) {
                    ActivityUtils.push(this, MainActivity.class);
                }else {
                    ActivityUtils.push(this,MainActivity.class);
                }
            }
        }
    }
}
