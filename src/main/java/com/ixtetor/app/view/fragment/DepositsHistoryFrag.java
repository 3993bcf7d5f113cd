/*
 * Shows the user's lending records page by page in a pull-to-refresh list. page holds the page
 * number being asked for; callHttp sends it, and each successful answer is appended to list, which
 * the adapter shows. Pulling down resets to page 1 and empties the list before asking again, while
 * pulling up asks for the next page. A failed request steps page back so the same page is asked
 * for on the next pull.
 */
package com.ixtetor.app.view.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ixtetor.app.bean.MyDepositsHistorytBean;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.view.adapter.MyDepositsHistoryAdapter;
import com.ixtetor.app.view.viewholder.DepositsHistory_frag;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 出借记录 of DepositsHistoryAct: POST user/user_invest {token, p}; code 1 answers
 * MyDepositsHistorytBean, listed by MyDepositsHistoryAdapter; an empty first page shows the empty
 * view. Other codes toast str. Pull down reloads, pull up pages.
 */
public class DepositsHistoryFrag extends BasicFragment<DepositsHistory_frag> {

    private final List<MyDepositsHistorytBean.DataBean.ListBean> list = new ArrayList<>();
    private MyDepositsHistoryAdapter adapter;
    /**
     * 1-based; changed before each request and stepped back when one fails.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHeader(true, "出借记录", null);
        adapter = new MyDepositsHistoryAdapter(getActivity(), list, 0);
        viewHolder.pl_listview.setAdapter(adapter);
        // BOTH enables the two pull directions handled by the listener below.
        viewHolder.pl_listview.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.pl_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // Emptied and redrawn before the request, so the old rows vanish at once and the
                // answer is appended to an empty list.
                list.clear();
                adapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                callHttp();
            }
        });
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/user_invest", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        // what is 0; the listener never reads it, as only this one request is sent.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("出借记录", jsonObject.toString());
            if (getView() == null) {
                return;
            }
            if (jsonObject.optInt("code") == 1) {
                MyDepositsHistorytBean bean = new Gson().fromJson(jsonObject.toString(), MyDepositsHistorytBean.class);
                if (bean.getData() != null && bean.getData().getList() != null) {
                    // Appended, not replaced, since clearing is left to the pull-down handler;
                    // e.g. pages 1 and 2 of ten rows each leave twenty rows.
                    list.addAll(bean.getData().getList());
                }
                // The empty view is attached only when nothing has loaded, so it appears for an
                // empty first page but not for a later page with no new rows.
                if (list.isEmpty()) {
                    viewHolder.pl_listview.setEmptyView(viewHolder.ll_no_data);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Ends the pull animation after either branch so the refresh indicator does not keep
            // spinning.
            viewHolder.pl_listview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Undoes the increment of a failed pull-up, e.g. page 3 back to 2; page 1 stays 1.
            if (page > 1) {
                page--;
            }
            if (getView() != null) {
                if (list.isEmpty()) {
                    viewHolder.pl_listview.setEmptyView(viewHolder.ll_no_data);
                }
                viewHolder.pl_listview.onRefreshComplete();
            }
        }
    };
}
