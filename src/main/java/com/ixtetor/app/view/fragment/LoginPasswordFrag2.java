/*
 * Runs the first step of login. The user enters a mobile number, which must be exactly 11
 * characters after trimming, and the fragment asks the server whether that number is registered.
 * Depending on the reply it opens either the registration activity or the password login activity,
 * passing the number as the "mobile" extra in both cases. A text watcher shows the hint view while
 * the phone field holds text. The remaining taps open registration or password recovery fragments,
 * close the activity, toggle password masking or open the dialer with the service number.
 */
package com.ixtetor.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetor.app.R;
import com.ixtetor.app.bean.RUserInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.LoginPassWordAct2;
import com.ixtetor.app.view.activity.RegisterAct;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * des:登录密码页面1
 */
public class LoginPasswordFrag2 extends SupportFragment implements View.OnClickListener {

    ImageView includeIvLeft;
    TextView actionbarTvTitle;
    EditText loginEtPhone;
    EditText loginEtPassword;
    /**
     * Hint under the phone field, visible only while the field is non-empty.
     */
    TextView txt_hint;


    private TextView actionbar_tv_right;

    private ImageView show_psw;
    private ImageView hide_psw;
    private TextView kefu_phone;
    /**
     * Password toggle state: true means the field is masked now. It starts false, so the first
     * show_psw tap masks the field and later taps alternate.
     */
    boolean  flag;
    private RUserInfoBean userInfoBean;



    public static LoginPasswordFrag2 newInstance() {
        Bundle args = new Bundle();
        LoginPasswordFrag2 fragment = new LoginPasswordFrag2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_frag2, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        includeIvLeft = view.findViewById(R.id.include_iv_left);
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle = view.findViewById(R.id.actionbar_tv_title);
        actionbar_tv_right = view.findViewById(R.id.actionbar_tv_right);
        txt_hint=view.findViewById(R.id.txt_hint);
        kefu_phone = view.findViewById(R.id.kefu_phone);
        loginEtPhone = view.findViewById(R.id.login_et_phone);
        loginEtPassword = view.findViewById(R.id.login_et_password);
        // beforeTextChanged hides the hint and onTextChanged then sets it from the new text. After
        // every edit the hint is therefore shown exactly when the field holds at least one
        // character; deleting the last digit, for example, hides it again.
        loginEtPhone. addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                txt_hint.setVisibility(View.GONE);

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(charSequence)) {
                    txt_hint.setVisibility(View.GONE);
                } else {
                    txt_hint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        actionbarTvTitle.setText("登录/注册");
        actionbar_tv_right .setText("1/2");
        show_psw = view.findViewById(R.id.show_psw);
        hide_psw = view.findViewById(R.id.hide_psw);
        show_psw.setOnClickListener(this);
        hide_psw.setOnClickListener(this);


        view.findViewById(R.id.login_tv_login).setOnClickListener(this);
        view.findViewById(R.id.login_tv_register).setOnClickListener(this);
        view.findViewById(R.id.login_tv_password).setOnClickListener(this);
        view.findViewById(R.id.include_iv_left).setOnClickListener(this);
        view.findViewById(R.id.kefu_phone).setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    /**
     * Posts only the trimmed phone number to the registration check; onClick calls this only after
     * the 11-character check passes.
     */
    private void login() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/api/public/is_register", RequestMethod.POST);
        request.add("mobile",loginEtPhone.getText().toString().trim());

        // Uses the value 1 as the request's "what", which onSucceed switches on.
        CallServer.getRequestInstance().add(getActivity(), REQUEST_READ_PHONE, request, objectListener, true, true);
    }

    private static final int REQUEST_READ_PHONE = 1;

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo.getInstance();

            JSONObject jsonObject = response.get();
            switch (what) {
                case REQUEST_READ_PHONE:
                    LogUtils.e("登录", jsonObject.toString());
                    // Code 1 means the check itself succeeded; any other value, including 0 for a
                    // missing field, shows the server's "str" message.
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        try {
                            // A data value of 1 sends the user to registration; every other value,
                            // including 0 when "data" is absent, goes to password login.
                            int data = jsonObject.optInt("data");
                            if (data==1) {
                                Intent intent = new Intent();
                                // The extra key "mobile" matches the one LoginPasswordFrag reads
                                // from its host activity's intent.
                                intent.putExtra("mobile", loginEtPhone.getText().toString().trim());
                                ActivityUtils.push(getActivity(), RegisterAct.class, intent);
                            }else {
                                Intent intent = new Intent();
                                intent.putExtra("mobile", loginEtPhone.getText().toString().trim());
                                ActivityUtils.push(getActivity(), LoginPassWordAct2.class, intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

    /**
     * Thin wrapper over start() that pushes a fragment onto the same stack.
     */
    public void startBrotherFragment(SupportFragment targetFragment) {
        start(targetFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_tv_login:
                final String phone = loginEtPhone.getText().toString().trim();
                // Only the length is checked, after spaces at the ends are removed. "12345678901"
                // passes, while "138 1234 567" fails because its inner space counts.
                if (phone.length()!=11){
                    AppTools.toast("手机格式不正确");
                }else {
                    login();
                }
                break;
            case R.id.login_tv_register:
                start(RegisterLoginPwdFrag.newInstance("注册"));
                break;
            case R.id.login_tv_password:
                startBrotherFragment(ForgetLoginPwdFrag.newInstance("忘记登录密码"));
                break;
            case R.id.include_iv_left:
                getActivity().finish();
                break;
            case R.id.show_psw:
                //显示密码
                if (flag){
                    loginEtPassword. setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // Resetting the selection keeps the cursor after the last character once the
                    // transformation changes.
                    Editable etable = loginEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                    show_psw.setImageResource(R.mipmap.biyan);
                    flag=false;
                }else {
                    //隐藏密码
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    Editable etable = loginEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                    show_psw.setImageResource(R.mipmap.zhengyan);
                    flag=true;
                }
                break;
            case R.id.hide_psw:
                // Masks unconditionally and leaves flag and the show_psw icon as they are.
                loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                break;
            case R.id.kefu_phone:
                // ACTION_DIAL pre-fills the dialer with the service number shown on screen; the
                // user still starts the call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }


}
