/*
 * Runs the second step of password login. It takes the mobile number passed to the host activity,
 * reads the password the user types, and posts both with device details to the password login
 * endpoint. Because login() reads the device id, tapping login first makes sure READ_PHONE_STATE
 * is held on API levels above 22. When that permission is missing it is requested, and
 * onRequestPermissionsResult resumes the same login() once it is granted. The reply arrives in
 * objectListener, which on success stores the parsed user info in SharedInfo and binds the push
 * alias to the member id; other taps open registration or password recovery, leave the activity,
 * toggle password masking or open the dialer.
 */
package com.ixtetor.app.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Selection;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.umeng.analytics.AnalyticsConfig;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import me.yokeyword.fragmentation.SupportFragment;

import org.json.JSONObject;

/**
 * des:登录密码页面2
 */
public class LoginPasswordFrag extends SupportFragment implements View.OnClickListener {

    ImageView includeIvLeft;
    TextView actionbarTvTitle;
    EditText loginEtPhone;
    EditText loginEtPassword;
    /**
     * Parsed reply of a successful login, kept in the fragment after being handed to SharedInfo.
     */
    private RUserInfoBean userInfoBean;
    /**
     * Mobile number taken from the host activity's intent extra "mobile" and sent unchanged as the
     * login account; it stays null when the extra is absent.
     */
    private String mobile;
    private int code;
    private TextView actionbar_tv_right;
    private ImageView show_psw;
    private ImageView hide_psw;

    private TextView kefu_phone;
    /**
     * Password toggle state: true means the field is masked now. It starts false, so the first tap
     * on show_psw takes the masking branch.
     */
    boolean flag;
    /**
     * Creates the fragment with an empty arguments bundle; its input comes from the activity
     * intent instead.
     */
    public static LoginPasswordFrag newInstance() {
        Bundle args = new Bundle();
        LoginPasswordFrag fragment = new LoginPasswordFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_view, container, false);
        // The number is read from the activity's intent rather than the fragment arguments, so the
        // host activity must be started with the "mobile" extra.
        Intent intent = getActivity().getIntent();
        if (intent != null) {
            mobile = intent.getStringExtra("mobile");

        }
        initView(view);
        return view;
    }

    private void initView(View view) {
        includeIvLeft = view.findViewById(R.id.include_iv_left);
        includeIvLeft.setVisibility(View.VISIBLE);
        actionbarTvTitle = view.findViewById(R.id.actionbar_tv_title);
        actionbar_tv_right = view.findViewById(R.id.actionbar_tv_right);
        kefu_phone = view.findViewById(R.id.kefu_phone);
        loginEtPhone = view.findViewById(R.id.login_et_phone);
        loginEtPassword = view.findViewById(R.id.login_et_password);
        actionbarTvTitle.setText("登录");
        actionbar_tv_right.setText("2/2");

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
     * Serves both as the permission request code and as the "what" id of the login request, so
     * onRequestPermissionsResult and onSucceed each pick their case by the same value 1.
     */
    private static final int REQUEST_READ_PHONE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode) {
            case REQUEST_READ_PHONE:
                // An empty grantResults array, as delivered when the request is cancelled, counts
                // as denial and shows the retry toast instead of logging in.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    login();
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
     * Builds and sends the login POST; it must run only once READ_PHONE_STATE is held on API
     * levels above 22, since getDeviceId needs it. deviceType is fixed at 2, phoneSystemVersion is
     * the SDK level (for example 28), channel comes from the analytics config, and the password is
     * trimmed of surrounding spaces before sending.
     */
    private void login() {
        TelephonyManager TelephonyMgr = (TelephonyManager)
                getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        String deviceSerialId = TelephonyMgr.getDeviceId();
        int phoneSystemVersion = Build.VERSION.SDK_INT;
        int deviceType = 2;
        String channel = AnalyticsConfig.getChannel(getContext());
        String versionName = AppTools.getVersion();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/api/public/pwd_login", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("deviceSerialId", deviceSerialId);
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("phoneSystemVersion", phoneSystemVersion);
        request.add("deviceType", deviceType);
        request.add("channel", channel);
        request.add("versionName", versionName);
        // The reply comes back asynchronously to objectListener with what set to
        // REQUEST_READ_PHONE.
        CallServer.getRequestInstance().add(getActivity(), REQUEST_READ_PHONE, request, objectListener, true, true);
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
            switch (what) {
                case REQUEST_READ_PHONE:
                    LogUtils.e("登录", jsonObject.toString());
                    // optInt yields 0 when "code" is missing or not a number, so such replies take
                    // the error branch and show the "str" message.
                    int code = jsonObject.optInt("code");
                    if (code == 1) {


                        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_LONG).show();
                        // Re-parses the whole reply with Gson; when code is 1,
                        // getResult().getInfo() must be present, or the alias line below throws a
                        // NullPointerException.
                        userInfoBean = gson.fromJson(jsonObject.toString(), RUserInfoBean.class);
                        // Binds push delivery to this member by using the member id, as a string,
                        // as the alias, with 0 passed as the sequence number.
                        JPushInterface.setAlias(getContext(), 0, "" + userInfoBean.getResult().getInfo().getMember_id());
                        // Shares the logged-in user with other screens through the SharedInfo
                        // singleton; this listener does not navigate anywhere afterwards.
                        sharedInfo.setUserInfoBean(userInfoBean);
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
     * Thin wrapper over start() that pushes the target onto the same fragment stack.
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
                //6.0及以上需要动态权限
                if (android.os.Build.VERSION.SDK_INT > 22) {
                    //检查当前是否有某个权限
                    int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);

                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        //没有权限，发送请求权限
                        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_READ_PHONE);
                    } else {
                        //已有权限
                        login();
                    }
                } else {
                    //6.0以下不需要权限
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
                // The back arrow closes the whole host activity rather than popping a fragment.
                getActivity().finish();
                break;
            case R.id.show_psw:
                //显示密码
                if (flag) {
                    loginEtPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // Changing the transformation can move the cursor, so it is put back after the
                    // last character.
                    Editable etable = loginEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                    show_psw.setImageResource(R.mipmap.biyan);
                    flag = false;
                } else {
                    //隐藏密码
                    loginEtPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    Editable etable = loginEtPassword.getText();
                    Selection.setSelection(etable, etable.length());
                    show_psw.setImageResource(R.mipmap.zhengyan);
                    flag = true;
                }
                break;
            case R.id.hide_psw:
                // Always masks, regardless of flag, so flag and the show_psw icon are left
                // unchanged.
                loginEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                loginEtPassword.setSelection(loginEtPassword.getText().toString().length());
                break;
            case R.id.kefu_phone:
                // ACTION_DIAL only fills in the dialer with the number shown in kefu_phone and the
                // user still places the call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" +kefu_phone.getText().toString().trim());
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }


}
