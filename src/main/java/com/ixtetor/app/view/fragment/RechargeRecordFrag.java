/*
 * Shows a paged, pull-to-refresh list of the user's money log entries, filtered by the "type"
 * extra from the host activity's intent. onActivityCreated picks the header title from that type,
 * sends the first request and then wires up the list. Every request posts the type, the page and a
 * page size of 15. The shared listener appends each successful page to beanList, which the adapter
 * displays. Pull-down resets to page 1 and clears the list, pull-up moves to the next page, and a
 * failed request steps the page back.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.MyTradeRecordBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.StringUtil;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.view.adapter.RecordAdapter;
import com.ixtetor.app.view.viewholder.RechargeRecord_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 交易记录 / 提现记录 / 充值记录
 */

public class RechargeRecordFrag extends BasicFragment<RechargeRecord_frag>{
    /**
     * 1-based page number sent with each request. It is reset to 1 on pull-down, incremented on
     * pull-up and decremented after a failed request beyond page 1.
     */
    private int page = 1 ;
    private String type = "0";   //0 交易记录  2充值记录  3提现记录

    private MyTradeRecordBean recordBean;
    private RecordAdapter mAdapter;
    /**
     * Collects every page received since the last pull-down. The adapter reads this same list, so
     * each change is followed by notifyDataSetChanged.
     */
    private List<MyTradeRecordBean.ResultBean> beanList=new ArrayList<>();
    /**
     * Passed as the last argument to CallServer. It is true for the first load and set to false
     * once the user pulls in either direction.
     */
    boolean isloading =true;

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);
        type = getActivity().getIntent().getStringExtra("type");
        // Types "2" and "3" get their own titles. Any other value, null or empty falls back to the
        // general trade-details title.
        if (!StringUtil.isEmpty(type)){
            if (type.equals("2")){
                setHeader(true, "充值记录", null);
            }else if(type.equals("3")){
                setHeader(true, "提现记录", null);
            }else {
                setHeader(true, "交易明细", null);
            }
        }else {
            setHeader(true, "交易明细", null);
        }

        callHttps();
        initView();
    }

    private void initView() {
        mAdapter=new RecordAdapter(getActivity(),beanList);
        getViewHolder().pl_listview.setAdapter(mAdapter);
        getViewHolder().pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        getViewHolder().pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载最新数据
                page=1;
                // Clearing before the request keeps the page-1 reply from being appended after
                // rows that were already loaded.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                isloading =false;
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //加载更多数据
                page++;
                // For example, once page 2 is shown, a pull-up requests page 3 and its rows are
                // appended below the existing ones.
                isloading =false;
                callHttps();
            }
        });
        getViewHolder().pl_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    private void callHttps() {
        // An empty or missing type is stored as "0", so this request and every later one send the
        // general log type.
        if (StringUtil.isEmpty(type)){
            type="0";
        }
        Request<JSONObject> request= NoHttp.createJsonObjectRequest("https://api.example/api/user/money_log",RequestMethod.POST);
        request.add("type" ,type);
        request.add("page",page);
        request.add("page_size",15);

        // Request id 0 is the only id this fragment uses, and objectListener handles its reply.
        CallServer.getRequestInstance().add(getActivity(),0,request,objectListener,true,isloading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject=response.get();
            LogUtils.e("交易记录",jsonObject.toString());
            Gson gson=new Gson();
            // This endpoint reports success as code 10000. Any other code shows the server's "str"
            // message. Both branches end the pull-to-refresh animation.
            if (jsonObject.optInt("code") == 10000){
                getViewHolder().pl_listview.onRefreshComplete();
                recordBean= gson.fromJson(jsonObject.toString(),MyTradeRecordBean.class);
                beanList.addAll(recordBean.getResult());
                // The empty view is attached only when no rows have arrived at all, e.g. page 1
                // comes back with an empty result.
                if (beanList.size()<1){
                    viewHolder.pl_listview.setEmptyView(viewHolder.ll_no_data);
                }
                mAdapter.notifyDataSetChanged();
            }else{
                getViewHolder().pl_listview.onRefreshComplete();
                AppTools.toast(jsonObject.optString("str"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the pull-up increment so the next pull-up retries the same page: a failure on
            // page 3 leaves page at 2. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            getViewHolder().pl_listview.onRefreshComplete();
        }
    };



}
