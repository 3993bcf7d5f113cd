/*
 * Shows a paged, pull-to-refresh list of fund records for one record type taken from the
 * arguments. Pulling down reloads page 1 and pulling up moves to the next page. Both go through
 * callHttp, which sends the current page field, and the listener reads that same field to decide
 * whether to replace or append. Success and failure both end the refresh indicator while the view
 * exists.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.CapitalRecordBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.MyZiJinHistoryAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A page of ZiJinHistoryFrag (layout fragment_zijin_content): the funds records of one kind
 * (argument "type": 3 all, 1 recharges, 2 withdrawals). POST user/capital_record {token, p, type};
 * code 1 answers CapitalRecordBean, listed by MyZiJinHistoryAdapter. Other codes toast str.
 */
public class MyZiJinHistoryContent extends Fragment {

    private PullToRefreshListView plListview;
    private LinearLayout llNoData;
    private final List<CapitalRecordBean.DataBean.ListBean> list = new ArrayList<>();
    private MyZiJinHistoryAdapter adapter;
    private int type;
    /**
     * The page last requested, starting at 1; the listener reads it to choose between replacing
     * and appending, so it must be set before callHttp runs.
     */
    private int page = 1;

    public static MyZiJinHistoryContent newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyZiJinHistoryContent fragment = new MyZiJinHistoryContent();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zijin_content, container, false);
        type = getArguments() == null ? 3 : getArguments().getInt("type", 3);
        plListview = view.findViewById(R.id.pl_listview);
        llNoData = view.findViewById(R.id.ll_no_data);
        // The list and page are reset because the fragment instance, and with it this field list,
        // can outlive its view; a new view must start from page 1 with no old rows.
        list.clear();
        page = 1;
        adapter = new MyZiJinHistoryAdapter(getActivity(), list);
        plListview.setAdapter(adapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request. For example, after pages 1 and 2 are
                // shown, pulling up asks for page 3, and a failure steps it back to 2 in onFailed.
                page++;
                callHttp();
            }
        });
        callHttp();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/capital_record", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("type", type);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, false);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("资金记录" + type, jsonObject.toString());
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                CapitalRecordBean bean = new Gson().fromJson(jsonObject.toString(), CapitalRecordBean.class);
                // Page 1 replaces the list and any later page appends to it; an answer with no
                // list adds nothing.
                if (page == 1) {
                    list.clear();
                }
                if (bean.getData() != null && bean.getData().getList() != null) {
                    list.addAll(bean.getData().getList());
                }
                // The no-data panel is attached as the empty view only when the combined list is
                // still empty after this answer.
                if (list.isEmpty()) {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Also runs for error codes, so a failure that shows a toast still stops the pull
            // indicator.
            plListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the increment from a failed load-more so the next pull retries the same page;
            // page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            if (getView() != null) {
                plListview.onRefreshComplete();
            }
        }
    };
}
