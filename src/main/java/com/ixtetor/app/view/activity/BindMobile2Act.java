/*
 * Lets a user link a phone number to a third-party account whose openid, head and username arrive
 * as intent extras. Tapping the code button posts the phone to the SMS captcha endpoint.
 * Submitting checks the phone, the code and the agreement box, then verifies the code with the
 * server. Only after that check succeeds does getData send the openid and phone to the wxLogin
 * endpoint. All three requests share objectListener, which picks its branch by the request's what
 * value (0, 1 or 2).
 */
package com.ixtetor.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class BindMobile2Act extends Activity {
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.referrer_phone)
    EditText referrerPhone;
    @BindView(R.id.referrer_veiw)
    AutoLinearLayout referrerVeiw;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.select_icon)
    ImageView selectIcon;
    @BindView(R.id.service_intro)
    TextView serviceIntro;
    @BindView(R.id.xieyi_view)
    LinearLayout xieyiView;
    /**
     * Agreement checkbox state: 0 means unchecked and 1 means checked. selectAgreen flips it, and
     * submission is blocked unless it is 1.
     */
    private int isAgreen = 0;
    /**
     * Filled from the launching intent in onCreate; openid is later sent by getData.
     */
    private String username, openid, head;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindmobile2_view);
        ButterKnife.bind(this);
        titleName.setText("绑定手机");
        // A missing extra makes getStringExtra return null, so openid can reach getData as null.
        if (getIntent() != null) {
            openid = getIntent().getStringExtra("openid");
            head = getIntent().getStringExtra("head");
            username = getIntent().getStringExtra("username");


        }
    }

    /**
     * 获取验证码
     */
    public void getCode() {
        // The phone is only trimmed here; the 11-character check runs only on the submit path, not
        // before requesting a code.
        String phone = loginEtPhone.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone", phone);
        // nextCallhttp sends the same type value 3 when it checks the code.
        request.add("type", 3);
        // what = 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * 第三方登陆
     */
    private void getData() {

        // Reached only from case 1 of objectListener, so the account link is attempted only after
        // the server accepts the captcha.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/login/wxLogin", RequestMethod.POST);
        request.add("member_openid", openid);
        request.add("phone", loginEtPhone.getText().toString().trim());
        request.add("client_type", "android");
        // what = 2 routes the reply to case 2, which shows the success toast.
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * One listener serves all three requests; the what argument tells a captcha send (0), a
     * captcha check (1) and the account link (2) apart.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            new Gson();
            LogUtils.e("绑定手机", jsonObject.toString());
            switch (what) {

                case 0:
                    // Each branch treats code 10000 as success; any other code toasts the server's
                    // message.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws JSONException when "message" is absent; the catch
                            // then skips both the countdown and the toast.
                            String description = jsonObject.getString("message");
                            // Runs for 60000 ms in 1000 ms ticks on the code button, which gives
                            // 60 ticks.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(description);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // optString yields an empty string when "message" is missing, so the toast
                        // can be blank.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // Chains the second request, so a successful captcha check leads straight
                        // to the account link.
                        getData();

                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {

                        // Success only shows a toast; the activity stays open.
                        Toast.makeText(BindMobile2Act.this, "绑定成功", Toast.LENGTH_LONG).show();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Falls back to toString when the exception carries no message.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : exception.toString());
        }
    };

    /**
     * One handler serves six views; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.ic_back, R.id.login_btn, R.id.login_tv_register, R.id.select_icon, R.id.service_intro, R.id.regist_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.login_btn:
                ActivityUtils.push(BindMobile2Act.this, LoginAct.class);
                break;
            case R.id.regist_code:
                getCode();
                break;
            case R.id.login_tv_register:
                String phonenum = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                loginEtPassword.getText().toString().trim();
                loginEtPasswordAgain.getText().toString().trim();
                referrerPhone.getText().toString().trim();
                // Checks run in order: exactly 11 characters, then a non-empty code, then the
                // agreement box. For example, a 10-character phone stops at the first toast and
                // sends nothing.
                if (phonenum.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    if (TextUtils.isEmpty(code)) {
                        AppTools.toast("请输入验证码");
                    } else if (isAgreen != 1) {
                        AppTools.toast("请阅读并同意用户注册协议");
                    } else {
                        nextCallhttp();

                    }

                }
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.service_intro:
                Intent it = new Intent();
                // Opens the registration agreement page in WebViewMarkAct, passing its URL and
                // title as extras.
                it.putExtra("url", "https://api.example/api/index/html5?id=8");
                it.putExtra("title", "用户注册协议");
                ActivityUtils.push(BindMobile2Act.this, WebViewMarkAct.class, it);
                break;
        }
    }

    /**
     * Reads the phone and code again instead of taking them from the click handler, so they
     * reflect the fields at the moment of the call.
     */
    private void nextCallhttp() {
        String phonenum = loginEtPhone.getText().toString().trim();

        String code = registEtCode.getText().toString().trim();

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://store.example/api/Connect/check_sms_captcha", RequestMethod.POST);
        request.add("phone", phonenum);
        request.add("type", 3);
        request.add("captcha", code);

        // what = 1 routes the reply to case 1, which calls getData on success.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }


    /**
     * Switches the icon and isAgreen between the moren1/0 and moren2/1 pairs; a value other than 0
     * or 1 would be left unchanged.
     */
    private void selectAgreen() {
        getResources().getDrawable(R.mipmap.moren1).getConstantState();
        getResources().getDrawable(R.mipmap.moren2).getConstantState();
        if (isAgreen == 0) {
            selectIcon.setImageResource(R.mipmap.moren2);
            isAgreen = 1;
        } else if (isAgreen == 1) {
            selectIcon.setImageResource(R.mipmap.moren1);
            isAgreen = 0;
        }
    }
}
