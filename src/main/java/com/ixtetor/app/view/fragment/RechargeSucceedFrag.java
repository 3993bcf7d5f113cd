/*
 * Confirms a completed recharge. It shows the amount passed in the host activity's "trfamt" extra,
 * then requests the account summary with the stored token and fills in the available balance when
 * the reply arrives. Two buttons leave the screen: one pops the activity, the other stores 2 under
 * the "home" preference key and then pushes MainActivity.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.MainActivity;
import com.ixtetor.app.bean.AccountBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.SPUtil;
import com.ixtetor.app.view.viewholder.RechargeSucceed_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

public class RechargeSucceedFrag extends BasicFragment<RechargeSucceed_frag> {

    /**
     * Recharge amount as a string from the intent. It is shown as is, with no parsing or
     * formatting.
     */
    private String trfamt;
    private AccountBean accountBean;

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        trfamt = getActivity().getIntent().getStringExtra("trfamt");
        setHeader(true, "充值成功", null);
        // initView runs before the request, so the amount and the button handlers are in place
        // while the balance loads.
        initView();
        callHttps();
    }

    private void callHttps() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.example/api/user/account_general",RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(),0,request,objectListener,true,true);
    }

    private void initView() {
        // Concatenating with an empty string shows "null" when the extra is absent.
        viewHolder.chenggong_money.setText("" + trfamt);
        viewHolder.chenggong_wancheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.pop(getActivity());
            }
        });
        viewHolder.chenggong_touzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The preference value is saved before MainActivity is pushed.
                SPUtil.putAndApply(getContext(),"home",2);
                ActivityUtils.push(getActivity(), MainActivity.class);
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
            LogUtils.e("资产",jsonObject.toString());
            Gson gson=new Gson();
            // Success here is code 1. The account data's account_able value becomes the balance
            // text; otherwise the server's "str" message is shown as a toast.
            if (jsonObject.optInt("code") == 1){
                accountBean = gson.fromJson(jsonObject.toString(), AccountBean.class);
                viewHolder.chenggong_yue.setText(accountBean.getData().getAccount_able());
            }else{
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        // Failures are ignored, so the balance view keeps whatever the layout gave it.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

}
