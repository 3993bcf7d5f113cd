/*
 * Runs a two-step reset of the login password: the first panel collects a phone number and SMS
 * code, and the second collects the new password twice before posting it. One TextWatcher per
 * input sets its own boolean flag and then calls changeState, which enables or greys out the two
 * step buttons. getCode and changePassword send their requests through one shared listener, using
 * the PHONE and PHONE_CODE constants as request ids so onSucceed can tell the two replies apart.
 * The title passed to newInstance picks the mode: one fixed title means the phone is typed by
 * hand, and any other title means the stored account mobile is used and an SMS code is requested
 * straight away.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.ToastUtils;
import com.ixtetor.app.view.customview.CountDownTimerUtils;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import org.json.JSONObject;

/**
 * Swipe-back fragment; the back arrow and the swipe gesture both lead out of the screen unless the
 * second panel is showing.
 */
public class ForgetLoginPwdFrag extends SwipeBackFragment {
    private static final String ARG_TITLE = "arg_title";
    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.forget_paypwd_next)
    TextView forget_paypwd_next;
    @BindView(R.id.forget_paypwd_go)
    TextView forget_paypwd_go;
    @BindView(R.id.forget_paypwd_iphone)
    TextView forget_paypwd_iphone;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.forget_ll_phone)
    AutoLinearLayout forgetLlPhone;
    @BindView(R.id.forget_ll_text)
    AutoLinearLayout forgetLlText;
    @BindView(R.id.login_et_code)
    EditText loginEtCode;
    @BindView(R.id.login_code)
    TextView loginCode;
    @BindView(R.id.foeget_paypwd_one)
    AutoLinearLayout foegetPaypwdOne;
    @BindView(R.id.foeget_paypwd_two)
    AutoLinearLayout foegetPaypwdTwo;
    @BindView(R.id.login_et_password)
    EditText loginEtPassword;
    @BindView(R.id.login_et_password2)
    EditText loginEtPassword2;
    /**
     * Validity flags for the phone, code and both password fields; the watchers write them and
     * only changeState reads them.
     */
    private boolean phoneState;
    private boolean codeState;
    private boolean passwprdState;
    private boolean passwprdState2;
    /**
     * True while the password panel is showing, so the back arrow returns to the first panel
     * instead of leaving.
     */
    private boolean VIEW_SHOW;//显示第二个页面
    private Unbinder unbinder;
    private String mTitle = "";
    /**
     * Each constant is used twice: as the watcher type that picks which field to check, and as the
     * request id for getCode (PHONE) and changePassword (PHONE_CODE).
     */
    public final int PHONE = 0;
    public final int PHONE_CODE = 1;
    public final int PASSWORD = 2;
    public final int PASSWORD_2 = 3;

    public ForgetLoginPwdFrag() {
    }

    /**
     * The title goes into the arguments bundle, so onCreate can read it back after the fragment is
     * recreated.
     */
    public static ForgetLoginPwdFrag newInstance(String title) {
        ForgetLoginPwdFrag fragment = new ForgetLoginPwdFrag();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mTitle = args.getString(ARG_TITLE);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must happen before initView, because initView uses the bound view fields; the
        // view is wrapped by attachToSwipeBack before it is returned.
        View view = inflater.inflate(R.layout.forget_login_pwd_frag, container, false);
        unbinder = ButterKnife.bind(this, view);
        setParallaxOffset(0.5f);
        initView(view);
        return attachToSwipeBack(view);
    }

    private void initView(View view) {
        // The code button stays disabled until the PHONE watcher accepts an 11-digit number.
        loginCode.setEnabled(false);
        // The literal is on the left, so a null title takes the stored-number branch instead of
        // throwing.
        if ("忘记登录密码".equals(mTitle)) {
            loginEtPhone.addTextChangedListener(new EditChangedListener(PHONE));
        } else {
            // The logged-in path reads the stored mobile. If it is empty, the user gets the manual
            // phone watcher and the shared setup below still runs.
            String iphone = SharedInfo.getInstance().getUserInfoBean().getResult().getInfo().getMember_mobile();
            if (StringUtil.isEmpty(iphone)) {
                ToastUtils.showShort("读取账号失败，请手动输入");
                loginEtPhone.addTextChangedListener(new EditChangedListener(PHONE));
            } else {
                // In this branch no watcher is attached to the phone field, so setText triggers no
                // validation; phoneState is set by hand, and getCode sends the SMS at once using
                // that number.
                setSwipeBackEnable(false);
                forgetLlPhone.setVisibility(View.GONE);
                forgetLlText.setVisibility(View.VISIBLE);
                phoneState = true;
                loginEtPhone.setText(iphone);
                getCode();
            }
        }
        // This setup runs in both modes: the password panel starts hidden, and the three remaining
        // fields get their watchers.
        includeIvLeft.setVisibility(View.VISIBLE);
        foegetPaypwdTwo.setVisibility(View.GONE);
        actionbarTvTitle.setVisibility(View.VISIBLE);
        actionbarTvTitle.setText(mTitle);

        loginEtCode.addTextChangedListener(new EditChangedListener(PHONE_CODE));
        loginEtPassword.addTextChangedListener(new EditChangedListener(PASSWORD));
        loginEtPassword2.addTextChangedListener(new EditChangedListener(PASSWORD_2));

        // Both buttons start disabled, but only next gets the grey background here; go keeps its
        // layout background until changeState sets one.
        forget_paypwd_next.setEnabled(false);
        forget_paypwd_go.setEnabled(false);
        forget_paypwd_next.setBackgroundResource(R.drawable.btn_gre);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        hideSoftInput();
        // unbind sets every bound view field to null, so no view field may be used after this
        // point.
        unbinder.unbind();
    }

    /**
     * Checks whichever field TYPE names, then updates the buttons after each edit.
     */
    class EditChangedListener implements TextWatcher {
        private int TYPE = 0;
        public EditChangedListener(int type) {
            TYPE = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // For the phone field, the code button is disabled before every edit, so
            // afterTextChanged re-enables it only when the new text passes validation.
            switch (TYPE) {
                case PHONE:
                    loginCode.setEnabled(false);
                    break;
                case PHONE_CODE:
                    break;
                case PASSWORD:
                case PASSWORD_2:
                default:
                    break;
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            switch (TYPE) {
                case PHONE:
                    //监测输入
                    String number = loginEtPhone.getText().toString().trim();
                    phoneState = false;
                    if (number.length() == 11) {
                        if (AppTools.checkIphoneNumber(number)) {
                            phoneState = true;
                            loginCode.setEnabled(true);
                        } else {
                            Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_LONG).show();
                            //手机号码输入有误
                        }
                    }
                    break;
                case PHONE_CODE:
                    // A code is accepted as soon as its trimmed text is non-empty; its length is
                    // not checked.
                    codeState = false;
                    if (!StringUtil.isEmpty(loginEtCode.getText().toString().trim())) {
                        codeState = true;
                    }
                    break;
                case PASSWORD:
                    passwprdState = false;
                    if (!StringUtil.isEmpty(loginEtPassword.getText().toString().trim())) {
                        passwprdState = true;
                    }
                    break;
                case PASSWORD_2:
                    passwprdState2 = false;
                    if (!StringUtil.isEmpty(loginEtPassword2.getText().toString().trim())) {
                        passwprdState2 = true;
                    }
                    break;
                default:
                    break;
            }
            // Every edit in any of the four fields recomputes both button states.
            changeState();
        }
    }

    /**
     * Sends the current trimmed phone text; request id PHONE sends the reply to the "sent" branch
     * in onSucceed.
     */
    public void getCode() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/Connect/get_sms_captcha", RequestMethod.POST);
        request.add("mobile", mobile);
        CallServer.getRequestInstance().add(getActivity(), PHONE, request, objectListener, true, true);
    }

    /**
     * Posts the phone, the new password and the SMS code together; request id PHONE_CODE sends the
     * reply to the success branch that leaves the screen.
     */
    public void changePassword() {
        String mobile = loginEtPhone.getText().toString().trim();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/login/forget_password", RequestMethod.POST);
        request.add("mobile", mobile);
        request.add("password", loginEtPassword.getText().toString().trim());
        request.add("mobile_auth_code", loginEtCode.getText().toString().trim());
        CallServer.getRequestInstance().add(getActivity(), PHONE_CODE, request, objectListener, true, true);
    }

    /**
     * A shared handler for both requests: it switches on the request id, and a JSON code of 1
     * means success, while any other code shows the server's "str" message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            SharedInfo info = SharedInfo.getInstance();
            JSONObject jsonObject = response.get();
            Gson gson = new Gson();
            switch (what) {
                case PHONE:
                    LogUtils.e("获取验证码", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        Toast.makeText(getContext(), "已发送", Toast.LENGTH_LONG).show();
                        // Starts a 60000 ms countdown that ticks every 1000 ms on the code button.
                        CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(loginCode, 60000, 1000);
                        mCountDownTimerUtils.start();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case PHONE_CODE:
                    LogUtils.e("获取验证码", jsonObject.toString());
                    if (jsonObject.optInt("code") == 1) {
                        ToastUtils.showLong("修改密码成功!");
                        // On a successful change, the screen is left through the activity's back
                        // handling.
                        _mActivity.onBackPressed();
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
     * One handler for all four clickable views; the click listeners are attached in the binding
     * class.
     */
    @OnClick({R.id.forget_paypwd_go, R.id.forget_paypwd_next, R.id.include_iv_left, R.id.login_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_code:
                //获取验证码
                getCode();
                break;
            case R.id.include_iv_left:
                if (VIEW_SHOW) {
                    VIEW_SHOW = false;
                    foegetPaypwdOne.setVisibility(View.VISIBLE);
                    foegetPaypwdTwo.setVisibility(View.GONE);
                } else {
                    _mActivity.onBackPressed();
                }
                break;
            case R.id.forget_paypwd_next:
                VIEW_SHOW = true;
                // Copies the trimmed phone into the label on the second panel, so the user sees
                // which number is being reset.
                forget_paypwd_iphone.setText("" + loginEtPhone.getText().toString().trim());
                foegetPaypwdOne.setVisibility(View.GONE);
                foegetPaypwdTwo.setVisibility(View.VISIBLE);
                break;
            case R.id.forget_paypwd_go:
                // Length is checked before the match. For example, "12345" (5 characters) stops
                // here with a toast, while two identical 6-character entries reach changePassword;
                // both values are trimmed first.
                if (6 > loginEtPassword.getText().toString().trim().length()) {
                    ToastUtils.showShort("密码不能小于6位数");
                    return;
                }
                if (loginEtPassword.getText().toString().trim().equals(loginEtPassword2.getText().toString().trim())) {
                    changePassword();
                } else {
                    ToastUtils.showShort("两次密码输入不一致");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The go button is only re-evaluated while phone and code are both valid; otherwise only next
     * is disabled, and go keeps whatever state it had last.
     */
    private void changeState() {
        if (phoneState && codeState) {
            forget_paypwd_next.setEnabled(true);
            forget_paypwd_next.setBackgroundResource(R.drawable.btn_org_yuan);
            if (passwprdState && passwprdState2) {
                forget_paypwd_go.setEnabled(true);
                forget_paypwd_go.setBackgroundResource(R.drawable.btn_org_yuan);
            } else {
                forget_paypwd_go.setEnabled(false);
                forget_paypwd_go.setBackgroundResource(R.drawable.btn_gre);
            }
        } else {
            forget_paypwd_next.setEnabled(false);
            forget_paypwd_next.setBackgroundResource(R.drawable.btn_gre);
        }
    }
}
