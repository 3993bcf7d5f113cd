/*
 * Signs a user in by mobile number and password or by WeChat authorization through the Umeng SDK,
 * then logs the same account into Tencent IM and closes the screen. Every server reply arrives in
 * the single objectListener, which tells requests apart by their what code: 0 for password login,
 * 1 for WeChat login, 2 for an IM signature request. A 10000 code in cases 0 and 1 parses the body
 * into RUserInfoBean, stores it in SharedInfo and in shared preferences, then calls imlogin. The
 * WeChat path must run authListener.onComplete first, since that fills the openid, nickname and
 * avatar fields that getData and the 10002 branch read.
 */
package com.ixtetor.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.ixtetor.app.mine.BindMobileAct;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AccountUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StatusBarUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAct extends BaseActivity {
    /**
     * These view fields are injected by ButterKnife.bind in onCreate, so they stay null until that
     * call; the click handlers and login rely on it having run.
     */
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_tv_register)
    TextView loginTvRegister;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;

    @BindView(R.id.ic_back)
    ImageView ic_back;
    @BindView(R.id.login_code_btn)
    TextView login_code_btn;
    @BindView(R.id.login_test_main)
    AutoLinearLayout loginTestMain;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.weixin_login)
    ImageView weixin_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this,true,R.color.white);
        // ic_back is not among the ids in the @OnClick list on onViewClicked, so it needs a
        // listener of its own, which pops this activity through ActivityUtils.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(LoginAct.this);
            }
        });
    }



    /**
     * Sends the password login as what 0, trimming the fields the same way onViewClicked validated
     * them. The JPush registration ID is only written to the log; the request carries username,
     * password and client_type.
     */
    private void login() {
        String mobile = loginEtPhone.getText().toString().trim();
        String password = loginEtPassword.getText().toString().trim();
        String device_token= JPushInterface.getRegistrationID(LoginAct.this);
        LogUtils.e("JPush","Registration_id: "+device_token);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app.example/api/login/index", RequestMethod.POST);
        request.add("username", mobile);
        request.add("password", password);
        request.add("client_type", "android");
        // What code 0 routes the reply to case 0 of objectListener.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }
    /**
     * Shared callback for the login, WeChat login and IM signature requests; the switch on what
     * picks the branch, and onFailed shows the same network toast whichever request failed.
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
            switch (what) {
                case 0:
                    // optInt yields 0 when code is absent, so a reply without it takes the else
                    // branch and toasts its message.
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("登录成功");
                        userInfoBean=gson.fromJson(jsonObject.toString(),RUserInfoBean.class);
                        SPUtil.putAndApply(LoginAct.this,"isAuth",userInfoBean.getResult().getInfo().getAuth_type());
                        // The JPush alias set here is the member id under sequence 0; imlogin
                        // later sets another alias, the IM identifier, under sequence 1.
                        JPushInterface.setAlias(LoginAct.this,0,userInfoBean.getResult().getInfo().getMember_id()+"");
                        sharedInfo.setUserInfoBean(userInfoBean);
                        SPUtil.putAndApply(LoginAct.this, "user_token", userInfoBean.getResult().getToken());
                        SPUtil.putAndApply(LoginAct.this, "seller_token", userInfoBean.getResult().getSeller_token());
                        imlogin("");
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // Same handling as case 0, but without the success toast and without the
                    // member-id JPush alias.
                    if (jsonObject.optInt("code") == 10000) {
                        userInfoBean=gson.fromJson(jsonObject.toString(),RUserInfoBean.class);
                        SPUtil.putAndApply(LoginAct.this,"isAuth",userInfoBean.getResult().getInfo().getAuth_type());
                        sharedInfo.setUserInfoBean(userInfoBean);
                        SPUtil.putAndApply(LoginAct.this, "user_token", userInfoBean.getResult().getToken());
                        SPUtil.putAndApply(LoginAct.this, "seller_token", userInfoBean.getResult().getSeller_token());
                        imlogin("");
                    }else if (jsonObject.optInt("code") == 10002){
                        Intent intent = new Intent();
                        intent.putExtra("openid",openid);
                        intent.putExtra("head",head);
                        intent.putExtra("username",username);
                        ActivityUtils.push(LoginAct.this, BindMobileAct.class, intent);
                    }else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 2:
                    // Unlike the other branches this uses getInt and getString, which throw
                    // JSONException when a key is missing; the catch turns that into a
                    // parse-failure toast, so a reply without "result" never reaches imlogin.
                    try {

                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("message");
                        String sig = jsonObject.getString("result");
                        if (code == 10000) {

                            imlogin(sig);

                        } else {
                            AppTools.toast(msg);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                        AppTools.toast("解析失败");

                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
        }
    };
    /**
     * Assigned by cases 0 and 1 before they call imlogin; setProfile reads the avatar from it, so
     * it is set on that path.
     */
    RUserInfoBean userInfoBean;
    /**
     * These WeChat profile fields are written by authListener.onComplete; openid, username and
     * head are read later by getData and by the 10002 branch.
     */
    private String plantform;
    private String unionid;
    private String openid;
    private String username;
    private String gender;
    private String head;


    /**
     * One handler for six views, switched on the clicked view's id.
     */
    @OnClick({R.id.login_tv_login, R.id.login_tv_register, R.id.login_forget_password,R.id.tv_privacy,R.id.login_code_btn,R.id.weixin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_login:
                String mobile = loginEtPhone.getText().toString().trim();
                String pwd = loginEtPassword.getText().toString().trim();
                // The trimmed number must be exactly 11 characters, so "1380013800" (10) shows the
                // phone toast; the password is tested only after that, and login runs when both
                // pass.
                if (mobile.length() != 11){
                    AppTools.toast("请输入正确的手机号");
                }else if (TextUtils.isEmpty(pwd)){
                    AppTools.toast("请输入密码");
                }else {
                    login();
                }

                break;
            case R.id.login_tv_register:
                ActivityUtils.push(this, RegistAct.class);
                break;
            case R.id.login_forget_password:
                Intent intent = new Intent();
                intent.putExtra("type",1);
                ActivityUtils.push(this, ForgetPWDActivity.class,intent);
                break;
            case R.id.login_code_btn:
                ActivityUtils.push(this,LoginVerificationAct.class);
                break;
            case R.id.tv_privacy:
                Intent intent1 = new Intent();
                // The privacy page opens in WebViewMarkAct, which receives the page URL and title
                // as extras.
                intent1.putExtra("url", "https://app.example/api/Article/article_show_h5?article_id=43");
                intent1.putExtra("title", "隐私协议");
                ActivityUtils.push(this, WebViewMarkAct.class, intent1);
                break;case R.id.weixin_login:
                UMShareAPI umShareAPI = UMShareAPI.get(this);
                UMShareConfig config = new UMShareConfig();
                // With true, Umeng asks for authorization again when fetching user info rather
                // than reusing an earlier grant.
                config.isNeedAuthOnGetUserInfo(true);
                umShareAPI.setShareConfig(config);
                // The outcome, an error or a cancellation arrives in authListener.
                umShareAPI.getPlatformInfo(this,SHARE_MEDIA.WEIXIN,authListener);
                break;
        }
    }
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogUtils.e("======","onStart");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            LogUtils.e("======","onComplete");
            // The values are saved to fields before getData because both that request and a later
            // 10002 reply read them from the fields, not from data.
            plantform = platform.toString();
            unionid = data.get("unionid");
            openid = data.get("openid"); //  获取用户微信openid
            username = data.get("screen_name");
            gender = data.get("gender");
            head = data.get("iconurl");
            LogUtils.e("======","unionid"+unionid);
            LogUtils.e("======","openid"+openid);
            LogUtils.e("======","screen_name"+username);
            LogUtils.e("======","gender"+gender);
            LogUtils.e("======","iconurl"+head);
            getData();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            LogUtils.e("======","onError");
            LogUtils.e("======","onError"+throwable.getMessage());
            // Error and cancel only show a toast; no login request is sent, so the screen stays as
            // it was.
            Toast.makeText(LoginAct.this,"微信登录失败："+throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            LogUtils.e("======","onCancel");
            Toast.makeText(LoginAct.this,"取消操作", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Sends the WeChat openid as what 1, so the reply is handled by case 1 of objectListener.
     */
    private void getData() {
        JPushInterface.getRegistrationID(LoginAct.this);
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app.example/api/login/wxLogin",RequestMethod.POST);
        request.add("member_openid",openid);
        request.add("client_type", "android");
        CallServer.getRequestInstance().add(LoginAct.this, 1, request, objectListener, true, true);
    }
    /**
     * Requests an IM signature for the current IM identifier as what 2; on code 10000, case 2
     * passes the returned result to imlogin.
     */
    public void getImSig() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://im.example/api/user/tengxun_sign", RequestMethod.POST);
        request.add("t_id", AccountUtil.getImIdentifier());
        CallServer.getRequestInstance().add(this, 2, request, objectListener, true, true);
    }

    /**
     * Logs into Tencent IM with AccountUtil's identifier and a signature from GenerateTestUserSig
     * for that same identifier.
     */
    public void imlogin(String sig) {
        String id = AccountUtil.getImIdentifier();
        LogUtils.e("imlogin", id);
        String sign = GenerateTestUserSig.genTestUserSig(AccountUtil.getImIdentifier());
        TIMManager.getInstance().login(id,sign,
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // The error path also marks the app as landed, sets the alias and
                        // finishes, so the user leaves the screen even when IM login fails; only
                        // setProfile is skipped.
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(LoginAct.this,1, AccountUtil.getImIdentifier());
                        finish();
                    }

                    @Override
                    public void onSuccess() {
                        LogUtils.e("im___", "login success");
                        MyApplication.getInstance().isLand = true;
                        JPushInterface.setAlias(LoginAct.this,1, AccountUtil.getImIdentifier());
                        // setProfile starts an asynchronous update and finish follows at once; its
                        // callback only logs.
                        setProfile();
                        finish();
                    }
                });
    }

    public void setProfile() {

        // The nickname comes from AccountUtil, gender is fixed at 0, and the avatar is the member
        // avatar from userInfoBean; the outcome of the update is only logged.
        HashMap<String, Object> profile = new HashMap<>();
        profile.put("Tag_Profile_IM_Nick", AccountUtil.getImName());//设置昵称
        profile.put("Tag_Profile_IM_Gender", 0);//设置性别
        profile.put("Tag_Profile_IM_Image", userInfoBean.getResult().getInfo().getMember_avatar());
        TIMFriendshipManager.getInstance().modifySelfProfile(profile, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                LogUtils.e("im___", "modifySelfProfile failed: " + code + " desc" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.e("im___" , "modifySelfProfile success");
            }
        });
    }
}
