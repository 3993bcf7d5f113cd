/*
 * Runs an account-deletion flow in three server calls that share one listener and are told apart
 * by the request's what value. A click on the code button checks the phone and asks for an SMS
 * code (what 0); success starts a 60-second countdown on that button. Confirm checks the phone and
 * code and sends them for verification (what 1); success opens a dialog whose deleting button
 * sends the deletion request (what 3). Only a response code of 10000 counts as success, and any
 * other code shows the server's message.
 */
package com.ixtetor.app.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.MyApplication;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhuXiaoActivity extends AppCompatActivity {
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
        // The binding looks up every bound id, including the password field, in this layout, so
        // the layout must keep all of them.
        setContentView(R.layout.activity_change_pwd);
        // Must run before any field is used, or the title set below would hit a null field.
        ButterKnife.bind(this);
        getIntent().getIntExtra("type", -1);

        actionbarTvTitle.setText("注销");
    }


    @OnClick({R.id.actionbar_ll_left, R.id.message_code, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.message_code:
                // Only the ends are trimmed, so "138 0013 8000" stays 13 characters and is
                // rejected; the check counts characters, not digits.
                String phoneString = loginEtPhone.getText().toString().trim();
                if (phoneString.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                }
                // getCode reads the phone field again instead of taking this value.
                getCode();
                break;
            case R.id.confirm_btn:
                String phoneString1 = loginEtPhone.getText().toString().trim();
                loginEtPassword.getText().toString().trim();
                String codeString = login_et_code.getText().toString().trim();
                // The phone is checked first, then an empty code, and the verify call is sent only
                // when both pass; the content of the code is left to the server.
                if (phoneString1.length() != 11) {
                    AppTools.toast("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(codeString)) {
                    AppTools.toast("请输入验证码");
                    return;
                } else {
                    nextCallhttp();
                }
                break;
            default:
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // One listener serves all three requests, so every branch reads the same shape: an int
            // code and a message string.
            JSONObject jsonObject = response.get();
            new Gson();
            LogUtils.e("绑定手机", jsonObject.toString());

            // what matches the value given to CallServer: 0 from getCode, 1 from nextCallhttp, 3
            // from xiaohu; any other value does nothing.
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        try {
                            // getString throws when message is missing, and the catch then skips
                            // both the countdown and the toast.
                            String message = jsonObject.getString("message");
                            // Counts down 60000 ms in 1000 ms steps on the code button, 60 ticks
                            // in all.
                            CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(messageCode, 60000, 1000);
                            mCountDownTimerUtils.start();
                            AppTools.toast(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    } else {


                        AppTools.toast(jsonObject.optString("message"));
                    }

                    break;
                case 1:
                    if (jsonObject.optInt("code") == 10000) {
                        // Deletion is reachable only from this dialog, which appears only after
                        // the code has been verified.
                        new AlertDialog.Builder(ZhuXiaoActivity.this).setTitle("是否注销账号")

                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        xiaohu();

                                    }
                                })
                                .setPositiveButton("取消", null)
                                .show();



                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                // Local session state is cleared before leaving: user info and the login flag, then
                // the home flag and open_id. After that MainActivity opens and the IM session logs out.
                case 3:
                    if (jsonObject.optInt("code") != 10000) {
                        AppTools.toast(jsonObject.optString("message"));
                        break;
                    }
                    AppTools.toast("销户成功");

                    SharedInfo.getInstance().setUserInfoBean(null);
                    MyApplication.getInstance().isLand = false;
                    SPUtil.putAndApply(ZhuXiaoActivity.this, "home", 1);
                    SPUtil.putAndApply(ZhuXiaoActivity.this, "open_id", "");
                    ActivityUtils.push(ZhuXiaoActivity.this, MainActivity.class);
                    // Runs after MainActivity is pushed, and its result does not undo the local
                    // state already cleared; a failure is only logged.
                    TIMManager.getInstance().logout(new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            //错误码 code 和错误描述 desc，可用于定位请求失败原因
                            Log.d("im___", "logout failed. code: " + code + " errmsg: " + desc);
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };


    public void getCode() {
        String phone = loginEtPhone.getText().toString().trim();
        // Posts the phone with type 3; what 0 routes the reply to the branch that starts the
        // countdown.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://host-one.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone", phone);
        request.add("type", 3);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private void nextCallhttp() {
        String phone = loginEtPhone.getText().toString().trim();
        String codeString = login_et_code.getText().toString().trim();
        // Sends the same type 3 as getCode plus the typed code; the phone is read fresh, so an
        // edit made after the SMS was sent is what gets checked.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://host-one.example/api/Connect/check_sms_captcha", RequestMethod.POST);
        request.add("phone", phone);
        request.add("type", 3);
        request.add("captcha", codeString);
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);

    }

    private void xiaohu() {
        // Adds no fields of its own; what 3 routes the reply to the branch that clears local
        // state.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://host-one.example/api/logout/del_account", RequestMethod.POST);
        CallServer.getRequestInstance().add(this, 3, request, objectListener, true, true);
    }
}
