/*
 * Lets a user link a phone number to the openid received in the launching intent, using three
 * chained POST requests that all report to one listener, objectListener, keyed by the request's
 * what value. Tapping the code button requests an SMS captcha (what 0). Tapping register validates
 * the input and checks the captcha (what 1); a passing check triggers bindPhone2Http (what 2). A
 * successful bind stores the returned user info and tokens, then imlogin logs into Tencent IM,
 * sets the push alias, updates the IM profile and finishes the screen. The agreement toggle held
 * in isAgreen gates the captcha check.
 */
package com.ixtetor.app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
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
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.activity.WebViewMarkAct;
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

import org.json.JSONObject;

public class BindMobileAct extends BaseActivity {

    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.iv_phone2)
    ImageView ivPhone2;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.iv_phone3)
    ImageView ivPhone3;
    @BindView(R.id.regist_et_code)
    EditText registEtCode;
    @BindView(R.id.regist_code)
    TextView registCode;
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
     * Agreement toggle: 0 means unchecked and 1 checked. Only selectAgreen flips it, and it must
     * be 1 before the captcha check is sent.
     */
    private int isAgreen = 0;

    /**
     * Filled from the intent's "openid" extra in onCreate and posted as member_openid by
     * bindPhone2Http; getStringExtra returns null when the extra is absent, so this can end up
     * null rather than empty.
     */
    private String wxId = "";
    private String head = "";
    private String username = "";
    private int sex = 0;

    /**
     * Assigned only when the bind request succeeds, and before imlogin is called; setProfile reads
     * the avatar from it, so that assignment must stay ahead of the IM login.
     */
    private RUserInfoBean mUserInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_mobile);
        // Binding must follow setContentView because it searches the content set there; ic_back is
        // then wired by hand, while the other clicks arrive through @OnClick.
        ButterKnife.bind(this);
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(BindMobileAct.this);
            }
        });
        if (getIntent() != null) {
            wxId = getIntent().getStringExtra("openid");
            head = getIntent().getStringExtra("head");
            username = getIntent().getStringExtra("username");
            sex = getIntent().getIntExtra("sex", 0);
        }
    }

    /**
     * Logs into Tencent IM with the IM identifier from AccountUtil and a signature that
     * GenerateTestUserSig derives from that same identifier. Both callbacks set isLand, register
     * the identifier as the JPush alias with sequence 1 and finish the activity; only success also
     * pushes the profile.
     */
    public void imlogin(String identify) {
        String id = AccountUtil.getImIdentifier();
        String userToken = GenerateTestUserSig.genTestUserSig(AccountUtil.getImIdentifier());
        TIMManager.getInstance().login(
                id,
                userToken,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("im___logig==", "login failed. code: " + code + " errmsg: " + desc);
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(BindMobileAct.this, 1, AccountUtil.getImIdentifier());
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e("im___", "login success");
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(BindMobileAct.this, 1, AccountUtil.getImIdentifier());
                        setProfile();
                        finish();
                    }
                });
    }

    /**
     * Sends the nickname, a fixed gender value of 0 and the avatar from mUserInfoBean to the IM
     * profile. Failure is only logged, and imlogin finishes the activity right after this call is
     * queued.
     */
    public void setProfile() {
        HashMap<String, Object> profileMap = new HashMap<>();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtil.getImName());
        profileMap.put("Tag_Profile_IM_Gender", 0);
        profileMap.put("Tag_Profile_IM_Image", mUserInfoBean.getResult().getInfo().getMember_avatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("im___", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("im___", "modifySelfProfile success");
            }
        });
    }

    /**
     * Single callback for all three requests. The what value passed to CallServer (0 captcha send,
     * 1 captcha check, 2 bind) selects the branch, and any other value is ignored.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            LogUtils.e("绑定手机号", jsonObject.toString());
            switch (what) {
                // 微信登录
                case 2:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("绑定成功");
                        // The full response is parsed into RUserInfoBean. The auth type and both
                        // tokens are persisted with SPUtil and the bean is shared through
                        // SharedInfo before imlogin, so the session is stored before the screen
                        // closes.
                        mUserInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        SPUtil.putAndApply(BindMobileAct.this, "isAuth", mUserInfoBean.getResult().getInfo().getAuth_type());
                        SharedInfo.getInstance().setUserInfoBean(mUserInfoBean);
                        SPUtil.putAndApply(BindMobileAct.this, "user_token", mUserInfoBean.getResult().getToken());
                        SPUtil.putAndApply(BindMobileAct.this, "seller_token", mUserInfoBean.getResult().getSeller_token());
                        imlogin("");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // 获取验证码
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        // Runs a countdown on the code button for 60 000 ms with 1 000 ms ticks,
                        // that is 60 one-second steps.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 1000 * 60, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // 验证验证码
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // A valid captcha chains straight into the bind request. Code 10001 gets
                        // its own fixed prompt, and any other code shows the server's message.
                        bindPhone2Http();
                    } else if (jsonObject.optInt("code") == 10001) {
                        AppTools.toast("请先注册账号!");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any network failure, whichever request caused it, shows the same toast and leaves
            // the flow at its current step.
            AppTools.toast("网络异常");
        }
    };

    // 微信绑定手机号
    private void bindPhone2Http() {
        // Reads the phone field again at this point, so edits made after the captcha check are
        // what get bound; the reply comes back to objectListener as what 2.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/login/wxLogin", RequestMethod.POST);
        request.add("member_openid", wxId);
        request.add("phone", loginEtPhone.getText().toString().trim());
        request.add("client_type", "android");
        CallServer.getRequestInstance().add(BindMobileAct.this, 2, request, objectListener, true, true);
    }

    // 获取验证码
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone", mobile);
        // The same type 3 goes with both the send and the check captcha requests, so the two
        // values must stay equal.
        request.add("type", 3);
        CallServer.getRequestInstance().add(BindMobileAct.this, 0, request, objectListener, true, true);
    }

    @OnClick({R.id.login_tv_register, R.id.regist_code, R.id.select_icon, R.id.service_intro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_register:
                // Checks run in order: exactly 11 characters after trimming, a non-empty code,
                // then the agreement ticked. Only the length is tested here, for example a
                // 10-character entry is rejected, whereas the code button uses
                // AppTools.checkIphoneNumber.
                String mobile2 = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                if (mobile2.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else if (isAgreen != 1) {
                    AppTools.toast("请先同意注册协议");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/Connect/check_sms_captcha", RequestMethod.POST);
                    request.add("phone", mobile2);
                    request.add("type", 3);
                    request.add("captcha", code);
                    CallServer.getRequestInstance().add(BindMobileAct.this, 1, request, objectListener, true, true);
                }
                break;
            case R.id.regist_code:
                String number = loginEtPhone.getText().toString().trim();
                // The code request is sent only if AppTools.checkIphoneNumber accepts the trimmed
                // number.
                if (!AppTools.checkIphoneNumber(number)) {
                    AppTools.toast("请输入正确的手机号");
                } else {
                    getCode();
                }
                break;
            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.service_intro:
                // Opens the agreement page in WebViewMarkAct, with its address and title passed as
                // extras.
                Intent intent2 = new Intent();
                intent2.putExtra("url", "http://web.backend.example/api/index/html?title=xieyi");
                intent2.putExtra("title", "注册协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent2);
                break;
        }
    }

    /**
     * Flips isAgreen between 0 and 1 and swaps the icon to match, showing moren2 when checked and
     * moren1 when not. Any other value of isAgreen leaves both unchanged.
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
