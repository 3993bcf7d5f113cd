/*
 * Reads the phone from the launching intent in onCreate and shows it, then on the confirm click
 * checks the two trimmed password fields before posting them with that phone. The click handler
 * and the response listener share the phone field, so onCreate must run before any request is
 * built. The listener toasts the server's message for every answer and closes the screen only when
 * code is 10000. onFailed does nothing here.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Second step of "forgot password": ForgetPWDActivity has checked the SMS code for the phone (extra
 * "phone"); here the user enters the new login password twice and it is set with
 * login/forget_password. On success the server's message is shown and the screen closes.
 */
public class ConfirmPwdActivity extends BaseActivity {
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.confirm_phone_txt)
    TextView confirmPhoneTxt;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password_again)
    EditText loginEtPasswordAgain;
    @BindView(R.id.confirm_btn)
    TextView confirmBtn;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pwd);
        ButterKnife.bind(this);
        actionbarTvTitle.setText("设置新密码");
        // A missing extra leaves phone null; only the displayed text is replaced by an empty
        // string, and the field itself keeps null.
        phone = getIntent().getStringExtra("phone");
        confirmPhoneTxt.setText(phone == null ? "" : phone);
    }

    @OnClick({R.id.actionbar_ll_left, R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ll_left:
                ActivityUtils.pop(this);
                break;
            case R.id.confirm_btn: {
                // Both values are trimmed, so surrounding spaces neither count toward the
                // six-character minimum nor cause a mismatch between the two entries.
                String password = loginEtPassword.getText().toString().trim();
                String passwordAgain = loginEtPasswordAgain.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty, then shorter than six
                // (e.g. "abc12" has 5 characters and is refused), then mismatch. Only when all
                // pass is the request sent.
                if (TextUtils.isEmpty(password)) {
                    AppTools.toast("请输入新密码");
                } else if (password.length() < 6) {
                    AppTools.toast("密码不能小于6位数");
                } else if (!password.equals(passwordAgain)) {
                    AppTools.toast("两次密码输入不一致");
                } else {
                    changePassword(password, passwordAgain);
                }
            }
            break;
        }
    }

    /**
     * Both entries are sent, password_confirm carrying the second, which by this point equals the
     * first. The request goes through CallServer with what 0, and its answer arrives in
     * objectListener.
     */
    private void changePassword(String password, String passwordAgain) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("http://mall-server.example/api/login/forget_password", RequestMethod.POST);
        request.add("phone", phone);
        request.add("password", password);
        request.add("password_confirm", passwordAgain);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("设置新密码", jsonObject.toString());
            AppTools.toast(jsonObject.optString("message"));
            // The message is toasted on every response, success included; any code other than
            // 10000 keeps the screen open so the user can try again.
            if (jsonObject.optInt("code") == 10000) {
                ActivityUtils.pop(ConfirmPwdActivity.this);
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };
}
