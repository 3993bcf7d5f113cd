/*
 * Keeps one list of reward rows, filled by objectListener and read by the inner RecordAdapter.
 * onCreate reads type and title from the intent, wires the back button and the pull-to-refresh
 * list, then requests page 1. Each pull sets p and calls callHttp; a successful response replaces
 * the list when p is 1 and appends to it otherwise. p is the shared paging state: pull up
 * increments it before the request, and both an error code and a failed request undo that
 * increment.
 */
package com.ixtetor.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixtetor.app.R;
import com.ixtetor.app.bean.MyPointsBean;
import com.ixtetor.app.framework.activity.ActivityUtils;
import com.ixtetor.app.nohttp.CallServer;
import com.ixtetor.app.nohttp.HttpListener;
import com.ixtetor.app.service.SharedInfo;
import com.ixtetor.app.utils.AppTools;
import com.ixtetor.app.utils.LogUtils;
import com.ixtetor.app.utils.library.PullToRefreshBase;
import com.ixtetor.app.utils.library.PullToRefreshListView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A points record list of MyAccountAct's 我的记录 menu. Extras: "type" (int: 0 all, 1 clearing, 2
 * bets, 3 recharge, 4 shop) and "title" (the title bar text). POST user/reward {token, p, type}
 * (as JinfenDetailFragment2); code 1 answers MyPointsBean, whose reward rows are listed; other
 * codes toast str. Pull down reloads, pull up loads the next page.
 */
public class IntegeralRecordAct extends AppCompatActivity {

    private PullToRefreshListView plListview;
    private LinearLayout llNoData;

    /**
     * Sent unchanged with every request; 0 when the extra is missing.
     */
    private int type;
    private int p = 1;
    /**
     * Passed as CallServer's last argument: true only for the request from onCreate, since each
     * pull sets it to false and nothing sets it back.
     */
    private boolean isLoading = true;
    private final List<MyPointsBean.DataBean.RewardBean> list = new ArrayList<>();
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integeral_record);
        type = getIntent().getIntExtra("type", 0);
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.title_name)).setText(title == null ? "积分记录" : title);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.pop(IntegeralRecordAct.this);
            }
        });
        plListview = findViewById(R.id.pl_listview);
        llNoData = findViewById(R.id.ll_no_data);
        adapter = new RecordAdapter();
        plListview.setAdapter(adapter);
        plListview.setMode(PullToRefreshBase.Mode.BOTH);
        plListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The list is not cleared here; old rows stay visible until a successful page-1
                // response replaces them.
                p = 1;
                isLoading = false;
                callHttp();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                p++;
                isLoading = false;
                callHttp();
            }
        });
        callHttp();
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.example/api/user/reward", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("p", p);
        request.add("type", type);
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            LogUtils.e("积分记录", jsonObject.toString());
            if (jsonObject.optInt("code") == 1) {
                MyPointsBean bean = new Gson().fromJson(jsonObject.toString(), MyPointsBean.class);
                // Page 1 replaces the rows; later pages append to them.
                if (p == 1) {
                    list.clear();
                }
                if (bean.getData() != null && bean.getData().getReward() != null) {
                    list.addAll(bean.getData().getReward());
                }
                if (list.isEmpty()) {
                    // Attached only when no rows remain after a successful response.
                    plListview.setEmptyView(llNoData);
                }
                adapter.notifyDataSetChanged();
            } else {
                AppTools.toast(jsonObject.optString("str"));
                // An error code also rolls back a pull-up: p 4 returns to 3, so the next pull asks
                // for 4 again.
                if (p > 1) {
                    p--;
                }
            }
            plListview.onRefreshComplete();
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Same rollback as for an error code; p never goes below 1.
            if (p > 1) {
                p--;
            }
            plListview.onRefreshComplete();
        }
    };

    /** One row per record: what it was, when, and the points. */
    private class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public MyPointsBean.DataBean.RewardBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated once and then reused; all three texts are set on every call,
                // so a reused row never keeps values from an earlier item.
                convertView = LayoutInflater.from(IntegeralRecordAct.this).inflate(R.layout.integeral_record_item, parent, false);
            }
            MyPointsBean.DataBean.RewardBean item = list.get(position);
            ((TextView) convertView.findViewById(R.id.record_title)).setText(item.getTitle());
            ((TextView) convertView.findViewById(R.id.record_time)).setText(
                    AppTools.timestampTotime(item.getAddTime(), "yyyy-MM-dd HH:mm"));
            ((TextView) convertView.findViewById(R.id.record_value)).setText(item.getValue() + "积分");
            return convertView;
        }
    }
}
