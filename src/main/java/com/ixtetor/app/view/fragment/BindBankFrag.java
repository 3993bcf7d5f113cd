/*
 * Collects a card holder's name, card number, bank and phone, and posts them to bind the card to
 * the signed-in account. The bank comes back from a picker screen: onActivityResult stores its
 * code in bankCode, which submit later requires, and shows its name. submit reads the three text
 * fields, stops at the first empty value with a toast, and only then builds the request with the
 * session token from SharedInfo. The shared objectListener handles the answer and closes the
 * screen on success.
 */
package com.ixtetor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.BindBankAct2;
import com.ixtetor.app.view.activity.LimiteXplainAct;
import com.ixtetor.app.view.activity.SelectAct;
import com.ixtetor.app.view.viewholder.BindBank_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 绑定银行卡 of BindBankAct. The bank is chosen in SelectAct (started for a result with the extra
 * "from"; it answers "bankName" and "bankCode"). Checks in order: "请输入持卡人姓名", "请输入银行卡号",
 * "请选择银行", "请输入手机号". Submit posts bank/bindBankCard {token, name, card_no, bank_code,
 * mobile}; code 1 toasts str and closes, other codes toast str. 支持银行 opens BindBankAct2,
 * 限额说明 LimiteXplainAct.
 */
public class BindBankFrag extends BasicFragment<BindBank_frag> {

    /**
     * Request code that ties the SelectAct answer back to onActivityResult; results carrying any
     * other request code are ignored there.
     */
    private static final int REQUEST_BANK = 100;
    /**
     * Null until a bank is picked, so submit refuses with 请选择银行 before that; a later pick replaces
     * the earlier code.
     */
    private String bankCode;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "绑定银行卡", null);
        viewHolder.bind_bank_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectAct.class);
                intent.putExtra("from", "bind");
                startActivityForResult(intent, REQUEST_BANK);
            }
        });
        viewHolder.bind_support_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), BindBankAct2.class);
            }
        });
        viewHolder.bind_limit_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), LimiteXplainAct.class);
            }
        });
        viewHolder.bind_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks matter: a cancelled picker or a missing Intent leaves the earlier
        // bankCode and label as they were.
        if (requestCode == REQUEST_BANK && resultCode == Activity.RESULT_OK && data != null) {
            bankCode = data.getStringExtra("bankCode");
            viewHolder.bind_bank_txt.setText(data.getStringExtra("bankName"));
        }
    }

    private void submit() {
        // The fields are trimmed, so input made only of spaces counts as empty for the checks
        // below.
        String name = viewHolder.bind_name_et.getText().toString().trim();
        String cardNo = viewHolder.bind_card_et.getText().toString().trim();
        String mobile = viewHolder.bind_phone_et.getText().toString().trim();
        // Checks run in field order and only the first failing one toasts; bankCode is checked
        // third, between the card number and the phone, although it is picked rather than typed.
        if (StringUtil.isEmpty(name)) {
            AppTools.toast("请输入持卡人姓名");
        } else if (StringUtil.isEmpty(cardNo)) {
            AppTools.toast("请输入银行卡号");
        } else if (StringUtil.isEmpty(bankCode)) {
            AppTools.toast("请选择银行");
        } else if (StringUtil.isEmpty(mobile)) {
            AppTools.toast("请输入手机号");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/bindBankCard", RequestMethod.POST);
            request.add("token", SharedInfo.getInstance().gettToken());
            request.add("name", name);
            request.add("card_no", cardNo);
            request.add("bank_code", bankCode);
            request.add("mobile", mobile);
            // what is 0; this listener never reads it, since only this one request goes through
            // it.
            CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
        }
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("绑定银行卡", jsonObject.toString());
            // str is shown for every answer, success included, before the code is looked at.
            AppTools.toast(jsonObject.optString("str"));
            // The getActivity check skips closing when the fragment has already left its activity
            // by the time the answer arrives.
            if (jsonObject.optInt("code") == 1 && getActivity() != null) {
                ActivityUtils.pop(getActivity());
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
        }
    };
}
