/*
 * Runs the SMS-code login screen: the user asks for a code, submits phone and code, and the app
 * checks the code with the backend, logs in by phone, then signs into Tencent IM and opens
 * MainActivity. All three backend calls share objectListener and are told apart by the request id
 * passed to CallServer: 2 sends a code, 1 checks it, 0 logs in. A successful check (id 1) triggers
 * the login request. A successful login stores the user bean before imlogin runs, so setProfile
 * can read mUserInfoBean. The send-code reply starts a 60-second countdown on the send-code view.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.im.GenerateTestUserSig;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AccountUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 */
public class LoginVerificationAct extends BaseActivity {
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.login_code_btn)
    TextView login_code_btn;

    @BindView(R.id.regist_code)
    TextView registCode;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.regist_agreement_btn)
    TextView regist_agreement_btn;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;

    /**
     * Parsed login reply, set only in the id-0 success branch and read later by setProfile for the
     * avatar, so it stays null until a login reply with code 10000 arrives.
     */
    private RUserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verification);
        // Binding must follow setContentView so the annotated views can be found; the back arrow
        // is wired by hand here while the other buttons go through onViewClicked.
        ButterKnife.bind(this);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(LoginVerificationAct.this);
            }
        });

    }

    /**
     * Sends the phone-login request as id 0 with only the phone and client type; it is called only
     * from the id-1 branch, after the server has accepted the SMS code.
     */
    private void login() {
        String userName = loginEtPhone.getText().toString().trim();
        String userPass = loginEtCode.getText().toString().trim();
        String Registration_id = JPushInterface.getRegistrationID(this);
        LogUtils.e("JPush", "Registration_id: " + Registration_id);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/login/mobileLogin", RequestMethod.POST);
        request.add("phone", userName);
        request.add("client_type", "android");
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }


    /**
     * Shared callback for the three requests; the what value is the id given to CallServer and
     * picks the branch below.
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
            LogUtils.e("短信登录", jsonObject.toString());
            switch (what) {
                case 0:
                    // The backend reports success as code 10000; any other code shows the server
                    // message and ends the flow at this step.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("登录成功");
                        mUserInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        // Binds the push alias to the member id with sequence 0, then stores the
                        // bean in SharedInfo and continues with the IM login.
                        JPushInterface.setAlias(LoginVerificationAct.this, 0, mUserInfoBean.getResult().getInfo().getMember_id() + "");
                        sharedInfo.setUserInfoBean(mUserInfoBean);
                        imlogin("");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // 验证码校验通过后再登录
                    if (jsonObject.optInt("code") == 10000) {
                        login();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws when message is absent, so in that case the catch
                            // skips both the countdown and the toast.
                            String msg = jsonObject.getString("message");
                            // Counts down 60000 ms in 1000 ms steps on the send-code view, which
                            // gives 60 ticks.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode,
                                    60 * 1000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode,
                             long networkMillis) {
            // Shows the exception message, or the exception's string form when the message is
            // null.
            AppTools.toast(exception.getMessage() != null ? exception.getMessage() : String.valueOf(exception));
        }
    };

    @OnClick({R.id.login_code_btn, R.id.login_tv_login, R.id.login_tv_register, R.id.regist_agreement_btn, R.id.regist_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_code_btn:
                // The top button just closes this screen with finish.
                finish();
                break;
            case R.id.login_tv_login:
                // 检查输入是否合法
                String mPhone = loginEtPhone.getText().toString().trim();
                String mCode = loginEtCode.getText().toString().trim();
                // Only the length is checked here, so any 11 characters pass; the code only has to
                // be non-empty, because the server checks it in cheackCode before login is sent.
                if (mPhone.length() != 11) {

                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    AppTools.toast("请输入短信验证码");
                    return;
                } else {
                    cheackCode();
                }
                break;
            case R.id.login_tv_register:
                ActivityUtils.push(this, RegistAct.class);
                break;
            case R.id.regist_agreement_btn:

                Intent agreement = new Intent();
                // Opens the user agreement in WebViewMarkAct, passing the page address and title
                // as intent extras.
                agreement.putExtra("url", "http://site.backend.example/api/index/html5?id=8");
                agreement.putExtra("title", "用户协议");
                ActivityUtils.push(LoginVerificationAct.this, WebViewMarkAct.class, agreement);

                break;
            case R.id.regist_code:
                String phone = loginEtPhone.getText().toString().trim();
                // Requesting a code uses AppTools.checkIphoneNumber, a different test from the
                // plain length check used when submitting the login.
                if (!AppTools.checkIphoneNumber(phone)) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                getCode();

                break;
        }
    }

    /**
     * Logs into Tencent IM with the identifier from AccountUtil and a signature that
     * GenerateTestUserSig builds locally for that same identifier.
     */
    public void imlogin(final String userSig) {
        final String identifier = AccountUtil.getImIdentifier();
        LogUtils.e("imlogin", identifier);
        String userSigs = GenerateTestUserSig.genTestUserSig(AccountUtil.getImIdentifier());
        LogUtils.e("imlogin", userSigs);
        TIMManager.getInstance().login(
                identifier,
                userSigs,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        // On an IM error the app still sets isLand, rebinds the push alias to the
                        // IM identifier with sequence 1 and opens MainActivity, so an IM failure
                        // does not stop entry to the app.
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(LoginVerificationAct.this, 1, AccountUtil.getImIdentifier());
                        finish();
                        // 跳转页面
                        Intent intent = new Intent(LoginVerificationAct.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onSuccess() {

                        LogUtils.e("im___", "login success");
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(LoginVerificationAct.this, 1, AccountUtil.getImIdentifier());
                        // Only the success path pushes the IM profile; MainActivity opens without
                        // waiting for that profile callback.
                        setProfile();
                        // 跳转页面
                        Intent intent = new Intent(LoginVerificationAct.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    /**
     * Pushes the IM nickname, gender 0 and the avatar from mUserInfoBean to the user's IM profile;
     * it must run after a successful login reply has set mUserInfoBean, and failures are only
     * logged.
     */
    public void setProfile() {

        // 修改自己的资料
        HashMap<String, Object> profileMap = new HashMap<>();
        // 修改昵称
        profileMap.put("Tag_Profile_IM_Nick", AccountUtil.getImName());
        // 性别
        profileMap.put("Tag_Profile_IM_Gender", 0);
        // 头像
        profileMap.put("Tag_Profile_IM_Image", mUserInfoBean.getResult().getInfo().getMember_avatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                LogUtils.e("im___", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("im___", "modifySelfProfile success");
            }
        });
    }

    /**
     * Posts phone, captcha and type 2 as id 1; a success reply in the listener then calls login.
     */
    private void cheackCode() {
        String userName = loginEtPhone.getText().toString().trim();
        String userPass = loginEtCode.getText().toString().trim();
        String Registration_id = JPushInterface.getRegistrationID(this);
        LogUtils.e("JPush", "Registration_id: " + Registration_id);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/Connect/check_sms_captcha", RequestMethod.POST);
        request.add("phone", userName);
        request.add("type", 2);
        request.add("captcha", userPass);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    /**
     * Asks the backend to text a code to the phone, using the same type value 2 as cheackCode, as
     * id 2; a success reply starts the resend countdown.
     */
    public void getCode() {
        String userName = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone", userName);
        request.add("type", 2);
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }
}
