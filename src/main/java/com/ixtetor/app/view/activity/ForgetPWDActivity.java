/*
 * Drives a phone-verification screen used both to change the login password and to recover a
 * forgotten one, chosen by the launching intent's "type" extra. The user enters an 11-character
 * phone number and asks for an SMS captcha, then submits the captcha for checking. Both calls are
 * POSTs sent through CallServer and answered by one shared listener, which tells them apart by the
 * what code: 0 for sending and 1 for checking. A passed check hands the phone number to
 * ConfirmPwdActivity and closes this screen.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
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

public class ForgetPWDActivity extends AppCompatActivity {
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText login_et_code;
    @BindView(R.id.message_code)
    TextView messageCode;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // The annotated fields stay null until this bind runs, and it must follow setContentView
        // so the views can be found in the inflated layout.
        ButterKnife.bind(this);
        // An extra of exactly 2 selects the change-password title. A missing extra defaults to -1
        // and, like any other value, gets the forgotten-password title.
        if (getIntent().getIntExtra("type", -1) == 2) {
            actionbarTvTitle.setText("更改登录密码");
        } else {
            actionbarTvTitle.setText("忘记密码");
        }
    }

    /**
     * One handler serves the back area, the send-code view and the confirm view; each case
     * re-reads the input fields, so it uses whatever is typed at click time.
     */
    @OnClick({R.id.actionbar_ll_left, R.id.message_code, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.message_code: {
                String phone = loginEtPhone.getText().toString().trim();
                // Only the length is checked: after trimming, exactly 11 characters passes, so an
                // empty or 10-digit entry gets a toast and no request is sent.
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
            }
            break;
            case R.id.confirm_btn: {
                String phone = loginEtPhone.getText().toString().trim();
                String password = loginEtPassword.getText().toString().trim();
                // This local messageCode is the typed captcha text and hides the messageCode view
                // field within this block.
                String messageCode = login_et_code.getText().toString().trim();
                if (phone.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(messageCode)) {
                    AppTools.toast("请输入验证码");
                } else {
                    nextCallhttp();
                }
            }
            break;
        }
    }

    /**
     * Takes the phone from the field itself rather than from the caller. The what value 0 routes
     * the reply to the send-code branch of objectListener.
     */
    public void getCode() {
        String phone = loginEtPhone.getText().toString().trim();
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("http://mall-server.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("type", 3);
        CallServer.getRequestInstance().add(this, 0, mRequest, objectListener, true, true);

    }

    private void nextCallhttp() {
        String phone = loginEtPhone.getText().toString().trim();
        String messageCode = login_et_code.getText().toString().trim();
        // Same phone and type as the send request, plus the captcha; what value 1 routes the reply
        // to the confirm branch.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest("http://mall-server.example/api/Connect/check_sms_captcha", RequestMethod.POST);
        mRequest.add("phone", phone);
        mRequest.add("type", 3);
        mRequest.add("captcha", messageCode);
        CallServer.getRequestInstance().add(this, 1, mRequest, objectListener, true, true);
    }

    /**
     * Shared by both requests: onSucceed switches on the what value each request was added with,
     * and any other value falls through with no action.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson mGson = new Gson();
            LogUtils.e("绑定手机", jsonObject.toString());
            switch (what) {
                case 0:
                    // Only a code of 10000 takes the success path. Any other code, including a
                    // missing one that optInt reads as 0, shows the server's message as a toast.
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws if "message" is absent, which skips both the
                            // countdown and the toast below; the exception is only printed.
                            String data = jsonObject.getString("message");
                            // The countdown is attached to the messageCode view and started only
                            // after the server accepts the send request, with 60000 and 1000 as
                            // its two timing arguments.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(messageCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1: {
                    if (jsonObject.optInt("code") == 10000) {
                        // The phone is read from the field again when the reply arrives and handed
                        // on as the "phone" extra.
                        String phone = loginEtPhone.getText().toString().trim();
                        Intent intent = new Intent();
                        intent.putExtra("phone", phone);
                        ActivityUtils.push(ForgetPWDActivity.this, ConfirmPwdActivity.class, intent);
                        // Finishing after the push removes this screen, so going back from the
                        // next screen does not return here.
                        ForgetPWDActivity.this.finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }

                }
                break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
