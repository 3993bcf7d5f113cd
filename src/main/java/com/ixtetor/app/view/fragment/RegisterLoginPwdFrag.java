/*
 * Second step of phone registration. The mobile number comes from the host activity's intent, and
 * the user enters the SMS code, the password twice and an optional invite code. Text watchers
 * record whether the code field and both password fields are non-empty, and the register button is
 * enabled only when all three are. Both network calls share objectListener and are told apart by
 * request id: 0 sends the SMS code and starts a 60-second countdown, 1 registers and, on success,
 * stores the returned user info, sets the push alias and finishes the activity. On API 23 and
 * above, registering first needs the phone-state permission.
 */
package com.ixtetor.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.view.activity.WebViewMarkAct;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.json.JSONObject;

public class RegisterLoginPwdFrag extends SwipeBackFragment {
    private static final String ARG_TITLE = "title";
    private RUserInfoBean userInfoBean;
    /**
     * Request code that onRequestPermissionsResult matches to resume registration.
     */
    private static final int REQUEST_READ_PHONE = 1;

    /**
     * Field identifiers given to EditChangedListener to choose which state flag a watcher updates.
     */
    public final int PHONE = 0;
    public final int PHONE_CODE = 1;
    public final int PASSWORD = 2;
    public final int PASSWORD_2 = 3;
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.actionbar_tv_right)
    TextView actionbar_tv_right;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_tv_login)
    TextView loginTvLogin;
    @BindView(R.id.login_et_password2)
    EditText loginEtPassword2;
    @BindView(R.id.login_et_invite)
    EditText loginEtInvite;
    @BindView(R.id.sevince_agreement)
    LinearLayout sevince_agreement;

    private String mTitle;
    Unbinder unbinder;

    /**
     * Non-empty flags kept up to date by the text watchers and combined in changeState.
     */
    private boolean phoneState;
    private boolean codeState;
    private boolean passwprdState;
    private boolean passwprdState2;
    /**
     * Mobile number from the host activity's intent. It is sent with both the SMS-code request and
     * the register request.
     */
    private String mobile;


    /**
     * Keeps the title in the fragment arguments, where onActivityCreated reads it back into
     * mTitle.
     */
    public static RegisterLoginPwdFrag newInstance(String title) {
        Bundle args = new Bundle();
        RegisterLoginPwdFrag fragment = new RegisterLoginPwdFrag();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_register, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The mobile number is read from the activity's intent, not from this fragment's
        // arguments.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");
        }

        LogUtils.e("=====", "mobile: " + mobile);

        initView(view);
        // The inflated view is wrapped by attachToSwipeBack, and the wrapper is what the fragment
        // returns as its view.
        return attachToSwipeBack(view);
    }


    private void initView(View view) {
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle.setVisibility(View.VISIBLE);
        actionbarTvTitle.setText("注册");
        actionbar_tv_right.setText("2/2");
        // The code button starts enabled. The register button stays disabled until changeState
        // finds the code and both passwords filled.
        loginCode.setEnabled(true);
        loginTvLogin.setEnabled(false);

        //监听
        loginEtCode.addTextChangedListener(new EditChangedListener(PHONE_CODE));
        // No watcher is attached to the phone field or the invite field, so neither one affects
        // the button state.
        loginEtPassword.addTextChangedListener(new EditChangedListener(PASSWORD));
        loginEtPassword2.addTextChangedListener(new EditChangedListener(PASSWORD_2));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftInput();
        // Releases the views that ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    @OnClick({R.id.include_iv_left, R.id.login_code, R.id.login_tv_login, R.id.sevince_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.include_iv_left:  //返回按钮
                _mActivity.onBackPressed();
                break;
            case R.id.login_code:       //发送验证码
                getCode();
                break;
            case R.id.login_tv_login:   //完成注册
                // Runtime permission checks apply from API 23. Without READ_PHONE_STATE the
                // permission is requested, and onRequestPermissionsResult re-enters this case once
                // it is granted.
                if (Build.VERSION.SDK_INT > 22 && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                } else {
                    // Both checks use trimmed text, so "  abc12 " counts as 5 characters and is
                    // rejected. register sends the same trimmed values.
                    if (6 > loginEtPassword.getText().toString().trim().length()) {
                        ToastUtils.showShort("密码不能小于6位数");
                    } else {
                        if (!loginEtPassword.getText().toString().trim().equals(loginEtPassword2.getText().toString().trim())) {
                            ToastUtils.showShort("两次密码输入不一致");
                        } else {
                            register();
                        }
                    }
                }
                break;
            case R.id.sevince_agreement:
                // Opens the registration agreement page in WebViewMarkAct, passing the page
                // through url and title extras.
                Intent intent = new Intent();
                intent.putExtra("url", "https://api.example/api/index/html5/id/8");
                intent.putExtra("title", "用户注册协议协议");
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_READ_PHONE:
                // A denied or cancelled request, including an empty grantResults, only shows a
                // toast, and the user must tap register again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onViewClicked(loginTvLogin);    // with the permission held: the checks, then register()
                } else {
                    ToastUtils.showShort("请获取权限后重试!");
                }
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Uses request id 0, so objectListener treats the reply as the SMS-code result.
     */
    public void getCode() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("mobile", mobile);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // The request id selects the branch: 0 comes from getCode and 1 from register. Both
            // branches treat code 1 as success and otherwise show the server's "str" message.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // Counts down 60000 ms in 1000 ms ticks on the code button.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(loginCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        // Sets the push alias to the returned member id, converted to a string.
                        JPushInterface.setAlias(getContext(), 0, userInfoBean.getResult().getInfo().getMember_id() + "");
                        sharedInfo.setUserInfoBean(userInfoBean);
                        // The "shoushi" flag is stored as true before the activity finishes.
                        SPUtil.putAndApply(getContext(), "shoushi", true);
                        // Finishing the host activity closes the whole registration flow, not just
                        // this fragment.
                        getActivity().finish();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        // Network failures are not reported to the user, and the button states stay as they were.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    // 监听输入框内容
    class EditChangedListener implements TextWatcher {

        /**
         * Which field this watcher checks: one of PHONE, PHONE_CODE, PASSWORD or PASSWORD_2.
         */
        private int TYPE = 0;

        public EditChangedListener(int type) {
            TYPE = type;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            switch (TYPE) {
                case PHONE:

                    break;
                case PHONE_CODE:

                    break;
                case PASSWORD:

                    break;
                case PASSWORD_2:

                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Each case re-reads its own EditText instead of the Editable, and PHONE falls through
            // to recheck the code field. changeState then runs after every edit.
            switch (TYPE) {
                case PHONE:
                case PHONE_CODE:
                    codeState = false;
                    if (!StringUtil.isEmpty(loginEtCode.getText().toString().trim())) {   //验证码
                        codeState = true;
                    }
                    break;
                case PASSWORD:
                    passwprdState = false;
                    if (!StringUtil.isEmpty(loginEtPassword.getText().toString().trim())) {   //登录密码
                        passwprdState = true;
                    }
                    break;
                case PASSWORD_2:
                    passwprdState2 = false;
                    if (!StringUtil.isEmpty(loginEtPassword2.getText().toString().trim())) {   //登录密码
                        passwprdState2 = true;
                    }
                    break;
            }
            changeState();
        }
    }

    //改变 注册 按钮状态
    private void changeState() {
        // All three flags must be true. For example, with the code and the first password filled
        // but the second password empty, the button stays disabled with the other background.
        if (passwprdState && passwprdState2 && codeState) {
            loginTvLogin.setEnabled(true);
            loginTvLogin.setBackgroundResource(R.drawable.btn_zhuti_yuan);
        } else {
            loginTvLogin.setEnabled(false);
            loginTvLogin.setBackgroundResource(R.drawable.btn_hui_yuan);
        }
    }

    /**
     * Reached only after the permission check and password validation in onViewClicked.
     * getDeviceId needs READ_PHONE_STATE.
     */
    private void register() {
        TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceSerialId = TelephonyMgr.getDeviceId();
        int phoneSystemVersion = Build.VERSION.SDK_INT;
        int deviceType = 2;
        String channel = AnalyticsConfig.getChannel(getContext());      // 渠道
        String versionName = AppTools.getVersion();     // 获取版本号

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/login/register", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("mobile_auth_code", loginEtCode.getText().toString().trim());
        request.add("deviceSerialId", deviceSerialId);
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // The invite code is optional and sent trimmed, possibly as an empty string.
        request.add("invite", loginEtInvite.getText().toString().trim());
        // Request id 1 routes the reply to the registration branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

}
