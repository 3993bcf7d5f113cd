/*
 * Shows the user's bank cards in a pull-to-refresh list. The cards are fetched again each time the
 * fragment resumes or the list is pulled. onActivityCreated wires the adapter over the list and
 * sets up the add button. callHttp posts the token. objectListener stops the refresh, replaces the
 * list contents, toggles the empty view and notifies the adapter. Coming back from BindBankAct
 * resumes the fragment, so the cards are fetched again.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.ixtetor.app.bean.BankInfoBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.view.activity.BindBankAct;
import com.ixtetor.app.view.adapter.BankListAdapter;
import com.ixtetor.app.view.viewholder.Bank_frag;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的银行卡 of BankAct: POST bank/selectUserBank {token} on every resume; code 1 answers
 * BankInfoBean, whose cards BankListAdapter lists (a tap marks one card); none shows the empty view.
 * Other codes toast str. 添加银行卡 opens BindBankAct.
 */
public class BankFrag extends BasicFragment<Bank_frag> {

    /**
     * Given to the adapter at creation and refilled in place by onSucceed; the list object itself
     * is never replaced.
     */
    private final List<BankInfoBean.DataBean.ListBean> list = new ArrayList<>();
    private BankListAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "我的银行卡", null);
        adapter = new BankListAdapter(getActivity(), list);
        viewHolder.bank_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        viewHolder.bank_list.setRefreshEnabled(true);
        // All cards come in one response, so only pull-to-refresh is on, and onLoadMore does
        // nothing.
        viewHolder.bank_list.setLoadMoreEnabled(false);
        viewHolder.bank_list.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                callHttp();
            }

            @Override
            public void onLoadMore() {
            }
        });
        viewHolder.bank_list.setAdapter(adapter);
        viewHolder.bank_add_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.push(getActivity(), BindBankAct.class);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first show, because onResume follows onActivityCreated, so no
        // separate first load is needed.
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/bank/selectUserBank", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        // Each call sends a new request with what 0, so a pull and a resume close together both
        // reach the server.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的银行卡", jsonObject.toString());
            // Stops before viewHolder is touched once the view has been destroyed.
            if (getView() == null) {
                return;
            }
            // The refresh is completed before the code check, so the spinner also stops on an
            // error code.
            viewHolder.bank_list.completeRefresh();
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                return;
            }
            BankInfoBean bean = new Gson().fromJson(jsonObject.toString(), BankInfoBean.class);
            // The list is cleared even when data or its list is null, so an empty answer empties
            // the list and shows ll_no_data.
            list.clear();
            if (bean.getData() != null && bean.getData().getList() != null) {
                list.addAll(bean.getData().getList());
            }
            viewHolder.ll_no_data.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // On a network failure only the refresh is completed, and the cards already shown stay
            // in place.
            if (getView() != null) {
                viewHolder.bank_list.completeRefresh();
            }
        }
    };
}
