/*
 * Reads three trimmed fields when save is tapped and validates them in a fixed order, stopping at
 * the first failure with a single toast. It then posts them along with the stored user's uid and
 * token, and the response listener decides whether the screen closes. Nothing is kept between
 * attempts, so each tap of save rereads the form and may send a new request.
 */
package com.ixtetor.app.view.activity.trainticket;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetor.app.R;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.LoginAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * Adds a passenger (name, ID number, phone) with user/add_contacts. Started for a result by
 * TrainSelectPassengerActivity: on success it finishes with RESULT_OK, which makes the list reload.
 * Checks, in order: "请输入乘客姓名", "请输入身份证号", "身份证号格式不正确" (not 15 or 18 characters),
 * "请输入手机号", "手机号格式不正确" (not 11 digits).
 */
public class TrainEditPassengerActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.et_passenger_name)
    EditText etPassengerName;
    @BindView(R.id.et_idcard)
    EditText etIdcard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.save_btn)
    TextView saveBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_edit_passenger);
        ButterKnife.bind(this);
        titleName.setText("添加乘客");
    }

    @OnClick({R.id.ic_back, R.id.save_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.save_btn:
                save();
                break;
        }
    }

    /**
     * Trimming first means input made only of spaces counts as empty, and the length checks below
     * apply to the trimmed text.
     */
    private void save() {
        String name = etPassengerName.getText().toString().trim();
        String idcard = etIdcard.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入乘客姓名");
            return;
        }
        if (StringUtil.isEmpty(idcard)) {
            AppTools.toast("请输入身份证号");
            return;
        }
        // Only the length is tested, so any 15- or 18-character text passes, letters included.
        if (idcard.length() != 15 && idcard.length() != 18) {
            AppTools.toast("身份证号格式不正确");
            return;
        }
        if (StringUtil.isEmpty(phone)) {
            AppTools.toast("请输入手机号");
            return;
        }
        // As with the ID number, an 11-character string passes whatever its characters are.
        if (phone.length() != 11) {
            AppTools.toast("手机号格式不正确");
            return;
        }
        // Login is checked only after every field is valid; a logged-out user is sent to LoginAct
        // and no request is sent.
        if (SharedInfo.getInstance().getUserInfoBean() == null) {
            ActivityUtils.push(this, LoginAct.class);
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.example/api/user/add_contacts", RequestMethod.POST);
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("passenger_name", name);
        request.add("idcard_no", idcard);
        request.add("passenger_tel", phone);
        request.add("ticket_type", 1);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("添加乘客", jsonObject.toString());
            // The server message is shown on every reply, success included, before the code is
            // checked.
            AppTools.toast(jsonObject.optString("message"));
            // optInt yields 0 when "code" is missing, so such a reply counts as a failure and the
            // form stays open for another try.
            if (jsonObject.optInt("code") == 200) {
                // RESULT_OK must be set before finish so the calling screen receives it.
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // String.valueOf turns a null exception message into the text "null" instead of
            // failing.
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
