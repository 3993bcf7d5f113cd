/*
 * Start screen for seller entry, where the user picks personal or company entry. onCreate queues
 * three GET requests on one shared listener. Request 0 loads the agreement HTML into
 * agreementIntro. Requests 1 and 2 store the company and personal join states in state and state2.
 * The button handlers later read those two fields to choose the next screen. Replies arrive
 * asynchronously, so a tap made before a status reply lands sees an empty state and opens the
 * blank entry form.
 */
package com.ixtetor.app.storeenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.storeenter.bean.SellerjoinAuthInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.URLImageParser;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationSelectActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.personal_btn)
    Button personalBtn;
    @BindView(R.id.company_btn)
    Button companyBtn;
    @BindView(R.id.agreement_intro)
    TextView agreementIntro;
    /**
     * Company join state from reply 1. It stays empty unless that reply has code 10000 and a
     * joinin_detail, and an empty value sends the company button to the blank form.
     */
    private String state = "";
    /**
     * Personal join state from reply 2, with the same rules as state.
     */
    private String state2 = "";
    /**
     * The what argument is the tag passed to CallServer, so each case below handles exactly one of
     * the three requests sent from onCreate.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            LogUtils.e("选择入驻方式", jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // The agreement is HTML; URLImageParser bound to agreementIntro
                            // resolves any embedded images for the rendered text.
                            String agreement = jsonObject.getJSONObject("result").optString("agreement");
                            Spanned content = Html.fromHtml(agreement, new URLImageParser(agreementIntro), null);
                            agreementIntro.setText(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (jsonObject.optInt("code") == 10401) {
                        // A code 10401 reply skips the agreement and opens ExamineResulteActivity
                        // with a fixed state of "40".
                        Intent intent=new Intent();
                        intent.putExtra("state","40");
                        ActivityUtils.push(AuthenticationSelectActivity.this, ExamineResulteActivity.class,intent);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // The whole reply is parsed, and state changes only when joinin_detail is
                        // present, so a reply without a detail leaves it empty.
                        SellerjoinAuthInfo info = gson.fromJson(jsonObject.toString(), SellerjoinAuthInfo.class);
                        if (info.getResult().getJoinin_detail() != null) {
                            state = info.getResult().getJoinin_detail().getJoinin_state();
                        }
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        SellerjoinAuthInfo info = gson.fromJson(jsonObject.toString(), SellerjoinAuthInfo.class);
                        if (info.getResult().getJoinin_detail() != null) {
                            state2 = info.getResult().getJoinin_detail().getJoinin_state();
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every failed request shows the same toast, and state and state2 keep whatever value
            // they already had.
            AppTools.toast("网络异常");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication_select);
        ButterKnife.bind(this);
        titleName.setText("选择入驻方式");
        // The three requests are queued one after another without waiting, so their replies can
        // arrive in any order; each one writes only its own target.
        callHttp();
        callAuthCompanyHttp();
        callAuthPersonalHttp();
    }

    /**
     * 入驻协议
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/sellerjoinin/index", RequestMethod.GET);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    /**
     * 查询企业认证的审核状态
     */
    private void callAuthCompanyHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/sellerjoinin/pay", RequestMethod.GET);
        // Tag 1 routes the reply into state, the company status.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, false);
    }
    /**
     * 查询个体认证的审核状态
     */
    private void callAuthPersonalHttp(){
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/Sellerjoininc2c/pay", RequestMethod.GET);
        // Tag 2 routes the reply into state2, the personal status.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, false);
    }

    @OnClick({R.id.ic_back, R.id.personal_btn, R.id.company_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.personal_btn://个人入驻
                // An empty state2 opens PersonalEntryActivity, "20" opens
                // CompanyEntryStep4Activity, and any other value opens ExamineResulteActivity; the
                // last two get the state and type 1.
                if (!StringUtil.isEmpty(state2)) {
                    if(state2.equals("20")){
                        Intent intent=new Intent();
                        intent.putExtra("state",state2);
                        intent.putExtra("type",1);
                        ActivityUtils.push(this, CompanyEntryStep4Activity.class,intent);
                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("state",state2);
                        intent.putExtra("type",1);
                        ActivityUtils.push(this, ExamineResulteActivity.class,intent);
                    }
                } else {
                    Intent intent=new Intent();
                    intent.putExtra("type",1);
                    ActivityUtils.push(this, PersonalEntryActivity.class);
                }
                break;
            case R.id.company_btn://企业入驻
                // The company route mirrors the personal one with type 2, and an empty state opens
                // CompanyEntryActivity with no extras.
                if (!StringUtil.isEmpty(state)) {
                    if(state.equals("20")){
                        Intent intent=new Intent();
                        intent.putExtra("state",state);
                        intent.putExtra("type",2);
                        ActivityUtils.push(this, CompanyEntryStep4Activity.class,intent);
                    }else {
                        Intent intent=new Intent();
                        intent.putExtra("state",state);
                        intent.putExtra("type",2);
                        ActivityUtils.push(this, ExamineResulteActivity.class,intent);
                    }
                } else {
                    ActivityUtils.push(this,CompanyEntryActivity.class);
                }
                break;
        }
    }
}
