/*
 * Collects bank card details and an SMS code and posts them to bind the card. Tapping the code
 * button checks the phone number and requests a code (what 1); a successful reply starts a
 * 60-second countdown on that button. Tapping bind validates the form and posts the card (what 0);
 * success closes the screen. Both requests share objectListener, which branches on what.
 */
package com.ixtetor.app.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class AddBankActivity extends BaseActivity {


    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.ed_bank_num)
    EditText etBankNum;
    @BindView(R.id.ed_phone)
    EditText etPhone;
    @BindView(R.id.bind_go)
    Button bindGo;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.vf_code)
    TextView vf_code;
    @BindView(R.id.bank_name)
    EditText bank_name;
    @BindView(R.id.name_intro)
    TextView nameIntro;
    /**
     * A body code of 10000 counts as success for either request; any other code toasts the
     * server's message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("绑定银行卡", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 10000) {
                        AppTools.toast("绑定成功");
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:

                    if (jsonObject.optInt("code") == 10000) {
                        // The countdown runs for 60000 ms and ticks every 1000 ms, driving the
                        // vf_code text view.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(vf_code, 60000, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a network failure, the exception's toString is shown in the toast.
            AppTools.toast(exception.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_bank);
        ButterKnife.bind(this);
        titleName.setText("绑定银行卡");

    }

    /**
     * ButterKnife routes clicks on these three ids here, and the view id selects the branch.
     */
    @OnClick({R.id.bind_go, R.id.ic_back, R.id.vf_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_go:
                // Checks run in order: name, card number, bank name, then a phone of exactly 11
                // characters as typed. Only the first failure is toasted. The ID card and captcha
                // fields are sent as entered.
                if (StringUtil.isEmpty(etName.getText().toString())) {
                    AppTools.toast("请输入持卡人姓名");
                } else if (StringUtil.isEmpty(etBankNum.getText().toString())) {
                    AppTools.toast("请输入银行卡号");
                } else if (StringUtil.isEmpty(bank_name.getText().toString())) {
                    AppTools.toast("请输入银行名称");
                }  else if (etPhone.getText().toString().length() != 11) {
                    AppTools.toast("请输入正确的银行预留手机号");
                } else {
                    callHttps();
                }
                break;
            case R.id.ic_back:
                finish();
                break;
            case R.id.vf_code:
                // The code request uses the trimmed number and AppTools.checkIphoneNumber, not the
                // 11-character length rule used for binding.
                String number = etPhone.getText().toString().trim();
                if (AppTools.checkIphoneNumber(number)) {
                    getCode();
                } else {
                    AppTools.toast("请输入正确的手机号");
                }
                break;
        }
    }

    public void getCode() {
        String mobile = etPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://member.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("phone", mobile);
        request.add("type", 2);
        // Sent as what 1, so the listener starts the countdown on success.
        CallServer.getRequestInstance().add(this, 1, request, objectListener, true, true);
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://member.example/api/user/add_bank", RequestMethod.POST);
        // Each field is sent as typed, untrimmed, except that the captcha is whatever is in the
        // code box.
        request.add("memberbank_truename", etName.getText().toString());
        request.add("memberbank_name", bank_name.getText().toString());
        request.add("memberbank_no", etBankNum.getText().toString());
        request.add("phone", etPhone.getText().toString());
        request.add("id_card", etIdcard.getText().toString());
        request.add("captcha", loginEtCode.getText().toString());
        // Sent as what 0, so a successful reply closes the activity.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);

    }
}
