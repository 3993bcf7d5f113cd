/*
 * Shows paged loan records in a pull-to-refresh list backed by the list field, which
 * RefundPlanAdapter reads. onCreate wires the views and issues the first request; each pull
 * changes page and calls callHttp. objectListener appends the returned rows, attaches the empty
 * view if nothing is listed and ends the refresh animation. page is the only paging state: pull
 * down resets it to 1, pull up increments it, and a failed request undoes the increment.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.RefundPlanInfo;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.RefundPlanAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 放款记录 of RepaymentFrag (my_fangkuan_list), no extras: the loans paid out to the borrower. POST
 * project/loanRecord {token, p}; code 1 answers the RefundPlanInfo shape ({"data":{"list":[{"title",
 * "value","real_time"}]}}), listed by RefundPlanAdapter (layout activity_refund_plan). Other codes
 * toast str. Pull down reloads, pull up pages.
 */
public class FangKuanRecordActivity extends AppCompatActivity {

    private PullToRefreshListView plListview;
    private LinearLayout llNoData;
    /**
     * The same list instance is handed to the adapter, so rows are added and cleared in place and
     * then announced with notifyDataSetChanged.
     */
    private final List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    private RefundPlanAdapter adapter;
    /**
     * Page number sent as p, starting at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_plan);
        ((TextView) findViewById(R.id.actionbar_tv_title)).setText("放款记录");
        findViewById(R.id.actionbar_ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(FangKuanRecordActivity.this);
            }
        });
        plListview = findViewById(R.id.pl_listview);
        llNoData = findViewById(R.id.ll_no_data);
        adapter = new RefundPlanAdapter(this, list);
        plListview.setAdapter(adapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull down empties the list before the request, so the old rows vanish at once
                // even if the reload then fails.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull up asks for the next page; its rows are appended after the existing ones in
                // onSucceed.
                page++;
                callHttp();
            }
        });
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/loanRecord", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("放款记录", jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                // The whole body is parsed again with Gson into RefundPlanInfo; a null data or
                // null list simply adds nothing.
                RefundPlanInfo info = new Gson().fromJson(jsonObject.toString(), RefundPlanInfo.class);
                if (info.getData() != null && info.getData().getList() != null) {
                    list.addAll(info.getData().getList());
                }
                // The empty view is attached only when the list still has no rows after a
                // successful response.
                if (list.isEmpty()) {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
            }
            // Reached on both branches of a response, so the pull indicator stops whether or not
            // the code was 1.
            plListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Rolls back a pull-up increment: after a failure page 3 returns to 2, so the next
            // pull asks for 3 again; page 1 stays 1.
            if (page > 1) {
                page--;
            }
            plListview.onRefreshComplete();
        }
    };
}
