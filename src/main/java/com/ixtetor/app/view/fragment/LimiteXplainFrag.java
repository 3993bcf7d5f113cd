/*
 * Shows the bank limit explanation list. Once the activity is created, it sets the header and
 * posts the saved token to the bank list endpoint. On a code 1 reply, the parsed list replaces the
 * contents of beanList and is shown through a newly built adapter on the view holder's
 * limite_list.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;

import com.google.gson.Gson;
import com.ixtetor.app.bean.BankListBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.adapter.LimiteXplainAdapter;
import com.ixtetor.app.view.viewholder.LimiteXplain_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LimiteXplainFrag extends BasicFragment<LimiteXplain_frag> {
    private LimiteXplainAdapter mAdapter;
    /**
     * Refilled on each successful reply and handed to the adapter.
     */
    private List<BankListBean.DataBean.ListBean> beanList = new ArrayList<>();
    private BankListBean bankListBean;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "限额说明", null);
        callHttps();

    }

    /**
     * Only the token is sent. The two trailing true flags are passed unchanged to CallServer.
     */
    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/bankList", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("限额说明", jsonObject.toString());
            Gson gson = new Gson();
            if (jsonObject.optInt("code") == 1) {

                bankListBean = gson.fromJson(jsonObject.toString(), BankListBean.class);
                // Cleared before adding, so a repeated reply does not duplicate rows.
                beanList.clear();
                beanList.addAll(bankListBean.getData().getList());

                // A new adapter is built on every successful reply and set on the list.
                mAdapter = new LimiteXplainAdapter(getActivity(), beanList);
                viewHolder.limite_list.setAdapter(mAdapter);


            } else {

                // For any other code, the server's str text is shown as a toast and the list stays
                // as it was.
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onStart(int what) {

        }

        // Network failures get no handling, so after a failed first load the list stays empty.
        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

        }
    };

}
