/*
 * Lets a signed-in user change the password. Three fields collect the old password, the new one
 * and its repeat, and each has a clear button. The confirm button validates them before posting
 * the old and new values. A response code of 10000 shows the server's message and closes the
 * screen; any other code shows the message and keeps the form open.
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

import com.ixtetor.app.BaseActivity;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ChangePWDActivity extends BaseActivity {
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.edit_pwd_old)
    EditText editPwdOld;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.edit_pwd_new)
    EditText editPwdNew;
    @BindView(R.id.clear_btn2)
    ImageView clearBtn2;
    @BindView(R.id.edit_pwd_confirm)
    EditText editPwdConfirm;
    @BindView(R.id.clear_btn3)
    ImageView clearBtn3;
    @BindView(R.id.confirm)
    Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd2);
        ButterKnife.bind(this);

        // Title text is set only after ButterKnife.bind, since titleName stays null until binding
        // runs.
        titleName.setText("修改密码");
    }

    @OnClick({R.id.ic_back, R.id.clear_btn, R.id.clear_btn2, R.id.clear_btn3, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.clear_btn:
                editPwdOld.setText("");
                break;
            case R.id.clear_btn2:
                editPwdNew.setText("");
                break;
            case R.id.clear_btn3:
                editPwdConfirm.setText("");
                break;
            case R.id.confirm:
                // Validation order is old non-empty, then new non-empty, then new equal to
                // confirm; because new was already checked, an empty confirm fails at the equality
                // step. Text is not trimmed, so "abc" and "abc " count as different passwords.
                if (StringUtil.isEmpty(editPwdOld.getText().toString())) {
                    AppTools.toast("请输入旧密码");
                } else if (StringUtil.isEmpty(editPwdNew.getText().toString())) {
                    AppTools.toast("请输入新密码");
                } else if (!editPwdNew.getText().toString().equals(editPwdConfirm.getText().toString())) {
                    AppTools.toast("两次密码输入不一致");
                } else {
                    Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://shop.backend.example/api/Memberaccount/modify_password", RequestMethod.POST);
                    // Only the old value (as password) and the new value (as password1) are
                    // posted; the confirmation is compared locally and never sent.
                    request.add("password", editPwdOld.getText().toString());
                    request.add("password1", editPwdNew.getText().toString());
                    // This inline listener serves only this one request, so the what value 0 is
                    // not inspected.
                    CallServer.getRequestInstance().add(ChangePWDActivity.this, 0, request, new HttpListener<JSONObject>() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response<JSONObject> response) {
                            JSONObject jsonObject = response.get();
                            LogUtils.e("修改密码", jsonObject.toString());
                            // Both branches toast the server's message; only code 10000 also
                            // closes the screen.
                            if (jsonObject.optInt("code") == 10000) {
                                AppTools.toast(jsonObject.optString("message"));
                                finish();
                            } else {
                                AppTools.toast(jsonObject.optString("message"));
                            }
                        }

                        @Override
                        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

                        }
                    }, true, true);
                }
                break;
        }
    }
}
