/*
 * Shows a paged list of repayment records with pull-to-refresh in both directions. Every page
 * request goes through callHttps with the current page number, and objectListener appends the
 * parsed rows to list, which the adapter shares. Pull-down and onResume reset page to 1 and clear
 * list before fetching, while pull-up advances page. A failed or rejected reply steps page back so
 * the next pull-up asks for the same page again. Views are bound in onCreate and released through
 * unbinder in onDestroy.
 */
package com.ixtetor.app.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

public class RefundPlanActivity extends Activity {

    @BindView(R.id.include_iv_left)
    ImageView includeIvLeft;
    @BindView(R.id.include_tv_cancel)
    TextView includeTvCancel;
    @BindView(R.id.actionbar_ll_left)
    LinearLayout actionbarLlLeft;
    @BindView(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @BindView(R.id.include_iv_btn)
    ImageView includeIvBtn;
    @BindView(R.id.include_ll_record)
    LinearLayout includeLlRecord;
    @BindView(R.id.include_rl_bar)
    RelativeLayout includeRlBar;
    @BindView(R.id.pl_listview)
    PullToRefreshListView plListview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Holds the most recently parsed reply; only its current page of rows is copied into list.
     */
    RefundPlanInfo info;
    /**
     * Accumulates rows across pages until a reset clears it; the adapter reads this same object.
     */
    List<RefundPlanInfo.DataBean.ListBean> list = new ArrayList<>();
    private RefundPlanAdapter adapter;

    /**
     * 1-based page number sent as "p"; it is first set in onResume, which runs after onCreate, so
     * the first load comes from there.
     */
    private int page;
    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_plan);
        unbinder = ButterKnife.bind(this);
        actionbarTvTitle.setText("还款记录");
        initData();
        initEvent();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to this screen always reloads from the first page, dropping any pages loaded
        // so far.
        page = 1;
        list.clear();
        callHttps();
    }

    private void initData() {
        adapter = new RefundPlanAdapter(this, list);
        plListview.setAdapter(adapter);
        // BOTH enables the pull-down and pull-up gestures handled by the listener below.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);

        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                list.clear();
                callHttps();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request; if the reply fails, the listener moves it
                // back, e.g. page 3 becomes 4 on pull-up and returns to 3 on failure.
                page++;
                callHttps();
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
            LogUtils.e("还款记录", jsonObject.toString());
            Gson gson = new Gson();
            // This endpoint signals success with code 1; any other code goes to the error branch.
            if (jsonObject.optInt("code") == 1) {
                info = gson.fromJson(jsonObject.toString(), RefundPlanInfo.class);
                // Rows are appended, so after pull-up the list holds every page loaded since the
                // last reset.
                list.addAll(info.getData().getList());
                // The size checked is the total across pages, so the placeholder only appears when
                // nothing has loaded at all.
                if (list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                } else {
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
                // Every path through both callbacks ends the refresh so the pull indicator never
                // stays spinning.
                plListview.onRefreshComplete();
            } else {
                // The guard keeps page from dropping below 1 when the first page fails.
                if (page > 1) {
                    page--;
                }
                // Error text comes from the "str" field of the reply.
                AppTools.toast(jsonObject.optString("str"));
                plListview.onRefreshComplete();
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            if (page > 1) {
                page--;
            }
            // Shows the exception's toString, which includes its class name along with any
            // message.
            AppTools.toast(exception.toString());
            plListview.onRefreshComplete();
        }
    };

    private void initEvent() {
        actionbarLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar's left area is wired by hand here because the binding class
                // registers no click listeners.
                ActivityUtils.pop(RefundPlanActivity.this);
            }
        });
    }

    private void callHttps() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://app-server.example/api/project/borrowerFunds", RequestMethod.POST);
        // The token comes from SharedInfo, and "payStatus" 2 and "type" 4 are fixed filters sent
        // with every page request.
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("payStatus", 2);
        request.add("type", 4);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate; calling it a second time would throw.
        unbinder.unbind();
    }

}
