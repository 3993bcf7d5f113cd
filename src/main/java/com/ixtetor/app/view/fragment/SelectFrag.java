/*
 * Loads the bank list once when the host activity is created and lets the user pick a bank to
 * return to the caller. The reply is parsed into bean, appended to beanList and shown through a
 * new SelectAdapter. A tap reads the chosen entry back from bean, adds its title and id as
 * bankName and bankCode to the intent that launched the activity, and finishes with RESULT_OK.
 */
package com.ixtetor.app.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.BankListBean2;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.viewholder.Select_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 选择银行卡页面
 */
public class SelectFrag extends BasicFragment<Select_frag>{

    private SelectAdapter mAdapter;
    private List<BankListBean2.DataBean> beanList=new ArrayList<>();
    /**
     * Last parsed reply; the click handler reads entries from it, so it must be set before any row
     * can be tapped.
     */
    private BankListBean2 bean;
    private String bankName,bankCode;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setHeader(true,"选择银行卡",null);
        callHttp();
        initView();

    }

    private void initView() {
        viewHolder.select_bank_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click position indexes bean.getData() directly, which matches beanList's
                // order after the first load; bankCode is the entry's id turned into a string.
                bankName = bean.getData().get(position).getTitle();
                bankCode = bean.getData().get(position).getId()+"";
                // The launching intent itself becomes the result, so every extra it arrived with
                // is returned along with the two bank fields.
                Intent intent = getActivity().getIntent();
                Bundle bundle = intent.getExtras();
                bundle.putString("bankName",bankName);
                bundle.putString("bankCode",bankCode);
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK,intent);
                getActivity().finish();

            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onSucceed(int what, Response<JSONObject> response) {

            JSONObject jsonObject = response.get();
            LogUtils.e("选择银行卡", jsonObject.toString());
            Gson gson = new Gson();
            // Gson and list errors are caught and reported with a generic parse-error toast.
            try {
                if (jsonObject.optInt("code") == 1) {
                    bean = gson.fromJson(jsonObject.toString(),BankListBean2.class);
                    beanList.addAll(bean.getData());
                    // A new adapter is built and attached on each successful reply.
                    mAdapter = new SelectAdapter(getActivity(),beanList);
                    viewHolder.select_bank_list.setAdapter(mAdapter);
                }else{
                    AppTools.toast(jsonObject.optString("str"));
                }
            } catch (Exception e) {
                AppTools.toast("数据解析异常!");
            }




        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Any network failure gets the same generic toast, with no retry.
            AppTools.toast("网络请求失败!");
        }

        @Override
        public void onStart(int what) {

        }
    };

    private void callHttp() {

        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/bankList", RequestMethod.POST);
        // Request code 0 is the only one used here, so onSucceed does not check what.
        CallServer.getRequestInstance().add(getActivity(),0,  request, objectListener, true, true);
    }

}
