/*
 * Runs the reset of the transaction password in three requests that share one listener, with
 * request ids 0, 1 and 2. On activity creation it fills in the phone number and at once requests
 * an SMS code (id 0); a successful reply stores a BankCodeBean whose refnumber is needed by the
 * code check (id 1) and the password update (id 2). A successful check swaps the first panel for
 * the second, and a successful update pops the screen. The resend button and the two step buttons
 * get plain click listeners in initView.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.BankCodeBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AccountUtil;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.Countdown;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.ForgetPwd_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class ForgetPwdFrag extends BasicFragment<ForgetPwd_frag> {
    private BankCodeBean codeBean;
    private String iphone;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "忘记交易密码", null);
        // The phone must be read before initView and callHttps, because both use it.
        iphone = AccountUtil.getPhone();
        initView();
        callHttps();
    }

    /**
     * 请求短信验证码
     */
    private void callHttps() {
        // Request id 0; the token, phone and fixed transcode string are sent as form fields.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/applyformes", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("telNo", iphone);
        request.add("transcode", "46709");
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void initView() {
        //填充数据
        viewHolder.forget_paypwd_iphone.setText(iphone);
        viewHolder.forget_code_iphone.setText(iphone);
        viewHolder.foeget_paypwd_one.setVisibility(View.VISIBLE);
        viewHolder.foeget_paypwd_two.setVisibility(View.GONE);
        viewHolder.forget_code_get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callHttps();
            }
        });
        viewHolder.forget_paypwd_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-code check comes first; the null check then catches the case where no
                // SMS request has succeeded yet, since codeBean is set only on a successful id-0
                // reply.
                if(TextUtils.isEmpty(viewHolder.foeget_paypwd_code.getText().toString())){
                    AppTools.toast("请输入验证码");
                    return;
                }
                if (codeBean == null) {
                    AppTools.toast("请先获取验证码");
                    return;
                }
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/checkmsgcode", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("msgCode", viewHolder.foeget_paypwd_code.getText().toString());
                // The refnumber from the SMS reply ties this check to that SMS request.
                request.add("refnumber", codeBean.getData().getRefnumber());
                CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
            }
        });
        viewHolder.forget_paypwd_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request id 2; it reuses the refnumber stored by the last successful SMS reply.
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/updatePassword", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("password", "");
                request.add("refnumber", codeBean.getData().getRefnumber());
                CallServer.getRequestInstance().add(getActivity(), 2, request, objectListener, true, true);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("忘记交易密码", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        // codeBean is replaced only on success, so a failed resend keeps the
                        // previous refnumber.
                        codeBean = gson.fromJson(jsonObject.toString(), BankCodeBean.class);
                        // Starts a 60-second countdown on the resend button, with the seconds unit
                        // string as its label.
                        new Countdown(getActivity(), viewHolder.forget_code_get, 60, getString(R.string.unit_seconds), false);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 1:
                    if (jsonObject.optInt("code") == 1) {
                        // Only a verified code moves the user to the second panel.
                        viewHolder.foeget_paypwd_one.setVisibility(View.GONE);
                        viewHolder.foeget_paypwd_two.setVisibility(View.VISIBLE);
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
                case 2:
                    if (jsonObject.optInt("code") == 1) {
                        AppTools.toast("修改成功");
                        // After a successful update, the fragment is popped from the activity.
                        ActivityUtils.pop(getActivity());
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
}
