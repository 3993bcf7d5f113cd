/*
 * Runs a two-step recharge: it first fetches the user's saved cards into the banks list shown by
 * the adapter, then lets the user pick one and enter an amount to send. Both requests share one
 * listener and are told apart by their what value, 0 for the card list and 1 for the recharge. The
 * picked card lives in selected and the typed amount in money, which recharge stores so the
 * success branch can pass it on. A failing code from either request only toasts and changes
 * nothing else.
 */
package com.ixtetor.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.RechargeBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.view.activity.RechargeSucceedAct;
import com.ixtetor.app.view.adapter.RechargeAdapter;
import com.ixtetor.app.view.viewholder.ChongZhi_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 充值 of ChongZhiAct: loads the user's bank cards with bank/userBank (token) into RechargeBean
 * ({"code":1,"str","data":{"banks":[..]}}) and lists them with RechargeAdapter; a tap picks a card.
 * The button checks "请选择银行卡" and "请输入充值金额", then sends bank/rechargeBankToP2P (token,
 * bankCardNo, money); code 1 opens RechargeSucceedAct with "trfamt" (the amount) and closes this
 * screen, any other code toasts "str".
 */
public class ChongZhiFrag extends BasicFragment<ChongZhi_frag> {

    /**
     * Cleared and refilled in place, never reassigned, because this same object was given to the
     * adapter and row taps index into it.
     */
    private final List<RechargeBean.DataBean.BanksBean> banks = new ArrayList<>();
    private RechargeAdapter adapter;
    /**
     * Null until a row is tapped; recharge refuses to send before that.
     */
    private RechargeBean.DataBean.BanksBean selected;
    /**
     * Kept in a field because the success answer of the recharge request needs the amount that was
     * sent.
     */
    private String money;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "充值", null);
        adapter = new RechargeAdapter(getActivity(), banks, 0);
        viewHolder.cz_bank_list.setAdapter(adapter);
        viewHolder.cz_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selected = banks.get(position);
                viewHolder.cz_bank_selected.setText("已选：" + selected.getBankCardNo());
            }
        });
        viewHolder.cz_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recharge();
            }
        });
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/userBank", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private void recharge() {
        if (selected == null) {
            AppTools.toast("请选择银行卡");
            return;
        }
        money = viewHolder.cz_et_money.getText().toString().trim();
        if (StringUtil.isEmpty(money)) {
            AppTools.toast("请输入充值金额");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/rechargeBankToP2P", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("bankCardNo", selected.getBankCardNo());
        request.add("money", money);
        // what 1 marks this as the recharge, so onSucceed takes its second branch instead of
        // reloading the cards.
        CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("充值", jsonObject.toString());
            // A non-1 code ends here for both requests, so a failed list load leaves the previous
            // cards on screen and a failed recharge keeps this screen open.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            if (what == 0) {
                RechargeBean bean = new Gson().fromJson(jsonObject.toString(), RechargeBean.class);
                // Cleared before adding so a reload replaces the cards instead of appending; a
                // null data or banks leaves the list empty.
                banks.clear();
                if (bean.getData() != null && bean.getData().getBanks() != null) {
                    banks.addAll(bean.getData().getBanks());
                }
                adapter.notifyDataSetChanged();
            } else {
                Intent intent = new Intent();
                intent.putExtra("trfamt", money);
                // The amount travels as the text the user typed, e.g. "100.50", not as a parsed
                // number.
                ActivityUtils.push(getActivity(), RechargeSucceedAct.class, intent);
                // Finishing after the push keeps this screen out of the back stack behind the
                // success screen.
                getActivity().finish();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast(String.valueOf(exception.getMessage()));
        }
    };
}
