/*
 * Logs a user in with a mobile number and an SMS code. Typing a valid 11 digit number enables the
 * code button, which starts a countdown on itself and requests an SMS captcha under request id 0.
 * On API 23 and above, the login button first makes sure READ_PHONE_STATE is granted. callHttp
 * then collects the device id, system version, channel and app version and posts the login under
 * request id 1. One listener handles both replies by their id, and on a successful login it stores
 * the user in SharedInfo and sets the push alias.
 */
package com.ixtetor.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.ixtetor.app.view.viewholder.Login_frag;
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class LoginFrag extends BasicFragment<Login_frag> {
    private RUserInfoBean userInfoBean;
    /**
     * Request code that links the permission request in the login click to
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_READ_PHONE = 1;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "登录", null);
        // Empty bean until a login reply is parsed into it.
        userInfoBean = new RUserInfoBean();
        initView();
    }

    private void initView() {

        // Stays disabled until EditChangedListener sees a valid 11 digit number.
        viewHolder.login_code.setEnabled(false);
        viewHolder.login_et_phone.addTextChangedListener(new EditChangedListener());
        viewHolder.login_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown is given the code button with 60000 and 1000. It starts before the
                // request is sent, whatever the request's outcome.
                CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(viewHolder.login_code, 60000, 1000);
                mCountDownTimerUtils.start();
                String mobile = viewHolder.login_et_phone.getText().toString().trim();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Connect/get_sms_captcha", RequestMethod.POST);
                request.add("mobile", mobile);
                // Request id 0 makes objectListener treat the reply as the captcha response.
                CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
            }
        });
        viewHolder.login_tv_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果是6.0以上的手机
                if (Build.VERSION.SDK_INT > 22){

                    // SDK_INT above 22 means API 23 or later, where READ_PHONE_STATE must be
                    // granted at run time before callHttp reads the device id.
                    int check = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
                    //判断是否有读取手机状态的权限,PERMISSION_GRANTED判断是否授权
                    if (check != PackageManager.PERMISSION_GRANTED) {
                        //没有获取到权限，申请权限
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);

                    } else {
                        //获取到了权限的操作
                        callHttp();

                    }
                }else{

                    // Below API 23 the login goes straight on without a run-time permission check.
                    callHttp();

                }
            }
        });

    }

    private void callHttp() {
        String mobile = viewHolder.login_et_phone.getText().toString().trim();
        String mobile_auth_code = viewHolder.login_et_code.getText().toString().trim();

        TelephonyManager TelephonyMgr = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // Needs READ_PHONE_STATE. Each path into callHttp goes through the SDK and permission
        // checks first.
        String deviceSerialId = TelephonyMgr.getDeviceId();
        int phoneSystemVersion = Build.VERSION.SDK_INT;
        // Fixed device type value sent with each login.
        int deviceType = 2;
        String channel = AnalyticsConfig.getChannel(getContext());  //   	渠道
        String versionName = getString(R.string.version);

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/login/index", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("mobile_auth_code", mobile_auth_code);
        request.add("deviceSerialId", deviceSerialId);
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // The invite text is sent as typed, without the trim applied to the mobile and code
        // fields.
        request.add("invite", viewHolder.login_et_invite.getText().toString());
        // Request id 1 routes the reply to the login branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo sharedInfo = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            // The what id given with each request picks the branch: 0 for the captcha and 1 for
            // the login.
            switch (what) {
                case 0:
                    LogUtils.e("获取验证码", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        Toast makeText = Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG);
                        makeText.show();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    LogUtils.e("登录", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        // The member id becomes the JPush alias, with 0 as the call's sequence
                        // argument.
                        JPushInterface.setAlias(getContext(), 0, userInfoBean.getResult().getInfo().getMember_id() + "");
                        // Stores the logged-in user. Other screens, such as the points list, read
                        // it back through SharedInfo.getInstance().
                        sharedInfo.setUserInfoBean(userInfoBean);
                        LogUtils.e("登录", userInfoBean.toString());
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onStart(int what) {

        }

        // Failures of either request are ignored and no message is shown.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_READ_PHONE is handled. A grant resumes the login that waited for the
        // dialog, while a refusal only shows a hint.
        switch (requestCode) {
            case REQUEST_READ_PHONE:
                //如果请求被取消，那么结果数组就会是空的
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 申请成功，继续登录
                    callHttp();
                } else {
                    // 申请失败，提示用户
                    ToastUtils.showShort("请获取权限后重试!");
                }
                break;
            default:
                break;
        }
        // The result is passed on to the superclass after it is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Keeps the code button enabled only while the phone field holds a valid 11 digit number.
     */
    class EditChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Every edit disables the button first, so afterTextChanged decides afresh each time.
            viewHolder.login_code.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String number = viewHolder.login_et_phone.getText().toString().trim();
            // For example, deleting the last digit of a valid number leaves 10 characters, so the
            // button stays disabled. Typing the digit back gives 11 characters, and the number is
            // checked again.
            if (number.length() == 11) {
                // An 11 digit number that fails checkIphoneNumber shows a toast and leaves the
                // button disabled.
                if (!AppTools.checkIphoneNumber(number)) {
                    Toast makeText = Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_LONG);
                    makeText.show();
                } else {
                    viewHolder.login_code.setEnabled(true);
                }
            }
        }
    }


}
