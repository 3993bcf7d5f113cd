/*
 * Shows the user's borrowings page by page in a pull-to-refresh list and lets each row be repaid.
 * onCreate wires the back button, the adapter's repay callback and both pull directions, then
 * loads the first page. All replies come back to one listener, told apart by what 0 for the list
 * and 1 for a repayment. page and list are shared state: pull-up raises page and appends, while
 * reload resets both before fetching.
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
import com.ixtetor.app.bean.RepaymentBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.ixtetor.app.view.adapter.RepaymentAdapter;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的借款 of RepaymentFrag (my_borrow_list). Extra "borrow_type" (int, sent as is). POST
 * project/borrowerFunds {token, p, type 4, borrow_type}; code 1 answers RepaymentBean, whose list
 * RepaymentAdapter shows (layout activity_refund_plan). 立即还款 posts project/repayment {token, id};
 * code 1 toasts "还款成功" and reloads. Other codes toast str.
 */
public class MyRepaymentAct extends AppCompatActivity {

    private PullToRefreshListView plListview;
    private LinearLayout llNoData;
    /**
     * Final and filled in place, because the adapter was built with this same list.
     */
    private final List<RepaymentBean.DataBean.ListBean> list = new ArrayList<>();
    private RepaymentAdapter adapter;
    /**
     * Page sent as "p"; stepped back when a later page fails.
     */
    private int page = 1;
    /**
     * Defaults to 0 when the extra is absent.
     */
    private int borrowType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_plan);
        borrowType = getIntent().getIntExtra("borrow_type", 0);
        ((TextView) findViewById(R.id.actionbar_tv_title)).setText("我的借款");
        findViewById(R.id.actionbar_ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(MyRepaymentAct.this);
            }
        });
        plListview = findViewById(R.id.pl_listview);
        llNoData = findViewById(R.id.ll_no_data);
        adapter = new RepaymentAdapter(this, list);
        // The adapter's delete callback serves as the repay action; it posts the row's id with
        // what 1.
        adapter.setOnItemDeleteClickListener(new RepaymentAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/repayment", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("id", list.get(position).getId());
                CallServer.getRequestInstance().add(MyRepaymentAct.this, 1, request, objectListener, true, true);
            }
        });
        plListview.setAdapter(adapter);
        // BOTH enables pull-down reload and pull-up paging.
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reload();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page++;
                callHttp();
            }
        });
        callHttp();
    }

    /**
     * Clears the rows and notifies before the request, so stale rows vanish while page 1 loads and
     * the reply can simply append.
     */
    private void reload() {
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        callHttp();
    }

    /**
     * Always sent as what 0, and the reply appends to list, so a page-1 request needs reload first
     * to avoid duplicate rows.
     */
    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/project/borrowerFunds", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", page);
        request.add("type", 4);
        request.add("borrow_type", borrowType);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("我的借款", jsonObject.toString());
            // Any code other than 1 ends here: a failed later list page is undone, for example
            // page 3 back to 2, and the pull indicator stops.
            if (jsonObject.optInt("code") != 1) {
                AppTools.toast(jsonObject.optString("str"));
                if (what == 0 && page > 1) page--;
                plListview.onRefreshComplete();
                return;
            }
            // A successful repayment reloads from page 1 to show the changed list.
            if (what == 1) {
                AppTools.toast("还款成功");
                reload();
                return;
            }
            RepaymentBean bean = new Gson().fromJson(jsonObject.toString(), RepaymentBean.class);
            // A reply without data or a list adds nothing but still completes the refresh.
            if (bean.getData() != null && bean.getData().getList() != null) {
                list.addAll(bean.getData().getList());
            }
            // The empty view is set only when the combined list has no rows.
            if (list.isEmpty()) {
                plListview.setEmptyView(llNoData);
            }
            adapter.notifyDataSetChanged();
            plListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Network failures roll back paging the same way as an error code; a failed repayment
            // only stops the indicator.
            if (what == 0 && page > 1) page--;
            plListview.onRefreshComplete();
        }
    };
}
