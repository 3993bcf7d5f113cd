/*
 * Registration screen that validates the phone, password, SMS code and agreement, requests an SMS
 * code, submits the registration and then logs into IM. Both network calls go through CallServer
 * with the shared objectListener, which branches on the request id: 0 for the SMS code sent by
 * getCode, 1 for the registration sent from onViewClicked. A successful registration stores the
 * parsed RUserInfoBean in SharedInfo and the tokens in preferences, then calls imlogin. The
 * success path of imlogin calls setProfile, which reads that same userInfoBean field, and opens
 * MainActivity. The isAgreen flag, flipped by selectAgreen, must be 1 before a registration is
 * sent.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StatusBarUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistAct extends BaseActivity {


    @BindView(R.id.ic_back)
    ImageView icBack;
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
    @BindView(R.id.email_edit)
    EditText email_edit;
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
 * Agreement state: 0 means unchecked and 1 means checked. It starts at 0, so the user must tap the
 * icon once before registering, and each further tap flips it back.
 */
private int isAgreen = 0;
    /**
     * Assigned only by a successful registration response (request id 1). setProfile reads it, and
     * it is set there only because imlogin runs after this assignment.
     */
    RUserInfoBean userInfoBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regist);
        // Binding must come after setContentView so the ids resolve, and before the icBack
        // listener below, because icBack is null until it is bound.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The back icon is not among the @OnClick ids, so its listener is attached here by hand.
        icBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(RegistAct.this);
            }
        });
    }


    /**
     * Sends the SMS code request with request id 0, which objectListener routes to its countdown
     * branch. The phone is trimmed here, but it is validated by the regist_code click handler
     * rather than in this method.
     */
    public void getCode(){


        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://backend.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone",mobile);
        request.add("type",1);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }









    /**
     * Shared callback for both requests. The what value given to CallServer selects the switch
     * branch, so a new request needs its own id and its own case.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            //解析
            Gson gson = new Gson();
            LogUtils.e("注册", "code: " + jsonObject.optInt("code"));
            switch (what) {
                case 0:
                    int code = jsonObject.optInt("code");
                    // Only code 10000 starts the countdown. Any other code shows the server's
                    // message, and optString yields an empty string when the message is absent.
                    if (code == 10000) {
                        try {
                            // getString throws when message is missing, so the catch skips both
                            // the countdown and the toast together.
                            String message = jsonObject.getString("message");

                            // Runs on the regist_code view for 60000 ms at 1000 ms intervals. A
                            // new timer is created for every successful request.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(registCode, 60000, 1000);
                            mCountDownTimerUtils.start();

                            AppTools.toast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        AppTools.toast(message);

                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        Toast.makeText(RegistAct.this, "注册成功", Toast.LENGTH_LONG).show();
                        // Gson maps the whole response onto RUserInfoBean. The following lines
                        // assume that result and result.info are both present.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        sharedInfo.setUserInfoBean(userInfoBean);
                        // Both tokens and the auth type are saved to preferences with putAndApply
                        // so they can be read back from storage later.
                        SPUtil.putAndApply(RegistAct.this, "user_token", userInfoBean.getResult().getToken());
                        SPUtil.putAndApply(RegistAct.this, "seller_token", userInfoBean.getResult().getSeller_token());
                        SPUtil.putAndApply(RegistAct.this, "isAuth", userInfoBean.getResult().getInfo().getAuth_type());

                        // IM login comes last, after userInfoBean is set, because its success path
                        // calls setProfile, which reads that field.
                        imlogin("");

                    } else {
                        String message = jsonObject.optString("message");
                        AppTools.toast(message);

                    }
                    break;


            }

        }


        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }


        @Override
        public void onStart(int what) {

        }
    };

    /**
     * Handles the five bound clickable views. The binding class sends each of their clicks here,
     * and the switch picks the action by view id.
     */
    @OnClick({R.id.regist_code,
            R.id.login_tv_register, R.id.select_icon,
            R.id.service_intro,R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.login_btn:
                // Opens LoginAct through ActivityUtils.push, without any checks on the form.
                ActivityUtils.push(this,LoginAct.class);
                break;
            case R.id.login_tv_register: {
                String mobile = loginEtPhone.getText().toString().trim();
                String code = registEtCode.getText().toString().trim();
                String password = loginEtPassword.getText().toString().trim();
                String passwordAgain = loginEtPasswordAgain.getText().toString().trim();
                String inviteCode = referrerPhone.getText().toString().trim();
                String email = email_edit.getText().toString().trim();

                // Checks run in order, and the first one that fails shows a toast and stops: phone
                // length, password, repeated password, match, code, agreement. Only the length of
                // the trimmed phone is checked, so a 10-character entry such as 1380013800 fails
                // while any 11 characters pass.
                if (mobile.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                } else if (StringUtil.isEmpty(password)) {
                    AppTools.toast("请输入密码");
                } else if (StringUtil.isEmpty(passwordAgain)) {
                    AppTools.toast("请再次输入密码");
                } else if (!password.equals(passwordAgain)) {
                    AppTools.toast("两次密码输入不一致");
                } else if (TextUtils.isEmpty(code)) {
                    AppTools.toast("请输入验证码");
                } else if (isAgreen != 1) {
                    AppTools.toast("请阅读并同意服务协议");
                } else {
                    String mAppChannel = AnalyticsConfig.getChannel(ContextUtil.getContext());
                    String versionName = AppTools.getVersion();
                    String rid = JPushInterface.getRegistrationID(this);
                    LogUtils.e("JPush", "Registration_id: " + rid);
                    // Sent with request id 1 so that objectListener handles it in the registration
                    // branch. Email and inviter_id are sent as typed, even when empty, since
                    // neither is validated.
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://backend.example/api/login/register", RequestMethod.POST);
                    request.add("username", mobile);
                    request.add("code", code);
                    request.add("password", password);
                    request.add("password_confirm", passwordAgain);
                    request.add("email", email);
                    request.add("inviter_id", inviteCode);
                    request.add("client", "android");
                    CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
                }
                break;
            }
            case R.id.regist_code:
                String number = loginEtPhone.getText().toString().trim();
                // Unlike registration, this path validates the number with checkIphoneNumber
                // instead of a length check.
                if (AppTools.checkIphoneNumber(number)) {
                    getCode();
                } else {
                    AppTools.toast("请输入正确的手机号");
                }
                break;



            case R.id.select_icon:
                selectAgreen();
                break;
            case R.id.service_intro:
                // Opens the service agreement in WebViewMarkAct, passing the page address and
                // title as extras.
                Intent in = new Intent();
                in.putExtra("url", "https://backend.example/api/Article/article_show_h5?article_id=42");
                in.putExtra("title", "服务协议");
                ActivityUtils.push(this, WebViewMarkAct.class, in);

                break;
        }
    }

    /**
     * Flips isAgreen between 0 and 1 and swaps the icon to match: state 0 shows moren1 and state 1
     * shows moren2.
     */
    private void selectAgreen() {
        Drawable.ConstantState Constant1 = getResources().getDrawable(R.mipmap.moren1).getConstantState();
        Drawable.ConstantState Constant2 = getResources().getDrawable(R.mipmap.moren2).getConstantState();
        if (isAgreen==0){
            selectIcon.setImageResource(R.mipmap.moren2);
            isAgreen=1;
        }else if (isAgreen==1){
            selectIcon.setImageResource(R.mipmap.moren1);
            isAgreen=0;
        }
    }



    /**
     * Logs into the IM SDK with the account's identifier and a signature generated locally from
     * it. Both outcomes set isLand to true, set the push alias to the identifier and close this
     * screen. Only success updates the IM profile and opens MainActivity.
     */
    public void imlogin(String para){
        String identifier = AccountUtil.getImIdentifier();
        String sign = GenerateTestUserSig.genTestUserSig(AccountUtil.getImIdentifier());

        TIMManager.getInstance().login(identifier, sign, new TIMCallBack() {
            @Override
            public void onError(int code, String desc){
                LogUtils.e("im___logig==", "login failed. code: " + code + " errmsg: " + desc);
                MyApplication.getInstance().isLand = true;
                JPushInterface.setAlias(RegistAct.this, 1, AccountUtil.getImIdentifier());
                finish();
            }

            @Override
            public void onSuccess() {
                LogUtils.e("im___", "login success");
                MyApplication.getInstance().isLand = true;
                JPushInterface.setAlias(RegistAct.this, 1, AccountUtil.getImIdentifier());
                setProfile();
                ActivityUtils.push(RegistAct.this,MainActivity.class);
                finish();

            }


        });




    }


    /**
     * Sends nickname, gender 0 and avatar to the IM profile. It needs userInfoBean set by a
     * successful registration, and its outcome is only logged.
     */
    public void setProfile(){
        HashMap<String, Object> profileMap = new HashMap<String, Object>();
        profileMap.put("Tag_Profile_IM_Nick", AccountUtil.getImName());
        profileMap.put("Tag_Profile_IM_Gender", 0);
        profileMap.put("Tag_Profile_IM_Image",userInfoBean.getResult().getInfo().getMember_avatar());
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



}
